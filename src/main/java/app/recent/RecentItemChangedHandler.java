/*
 * Takes a position, accepted as any Number, and removes the item at that int value from the
 * activity's recentPdfFileAdapter.
 */
package app.recent;

import com.valledex.pdfreader.ui.component.recent.RecentActivity;

import app.pdf.list.PdfFileAdapter;

/**
 * Removes the item at the given position from the recent files adapter.
 */
public final class RecentItemChangedHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final RecentActivity activity;

    public RecentItemChangedHandler(RecentActivity recentActivity) {
        super(1);
        this.activity = recentActivity;
    }

    @Override
    public final Object c(Object obj) {
        // Casting to Number rather than Integer accepts any numeric box; a Long or Double is
        // narrowed by intValue.
        int intValue = ((Number) obj).intValue();
        PdfFileAdapter pdfFileAdapter = this.activity.recentPdfFileAdapter;
        // A missing adapter ends in an exception instead of being skipped.
        if (pdfFileAdapter != null) {
            pdfFileAdapter.removeItem(intValue);
            return kotlin.Unit.INSTANCE;
        }
        ci.f_2.h("recentPdfFileAdapter");
        throw null;
    }
}
