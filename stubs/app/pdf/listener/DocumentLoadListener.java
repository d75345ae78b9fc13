// Stand-in for the PDF view widget fork's load-complete listener (the fork is not on Maven Central;
// the code names it app.pdf.listener.DocumentLoadListener). PDFView calls it on the main thread once
// a document has opened, before the first page-change call.
package app.pdf.listener;

public interface DocumentLoadListener {
    void onDocumentLoadFinished();
}
