/*
 * Forwards each position value unchanged to notifyAdAwareItemChanged on RecentPdfFragment's
 * adapter.
 */
package app.pdf.main;

import app.pdf.list.PdfFileAdapter;

public final class RecentPdfPositionHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final RecentPdfFragment fragment;

    public RecentPdfPositionHandler(RecentPdfFragment recentPdfFragment) {
        super(1);
        this.fragment = recentPdfFragment;
    }

    @Override
    public final Object c(Object obj) {
        Integer num = (Integer) obj;
        PdfFileAdapter pdfFileAdapter = this.fragment.adapter;
        if (pdfFileAdapter != null) {
            ci.f_2.d("position", num);
            pdfFileAdapter.notifyAdAwareItemChanged(num.intValue());
            return kotlin.Unit.INSTANCE;
        }
        // Reached when the fragment's adapter has not been assigned yet, so positions must not
        // arrive before it is set.
        ci.f_2.h("recentPdfFileAdapter");
        throw null;
    }
}
