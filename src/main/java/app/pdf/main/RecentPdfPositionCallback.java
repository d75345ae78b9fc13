/*
 * Tells MainActivity's recent-files adapter, through notifyAdAwareItemChanged, that the item at a
 * delivered position has changed.
 */
package app.pdf.main;

import com.valledex.pdfreader.ui.component.main.MainActivity;

import app.pdf.list.PdfFileAdapter;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RecentPdfPositionCallback extends Lambda implements Function1 {
    public final MainActivity activity;

    public RecentPdfPositionCallback(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        MainActivity mainActivity = activity;
        PdfFileAdapter pdfFileAdapter = mainActivity.recentFilesAdapter;
        // Throws, naming "recentPdfFileAdapter", when the adapter is not set yet. A null position
        // fails at intValue(). For example, a delivered 3 refreshes position 3 only.
        if (pdfFileAdapter != null) {
            Intrinsics.d("position", num);
            pdfFileAdapter.notifyAdAwareItemChanged(num.intValue());
            return Unit.INSTANCE;
        }
        Intrinsics.h("recentPdfFileAdapter");
        throw null;
    }
}
