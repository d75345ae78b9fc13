/*
 * Recompresses the image streams of the currently selected PDF as JPEG at a chosen quality and
 * writes the result to outputPath with full compression. a copies the captured arguments into a
 * new instance bound to the given scope, f chains a and h, and h does the work. h opens a
 * PdfReader on viewModel.currentFile, using its password when one is set, and rewrites image
 * streams in place while walking the cross-reference entries. It then stamps the reader to the
 * output file, stores the new size and saving percentage on the view model, asks the media scanner
 * to index the file and builds a PdfFileSelect for it. An IOException or DocumentException outside
 * the image loop is only printed, and the result fields are then left as they were.
 */
package app.pdftool.actions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.text.format.Formatter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PRStream;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;
import com.itextpdf.text.pdf.PdfObject;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.parser.PdfImageObject;
import com.itextpdf.text.pdf.PdfReader;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.valledex.pdfreader.ui.component.pdftool.PdfToolViewModel$startCompressFile$2",
        f = "PdfToolViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CompressFileTask extends wh.g_2 implements bi.p_2 {

    // Set by a on the fresh instance and never by the constructor; h casts it to CoroutineScope
    // and polls isActive on it, so h is meant to run on an instance produced by a.
    public Object scope;
    // Divisor for reducedPercent, so it must be non-zero; a long division by 0 throws
    // ArithmeticException.
    public final long originalSize;
    public final String resultTitle;
    public final String fileName;
    public final Context context;
    public final String outputPath;
    // Passed straight to Bitmap.compress, which takes a quality from 0 to 100.
    public final int jpegQuality;
    public final PdfViewModel viewModel;


    public CompressFileTask(PdfViewModel viewModel, int jpegQuality, String outputPath, Context context, long originalSize, String fileName, String resultTitle, kotlin.coroutines.Continuation<? super CompressFileTask> completion) {
        super(completion);
        this.viewModel = viewModel;
        this.jpegQuality = jpegQuality;
        this.outputPath = outputPath;
        this.context = context;
        this.originalSize = originalSize;
        this.fileName = fileName;
        this.resultTitle = resultTitle;
    }

    // Builds a new task with the same captured arguments and the given completion, then stores
    // value as its scope; the receiver is left unchanged, so each run works on its own instance.
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(final Object value, final kotlin.coroutines.Continuation<?> completion) {
        CompressFileTask compressFileTask = new CompressFileTask(
                this.viewModel,
                this.jpegQuality,
                this.outputPath,
                this.context,
                this.originalSize,
                this.fileName,
                this.resultTitle,
                (kotlin.coroutines.Continuation) completion
        );
        compressFileTask.scope = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) compressFileTask;
    }

    // Casts p1 to CoroutineScope, makes the bound copy through a and runs h on that copy with
    // Unit, returning whatever h returns.
    @Override
    public final Object f(final Object p1, final Object p2) {
        return ((CompressFileTask) (Object)
                this.a((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)
        ).h(kotlin.Unit.INSTANCE);
    }

    // Returns Unit on every path, including the cancellation exits and caught failures.
    @Override
    public final Object h(final Object object) {
        int jpegQuality = this.jpegQuality;
        String outputPath = this.outputPath;
        PdfViewModel viewModel = this.viewModel;
        Context context = this.context;
        androidx.activity.o.z(object);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        try {
            final PdfReader pdfCompressor;
            String s2 = null;
            String s3 = null;
            String s4 = null;
            final PdfFileSelect currentFile = viewModel.currentFile;
            // The password goes in as bytes only when one is set; PdfReader.unethicalreading is set only on this
            // branch.
            if ((currentFile != null ? currentFile.password : null) != null) {
                final PdfFileSelect fileOfSelect = viewModel.currentFile;
                PdfFile pdfFile2;
                if (fileOfSelect != null && (pdfFile2 = fileOfSelect.pdfFile) != null) {
                    s2 = pdfFile2.pdfPath;
                }
                String password2;
                if (fileOfSelect != null && (password2 = fileOfSelect.password) != null) {
                    s3 = (password2);
                }
                // When the selection or its pdfFile is null, s2 stays null and is passed to
                // PdfReader as is.
                pdfCompressor = new PdfReader(s2, s3 != null ? s3.getBytes(kotlin.text.Charsets.UTF_8) : null);
                PdfReader.unethicalreading = true;
            } else {
                final PdfFileSelect fileOfSelect2 = viewModel.currentFile;
                PdfFile pdfFile3;
                if (fileOfSelect2 != null && (pdfFile3 = fileOfSelect2.pdfFile) != null) {
                    s4 = pdfFile3.pdfPath;
                }
                pdfCompressor = new PdfReader(s4, (byte[]) null);
            }
            // Once kotlinx.coroutines.CoroutineScopeKt.isActive(scope) turns false the loop ends and nothing is written
            // or posted.
            for (int i = 0; i < pdfCompressor.getXrefSize() && kotlinx.coroutines.CoroutineScopeKt.isActive(scope); ++i) {
                if (!kotlinx.coroutines.CoroutineScopeKt.isActive(scope)) {
                    return kotlin.Unit.INSTANCE;
                }
                // Object numbers run from 0 to getXrefSize() - 1; null entries and entries that
                // are not streams are skipped with no progress update.
                final PdfObject o = pdfCompressor.getPdfObject(i);
                if (o != null && o.isStream()) {
                    final PRStream pdfObject3 = (PRStream) o;
                    final PdfName key = PdfName.SUBTYPE;
                    final PdfObject keyValue = pdfObject3.get(key);
                    if (keyValue != null) {
                        final PdfName expectedValue = PdfName.IMAGE;
                        // Matches when the text of the Subtype value equals that of PdfName.IMAGE,
                        // so only image XObjects are re-encoded and other streams keep their data.
                        if (ci.f_2.a(keyValue.toString(), expectedValue.toString())) {
                            // Re-encode the stream's image as JPEG with the chosen quality
                            try {
                                // Images whose extracted bytes are empty, or which BitmapFactory
                                // cannot decode and returns null for, are left exactly as they
                                // were.
                                final byte[] b2 = new PdfImageObject(pdfObject3).getImageAsBytes();
                                if (b2 != null && b2.length != 0) {
                                    final Bitmap decodeByteArray = BitmapFactory.decodeByteArray(b2, 0, b2.length);
                                    if (decodeByteArray != null) {
                                        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                        decodeByteArray.compress(Bitmap.CompressFormat.JPEG, jpegQuality, byteArrayOutputStream);
                                        pdfObject3.setData(byteArrayOutputStream.toByteArray(), false, 9);
                                        final PdfName entryKey = PdfName.FILTER;
                                        final PdfName entryValue = PdfName.DCTDECODE;
                                        pdfObject3.put(entryKey, entryValue);
                                        // Closing a ByteArrayOutputStream does not discard its
                                        // buffer, so toByteArray below still returns the same JPEG
                                        // bytes.
                                        byteArrayOutputStream.close();
                                        // clear() empties the stream dictionary, so after the data
                                        // is set again only the entries put below describe the
                                        // image.
                                        pdfObject3.clear();
                                        pdfObject3.setData(byteArrayOutputStream.toByteArray(), false, 0);
                                        pdfObject3.put(PdfName.TYPE, PdfName.XOBJECT);
                                        pdfObject3.put(key, expectedValue);
                                        pdfObject3.put(entryKey, entryValue);
                                        // Width and height come from the decoded bitmap, and the
                                        // image is declared as 8 bits per component DeviceRGB to
                                        // match the three-channel JPEG that Bitmap.compress
                                        // writes.
                                        pdfObject3.put(PdfName.WIDTH, new PdfNumber(decodeByteArray.getWidth()));
                                        pdfObject3.put(PdfName.HEIGHT, new PdfNumber(decodeByteArray.getHeight()));
                                        pdfObject3.put(PdfName.BITSPERCOMPONENT, new PdfNumber(8));
                                        pdfObject3.put(PdfName.COLORSPACE, PdfName.DEVICERGB);
                                        // Frees the pixel memory at once for each image instead of
                                        // leaving it for garbage collection.
                                        if (!decodeByteArray.isRecycled()) {
                                            decodeByteArray.recycle();
                                        }
                                    }
                                }
                            }
                            catch (IOException ioException) {
                                // An image that fails to extract or encode is only logged; the
                                // loop goes on and progress for this stream is still reported.
                                ioException.printStackTrace();
                            }
                        }
                    }
                    // Progress is i + 1 for each stream, image or not: with 50 entries, a stream
                    // at entry 48 reports 49.
                    PdfViewModel.updateProgress(viewModel, i + 1);
                }
            }
            FileOutputStream outputStream = null;
            try {
                // Checked again after the loop, so a cancel during the last image skips writing;
                // the finally block still closes the reader.
                if (!kotlinx.coroutines.CoroutineScopeKt.isActive(scope)) {
                    return kotlin.Unit.INSTANCE;
                }
                // Drops objects no longer referenced, so they are not copied into the output.
                pdfCompressor.removeUnusedObjects();
                outputStream = new FileOutputStream(outputPath);
                final PdfStamper pdfStreamWriter = new PdfStamper(pdfCompressor, outputStream);
                // Raise the output version to '5' when it is lower
                pdfStreamWriter.setFullCompression();
                // close() performs the write, so it must come before outputStream is closed in the
                // finally block.
                pdfStreamWriter.close();
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
                // The reader is closed on every path past this point, including the early return
                // above.
                pdfCompressor.close();
            }
            // The size is read after both streams are closed, so it reflects the finished file.
            final long compressedFileLength = new File(outputPath).length();
            final String formatShortFileSize = Formatter.formatShortFileSize(context, compressedFileLength);
            viewModel.reducedSize = formatShortFileSize;
            // The saving is 100 minus the output size as a whole percentage of originalSize: 1000
            // bytes compressed to 420 give 420 * 100 / 1000 = 42, so "58%"; an output of 1500
            // bytes gives "-50%".
            viewModel.reducedPercent = 100 - (int)(compressedFileLength * 100L / this.originalSize) + "%";
            // No listener is passed, so the scan runs without being awaited.
            MediaScannerConnection.scanFile(context, new String[]{outputPath}, new String[]{"application/pdf"}, (MediaScannerConnection.OnScanCompletedListener)null);
            // Only the file name and output path are known here; the three numeric fields are
            // filled with -1.
            final PdfFile pdfFileViewer = new PdfFile(-1L, this.fileName, -1L, -1L, outputPath);
            viewModel.pdfFileViewer = new PdfFileSelect(pdfFileViewer, true, null);
            ((androidx.lifecycle.u_2) viewModel.exportErrorLive.a()).k(this.resultTitle);
        }
        catch (IOException | DocumentException ioException2) {
            // Failures while opening, stamping or closing end the work here with a printed trace;
            // the method still returns Unit.
            ioException2.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}
