// Stand-in for the PDF view widget's source.DocumentSource (com.github.barteksc.pdfviewer, not on
// Maven Central): where a PDFView.Configurator gets its document from.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;

import java.io.IOException;

import pdfiummodule.pdfium.PdfDocument;
import pdfiummodule.pdfium.PdfiumCore;

public interface DocumentSource {
    PdfDocument createDocument(Context context, PdfiumCore core, String password) throws IOException;
}
