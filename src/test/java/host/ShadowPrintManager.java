// Host stand-in for the system print service (android.print.PrintManager), which Robolectric does
// not have. Registered for every run in robolectric.properties. A print job lays the document out
// and writes it at once, as the print dialog does when the user prints, into print/<job>.pdf under
// the app's cache.
package host;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;

@Implements(PrintManager.class)
public class ShadowPrintManager {
    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        File output = printed(printJobName);
        output.getParentFile().mkdirs();
        PrintAttributes layout = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("default", "default", 300, 300))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        documentAdapter.onStart();
        documentAdapter.onLayout(layout, layout, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(output,
                        ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_WRITE_ONLY)) {
                    documentAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, new CancellationSignal(),
                            new PrintDocumentAdapter.WriteResultCallback() {
                            });
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }, null);
        documentAdapter.onFinish();
        return null;
    }

    /** Where a print job of that name lands. */
    public static File printed(String printJobName) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "print/" + printJobName + ".pdf");
    }
}
