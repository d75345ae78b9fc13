/*
 * Coroutine body that writes the working copy recorded in the view model's colorPair back over the
 * original document and then deletes the copy. When isEncrypted is set and a password is stored,
 * the copy is first protected with that password, using 128-bit keys and with printing turned off.
 * It is then copied over the current file's path or, when no file is selected, over the activity
 * intent's Uri string. When isEncrypted is false, the copy is deleted without being copied back.
 * Edit mode is posted as false after the IOException handler too.
 */
package app.pdfviewer;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

import java.io.File;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerViewModel$overWriteFile$1", f = "PdfViewerViewModel.kt", l = {}, m = "invokeSuspend")
public final class OverwriteFileAction extends wh.g_2 implements bi.p_2 {
    public final PdfViewerViewModel viewModel;
    public final boolean isEncrypted;

    public final PdfViewerActivity activity;

    @Override
    public final Object f(Object p0, Object p1) {
        return ((OverwriteFileAction) (Object) a((kotlinx.coroutines.CoroutineScope) p0, (kotlin.coroutines.Continuation) p1)).h(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object $result) {
        final PdfViewerViewModel viewModel = this.viewModel;
        final PdfViewerActivity activity = this.activity;
        final boolean isEncrypted = this.isEncrypted;
        androidx.activity.o.z($result);
        // The PDF library's IOException is reported and the edit flag still ends as false.
        try {
        // With no colorPair there is no copy to write back, so control goes straight to posting
        // edit mode false.
        if (viewModel.colorPair != null) {
            if (isEncrypted) {
                if (viewModel.currentFile != null) {
                    // The second value is the password saved at clone time; when it is null, the
                    // copy is written back as it is, without protection.
                    String password = (String) viewModel.colorPair.getSecond();
                    if (password != null) {
                        // protect the clone again with its password before copying it back
                        com.tom_roush.pdfbox.pdmodel.PDDocument document = com.tom_roush.pdfbox.pdmodel.PDDocument.load(new File((String) viewModel.colorPair.getFirst()), password);
                        com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission ap = new com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission();
                        // A freshly built AccessPermission is not read-only, so only printing is
                        // switched off here.
                        if (!ap.isReadOnly()) {
                            ap.setCanPrint(false);
                        }

                        // The same password serves as both owner and user password.
                        com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy spp = new com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy(password, password, ap);
                        spp.setEncryptionKeyLength(128);
                        spp.setPermissions(ap);
                        document.protect(spp);
                        // The document is read from the same file it will replace, so it is saved
                        // to memory and closed before the bytes overwrite that file.
                        java.io.ByteArrayOutputStream output = new java.io.ByteArrayOutputStream();
                        document.save(output);
                        document.close();
                        kotlin.io.FilesKt.writeBytes(new File((String) viewModel.colorPair.getFirst()), output.toByteArray());
                    }

                    // copyTo with overwrite true replaces the original at pdfFile.pdfPath, using
                    // an 8192-byte copy buffer.
                    kotlin.io.FilesKt.copyTo(new File((String) viewModel.colorPair.getFirst()), new File(viewModel.currentFile.pdfFile.pdfPath), true, 8192);
                } else {
                    String password = (String) viewModel.colorPair.getSecond();
                    if (password != null) {
                        // Unlike the branch above, this load uses an empty password and keeps all
                        // buffering in main memory.
                        com.tom_roush.pdfbox.pdmodel.PDDocument document = com.tom_roush.pdfbox.pdmodel.PDDocument.load(new File((String) viewModel.colorPair.getFirst()), "", com.tom_roush.pdfbox.io.MemoryUsageSetting.setupMainMemoryOnly());
                        com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission ap = new com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission();
                        if (!ap.isReadOnly()) {
                            ap.setCanPrint(false);
                        }

                        com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy spp = new com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy(password, password, ap);
                        spp.setEncryptionKeyLength(128);
                        spp.setPermissions(ap);
                        document.protect(spp);
                        java.io.ByteArrayOutputStream output = new java.io.ByteArrayOutputStream();
                        document.save(output);
                        document.close();
                        kotlin.io.FilesKt.writeBytes(new File((String) viewModel.colorPair.getFirst()), output.toByteArray());
                    }

                    // The destination is the intent's Uri converted to text with String.valueOf
                    // and used as a file path.
                    kotlin.io.FilesKt.copyTo(new File((String) viewModel.colorPair.getFirst()), new File(String.valueOf(activity.getIntent().getData())), true, 8192);
                }
            }

            (new File((String) viewModel.colorPair.getFirst())).delete();
        }

        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        viewModel.getEditMode().postValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }

    public OverwriteFileAction(PdfViewerViewModel viewModel, boolean isEncrypted, PdfViewerActivity activity, kotlin.coroutines.Continuation<? super OverwriteFileAction> continuation) {
        super(continuation);
        this.viewModel = viewModel;
        this.isEncrypted = isEncrypted;
        this.activity = activity;
    }

    // Builds the fresh instance that f() runs once through h(), carrying the three fields over;
    // the incoming value is ignored.
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object value, kotlin.coroutines.Continuation<?> continuation) {
        final PdfViewerViewModel viewModel = this.viewModel;
        final boolean isEncrypted = this.isEncrypted;
        final PdfViewerActivity activity = this.activity;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new OverwriteFileAction(viewModel, isEncrypted, activity, (kotlin.coroutines.Continuation) continuation);
    }
}
