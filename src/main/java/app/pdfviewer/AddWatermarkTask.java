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
import fileutils.FileUtils;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import pdfcore.ArrayObject;
import pdfcore.ContentStream;
import pdfcore.DictionaryObject;
import pdfcore.GraphicsState;
import pdfcore.NumberObject;
import pdfcore.PageReference;
import pdfcore.PdfCompressor;
import pdfcore.PdfNames;
import pdfcore.StampContent;
import pdfcore.Stamper;
import pdfcore.StamperCore;
import pdfcore.TextColumn;
import pdftext.TextFont;
import pdftext.TextPhrase;

/**
 * Draws the watermark text at half opacity in the middle of every page, writes a new file, then
 * copies that file to the original path. The path field carries the watermark text, not a file
 * path.
 */
@DebugMetadata(c = "com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerViewModel$addWaterMark$1", f = "PdfViewerViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddWatermarkTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfViewerViewModel viewModel;
    public final String path;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call goes through create, so every run uses a fresh instance with no state left
        // from an earlier one.
        return ((AddWatermarkTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);

    }

    @Override
    public final Object invokeSuspend(Object result) {
        PdfViewerViewModel viewModel = this.viewModel;

        androidx.activity.o.z(result);

        try {
            // Show loading indicator via LiveData
            viewModel.getLoadingLiveData().k(Boolean.TRUE);

            // Pair of the PDF path and its password
            Pair pair = viewModel.colorPair;

            // Without colorPair nothing is stamped and no completion signal is sent.
            if (pair != null) {
                Object first = pair.first; // Path of the original PDF

                String watermarkText = this.path; // Text to add as watermark

                boolean isModifiable = PdfCompressor.modifiable;

                String filePath = (String) first;
                String password = (String) pair.second;

                byte[] bytes;

                // A null password opens the document without one; otherwise its UTF-8 bytes are
                // passed on.
                if (password != null) {
                    bytes = password.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");

                } else {
                    bytes = null;
                }

                PdfCompressor pdfDocument = new PdfCompressor(bytes, filePath);

                String name = (String) first;

                // Absolute path, then milliseconds, then ".pdf". For example "/sd/a.pdf" at 12345
                // becomes "/sd/a.pdf12345.pdf", next to the original.
                String outputPath = "" + new File(name).getAbsoluteFile() + System.currentTimeMillis() + ".pdf";

                FileOutputStream outputStream = new FileOutputStream(outputPath);

                Stamper pdfWriter = new Stamper(pdfDocument, outputStream);

                // Apply watermark to each page

                int pageIndex = 1;

                // A document without a page list counts as 0 pages, so the loop is skipped and the
                // output is an unstamped copy.
                int totalPages = 0;

                ArrayList<PageReference> pagesList = pdfDocument.pageTree.pageRefs;
                if (pagesList != null) {
                    totalPages = pagesList.size();
                }

                if (pageIndex <= totalPages) {

                    while (true) {
                        ContentStream currentContentStream = null;
                        StamperCore currentDocument = pdfWriter.core;
                        // Outside 1 to the page count the stream stays null, and saveState below
                        // would throw NullPointerException.
                        if (pageIndex >= 1) {
                            PdfCompressor currentReader = currentDocument.reader;
                            ArrayList<PageReference> currentPages = currentReader.pageTree.pageRefs;
                            int currentPageCount = currentPages != null ? currentPages.size() : 0;
                            if (pageIndex <= currentPageCount) {
                                DictionaryObject pageToAddTo = currentReader.getPageDictionary(pageIndex);
                                HashMap<DictionaryObject, StamperCore.PageStamp> pageStamps = currentDocument.pageStamps;
                                StamperCore.PageStamp pageStamp = pageStamps.get(pageToAddTo);
                                // Stamps are cached per page dictionary, so stamping one page
                                // twice reuses one overlay.
                                if (pageStamp == null) {
                                    pageStamp = new StamperCore.PageStamp(currentDocument, pageToAddTo);
                                    pageStamps.put(pageToAddTo, pageStamp);
                                }
                                if (pageStamp.overContent == null) {
                                    pageStamp.overContent = new StampContent(currentDocument, pageStamp);
                                }
                                currentContentStream = pageStamp.overContent;
                            }
                        } else {
                            currentDocument.getClass();
                        }

                        DictionaryObject pageDictionary = (DictionaryObject) PdfCompressor.resolve(pdfDocument.pageTree.getPageRef(pageIndex));
                        // The box corners may come in either order, and min/max normalise them.
                        // [612, 792, 0, 0] gives the centre (306, 396).
                        ArrayObject crop = pageDictionary.getArray(PdfNames.PAGE_BOX);

                        float llx = (float) ((NumberObject) PdfCompressor.resolveDirect(crop.getItem(0))).value;

                        float lly = (float) ((NumberObject) PdfCompressor.resolveDirect(crop.getItem(1))).value;

                        float urx = (float) ((NumberObject) PdfCompressor.resolveDirect(crop.getItem(2))).value;

                        float ury = (float) ((NumberObject) PdfCompressor.resolveDirect(crop.getItem(3))).value;

                        float minX = Math.min(llx, urx);

                        float minY = Math.min(lly, ury);

                        float maxX = Math.max(llx, urx);

                        float maxY = Math.max(lly, ury);

                        float divisor = 2;

                        GraphicsState graphicsState = new GraphicsState();

                        graphicsState.put(PdfNames.OPACITY, new NumberObject(0.5f));

                        // Save and restore bracket the opacity change, so it does not carry over
                        // to other content on the page.
                        currentContentStream.saveState();

                        currentContentStream.setGraphicsState(graphicsState);

                        TextFont font = new TextFont(3, 45.0f, -1, null);

                        TextPhrase watermarkPhrase = new TextPhrase(watermarkText, font);

                        // Centre of the page box
                        float centerX = (minX + maxX) / divisor;
                        float centerY = (maxY + minY) / divisor;

                        TextColumn.showTextAligned(currentContentStream, 1, watermarkPhrase, centerX, centerY, 45.0f);

                        currentContentStream.restoreState();

                        // Pages are processed 1 through totalPages inclusive, then the loop stops.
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

                File file = new File(outputPath);

                // The writer is closed before this copy, so the copy sees the complete output. The
                // timestamped file is not deleted here.
                FileUtils.copyTo(file, new File((String) first));

                // Signal that the watermark was applied
                ((androidx.lifecycle.u_2) viewModel.toastLazy.getValue()).k(Boolean.TRUE);

            }


        } catch (IOException e) {
            // Only IOException is caught. The trace is printed and the success signal is skipped.
            e.printStackTrace();

        }

        return Unit.INSTANCE;

    }

    public AddWatermarkTask(PdfViewerViewModel pdfViewerViewModel, String str, Continuation completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.viewModel = pdfViewerViewModel;
        this.path = str;

    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AddWatermarkTask(viewModel, path, (Continuation) completion);

    }
}
