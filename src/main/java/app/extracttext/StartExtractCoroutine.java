/*
 * Extracts the text of the selected pages of the view model's open PDF and writes it as one UTF-8
 * text file. h makes sure the target folder exists, initialises PDFBox and collects the pageNumber
 * of each selected page. It then uses one PDFTextStripper to read those pages one at a time,
 * appending each page's text and a line separator, and after each page it passes the number of
 * pages done and a percentage to the view model. When every page has been tried, it writes the
 * file and passes the file's path to getCountLiveData() and the pages to getPages(). Because
 * conversionJob is checked before each page, a stopped job ends the run without writing anything.
 */
package app.extracttext;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import app.pdf.model.ImageSelectPage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class StartExtractCoroutine extends wh.g_2 implements bi.p_2 {
    /**
     * Base file name without extension; ".txt" is appended to it under the texts folder.
     */
    public final String path;
    public final Context context;
    public final ExtractTextViewModel viewModel;

    public StartExtractCoroutine(Context context, ExtractTextViewModel extractTextViewModel, String str, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.path = str;
        this.context = context;
        this.viewModel = extractTextViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StartExtractCoroutine(this.context, this.viewModel, this.path, continuation);
    }

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        return ((StartExtractCoroutine) (Object) a((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).h(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        try {
            androidx.activity.o.z(obj);
            // Output goes to a PdfReader/Texts folder under external storage, so a path of
            // "report" is saved as .../PdfReader/Texts/report.txt.
            String str = Environment.getExternalStorageDirectory() + "/PdfReader/Texts/";
            File file = new File(str);
            if (!file.exists()) {
                // mkdirs also creates missing parent folders; its result is ignored, so a failure
                // shows up only when the file is opened for writing.
                file.mkdirs();
            }
            String strF = str + this.path
                    + ".txt";
            // PDFBox on Android needs this initialisation with a context before the stripper is
            // used.
            com.tom_roush.pdfbox.android.PDFBoxResourceLoader.init(this.context.getApplicationContext());
            ExtractTextViewModel extractTextViewModel = this.viewModel;
            extractTextViewModel.getClass();
            ArrayList arrayList = new ArrayList();
            for (ImageSelectPage imageSelectPage : extractTextViewModel.pages) {
                // Page numbers are collected in list order, so the file holds pages in the order
                // they appear in pages, not sorted.
                if (imageSelectPage.selected) {
                    arrayList.add(Integer.valueOf(imageSelectPage.pageNumber));
                }
            }
            extractTextViewModel.getClearLiveData().k(null);
            com.tom_roush.pdfbox.text.PDFTextStripper textExtractor = new com.tom_roush.pdfbox.text.PDFTextStripper();
            String str2 = textExtractor.getLineSeparator();
            // The number of selected pages goes to getToastLiveData() before any page is read.
            extractTextViewModel.getToastLiveData().k(new Integer(arrayList.size()));
            String str3 = "";
            int i = 0;
            while (true) {
                try {
                    while (i < arrayList.size()) {
                        extractTextViewModel.isBusy = true;
                        if (!extractTextViewModel.conversionJob.isActive()) {
                            extractTextViewModel.isBusy = false;
                            return kotlin.Unit.INSTANCE;
                        }
                        // PDFTextStripper page numbers are 1-based, so pageNumber 0 reads the
                        // first page; start and end are equal, so each pass reads exactly one
                        // page.
                        textExtractor.setStartPage(((Number) arrayList.get(i)).intValue() + 1); textExtractor.setEndPage(textExtractor.getStartPage());
                        // i moves forward before the read, so a page that throws is not retried
                        // and the loop goes on to the next one.
                        i++;
                        StringBuilder sb = new StringBuilder().append(str3);
                        com.tom_roush.pdfbox.pdmodel.PDDocument document = extractTextViewModel.pdfDocument;
                        if (document == null) {
                            ci.f_2.h("document");
                            throw null;
                        }
                        // The text builds up in str3 through a new StringBuilder on every pass,
                        // and each page's text is followed by the stripper's line separator.
                        str3 = sb.append(textExtractor.getText(document)).append(str2).toString();
                        extractTextViewModel.getProgressLiveData().k(new Integer(i));
                        // Example: with 3 pages, i=1 gives 33, i=2 gives 66 and i=3 gives 100,
                        // which is lowered to 99, so the percent text never reads 100%.
                        int percent = (int) ((float) i / arrayList.size() * 100);
                        if (percent == 100) {
                            percent--;
                        }
                        extractTextViewModel.getPercentLiveData().k(percent + "%");
                    }
                } catch (IOException e) {
                    // A page whose text cannot be read is logged and skipped.
                    Log.e("ExtractTextActivity", "Exception thrown file error: " + e);
                    // After continue, the inner loop resumes with the advanced i, and the file is
                    // written only once i reaches the list size.
                    continue;
                }
                // With no selected pages, the loop body never runs and an empty file is still
                // written.
                try (FileOutputStream fileOutputStream = new FileOutputStream(new File(strF))) {
                    byte[] bytes = str3.getBytes(kotlin.text.Charsets.UTF_8);
                    ci.f_2.d("this as java.lang.String).getBytes(charset)", bytes);
                    fileOutputStream.write(bytes);
                } catch (IOException e) {
                    // A write failure clears isBusy, and the exception then leaves h through
                    // sneakyThrow.
                    extractTextViewModel.isBusy = false;
                    throw e;
                }
                // The full file path, not the base name, is what gets passed on.
                extractTextViewModel.getCountLiveData().k(strF);
                extractTextViewModel.getPages().k(extractTextViewModel.pages);
                extractTextViewModel.isBusy = false;
                return kotlin.Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
