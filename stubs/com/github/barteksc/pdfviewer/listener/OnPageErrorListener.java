// Stand-in for the PDF view widget's listener.OnPageErrorListener (com.github.barteksc.pdfviewer, not
// on Maven Central): told when one page cannot be rendered.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
