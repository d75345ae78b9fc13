// Stand-in for iText 7 kernel's PdfReader(String, ReaderProperties), which the merge code names
// xe.h0_2. It opens the file with iText 5's PdfReader.
package xe;

import com.itextpdf.text.pdf.PdfReader;

import java.io.IOException;

/** An opened source file. A file opened with its password may be copied from. */
public class h0_2 {
    final PdfReader reader;

    public h0_2(String path, o0_2 properties) throws IOException {
        byte[] password = properties != null ? properties.q : null;
        reader = new PdfReader(path, password);
        if (password != null) {
            // The user typed this password, so copying pages is allowed even when it is only the
            // user password of the file.
            PdfReader.unethicalreading = true;
        }
    }
}
