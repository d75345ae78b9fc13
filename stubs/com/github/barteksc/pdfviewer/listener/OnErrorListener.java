// Stand-in for the PDF view widget's listener.OnErrorListener (com.github.barteksc.pdfviewer, not on
// Maven Central): told when a document cannot be opened (a PdfPasswordException for a missing or
// wrong password, another IOException for a bad file).
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
