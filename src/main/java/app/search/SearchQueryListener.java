/*
 * Filters files as the search text changes. Each change keeps the view model's selectedFiles whose
 * pdfName contains the query, ignoring case, and sets the result on the view model's fileList.
 * Submitting the query does nothing extra.
 */
package app.search;

import androidx.appcompat.widget.SearchView;

import app.pdf.model.PdfFile;

import com.valledex.pdfreader.ui.component.search.SearchActivity;

import java.util.ArrayList;
import java.util.Locale;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final SearchActivity activity;

    public SearchQueryListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        int DEFAULT_POSITION = SearchActivity.DEFAULT_POSITION;
        SearchViewModel viewModel = activity.getViewModel();
        // String.valueOf turns a null query into the text "null", so that text is searched for
        // literally.
        String query = String.valueOf(str);
        viewModel.getClass();
        ArrayList<PdfFile> list = new ArrayList<>();
        // Keep the files whose name contains the query, ignoring case
        for (PdfFile pdfFile : (ArrayList<PdfFile>) viewModel.selectedFiles) {
            String name = pdfFile.pdfName;
            boolean matches;
            // A file with no name never matches. For example, the name "Report.PDF" with the query
            // "pdf" becomes "report.pdf", which contains "pdf", so the file is kept.
            if (name != null) {
                // The name and the query are both lowered with Locale.ROOT.
                String lowerName = name.toLowerCase(Locale.ROOT);
                ci.f_2.d("this as java.lang.String).toLowerCase(Locale.ROOT)", lowerName);
                Locale locale = Locale.getDefault();
                ci.f_2.d("getDefault()", locale);
                String lowerQuery = query.toLowerCase(Locale.ROOT);
                ci.f_2.d("this as java.lang.String).toLowerCase(locale)", lowerQuery);
                matches = kotlin.text.StringsKt.contains(lowerName, lowerQuery, false);
            } else {
                matches = false;
            }
            if (matches) {
                list.add(pdfFile);
            }
            viewModel.getFileList().k(list);
        }
        // Returning true marks the text change as handled.
        return true;
    }

    /**
     * Returning false leaves SearchView's default submit behavior in place.
     */
    @Override
    public final boolean onQueryTextSubmit(String query) { return false; }
}
