package app.pdfviewer;

import android.view.View;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import pdfiummodule.pdfium.PdfPasswordException;

/**
 * What the viewer does when the page view cannot open the document: a missing or wrong password
 * asks for it again (the password dialog); any other error hides the progress and says the file
 * is not a PDF.
 */
public final class PdfErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final PdfViewerActivity activity;

    public PdfErrorAction(PdfViewerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Throwable error) {
        PdfViewerViewModel viewModel = activity.getViewModel();
        if (error instanceof PdfPasswordException) {
            viewModel.getPasswordErrorLiveData().setValue(new Pair<>(viewModel.currentFile, viewModel.passwordPromptShown));
            viewModel.passwordPromptShown = true;
        } else {
            activity.binding.progressOpenPdf.setVisibility(View.GONE);
            viewModel.getToastMessage().setValue(activity.getString(R.string.file_not_in_pdf_format));
        }
        return Unit.INSTANCE;
    }
}
