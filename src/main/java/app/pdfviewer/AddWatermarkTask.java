/*
 * Stamps a text watermark on every page of the PDF named in the view model's pair, run as a
 * coroutine body. invokeSuspend posts true to the loading LiveData, opens the file with the pair's
 * password, writes a stamped copy next to it, copies that copy back over the original and then
 * posts true to the toast LiveData. Loading is posted false on every exit path. invoke and create
 * build a fresh instance with the same view model and text before invokeSuspend runs.
 */
package app.pdfviewer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.text.Charsets;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfArray;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfGState;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;

@DebugMetadata(c = "com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerViewModel$addWaterMark$1", f = "PdfViewerViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddWatermarkTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the loading and toast LiveData and the colorPair that holds the source path and its
    // password.
    public final PdfViewerViewModel viewModel;
    // Holds the text drawn as the watermark, not a file path.
    public final String path;

    // Creates a new instance bound to the given continuation and runs it at once, with Unit as the
    // resumed value.
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AddWatermarkTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);

    }

    @Override
    public final Object invokeSuspend(Object result) {
        PdfViewerViewModel viewModel = this.viewModel;

        androidx.activity.o.z(result);

        try {
            // Show loading indicator via LiveData
            viewModel.getLoadingLiveData().postValue(Boolean.TRUE);

            // Pair of the PDF path and its password
            Pair pair = viewModel.colorPair;

            // With no pair set, nothing is read or written, and only the loading flag goes true
            // and back to false.
            if (pair != null) {
                Object first = pair.getFirst(); // Path of the original PDF

                String watermarkText = this.path; // Text to add as watermark

                boolean isModifiable = PdfReader.unethicalreading;

                String filePath = (String) first;
                String password = (String) pair.getSecond();

                byte[] bytes;

                // PdfReader gets the password as UTF-8 bytes. A null password gives a null byte
                // array, so the file is opened without one.
                if (password != null) {
                    bytes = password.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");

                } else {
                    bytes = null;
                }

                PdfReader pdfDocument = new PdfReader(filePath, bytes);

                String name = (String) first;

                // The temporary path is the source's absolute path with the current time in
                // milliseconds and ".pdf" appended. For example, "/docs/a.pdf" at 1234 ms gives
                // "/docs/a.pdf1234.pdf", in the same directory as the source.
                String outputPath = "" + new File(name).getAbsoluteFile() + System.currentTimeMillis() + ".pdf";

                FileOutputStream outputStream = null;
                try {
                outputStream = new FileOutputStream(outputPath);

                PdfStamper pdfWriter = new PdfStamper(pdfDocument, outputStream);

                // Apply watermark to each page

                int pageIndex = 1;

                // PdfReader numbers pages from 1. A document with zero pages skips the loop, and
                // the stamper writes an unchanged copy.
                int totalPages = pdfDocument.getNumberOfPages();

                if (pageIndex <= totalPages) {

                    while (true) {
                        // The page's over-content layer, cached by the stamper per page.
                        PdfContentByte currentContentStream = pdfWriter.getOverContent(pageIndex);

                        PdfDictionary pageDictionary = pdfDocument.getPageN(pageIndex);
                        // The four numbers are the corners of the page's media box: lower-left x
                        // and y, then upper-right x and y.
                        PdfArray crop = pageDictionary.getAsArray(PdfName.MEDIABOX);

                        float llx = crop.getAsNumber(0).floatValue();

                        float lly = crop.getAsNumber(1).floatValue();

                        float urx = crop.getAsNumber(2).floatValue();

                        float ury = crop.getAsNumber(3).floatValue();

                        // Taking the min and max of each pair keeps the centre correct even when a
                        // box lists its corners in reverse order.
                        float minX = Math.min(llx, urx);

                        float minY = Math.min(lly, ury);

                        float maxX = Math.max(llx, urx);

                        float maxY = Math.max(lly, ury);

                        float divisor = 2;

                        PdfGState graphicsState = new PdfGState();

                        graphicsState.setFillOpacity(0.5f);

                        // saveState and restoreState bracket the 50% opacity state, so it applies
                        // only to the watermark and not to anything drawn later on the same layer.
                        currentContentStream.saveState();

                        currentContentStream.setGState(graphicsState);

                        // The font is Times Roman at 45 points. The same 45 is passed again below
                        // as the rotation angle.
                        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 45.0f, Font.UNDEFINED, null);

                        Phrase watermarkPhrase = new Phrase(watermarkText, font);

                        // Centre of the page box
                        float centerX = (minX + maxX) / divisor;
                        float centerY = (maxY + minY) / divisor;

                        // Alignment 1 centres the phrase on the point, and the last argument
                        // rotates it 45 degrees. For a media box of 0 0 595 842, the centre is
                        // (297.5, 421).
                        ColumnText.showTextAligned(currentContentStream, 1, watermarkPhrase, centerX, centerY, 45.0f);

                        currentContentStream.restoreState();

                        // The loop stops after the last page is stamped, so page indices run from
                        // 1 to totalPages inclusive.
                        if (pageIndex != totalPages) {

                            pageIndex++;

                        }

                        else{
                            break;
                        }
                    }

                }

                // Save the modified PDF to the output path
                pdfWriter.close();
                } finally {
                    // The stream and the reader are closed even when stamping throws, and before
                    // the temporary file is read back.
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    pdfDocument.close();
                }

                File file = new File(outputPath);

                // Overwrites the original with the stamped copy, with overwrite enabled and an
                // 8192-byte buffer. This runs only after the stamper and stream are closed, so it
                // reads a complete file.
                FilesKt.copyTo(file, new File((String) first), true, 8192);

                // Signal that the watermark was applied
                viewModel.getToast().postValue(Boolean.TRUE);

            }


        } catch (IOException | com.itextpdf.text.DocumentException e) {
            // Read, write and document errors are only printed. The toast LiveData is not posted,
            // so observers see loading end without the success signal.
            e.printStackTrace();

        } finally {
            // Runs on success, on the caught errors and on any other exception, so the loading
            // indicator is always cleared.
            viewModel.getLoadingLiveData().postValue(Boolean.FALSE);
        }

        return Unit.INSTANCE;

    }

    public AddWatermarkTask(PdfViewerViewModel pdfViewerViewModel, String str, Continuation completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.viewModel = pdfViewerViewModel;
        this.path = str;

    }

    // Each call returns a new instance carrying the same view model and text, so separate launches
    // share no coroutine state.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AddWatermarkTask(viewModel, path, (Continuation) completion);

    }
}
