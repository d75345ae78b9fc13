// Stand-in for the PDF view widget's scroll.ScrollHandle (com.github.barteksc.pdfviewer, not on Maven
// Central): a handle that PDFView places on itself when a document loads, moves as the document
// scrolls and tells the current page number.
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {
    /** Position along the document, 0 at the start and 1 at the end. */
    void setScroll(float position);

    void setupLayout(PDFView pdfView);

    void destroyLayout();

    /** One-based page number. */
    void setPageNum(int pageNum);

    void hideDelayed();
}
