/*
 * Opens the PDF viewer for a delivered selection only while MainActivity's isOpeningFile flag is
 * true. It then clears the flag, so a repeated delivery of the same selection opens nothing more.
 */
package app.pdf.main;

import com.valledex.pdfreader.ui.component.main.MainActivity;

import app.pdf.model.PdfFileSelect;
import app.util.PdfUtils;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MainPdfSelectCallback extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainPdfSelectCallback(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        PdfFileSelect pdfFileSelect = (PdfFileSelect) obj;
        MainActivity mainActivity = activity;
        // With the flag already false, the selection is dropped without any effect.
        if (mainActivity.isOpeningFile) {
            int initialFlag = RecentPdfFragment.INITIAL_FLAG;
            Intrinsics.d("it", pdfFileSelect);
            PdfUtils.openPdfViewer(mainActivity, pdfFileSelect, "y1");
            mainActivity.isOpeningFile = false;
        }
        return Unit.INSTANCE;
    }
}
