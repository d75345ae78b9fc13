/*
 * Coroutine body that opens the selected PDF with its stored password and writes a copy into a
 * PdfUnprotected folder under external storage. It builds the folder path and output name and
 * opens the source. It sets field z on pdfImageWriter before writing, and it closes the writer
 * whether or not the write succeeds. It then has the media scanner index the copy. Last, it sets
 * the view model's currentFile to an entry with no password and posts the path to shareLazy's live
 * data. create and invoke give each launch a fresh instance with the same captured values.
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
        "com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileViewModel$setupRemovePassword$1",
        f = "SelectFileViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class RemovePasswordPdfCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  // Passed together with ".pdf" to build the output file name inside the PdfUnprotected folder.
  public final String baseName;

  // Source entry; both its pdfPath and its password are read, so a protected source must carry its
  // password here.
  public final PdfFileSelect fileInfo;

  public final Context context;

  public final SelectFileViewModel viewModel;

  @Override
  public final Continuation<Unit> create(
      Object obj, Continuation<?> continuationCallback) {
    return (Continuation<Unit>)
        (Continuation)
            new RemovePasswordPdfCoroutine(
                baseName, fileInfo, context, viewModel,
               (Continuation<? super RemovePasswordPdfCoroutine>) continuationCallback);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Builds a new instance through create and runs its body at once, resuming it with Unit.
    return ((RemovePasswordPdfCoroutine)
            (Object)
                create((CoroutineScope) obj, (Continuation<?>) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows a failed resume result before the file system is touched.
    ResultKt.throwOnFailure(result);
    StringBuilder m = new StringBuilder();
    m.append(Environment.getExternalStorageDirectory());
    m.append("/PdfReader/PdfUnprotected/");
    String filePath = m.toString();
    File file2 = new File(filePath);
    // Creates the folder and any missing parents; the boolean from mkdirs is ignored.
    if (!file2.exists()) {
      file2.mkdirs();
    }
    File fileClone = new File(filePath,
        com.google.android.gms.internal.auth.h_2.f(new StringBuilder(), baseName, ".pdf"));
    PdfFileSelect pdfFileSelect = fileInfo;
    String pdfPath = pdfFileSelect.pdfFile.pdfPath;
    tg.a_2 pdfImageWriter =
        tg.a_2.e(new File(pdfPath), pdfFileSelect.password);
    // close sits in finally, so it runs even if the write throws, and any exception still leaves
    // invokeSuspend afterwards.
    try {
      pdfImageWriter.z = true;
      pdfImageWriter.h(fileClone);
    } finally {
      pdfImageWriter.close();
    }
    String[] strArr = new String[1];
    strArr[0] = fileClone.getAbsolutePath();
    String[] strArr2 = new String[1];
    strArr2[0] = "application/pdf";
    MediaScannerConnection.scanFile(context, strArr, strArr2, null);
    // The password is null here, unlike the protected copy, which stores its new password on the
    // entry.
    PdfFileSelect fileSelect = new PdfFileSelect(
            new PdfFile(-1L,
                    fileClone.getName(),
                    -1L,
                    -1L,
                    fileClone.getAbsolutePath()),
            true,
            null);
    // Assigned before the post, so observers of the posted path already see this entry as
    // currentFile.
    viewModel.currentFile = fileSelect;
    viewModel.shareLazy.getValue().postValue(fileClone.getAbsolutePath());
    return Unit.INSTANCE;
  }

  public RemovePasswordPdfCoroutine(String baseName, PdfFileSelect fileInfo, Context context,
                             SelectFileViewModel viewModel,
                             Continuation<? super RemovePasswordPdfCoroutine>
                                     continuationCallback) {
    super(2, (Continuation<Object>) continuationCallback);
    this.baseName = baseName;
    this.fileInfo = fileInfo;
    this.context = context;
    this.viewModel = viewModel;
  }
}
