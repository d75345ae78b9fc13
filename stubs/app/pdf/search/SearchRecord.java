// Stand-in for the PDF view widget fork's per-page search record (the fork is not on Maven Central;
// the code names it app.pdf.search.SearchRecord, and also app.pdf.model.SearchRecord and
// search.SearchRecord, which should import this one). A SearchTask puts one into PDFView.b0 for each
// page with matches.
package app.pdf.search;

import java.util.ArrayList;
import java.util.List;

public class SearchRecord {
    /** The zero-based page; -1 makes the highlight view use the current page. */
    public int pageIndex;
    /** The character the page's search starts from. */
    public int startIndex;
    /** The rectangles of each match, filled by the highlight view when it first draws the page. */
    public ArrayList<TextRectGroup> matchGroups;
    /** The first character of every match on the page, in order. */
    public final ArrayList<Integer> matches;
    /** The same list as matches, under the name some callers use. */
    public final ArrayList<Integer> results;

    public SearchRecord(int pageIndex, int startIndex, List<Integer> matchStarts) {
        this.pageIndex = pageIndex;
        this.startIndex = startIndex;
        this.matches = new ArrayList<>(matchStarts);
        this.results = this.matches;
    }

    @Override
    public String toString() {
        return "SearchRecord(page " + pageIndex + ", " + matches.size() + " matches)";
    }
}
