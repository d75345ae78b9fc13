/*
 * Shrinks the selected PDF by re-encoding its images and writes the result to outputPath, running
 * as a coroutine body. invokeSuspend opens the file with PdfReader (passing the password as UTF-8
 * bytes when one is set) and walks its object indices. Each stream whose subtype matches
 * PdfName.S1 is decoded into an Android Bitmap, compressed to JPEG at `quality`, and written back
 * with its dictionary entries updated. The document is then saved through PdfStamper. Afterwards
 * it computes the new size and percent saved, registers the file with the media scanner, makes it
 * the view model's currentFile and posts resultMessage. Cancellation is checked between objects
 * and before saving.
 */
package app.selectfile;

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
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import nf.PRStream;
import nf.PdfName;
import nf.PdfNumber;
import nf.PdfObject;
import nf.PdfReader;
import nf.PdfStamper;
import nf.PdfStamperImp;
import kotlin.Unit;
import sf.PdfVersionImp;
import tf.PdfImageObject;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileViewModel$startCompressFile$2", f = "SelectFileViewModel.kt", l = {}, m = "invokeSuspend")
public final class CompressFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the CoroutineScope passed to create; invokeSuspend reads it for every isActive check.
    public Object scope;
    public final SelectFileViewModel viewModel;
    public final int quality;
    public final String outputPath;
    public final Context context;
    // Byte size of the source file and the divisor for the percent saved, so it must be non-zero.
    public final long originalLength;
    public final String outputName;
    // Text posted through viewModel.clearLazy once the compressed file has been written and
    // scanned.
    public final String resultMessage;

    // Captures every input once, so that create can rebuild an identical instance for each start.
    public CompressFileCoroutine(SelectFileViewModel viewModel, int quality, String outputPath, Context context, long originalLength, String outputName, String resultMessage, Continuation<? super CompressFileCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
        this.quality = quality;
        this.outputPath = outputPath;
        this.context = context;
        this.originalLength = originalLength;
        this.outputName = outputName;
        this.resultMessage = resultMessage;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Coroutine entry point: builds a fresh instance bound to the given scope, then runs its
        // body at once with Unit as the resume value.
        return ((CompressFileCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Context context = this.context;
        String outputPath = this.outputPath;
        SelectFileViewModel viewModel = this.viewModel;
        androidx.activity.o.z(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        try {
            PdfFileSelect selectedItem = viewModel.selectedItem;
            PdfReader reader;
            // Only the password branch sets PdfReader.y. Both branches pass the selected path,
            // which is null when no item or file is selected.
            if ((selectedItem != null ? selectedItem.password : null) != null) {
                PdfFileSelect item = viewModel.selectedItem;
                PdfFile pdfFile;
                String pdfPath;
                if (item != null && (pdfFile = item.pdfFile) != null) {
                    pdfPath = pdfFile.pdfPath;
                } else {
                    pdfPath = null;
                }
                String password;
                byte[] passwordBytes;
                if (item != null && (password = item.password) != null) {
                    passwordBytes = password.getBytes(Charsets.UTF_8);
                } else {
                    passwordBytes = null;
                }
                reader = new PdfReader(passwordBytes, pdfPath);
                PdfReader.y = true;
            } else {
                PdfFileSelect item = viewModel.selectedItem;
                PdfFile pdfFile;
                String pdfPath;
                if (item != null && (pdfFile = item.pdfFile) != null) {
                    pdfPath = pdfFile.pdfPath;
                } else {
                    pdfPath = null;
                }
                reader = new PdfReader(null, pdfPath);
            }
            // Re-encode every image stream of the document as JPEG with the chosen quality
            for (int i = 0; i < reader.q() && kotlinx.coroutines.CoroutineScopeKt.isActive(scope); i++) {
                if (!kotlinx.coroutines.CoroutineScopeKt.isActive(scope)) {
                    return Unit.INSTANCE;
                }
                PdfObject object = reader.j(i);
                // Only objects that pass o() are cast to PRStream, and only those post progress;
                // other indices are skipped silently.
                if (object != null && object.o()) {
                    PRStream stream = (PRStream) object;
                    PdfName subtypeKey = PdfName.L3;
                    PdfObject subtype = stream.t(subtypeKey);
                    if (subtype != null) {
                        String subtypeName = subtype.toString();
                        PdfObject image = PdfName.S1;
                        // Both sides are compared as strings because `stream.t` returns a general
                        // PdfObject rather than a PdfName.
                        if (subtypeName.equals(image.toString())) {
                            try {
                                byte[] imageBytes = new PdfImageObject(stream).b();
                                // Null or empty image bytes leave the stream exactly as it was.
                                if (imageBytes != null && imageBytes.length != 0) {
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                                    // Images Android cannot decode are left untouched
                                    if (bitmap != null) {
                                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                        // Bitmap.compress takes quality on a 0–100 scale, where
                                        // lower values give smaller, lossier JPEG data.
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                                        stream.I(9, outputStream.toByteArray());
                                        PdfName filterKey = PdfName.n1;
                                        PdfName filterValue = PdfName.F0;
                                        stream.C(filterKey, filterValue);
                                        outputStream.close();
                                        stream.y.clear();
                                        stream.I(0, outputStream.toByteArray());
                                        stream.C(PdfName.b4, PdfName.A4);
                                        stream.C(subtypeKey, image);
                                        stream.C(filterKey, filterValue);
                                        PdfName widthKey = PdfName.t4;
                                        // Width and height come from the decoded bitmap, so the
                                        // dictionary describes the pixels of the new JPEG and not
                                        // the old entries.
                                        int width = bitmap.getWidth();
                                        stream.C(widthKey, new PdfNumber(width));
                                        PdfName heightKey = PdfName.J1;
                                        int height = bitmap.getHeight();
                                        stream.C(heightKey, new PdfNumber(height));
                                        stream.C(PdfName.U, new PdfNumber(8));
                                        stream.C(PdfName.r0, PdfName.P0);
                                        // Frees the pixel memory right away, since a new bitmap is
                                        // decoded for every image in the loop.
                                        if (!bitmap.isRecycled()) {
                                            bitmap.recycle();
                                        }
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Progress carries the object index plus one, not a count of images: finishing
                    // index 9 posts 10.
                    SelectFileViewModel.postProgress(viewModel, i + 1);
                }
            }
            // A second check catches cancellation during the last object, before any output file
            // is created.
            if (!kotlinx.coroutines.CoroutineScopeKt.isActive(scope)) {
                return Unit.INSTANCE;
            }
            reader.A();
            // Creates outputPath, or truncates it if it already exists, before the stamper writes
            // into it.
            FileOutputStream outputStream = new FileOutputStream(outputPath);
            PdfStamper stamper = new PdfStamper(reader, outputStream);
            PdfStamperImp stamperImp = stamper.a;
            if (!stamperImp.d0) {
                // Full compression needs at least PDF version 1.5
                stamperImp.p = true;
                PdfVersionImp version = stamperImp.m;
                // This is a character comparison: a stored '4' is raised to '5', while '6' or '7'
                // are left as they are.
                if ('5' > version.c) {
                    version.b('5');
                }
            }
            stamper.a();
            // The size is read from disk after stamper.a() returns and is formatted for the
            // context's locale.
            long length = new File(outputPath).length();
            String compressedSize = Formatter.formatShortFileSize(context, length);
            viewModel.compressedSize = compressedSize;
            // Example: an original of 1,000,000 bytes and an output of 400,000 gives 100 - 40, so
            // "60%"; the integer division truncates.
            viewModel.compressedPercent = 100 - (int) (length * 100 / originalLength) + "%";
            // Makes the new PDF visible to media providers under the MIME type application/pdf.
            MediaScannerConnection.scanFile(context, new String[]{outputPath}, new String[]{"application/pdf"}, null);
            String name = outputName;
            String path = this.outputPath;
            // Only the name and path are known here, so the three numeric fields get -1L.
            PdfFile pdfFile = new PdfFile(-1L, name, -1L, -1L, path);
            // The output file replaces the selection, flagged true and with no password.
            viewModel.currentFile = new PdfFileSelect(pdfFile, true, null);
            ((androidx.lifecycle.u_2) viewModel.clearLazy.a()).k(resultMessage);
        } catch (IOException e) {
            // An IOException from opening or writing is only printed: no message is posted and
            // currentFile is left unchanged.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The only place scope is set; the copy carries the same inputs plus the new completion.
        CompressFileCoroutine coroutine = new CompressFileCoroutine(viewModel, quality, outputPath, context, originalLength, outputName, resultMessage, (Continuation) completion);
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
