/*
 * Removes one row from the starred list's adapter by index. ListUpdateObserver passes it as the
 * callback while it rebuilds that list.
 */
package starred;

import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

import app.pdf.list.PdfFileAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdapterSelectionHandler extends Lambda implements Function1 {
    public final StarredPdfActivity activity;

    public AdapterSelectionHandler(StarredPdfActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        // The argument arrives as a Number and is cut to an int index. When no adapter is attached
        // yet, the call does nothing.
        int intValue = ((Number) p1).intValue();
        PdfFileAdapter pdfFileAdapter = activity.adapter;
        if (pdfFileAdapter != null) {
            pdfFileAdapter.removeItem(intValue);
        }
        return Unit.INSTANCE;
    }
}
