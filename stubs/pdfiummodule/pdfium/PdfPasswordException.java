// Stand-in for PdfiumAndroid's PdfPasswordException (Pdfium's native library is not on Maven
// Central): thrown by PdfiumCore.newDocument when a document needs a password and the one given is
// missing or wrong.
package pdfiummodule.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException() {
        super();
    }

    public PdfPasswordException(String message) {
        super(message);
    }
}
