/*
 * Coroutine body that writes a copy of the selected PDF into a PdfProtected folder under external
 * storage and then reports the copy to the view model. invokeSuspend builds the folder path and
 * output name, opens the source with the password already stored on fileInfo, and applies an
 * object built from the new password. It writes the copy, closes the source, and has the media
 * scanner index the result. Last, it sets the view model's currentFile and posts the new path.
 * create and invoke give each launch a fresh instance that carries the same captured values.
 */
package app.selectfile;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;

import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c =
    "com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileViewModel$setupCreatePassword$1",
        f = "SelectFileViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class CreatePasswordPdfCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  // Passed together with ".pdf" to build the output file name inside the PdfProtected folder.
  public final String baseName;

  // Source entry; its pdfPath is opened, and its stored password is passed along when opening.
  public final PdfFileSelect fileInfo;

  // New password; it is given as both constructor arguments of encryptionConfig and stored on the
  // resulting PdfFileSelect.
  public final String password;

  public final Context context;

  public final SelectFileViewModel viewModel;

  @Override
  public final Continuation<Unit> create(
      Object obj, Continuation<?> continuationCallback) {
    // Returns a fresh instance bound to the given continuation with the same captured values; the
    // scope argument is not kept.
    return (Continuation<Unit>)
        (Continuation)
            new CreatePasswordPdfCoroutine(baseName, fileInfo, password, context, viewModel, (Continuation<? super CreatePasswordPdfCoroutine>) continuationCallback);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Builds a new instance through create and runs its body at once, resuming it with Unit.
    return ((CreatePasswordPdfCoroutine) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2))
            .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows a failed resume result before any folder or file is touched.
    ResultKt.throwOnFailure(result);
    StringBuilder m = new StringBuilder();
    m.append(Environment.getExternalStorageDirectory());
    m.append("/PdfReader/PdfProtected/");
    String filePath = m.toString();
    File file2 = new File(filePath);
    // mkdirs also creates missing parent folders; its boolean result is not checked.
    if (!file2.exists()) {
      file2.mkdirs();
    }
    File fileClone = new File(filePath,
        com.google.android.gms.internal.auth.h_2.f(new StringBuilder(), baseName, ".pdf"));
    PdfFileSelect fileInfo = this.fileInfo;
    String pdfPath = fileInfo.pdfFile.pdfPath;
    tg.a_2 pdfImageWriter =
        tg.a_2.e(new File(pdfPath), fileInfo.password);
    vg.a_2 encryptionOptions = new vg.a_2();
    if (!encryptionOptions.b) {
      encryptionOptions.b(3, false);
    }
    vg.n_2 encryptionConfig =
        new vg.n_2(password, password, encryptionOptions);
    encryptionConfig.a = 128;
    encryptionConfig.b = encryptionOptions;
    // The encryption config is set before the write to fileClone, and the writer is closed
    // after the write or when either step fails.
    try {
      pdfImageWriter.g(encryptionConfig);
      pdfImageWriter.h(fileClone);
    } finally {
      pdfImageWriter.close();
    }
    // scanFile takes parallel arrays of paths and MIME types, one entry each here; with a null
    // callback the scan outcome is not observed.
    String[] strArr = new String[1];
    strArr[0] = fileClone.getAbsolutePath();
    String[] strArr2 = new String[1];
    strArr2[0] = "application/pdf";
    MediaScannerConnection.scanFile(context, strArr, strArr2, null);
    // The new entry records the copy's name and absolute path, -1 for the three numeric PdfFile
    // fields, and the new password. RemovePasswordPdfCoroutine opens its source with
    // fileInfo.password, so keeping the password here lets this copy be opened the same way.
    PdfFileSelect pdfFileSelect = new PdfFileSelect(new PdfFile(-1L,
            fileClone.getName(),
            -1L,
            -1L,
            fileClone.getAbsolutePath()),
            true,
            password);
    // currentFile is assigned before the path is posted, so an observer reacting to the posted
    // path already finds the new entry.
    viewModel.currentFile = pdfFileSelect;
    viewModel.pendingLazy.getValue().postValue(fileClone.getAbsolutePath());
    return Unit.INSTANCE;
  }

  public CreatePasswordPdfCoroutine(String baseName, PdfFileSelect fileInfo, String password,
                             Context context, SelectFileViewModel viewModel,
                             Continuation<? super CreatePasswordPdfCoroutine>
                                     continuationCallback) {
    super(2, (Continuation<Object>) continuationCallback);
    this.baseName = baseName;
    this.fileInfo = fileInfo;
    this.password = password;
    this.context = context;
    this.viewModel = viewModel;
  }
}
