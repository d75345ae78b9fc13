package nf;

import com.itextpdf.text.pdf.PdfObject;
import com.itextpdf.text.pdf.PdfReader;

import java.io.IOException;

/**
 * iText 5's PdfReader under the name the decompiled tools create: the constructor takes the
 * password first and the path second; q() is getXrefSize, j(i) is getPdfObject(i) and A() is
 * removeUnusedObjects. The static unethicalreading flag is the real one, inherited.
 */
public class e2_2 extends PdfReader {
    public e2_2(byte[] ownerPassword, String filename) throws IOException {
        super(filename, ownerPassword);
    }

    public int q() {
        return getXrefSize();
    }

    public PdfObject j(int index) {
        return getPdfObject(index);
    }

    public int A() {
        return removeUnusedObjects();
    }
}
