/*
 * Writes a password-protected copy of a chosen PDF as the body of a coroutine. invokeSuspend opens
 * the source with the password it already needs and applies a 128-bit standard protection policy
 * built from the entered password. It saves the result under PdfReader/PdfProtected on external
 * storage and asks the media scanner to index it. Last, it points the view model's viewer file at
 * the new copy and passes its path to shareReadyLive. create and invoke copy the captured
 * arguments into a fresh instance before running.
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
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import java.io.File;

@DebugMetadata(c = "com.valledex.pdfreader.ui.component.pdftool.PdfToolViewModel$setupCreatePassword$1", f = "PdfToolViewModel.kt", l = {}, m = "invokeSuspend")
public final class CreatePasswordTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String fileName;
    public final PdfFileSelect fileItem;
    public final String password;
    public final PdfViewModel viewModel;

    public CreatePasswordTask(String fileName, PdfFileSelect fileItem, String password, Context context, PdfViewModel viewModel, Continuation<? super CreatePasswordTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fileName = fileName;
        this.fileItem = fileItem;
        this.password = password;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // Each start gets a new instance holding the same five captured values plus the given
        // continuation, so repeated runs never share progress state.
        return (Continuation<Unit>) (Continuation) new CreatePasswordTask(this.fileName, this.fileItem, this.password, this.context, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invokeSuspend is resumed with Unit; the body has no suspension points, so the whole job
        // finishes inside this one call.
        return ((CreatePasswordTask) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        androidx.activity.o.z(result);
        try {
        // The folder is fixed; SaveFileClickListener checks this same folder for an existing name
        // before this task is started.
        String dirPath = Environment.getExternalStorageDirectory() + "/PdfReader/PdfProtected/";
        File dir = new File(dirPath);
        // mkdirs creates every missing level, including PdfReader itself, on first use.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // The output name is built from fileName and the ".pdf" suffix, so fileName arrives
        // without an extension.
        String outName = com.google.android.gms.internal.auth.h_2.f(new StringBuilder(), this.fileName, ".pdf");
        File outFile = new File(dirPath, outName);
        PdfFileSelect fileItem = this.fileItem;
        String path = fileItem.pdfFile.pdfPath;
        // fileItem.password is the password that opens the source, not the new one; load sits
        // outside the inner try, so a failed load leaves nothing to close.
        PDDocument document = PDDocument.load(new File(path), fileItem.password);
        AccessPermission permissions = new AccessPermission();
        // A freshly built AccessPermission is not read-only, so this branch runs and the saved
        // copy denies printing.
        if (!permissions.isReadOnly()) {
            permissions.setCanPrint(false);
        }

        String password = this.password;
        StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, permissions);
        policy.setEncryptionKeyLength(128);
        policy.setPermissions(permissions);
        // protect and save share one try so the document is closed even when either throws.
        try {
            document.protect(policy);
            document.save(outFile);
        } finally {
            document.close();
        }
        String[] paths = {outFile.getAbsolutePath()};
        String[] mimeTypes = {"application/pdf"};
        // With a null callback the scan is started and not waited on.
        MediaScannerConnection.scanFile(this.context, paths, mimeTypes, null);
        String name = outFile.getName();
        String absolutePath = outFile.getAbsolutePath();
        PdfFile pdfFile = new PdfFile(-1L, name, -1L, -1L, absolutePath);
        // The new password travels with the file so the viewer can open the protected copy.
        PdfFileSelect protectedFile = new PdfFileSelect(pdfFile, true, password);
        PdfViewModel viewModel = this.viewModel;
        // The viewer file is set before the path is handed to shareReadyLive, so code reacting to
        // that value already finds pdfFileViewer pointing at the new copy.
        viewModel.pdfFileViewer = protectedFile;
        ((androidx.lifecycle.u_2) viewModel.shareReadyLive.getValue()).k(outFile.getAbsolutePath());
        return Unit.INSTANCE;
        } catch (java.io.IOException e) {
            // The Kotlin original let load, protect and save errors through unchecked; they still end the job.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
