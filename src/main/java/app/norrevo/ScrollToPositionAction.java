/*
 * Despite its name, it only rebinds the item at the observed position in the activity's adapter;
 * no scrolling happens.
 */
package app.norrevo;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;

public final class ScrollToPositionAction extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final NorreVoPdfActivity activity;

    public ScrollToPositionAction(NorreVoPdfActivity operationActivity) {
        super(1);
        this.activity = operationActivity;
    }

    @Override
    public final Object c(Object obj) {
        Integer position = (Integer) obj;
        RecyclerView.Adapter adapter = activity.adapter;
        // Nothing happens while the activity has no adapter yet.
        if (adapter != null) {
            ci.f_2.d("position", position);
            int intValue = position.intValue();
            adapter.notifyItemChanged(intValue);
        }
        return kotlin.Unit.INSTANCE;
    }
}
