/*
 * Renders each page of the currently selected PDF to a JPEG file in outputDir, named from
 * baseName, "_page_" and the one-based page number. a copies the captured arguments into a new
 * instance bound to a scope, and f runs h on that copy. h opens the file through a ContentResolver
 * descriptor, opens it in PdfiumCore with the stored password and renders pages one by one at 1.5
 * times their point size. Each saved page adds its path and MIME type and updates progress;
 * afterwards the files are scanned and outputDir is handed to processingLive. An IOException
 * reports R.string.no_such_file and still hands outputDir on, and the document is closed
 * afterwards whenever it was opened.
 */
package app.pdftool.actions;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import com.zenlavo.pdfviewer.freepdfreader.R;

import pdfiummodule.pdfium.PdfDocument;
import pdfiummodule.pdfium.PdfiumCore;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.valledex.pdfreader.ui.component.pdftool.PdfViewModel$startSaveAsPicture$2",
        f = "PdfViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveAsPictureTask extends wh.g_2 implements bi.p_2 {

    // Set by a on the new instance; h reads it as the CoroutineScope whose isActive flag ends the
    // page loop.
    public Object scope;
    public final Context context2;
    public final PdfViewModel viewModel;
    // Shared with the caller and with every copy made by a; after h it holds the path of the last
    // page attempted.
    public final kotlin.jvm.internal.Ref.ObjectRef<String> pagePathRef;
    public final String outputDir;
    public final String baseName;
    // Supplied by the caller and appended to in place; savedPaths and mimeTypes grow together, one
    // entry per saved page, because scanFile pairs them by index.
    public final List<String> savedPaths;
    public final List<String> mimeTypes;

    public SaveAsPictureTask(final Context context2, final PdfViewModel viewModel, final kotlin.jvm.internal.Ref.ObjectRef<String> ref, final String outputDir, final String baseName, final List<String> list, final List<String> list2, final kotlin.coroutines.Continuation<? super SaveAsPictureTask> objectContinuationCallback) {
        super((kotlin.coroutines.Continuation)objectContinuationCallback);
        this.context2 = context2;
        this.viewModel = viewModel;
        this.pagePathRef = ref;
        this.outputDir = outputDir;
        this.baseName = baseName;
        this.savedPaths = list;
        this.mimeTypes = list2;
    }

    // Creates a copy sharing the same Ref and lists, so the caller's lists collect the results of
    // whichever copy runs.
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object value, final kotlin.coroutines.Continuation<?> completion) {
        SaveAsPictureTask saveAsPictureTask2 = new SaveAsPictureTask(
                this.context2,
                this.viewModel,
                this.pagePathRef,
                this.outputDir,
                this.baseName,
                this.savedPaths,
                this.mimeTypes,
                (kotlin.coroutines.Continuation)completion
        );
        saveAsPictureTask2.scope = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) saveAsPictureTask2;
    }

    @Override
    public final Object f(final Object p1, final Object p2) {
        return ((SaveAsPictureTask)(Object)
                this.a((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)
        ).h(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(final Object object) {
        kotlin.jvm.internal.Ref.ObjectRef<String> pagePathRef = this.pagePathRef;
        String outputDir = this.outputDir;
        PdfViewModel viewModel = this.viewModel;
        androidx.activity.o.z(object);
        SaveAsPictureTask saveAsPictureTask = this;
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        Context context = saveAsPictureTask.context2;
        PdfiumCore core = new PdfiumCore(context);
        kotlin.jvm.internal.Ref.ObjectRef<PdfDocument> ref = new kotlin.jvm.internal.Ref.ObjectRef<>();

        try {
            ContentResolver contentResolver = context.getContentResolver();
            PdfFileSelect pdfFileSelect = viewModel.currentFile;
            String pdfPath = null;
            if (pdfFileSelect != null) {
                PdfFile pdfFile = pdfFileSelect.pdfFile;
                pdfPath = pdfFile == null ? null : pdfFile.pdfPath;
            }
            // String.valueOf turns a null path into the text "null", which then fails to open and
            // lands in the IOException handler.
            String path = String.valueOf(pdfPath);
            ParcelFileDescriptor fd = contentResolver.openFileDescriptor(
                    Uri.fromFile(new File(path)), "r"
            );
            PdfFileSelect currentFile = viewModel.currentFile;
            PdfDocument document = core.newDocument(
                    fd, currentFile != null ? currentFile.password : null
            );
            // Held in a Ref so the close step after the try can reach it even when a later step
            // throws.
            ref.element = document;
            int pageCount = core.getPageCount(ref.element);

            // Stops early once kotlinx.coroutines.CoroutineScopeKt.isActive(scope) is false; the pages done so far are still scanned
            // and reported.
            for (int i = 0; i < pageCount && kotlinx.coroutines.CoroutineScopeKt.isActive(scope); ++i) {
                // outputDir is joined without a separator, so it must end with one: outputDir
                // "out/", baseName "doc" and i 0 give "out/doc_page_1.jpg".
                String str3 = outputDir + saveAsPictureTask.baseName + "_page_";
                int nextPage = i + 1;
                pagePathRef.element = str3 + nextPage + ".jpg";
                core.openPage(ref.element, i);
                // Render at 1.5 times the page size in points
                int pw = (int) (core.getPageWidthPoint(ref.element, i) * 1.5);
                int ph = (int) (core.getPageHeightPoint(ref.element, i) * 1.5);

                Bitmap bitmap;
                try {
                    // ARGB_8888 takes 4 bytes per pixel, so that page needs about 4.4 MB, which is
                    // why this block catches OutOfMemoryError.
                    bitmap = Bitmap.createBitmap(pw, ph, Bitmap.Config.ARGB_8888);
                    ci.f_2.d("createBitmap(pageWidthPo\u2026 Bitmap.Config.ARGB_8888)", bitmap);
                    core.renderPageBitmap(ref.element, bitmap, i, 0, 0, pw, ph, true);
                    try (FileOutputStream out = new FileOutputStream(pagePathRef.element)) {
                        // Quality 100 keeps the most detail and gives the largest files.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                } catch (OutOfMemoryError e) {
                    // The page is skipped and viewModel.job is cancelled; the loop itself stops
                    // only once isActive(scope) turns false.
                    e.printStackTrace();
                    viewModel.job.cancel(null);
                    continue;
                }

                saveAsPictureTask.savedPaths.add(pagePathRef.element);
                saveAsPictureTask.mimeTypes.add("image/jpg");
                // Progress is the one-based number of the page just saved.
                PdfViewModel.updateProgress(viewModel, nextPage);
            }

            MediaScannerConnection.scanFile(
                    context,
                    saveAsPictureTask.savedPaths.toArray(new String[0]),
                    saveAsPictureTask.mimeTypes.toArray(new String[0]),
                    null
            );

            ((androidx.lifecycle.u_2) viewModel.processingLive.a()).k(saveAsPictureTask.outputDir);

        } catch (IOException e) {
            // FileNotFoundException from openFileDescriptor is an IOException, so a missing or
            // unreadable file lands here; pages already written on this path are not scanned.
            e.printStackTrace();
            viewModel.getErrorLiveData().k(
                    viewModel.appContext.getString(R.string.no_such_file)
            );
            ((androidx.lifecycle.u_2) viewModel.processingLive.a()).k(saveAsPictureTask.outputDir);
        }

        // Runs after success or after the IOException handler; if newDocument never returned, ref
        // is still null and nothing is closed.
        if (ref.element != null) {
            core.closeDocument(ref.element);
        }

        return kotlin.Unit.INSTANCE;
    }
}
