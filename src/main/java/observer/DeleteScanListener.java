package observer;

import androidx.lifecycle.Observer;

/**
 * Observer that hands every value unchanged to function (PdfToolActivity's page-count observer for
 * the split dialog). index only told the merged original which screen registered it.
 */
public final class DeleteScanListener implements Observer<Object> {
    public final bi.l_2 function;
    public final int index;

    public DeleteScanListener(bi.l_2 function, int index) {
        this.function = function;
        this.index = index;
    }

    @Override
    public void onChanged(Object value) {
        function.c(value);
    }
}
