/*
 * Takes an Integer position and passes it to notifyAdAwareItemChanged on the activity's
 * recentPdfFileAdapter. The activity is captured at construction, and its adapter field is read
 * again on each call.
 */
package app.recent;

import com.valledex.pdfreader.ui.component.recent.RecentActivity;

import app.pdf.list.PdfFileAdapter;

/**
 * Updates the item at the given position in the recent files adapter.
 */
public final class AdapterItemPositionHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {

    public final RecentActivity activity;

    public AdapterItemPositionHandler(RecentActivity recentActivity) {
        super(1);
        this.activity = recentActivity;
    }

    @Override
    public final Object c(Object obj) {
        Integer num = (Integer) obj;
        PdfFileAdapter pdfFileAdapter = this.activity.recentPdfFileAdapter;
        // A null adapter is not skipped; the call ends in an exception instead of returning Unit.
        if (pdfFileAdapter != null) {
            ci.f_2.d("position", num);
            pdfFileAdapter.notifyAdAwareItemChanged(num);
            return kotlin.Unit.INSTANCE;
        }
        ci.f_2.h("recentPdfFileAdapter");
        throw null;
    }
}
