/*
 * Writes an unprotected copy of a chosen PDF as the body of a coroutine. invokeSuspend opens the
 * source with its current password, marks all security for removal and saves the copy under
 * PdfReader/PdfUnprotected on external storage. It then has the media scanner index the copy,
 * points the view model's viewer file at it and passes its path to thumbnailReadyLive. create and
 * invoke rebuild the task from its captured arguments before running.
 */
package app.pdftool.actions;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.File;

@DebugMetadata(c = "com.valledex.pdfreader.ui.component.pdftool.PdfToolViewModel$setupRemovePassword$1", f = "PdfToolViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemovePasswordTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String fileName;
    public final PdfFileSelect fileItem;
    public final PdfViewModel viewModel;

    public RemovePasswordTask(String fileName, PdfFileSelect fileItem, Context context, PdfViewModel viewModel, Continuation<? super RemovePasswordTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fileName = fileName;
        this.fileItem = fileItem;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // A new instance with the same captured values is built for each start.
        return (Continuation<Unit>) (Continuation) new RemovePasswordTask(this.fileName, this.fileItem, this.context, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs straight through in one call, since the body never suspends.
        return ((RemovePasswordTask) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        androidx.activity.o.z(result);
        try {
        // This folder matches the existence check made in SaveFileClickListener for kind 0, so an
        // overwrite there has already been confirmed.
        String dirPath = Environment.getExternalStorageDirectory() + "/PdfReader/PdfUnprotected/";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        String outName = com.google.android.gms.internal.auth.h_2.f(new StringBuilder(), this.fileName, ".pdf");
        File outFile = new File(dirPath, outName);
        PdfFileSelect fileItem = this.fileItem;
        String path = fileItem.pdfFile.pdfPath;
        // fileItem.password must open the source; a wrong or missing one makes load throw before
        // any output file is written.
        PDDocument document = PDDocument.load(new File(path), fileItem.password);
        // With this flag set, save writes the document with no encryption dictionary, so the copy
        // opens without a password.
        document.setAllSecurityToBeRemoved(true);
        // close runs in finally so the document is released even if save fails.
        try {
            document.save(outFile);
        } finally {
            document.close();
        }
        String[] paths = {outFile.getAbsolutePath()};
        String[] mimeTypes = {"application/pdf"};
        // The null callback means the scan runs in the background and is not awaited.
        MediaScannerConnection.scanFile(this.context, paths, mimeTypes, null);
        String name = outFile.getName();
        String absolutePath = outFile.getAbsolutePath();
        PdfFile pdfFile = new PdfFile(-1L, name, -1L, -1L, absolutePath);
        // No password is stored because the copy no longer needs one.
        PdfFileSelect unprotectedFile = new PdfFileSelect(pdfFile, true, null);
        PdfViewModel viewModel = this.viewModel;
        // The viewer file is set first, so whatever reacts to thumbnailReadyLive finds it already
        // pointing at the new copy.
        viewModel.pdfFileViewer = unprotectedFile;
        ((androidx.lifecycle.u_2) viewModel.thumbnailReadyLive.getValue()).k(outFile.getAbsolutePath());
        return Unit.INSTANCE;
        } catch (java.io.IOException e) {
            // The Kotlin original let load, protect and save errors through unchecked; they still end the job.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
