/*
 * Coroutine body that makes an unprotected working copy of the open PDF in the app cache;
 * OverwriteFileAction later writes that copy back. The source is the view model's current file,
 * opened from its path with that file's password. When there is none, the source is the Uri of the
 * activity's launching intent, opened with the view model's password. The body records whether
 * text can be extracted, strips security, saves the copy, and stores the copy's path and the
 * password in colorPair. It posts loading, edit-mode and error state through LiveData.
 */
package app.pdfviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import app.util.PdfFileUtils;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerViewModel$cloneFile$1", f = "PdfViewerViewModel.kt", l = {}, m = "invokeSuspend")
public final class CloneFileAction extends wh.g_2 implements bi.p_2 {
    public final PdfViewerViewModel viewModel;

    public final Context context;

    // Despite its name, this value is posted to the edit-mode LiveData once the clone succeeds; it
    // does not drive the loading indicator.
    public final boolean showLoading;

    @Override
    public final Object f(Object p0, Object p1) {
        return ((CloneFileAction) (Object) a((kotlinx.coroutines.CoroutineScope) p0, (kotlin.coroutines.Continuation) p1)).h(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object $result) {
        final PdfViewerViewModel viewModel = this.viewModel;
        final Context context = this.context;
        androidx.activity.o.z($result);
        {
            // Both exits below post false again, so the indicator is cleared whether cloning
            // succeeds or fails with an IOException.
            viewModel.getLoadingLiveData().postValue(Boolean.TRUE);
            try {
                final StringBuilder builder = new StringBuilder();
                // Copies land in the cache's PdfReader/temp/ folder; mkdirs creates it and any
                // missing parents on first use.
                final String fileCloneFolderPath = context.getCacheDir() + "/PdfReader/temp/";
                final File fileClone = new File(fileCloneFolderPath);
                if (!fileClone.exists()) {
                    fileClone.mkdirs();
                }
                // the PDF library reads its resources through this asset manager
                com.tom_roush.pdfbox.android.PDFBoxResourceLoader.init(context.getApplicationContext());
                final File clonedFile;
                if (viewModel.currentFile != null) {
                    // The copy is named pdfName plus .pdf, so a pdfName of report gives report.pdf
                    // in the temp folder; a null name appends the text null, giving null.pdf.
                    builder.append(
                    (viewModel.currentFile != null && viewModel.currentFile.pdfFile != null) ?
                            viewModel.currentFile.pdfFile.pdfName : null
                    ).append(".pdf");
                    String fileName = builder.toString();
                    clonedFile = resolveInFolder(fileCloneFolderPath, fileName);
                    // Loads from the stored path with the file's own password; String.valueOf
                    // turns a missing path into the literal path null.
                    com.tom_roush.pdfbox.pdmodel.PDDocument document = com.tom_roush.pdfbox.pdmodel.PDDocument.load(
                    new File(String.valueOf(
                            (viewModel.currentFile != null && viewModel.currentFile.pdfFile != null) ?
                                    viewModel.currentFile.pdfFile.pdfPath : null
                    )), (viewModel.currentFile != null) ?
                            viewModel.currentFile.password : null);

                    try {
                    // The text check runs on the document as loaded, before security is removed,
                    // and its result is kept in isPageLoaded.
                    viewModel.isPageLoaded = PdfViewerViewModel.hasExtractableText(viewModel, document);
                    // Removing all security makes the saved copy open without a password, while
                    // colorPair keeps the password so the overwrite step can protect the copy
                    // again.
                    document.setAllSecurityToBeRemoved(true);
                    document.save(clonedFile);
                    viewModel.colorPair = new kotlin.Pair<>(clonedFile.getAbsolutePath(), (viewModel.currentFile != null) ?
                            viewModel.currentFile.password : null);
                    } finally {
                    // Closing in finally releases the document even when the check or the save
                    // throws.
                    document.close();
                    }
                } else {
                    // no selected file: the document was opened through the activity's intent
                    Intent intent = ((Activity) context).getIntent();
                    Uri data;
                    // The name comes from a Uri lookup, and the source below is read from the same
                    // Uri. Without an intent or Uri, loading fails with an I/O error.
                    builder.append((intent != null && (data = intent.getData()) != null) ?
                            PdfFileUtils.getFileName(context, data) : null).append(".pdf");
                    String fileName2 = builder.toString();
                    clonedFile = resolveInFolder(fileCloneFolderPath, fileName2);
                    Intent currentIntent = ((Activity) context).getIntent();
                    Uri sourceUri = (currentIntent != null) ? currentIntent.getData() : null;
                    if (sourceUri == null) {
                        // A missing Uri becomes a FileNotFoundException, which is an IOException,
                        // so it reaches the catch below like any other load failure.
                        throw new FileNotFoundException(String.valueOf(sourceUri));
                    }
                    com.tom_roush.pdfbox.pdmodel.PDDocument document2;
                    // try-with-resources closes the stream once load has read the document from
                    // it.
                    try (InputStream sourceStream = context.getContentResolver().openInputStream(sourceUri)) {
                        // ContentResolver.openInputStream can return null; that case is treated
                        // the same as a missing Uri.
                        if (sourceStream == null) {
                            throw new FileNotFoundException(String.valueOf(sourceUri));
                        }
                        document2 = com.tom_roush.pdfbox.pdmodel.PDDocument.load(sourceStream, viewModel.password);
                    }

                    try {
                    viewModel.isPageLoaded = PdfViewerViewModel.hasExtractableText(viewModel, document2);
                    document2.setAllSecurityToBeRemoved(true);
                    document2.save(clonedFile);
                    viewModel.colorPair = new kotlin.Pair<>(clonedFile.getAbsolutePath(), viewModel.password);
                    } finally {
                    document2.close();
                    }
                }
                // This line is reached only after a successful save, so edit mode is posted only
                // when a copy exists.
                viewModel.getEditMode().postValue(showLoading);
                viewModel.getLoadingLiveData().postValue(Boolean.FALSE);
            } catch (IOException e) {
                viewModel.getLoadingLiveData().postValue(Boolean.FALSE);
                // The title LiveData carries the generic error string here.
                viewModel.getTitleLiveData().postValue(context.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.message_something_wrong));
            }

        }
        return kotlin.Unit.INSTANCE;
    }

    // Checks that a file name cannot leave the temp folder. Both paths are made canonical, and the
    // target must start with the folder path plus a separator. For example, a.pdf resolves inside
    // the folder and passes, while ../x.pdf resolves to the parent folder and throws an
    // IOException. The returned File is built from the paths as given, not the canonical ones.
    private static File resolveInFolder(String folderPath, String fileName) throws IOException {
        File folder = new File(folderPath).getCanonicalFile();
        File target = new File(folder, fileName).getCanonicalFile();
        if (!target.getPath().startsWith(folder.getPath() + File.separator)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        return new File(folderPath, fileName);
    }

    public CloneFileAction(PdfViewerViewModel viewModel, Context context, boolean showLoading, kotlin.coroutines.Continuation<? super CloneFileAction> continuation) {
        super(continuation);
        this.viewModel = viewModel;
        this.context = context;
        this.showLoading = showLoading;
    }

    // Builds the fresh instance that f() then runs through h(); the incoming value is ignored and
    // the three fields are carried over unchanged.
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object value, kotlin.coroutines.Continuation<?> continuation) {
        final PdfViewerViewModel viewModel = this.viewModel;
        final Context context = this.context;
        final boolean showLoading = this.showLoading;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CloneFileAction(viewModel, context, showLoading, (kotlin.coroutines.Continuation) continuation);
    }
}
