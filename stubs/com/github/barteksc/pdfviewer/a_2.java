// Stand-in for the PDF view widget fork's text-selection helper (the fork is not on Maven Central;
// the code names it com.github.barteksc.pdfviewer.a_2 and reaches it as PDFView.e0, and as
// PDFView.selectionPaintView for the selected text). It opens page text through the Pdfium
// stand-in and keeps the last touch point (q, w) and the selection page's text (F).
package com.github.barteksc.pdfviewer;

import app.pdf.highlight.FileSelection;

public class a_2 {
    /** The view this helper belongs to. */
    public final PDFView C;
    /** Last selection touch point in view pixels. */
    public float q;
    public float w;
    /** Text of the selection page, as loaded by c(). */
    public String F = "";
    /** Last non-empty selection bounds kept by the highlight view. */
    public int M;
    public int N;

    a_2(PDFView view) {
        this.C = view;
    }

    /** Text handle of the selection's start page (PDFView.G), or -1 without a document. */
    public long a() {
        return d(C.G);
    }

    /** Text handle of the selection page (PDFView.a0); also loads that page's text into F. */
    public long c() {
        long handle = d(C.a0);
        F = handle == -1 ? "" : C.A0.getPageText(handle);
        return handle;
    }

    /** Text handle of a page, opened on first use and kept in the document's mNativeTextPtr; -1 if none. */
    public long d(int page) {
        FileSelection file = C.f0;
        if (file == null || page < 0 || page >= file.getPageCount()) return -1;
        try {
            return C.A0.openTextPage(file.pdfDocument, page);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** The selected text (PDFView.I to PDFView.J on the selection page), line ends as "\n". */
    public String getCopyText() {
        if (!C.D) return "";
        long handle = d(C.a0);
        if (handle == -1) return "";
        String text = C.A0.getPageText(handle);
        int start = Math.max(0, Math.min(C.I, C.J));
        int end = Math.min(text.length(), Math.max(C.I, C.J));
        if (end <= start) return "";
        return text.substring(start, end).replace("\r\n", "\n");
    }
}
