/*
 * Opens a PDF from a content URI with an optional password, renders its pages into the view
 * model's picture cache, and closes the document afterwards, as a coroutine body whose f builds a
 * fresh instance through a and then runs h. h clears the cached pictures and stores a new
 * PdfiumCore and the opened PdfDocument on the view model. It makes sure a "load/" subfolder
 * exists under strAllPdfPictureDir, then picks a render path by whether the selected file carries
 * a password. Only while the view model's availability checker reports active does it publish
 * false to the done live data and hand over the picture list.
 */
package app.pdf.picture;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.activity.o;

import bi.p_2;

import java.io.File;
import java.io.IOException;

import kotlinx.coroutines.CoroutineScope;

import pdfiummodule.pdfium.PdfDocument;
import pdfiummodule.pdfium.PdfiumCore;

import app.pdf.model.PdfFileSelect;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureViewModel$loadPdfPictureThumbAyn$1",
        f = "ShareAsPictureViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadPdfPictureThumb extends wh.g_2 implements p_2 {
    public final PdfPictureViewModel viewModel;
    public final Context context;
    public final String uri;
    public final String password;

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        return ((LoadPdfPictureThumb) (Object) a((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).h(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        Context context = this.context;
        PdfPictureViewModel viewModel = this.viewModel;
        o.z(obj);
        try {
            PdfPictureViewModel.clearCachedPictures(viewModel);
            PdfiumCore pdfiumCore = new PdfiumCore(context);
            viewModel.pdfiumCore = pdfiumCore;
            // The descriptor is opened read-only. An IOException here, including a missing file,
            // jumps to the outer catch before any document is stored.
            ParcelFileDescriptor fileDescriptor = context.getContentResolver().
            openFileDescriptor(Uri.parse(uri), "r");
            PdfDocument newDocument;
            try {
                newDocument = pdfiumCore.newDocument(fileDescriptor, password);
            } catch (IOException openException) {
                if (fileDescriptor != null) {
                    fileDescriptor.close();
                }
                throw openException;
            }
            ci.f_2.d("pdfiumCore.newDocument(\n\u2026assword\n                )", newDocument);
            viewModel.newDocument = newDocument;
            String strAllPdfPictureDir = viewModel.strAllPdfPictureDir;
            if (strAllPdfPictureDir == null) {
                ci.f_2.h("strAllPdfPictureDir");
                throw null;
            } else {
                // The path is built by plain appending, so strAllPdfPictureDir has to end with a
                // separator for "load" to become a subfolder: "/data/pics/" yields
                // "/data/pics/load/".
                String str = strAllPdfPictureDir + "load/";
                File file = new File(str);
                if (!file.exists()) {
                    file.mkdirs();
                }

                PdfFileSelect fileSelect = viewModel.pdfFileSelect;
                if (fileSelect == null) {
                    ci.f_2.h("pdfFileSelect");
                    throw null;
                } else {
                    // The render path depends on pdfFileSelect.password, not on this instance's
                    // password field. A non-null value selects the Pdfium renderer, and null
                    // selects the PdfRenderer path.
                    if (fileSelect.password != null) {
                        PdfPictureViewModel.renderPagesWithPdfium(viewModel, context);
                    } else {
                        PdfPictureViewModel.renderPagesWithPdfRenderer(viewModel, context);
                    }

                    if (viewModel.availabilityChecker.isActive()) {
                        viewModel.getDoneLiveData().k(false);
                        viewModel.getPicturesLiveData().k(viewModel.pictures);
                    }
                }
            }
        } catch (IOException iOException) {
            // The failure is only printed, and done is set to false without the availability check
            // used on the success path.
            iOException.printStackTrace();
            viewModel.getDoneLiveData().k(false);
        }

        // This runs after both the success path and the IOException path, so the document the view
        // model holds is closed once rendering ends. Exception types other than IOException skip
        // this step.
        PdfDocument pdfDocument = viewModel.newDocument;
        if (pdfDocument != null) {
            PdfiumCore pdfiumCore = viewModel.pdfiumCore;
            if (pdfiumCore == null) {
                ci.f_2.h("pdfiumCore");
                throw null;
            }

            pdfiumCore.closeDocument(pdfDocument);
        }
        return kotlin.Unit.INSTANCE;
    }

    public LoadPdfPictureThumb(PdfPictureViewModel viewModel, Context context, String str, String str2, kotlin.coroutines.Continuation<? super LoadPdfPictureThumb> continuation) {
        super(continuation);
        this.viewModel = viewModel;
        this.context = context;
        this.uri = str;
        this.password = str2;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(
            Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoadPdfPictureThumb(
                viewModel, context, uri, password, (kotlin.coroutines.Continuation) continuation);
    }
}
