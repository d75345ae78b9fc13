// Stand-in for iText 7 kernel's ReaderProperties (com.itextpdf.kernel.pdf.ReaderProperties), which
// the merge code names xe.o0_2. iText 7 is not used here (AGPL, not on the class path); the merge
// stand-ins in xe/ and ef/ hand on to iText 5 (com.itextpdf:itextpdf), which is.
package xe;

/** Reader options: q is the password (owner or user) as bytes, or null. */
public class o0_2 {
    public byte[] q;
}
