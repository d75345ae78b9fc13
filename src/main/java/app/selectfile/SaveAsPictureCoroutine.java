/*
 * Renders each page of the selected PDF with PdfiumCore and saves it as a JPEG, on the IO
 * dispatcher. Page i becomes `<outputDir><baseName>_page_<i+1>.jpg`, rendered at 1.5 times its
 * size in points. Each saved page adds its path and MIME type to the shared lists and posts
 * progress. The loop stops on cancellation or on OutOfMemoryError, which cancels
 * viewModel.toolJob. Either way the saved files are scanned and outputDir is posted through
 * scanLazy; on IOException the no_such_file message is posted first. The document is closed at the
 * end if it was opened.
 */
package app.selectfile;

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
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import pdfiummodule.pdfium.PdfDocument;
import pdfiummodule.pdfium.PdfiumCore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileViewModel$startSaveAsPicture$2", f = "SelectFileViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveAsPictureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Context context;
    public final SelectFileViewModel viewModel;
    // Holds the path of the page currently being written; it is shared with the launching lambda.
    public final Ref.ObjectRef<String> imagePathRef;
    public final String outputDir;
    public final String baseName;
    // outputPaths and mimeTypes get one entry per saved page, in the same order, and are passed to
    // scanFile as parallel arrays.
    public final List<String> outputPaths;
    public final List<String> mimeTypes;

    public SaveAsPictureCoroutine(Context context, SelectFileViewModel viewModel, Ref.ObjectRef<String> imagePathRef, String outputDir, String baseName, List<String> outputPaths,
            List<String> mimeTypes, Continuation<? super SaveAsPictureCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.context = context;
        this.viewModel = viewModel;
        this.imagePathRef = imagePathRef;
        this.outputDir = outputDir;
        this.baseName = baseName;
        this.outputPaths = outputPaths;
        this.mimeTypes = mimeTypes;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveAsPictureCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Ref.ObjectRef<String> imagePathRef = this.imagePathRef;
        String outputDir = this.outputDir;
        SelectFileViewModel viewModel = this.viewModel;
        androidx.activity.o.z(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        Context context = this.context;
        PdfiumCore core = new PdfiumCore(context);
        // Kept outside the try so that closing at the end sees the document whenever newDocument
        // succeeded; it stays null if opening failed.
        Ref.ObjectRef<PdfDocument> documentRef = new Ref.ObjectRef<>();
        List<String> mimeTypes = this.mimeTypes;
        List<String> outputPaths = this.outputPaths;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            PdfFileSelect selectedItem = viewModel.selectedItem;
            PdfFile pdfFile;
            String pdfPath;
            if (selectedItem != null && (pdfFile = selectedItem.pdfFile) != null) {
                pdfPath = pdfFile.pdfPath;
            } else {
                pdfPath = null;
            }
            // A missing path becomes "null". Opening it then throws FileNotFoundException, an
            // IOException, which leads to the no_such_file message.
            String path = String.valueOf(pdfPath);
            ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(Uri.fromFile(new File(path)),
                    "r");
            PdfFileSelect item = viewModel.selectedItem;
            String password;
            if (item != null) {
                password = item.password;
            } else {
                password = null;
            }
            // The password is null for an unprotected or unselected file.
            PdfDocument document = core.newDocument(descriptor, password);
            documentRef.element = document;
            int pageCount = core.getPageCount(document);
            int i = 0;
            while (i < pageCount) {
                // A cancelled run stops before the next page, but pages already written are still
                // scanned and reported.
                if (!kotlinx.coroutines.CoroutineScopeKt.isActive(scope)) {
                    break;
                }
                int pageNumber = i + 1;
                // Example: index 0 of "report" gives "report_page_1.jpg" inside outputDir.
                imagePathRef.element = outputDir + baseName + "_page_" + pageNumber + ".jpg";
                core.openPage(documentRef.element, i);
                // Render at 1.5x the page size in points
                int width = (int) (core.getPageWidthPoint(documentRef.element, i) * 1.5);
                int height = (int) (core.getPageHeightPoint(documentRef.element, i) * 1.5);
                try {
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    core.renderPageBitmap(documentRef.element, bitmap, i, 0, 0, width, height, true);
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    String imagePath = imagePathRef.element;
                    // try-with-resources closes the file even when compress throws.
                    try (FileOutputStream out = new FileOutputStream(imagePath)) {
                        bitmap.compress(format, 100, out);
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    kotlinx.coroutines.Job job = viewModel.toolJob;
                    job.cancel(null);
                    break;
                }
                // The path is recorded only after its file was written, so the lists name just the
                // files that exist.
                outputPaths.add(imagePathRef.element);
                mimeTypes.add("image/jpg");
                // i takes the page number, which both advances the loop and is the count of
                // finished pages posted as progress.
                i = pageNumber;
                SelectFileViewModel.postProgress(viewModel, i);
            }
            MediaScannerConnection.scanFile(context, outputPaths.toArray(new String[0]),
                    mimeTypes.toArray(new String[0]), null);
            ((androidx.lifecycle.u_2) viewModel.scanLazy.a()).k(outputDir);
        } catch (IOException e) {
            e.printStackTrace();
            viewModel.getMessageLiveData().k(viewModel.context.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.no_such_file));
            ((androidx.lifecycle.u_2) viewModel.scanLazy.a()).k(outputDir);
        }
        // Closing happens after both the success path and the IOException path.
        PdfDocument document = documentRef.element;
        if (document != null) {
            core.closeDocument(document);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The only place scope is set; the copy shares the same holders and lists as this
        // instance.
        SaveAsPictureCoroutine coroutine = new SaveAsPictureCoroutine(context, viewModel, imagePathRef, outputDir, baseName, outputPaths, mimeTypes, (Continuation) completion);
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
