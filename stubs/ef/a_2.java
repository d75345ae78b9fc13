// Stand-in for iText 7's PdfMerger (com.itextpdf.kernel.utils.PdfMerger), which the merge code
// names ef.a_2: a(source, n) appends pages 1..n of source; the field a is the output document.
package ef;

import java.io.IOException;

import xe.p_2;

public class a_2 {
    public final p_2 a;

    public a_2(p_2 destination) {
        this.a = destination;
    }

    /** merge(source, 1, pageCount). */
    public a_2 a(p_2 source, int pageCount) throws IOException {
        a.appendPages(source, 1, pageCount);
        return this;
    }
}
