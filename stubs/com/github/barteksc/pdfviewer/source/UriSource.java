// Stand-in for the PDF view widget's source.UriSource (com.github.barteksc.pdfviewer, not on Maven
// Central): opens a content:// or file:// Uri read-only through the content resolver.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import pdfiummodule.pdfium.PdfDocument;
import pdfiummodule.pdfium.PdfiumCore;

public class UriSource implements DocumentSource {
    private final Uri uri;

    public UriSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public PdfDocument createDocument(Context context, PdfiumCore core, String password) throws IOException {
        if (uri == null) {
            throw new IOException("No document Uri");
        }
        ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");
        return core.newDocument(pfd, password);
    }
}
