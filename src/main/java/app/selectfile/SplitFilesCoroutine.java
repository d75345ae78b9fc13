/*
 * Splits pages firstPage through lastPage, inclusive, of the selected PDF into one PDF file each
 * under external storage "/PdfReader/Split/", on a coroutine. Each page is copied with PdfCopy
 * into `<base>_page_<n>.pdf`. The maximum, the current progress and the percent text are published
 * through the view model's lazy live data. Before each page it checks viewModel.toolJob and
 * returns early when that Job is not active. After the last page it scans the written files and
 * posts outputDir via statusLazy; an IOException posts the no_such_file message instead.
 */
package app.selectfile;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kf.Document;
import nf.PdfCopy;
import nf.PdfReader;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileViewModel$startSplitFiles$1", f = "SelectFileViewModel.kt", l = {}, m = "invokeSuspend")
public final class SplitFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectFileViewModel viewModel;
    // firstPage and lastPage are page numbers passed as they are to `copy.F(reader, page)`; both
    // ends are included.
    public final int lastPage;
    public final int firstPage;
    public final Context context;

    // There is no scope field, so cancellation relies on viewModel.toolJob being set before this
    // runs.
    public SplitFilesCoroutine(SelectFileViewModel viewModel, int lastPage, int firstPage, Context context, Continuation<? super SplitFilesCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
        this.lastPage = lastPage;
        this.firstPage = firstPage;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SplitFilesCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SelectFileViewModel viewModel = this.viewModel;
        androidx.activity.o.z(result);
        String outputDir = Environment.getExternalStorageDirectory() + "/PdfReader/Split/";
        ArrayList<String> outputPaths = new ArrayList<>();
        ArrayList<String> mimeTypes = new ArrayList<>();
        try {
            PdfFileSelect selectedItem = viewModel.selectedItem;
            PdfFile pdfFile;
            String pdfPath;
            if (selectedItem != null && (pdfFile = selectedItem.pdfFile) != null) {
                pdfPath = pdfFile.pdfPath;
            } else {
                pdfPath = null;
            }
            String password;
            byte[] passwordBytes;
            if (selectedItem != null && (password = selectedItem.password) != null) {
                // The password is passed as UTF-8 bytes, the same way the compress job passes it.
                passwordBytes = password.getBytes(Charsets.UTF_8);
            } else {
                passwordBytes = null;
            }
            PdfReader reader = new PdfReader(passwordBytes, pdfPath);
            PdfReader.y = true;
            PdfFileSelect item = viewModel.selectedItem;
            PdfFile itemFile;
            String itemPath;
            File file;
            // The file is used only to derive the base name of the outputs.
            if (item != null && (itemFile = item.pdfFile) != null && (itemPath = itemFile.pdfPath) != null) {
                file = new File(itemPath);
            } else {
                file = null;
            }
            androidx.lifecycle.u_2 pageCountData = (androidx.lifecycle.u_2) viewModel.maxProgressLazy.a();
            int lastPage = this.lastPage;
            int firstPage = this.firstPage;
            // Example: pages 3 to 7 give a maximum of 4 but five files, with progress 0, 1, 2, 3,
            // 4.
            int pageCount = lastPage - firstPage;
            pageCountData.k(Integer.valueOf(pageCount));
            // If firstPage is greater than lastPage, nothing is written, but the empty scan and
            // the status post still run.
            if (firstPage <= lastPage) {
                int page = firstPage;
                while (true) {
                    kotlinx.coroutines.Job job = viewModel.toolJob;
                    // On cancellation it returns at once: files already written stay on disk but
                    // are neither scanned nor reported.
                    if (!job.isActive()) {
                        return Unit.INSTANCE;
                    }
                    StringBuilder builder = new StringBuilder().append(outputDir);
                    String baseName;
                    if (file != null) {
                        String name = file.getName();
                        if (name != null) {
                            String separator = System.getProperty("file.separator");
                            int separatorIndex;
                            if (separator != null) {
                                separatorIndex = StringsKt.lastIndexOf(name, separator, StringsKt.getLastIndex(name), false);
                            } else {
                                separatorIndex = 0;
                            }
                            if (separatorIndex != -1) {
                                separatorIndex++;
                                baseName = name.substring(separatorIndex);
                            } else {
                                baseName = name;
                            }
                            int dotIndex = StringsKt.lastIndexOf(name, ".", StringsKt.getLastIndex(name), false);
                            if (dotIndex != -1) {
                                baseName = baseName.substring(0, dotIndex);
                            }
                        } else {
                            baseName = null;
                        }
                    } else {
                        // A null base name is appended by StringBuilder as "null", giving names
                        // such as "null_page_3.pdf".
                        baseName = null;
                    }
                    String outputPath = builder.append(baseName).append("_page_").append(page).append(".pdf").toString();
                    Document document = new Document();
                    File dir = new File(outputDir);
                    // The folder is checked for every page, so deleting it between pages does not
                    // break later writes.
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    FileOutputStream stream = new FileOutputStream(outputPath);
                    try {
                        // The order is: the copier is bound to the document and stream, then
                        // document.a() runs, then the page is copied; the path is recorded only
                        // after the copy returns.
                        PdfCopy copy = new PdfCopy(document, stream);
                        document.a();
                        // Copy the single page into its own document
                        copy.C(copy.F(reader, page));
                        outputPaths.add(outputPath);
                        mimeTypes.add("application/pdf");
                        document.close();
                    } finally {
                        // The stream is closed even when copying throws, and that exception then
                        // leaves through the outer catch.
                        stream.close();
                    }
                    androidx.lifecycle.u_2 progressData = (androidx.lifecycle.u_2) viewModel.progressLazy.a();
                    int progress = page - firstPage;
                    progressData.k(Integer.valueOf(progress));
                    ((androidx.lifecycle.u_2) viewModel.progressTextLazy.a()).k((pageCount == 0 ? 100 : (int) ((float) progress / pageCount * 100)) + "%");
                    // The loop includes lastPage and stops after writing it.
                    if (page != lastPage) {
                        page++;
                        continue;
                    }
                    break;
                }
            }
            MediaScannerConnection.scanFile(context, outputPaths.toArray(new String[0]),
                    mimeTypes.toArray(new String[0]), null);
            ((androidx.lifecycle.u_2) viewModel.statusLazy.a()).k(outputDir);
        } catch (IOException e) {
            // Files written before the failure stay on disk without being scanned.
            viewModel.getMessageLiveData().k(viewModel.context.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.no_such_file));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Unlike the other jobs, it keeps no scope from create, since cancellation is read from
        // toolJob.
        return (Continuation<Unit>) (Continuation) new SplitFilesCoroutine(viewModel, lastPage, firstPage, context, (Continuation) completion);
    }
}
