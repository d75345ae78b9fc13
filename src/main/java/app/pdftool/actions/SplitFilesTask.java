/*
 * Writes each page of a range of the selected PDF to its own one-page file in the PdfReader/Split
 * folder on external storage, then scans the files and hands the folder path to loadingStateLive.
 * a builds a new instance with the same arguments and f runs h on it. h opens the source once with
 * a PdfReader and loops from toPage up to fromPage inclusive, copying one page per Document and
 * PdfCopy pair. After each page it reports the pages done and a percentage through
 * progressPageLive and progressPercentLive. A failure reports R.string.no_such_file, and the
 * reader is closed in every path.
 */
package app.pdftool.actions;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.pdf.model.PdfFileSelect;
import com.zenlavo.pdfviewer.freepdfreader.R;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.valledex.pdfreader.ui.component.pdftool.PdfToolViewModel$startSplitFiles$1",
        f = "PdfToolViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SplitFilesTask extends wh.g_2 implements bi.p_2 {

    // Last page of the range, inclusive, despite its name.
    public final int fromPage;
    // First page of the range, one-based, as getImportedPage expects.
    public final int toPage;
    public final Context context;
    public final PdfViewModel viewModel;

    public SplitFilesTask(PdfViewModel viewModel, int fromPage, int toPage, Context context, kotlin.coroutines.Continuation<? super SplitFilesTask> continuationCallback) {
        super(continuationCallback);
        this.viewModel = viewModel;
        this.fromPage = fromPage;
        this.toPage = toPage;
        this.context = context;
    }

    // The scope argument is dropped here; h checks viewModel.job for cancellation instead.
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuationCallback) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) (new SplitFilesTask(
                this.viewModel, this.fromPage, this.toPage, this.context, (kotlin.coroutines.Continuation) continuationCallback
        ));
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((SplitFilesTask) (Object) this.a((kotlinx.coroutines.CoroutineScope) obj,
                (kotlin.coroutines.Continuation<?>) obj2
        )).h(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        PdfViewModel viewModel = this.viewModel;
        androidx.activity.o.z(obj);

        // The folder path ends with a slash because file names are appended to it directly.
        String outputStorage = Environment.getExternalStorageDirectory() + "/PdfReader/Split/";
        ArrayList<String> savedPaths = new ArrayList<>();
        ArrayList<String> mimeTypes = new ArrayList<>();

        PdfReader pdfStampAndPasswordChanger = null;
        try {
            File file0;

            PdfFileSelect fv = viewModel.currentFile;
            String s = null;
            if (fv != null && fv.pdfFile != null) {
                s = fv.pdfFile.pdfPath;
            }
            // The password goes in as UTF-8 bytes when set, and null otherwise.
            byte[] pw = fv != null && fv.password != null ? fv.password.getBytes(kotlin.text.Charsets.UTF_8) : null;

            pdfStampAndPasswordChanger = new PdfReader(
                    s,
                    pw
            );
            // A static flag, so it stays set for every PdfReader in the process from here on.
            PdfReader.unethicalreading = true;

            PdfFileSelect current = viewModel.currentFile;
            if (current != null && current.pdfFile != null && current.pdfFile.pdfPath != null) {
                file0 = new File(current.pdfFile.pdfPath);
            } else {
                file0 = null;
            }
            // The count sets the progress bar's maximum (exportDone, ProgressUpdateLambda); pageCountLive
            // is the save-as-pictures trigger.
            androidx.lifecycle.u_2 pageCountLive = (androidx.lifecycle.u_2) viewModel.exportDoneLive.a();

            int fromPage = this.fromPage;
            int toPage = this.toPage;
            // Example: toPage 3 and fromPage 7 give 4 while five files are written, and the last
            // update shows 4 / 4 = "100%". With equal pages the count is 0, and the one file
            // written shows "100%".
            int pageCount = fromPage - toPage;

            pageCountLive.k(pageCount);

            // Both ends are inclusive, so fromPage - toPage + 1 files are written, and the
            // reported page count starts at 0 for the first file.
            for (int pageIndex = toPage; pageIndex <= fromPage; pageIndex++) {
                // Checked before each page; a cancel returns without scanning the files already
                // written or handing off the folder, though finally still closes the reader.
                if (!viewModel.job.isActive()) {
                    return kotlin.Unit.INSTANCE;
                }

                // File name without folder and extension
                String baseName;
                // For "report.v2.pdf" no separator is found, so the whole name is kept, and the
                // last dot at index 9 cuts it to "report.v2"; a name without a dot stays as is,
                // and a null name becomes "null" in the path.
                String name = file0 != null ? file0.getName() : null;
                if (name != null) {
                    String property = System.getProperty("file.separator");
                    int separatorIndex;
                    if (property != null) {
                        separatorIndex = kotlin.text.StringsKt.lastIndexOf(name, property, kotlin.text.StringsKt.getLastIndex(name), false);
                    } else {
                        separatorIndex = 0;
                    }
                    if (separatorIndex != -1) {
                        baseName = name.substring(separatorIndex + 1);
                    } else {
                        baseName = name;
                    }
                    int dotIndex = kotlin.text.StringsKt.lastIndexOf(name, ".", kotlin.text.StringsKt.getLastIndex(name), false);
                    if (dotIndex != -1) {
                        baseName = baseName.substring(0, dotIndex);
                    }
                } else {
                    baseName = null;
                }

                // For toPage 3 the first file is "report.v2_page_3.pdf" in the Split folder; an
                // existing file of that name is overwritten.
                String outputPath = outputStorage + baseName + "_page_" + pageIndex + ".pdf";

                Document pdfBuffer = new Document();
                File dir = new File(outputStorage);
                // The result of mkdirs is ignored; if the folder cannot be made, FileOutputStream
                // throws FileNotFoundException and the catch below handles it.
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                FileOutputStream fos = new FileOutputStream(outputPath);
                try {
                    PdfCopy pdfStreamWriter = new PdfCopy(pdfBuffer, fos);
                    // The document must be open before PdfCopy can add pages to it.
                    pdfBuffer.open();

                    pdfStreamWriter.addPage(pdfStreamWriter.getImportedPage(pdfStampAndPasswordChanger, pageIndex));

                    savedPaths.add(outputPath);
                    mimeTypes.add("application/pdf");

                    // Closing the document finishes the one-page file before its stream is closed
                    // in finally.
                    pdfBuffer.close();
                } finally {
                    // Runs even when copying throws, so the output stream is not left open;
                    // progress is sent only after this.
                    fos.close();
                }

                ((androidx.lifecycle.u_2) viewModel.progressPageLive.a()).k(pageIndex - toPage);
                ((androidx.lifecycle.u_2) viewModel.progressPercentLive.a()).k(
                        (pageCount == 0 ? 100 : (int)((float)(pageIndex - toPage) / (float)pageCount * 100)) + "%"
                );
            }

            // Runs only when every page in the range was written.
            MediaScannerConnection.scanFile(
                    this.context,
                    savedPaths.toArray(new String[0]),
                    mimeTypes.toArray(new String[0]),
                    null
            );

            ((androidx.lifecycle.u_2) viewModel.loadingStateLive.a()).k(outputStorage);

        } catch (IOException | DocumentException e) {
            // Also reached when the source or an output file cannot be opened; files written
            // earlier stay on disk unscanned, and loadingStateLive is not given the folder.
            viewModel.getErrorLiveData().k(viewModel.appContext.getString(R.string.no_such_file));
        } finally {
            // Closes the reader after success, failure or cancellation.
            if (pdfStampAndPasswordChanger != null) {
                pdfStampAndPasswordChanger.close();
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
