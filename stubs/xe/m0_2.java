// Stand-in for iText 7 kernel's PdfWriter(String), which the merge code names xe.m0_2. The output
// file is created at once, as iText 7 does.
package xe;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/** The output file of a document. */
public class m0_2 {
    final FileOutputStream out;

    public m0_2(String path) throws FileNotFoundException {
        out = new FileOutputStream(path);
    }
}
