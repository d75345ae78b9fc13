// Stand-in for the PDF view widget fork's search query (the fork is not on Maven Central; the code
// names it app.pdf.highlight.SearchQuery): the text searched for and the handle of its characters
// from PdfiumCore.nativeGetStringChars (0 until made).
package app.pdf.highlight;

public class SearchQuery {
    public String text;
    public long charsPtr;

    public SearchQuery(String text) {
        this.text = text == null ? "" : text;
    }
}
