// Stand-in for iText 7 kernel's PdfDocument, which the merge code names xe.p_2: p_2(reader) reads
// a file, p_2(reader, writer) starts an output that holds the reader's pages and takes more pages
// through ef.a_2. Built on iText 5's Document and PdfCopy.
package xe;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;

import java.io.IOException;

public class p_2 {
    final PdfReader reader;
    private final Document document;
    private final PdfCopy copy;

    /** Reads a file. */
    public p_2(h0_2 reader) {
        this.reader = reader.reader;
        this.document = null;
        this.copy = null;
    }

    /** Starts the output with every page of the reader. The output is complete after close(). */
    public p_2(h0_2 reader, m0_2 writer) throws IOException {
        this.reader = reader.reader;
        this.document = new Document();
        try {
            this.copy = new PdfCopy(document, writer.out);
            document.open();
            copy.addDocument(this.reader);
            copy.freeReader(this.reader);
        } catch (DocumentException e) {
            throw new IOException(e);
        }
    }

    /** The number of pages (getNumberOfPages). */
    public int f() {
        return reader.getNumberOfPages();
    }

    /** Appends pages from..to (1-based) of source to this output. */
    public void appendPages(p_2 source, int from, int to) throws IOException {
        if (copy == null) {
            throw new IllegalStateException("Document has no writer");
        }
        try {
            for (int page = from; page <= to; page++) {
                copy.addPage(copy.getImportedPage(source.reader, page));
            }
            // The source may be closed as soon as its pages are written.
            copy.freeReader(source.reader);
        } catch (DocumentException e) {
            throw new IOException(e);
        }
    }

    /** Writes out the output (if any) and closes the files. */
    public void close() {
        if (document != null) {
            document.close();
        }
        reader.close();
    }
}
