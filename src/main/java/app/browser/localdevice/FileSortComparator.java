/*
 * Orders PdfFile entries with directories before files, then by name ignoring case, treating a
 * null name as empty.
 */
package app.browser.localdevice;

import java.io.File;
import java.util.Comparator;

import app.pdf.model.PdfFile;

public final class FileSortComparator implements Comparator<PdfFile> {
    @Override // java.util.Comparator
    public final int compare(PdfFile pdfFile, PdfFile pdfFile2) {
        PdfFile pdfFile3 = pdfFile;
        PdfFile pdfFile4 = pdfFile2;
        // Each comparison asks the file system about both paths. For example, a folder named zeta
        // sorts ahead of a file Alpha.pdf, and apple.pdf sorts ahead of Banana.pdf.
        File file = new File(pdfFile3.pdfPath);
        File file2 = new File(pdfFile4.pdfPath);
        if (file.isDirectory() && !file2.isDirectory()) {
            return -1;
        }
        if (!file.isDirectory() && file2.isDirectory()) {
            return 1;
        }
        String str = pdfFile3.pdfName;
        if (str == null) {
            str = "";
        }
        String str2 = pdfFile4.pdfName;
        return str.compareToIgnoreCase(str2 != null ? str2 : "");
    }
}
