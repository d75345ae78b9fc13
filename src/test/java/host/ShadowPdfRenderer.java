// Host stand-in for android.graphics.pdf.PdfRenderer and PdfRenderer.Page, which Robolectric does
// not run (their native PDF library is not on the host). Registered for every run in
// robolectric.properties. Only the members the app calls: open from a ParcelFileDescriptor, page
// count, open a page, its width and height in points, render it into a Bitmap, close. Everything
// hands on to the Pdfium stand-in (pdfiummodule.pdfium.PdfiumCore, Apache PDFBox).
package host;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;

import pdfiummodule.pdfium.PdfDocument;
import pdfiummodule.pdfium.PdfiumCore;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    private PdfRenderer realRenderer;
    private final PdfiumCore core = new PdfiumCore(null);
    private PdfDocument document;

    /** Like the framework's, the renderer owns the descriptor from here on; close() closes it. */
    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        document = core.newDocument(input);
    }

    @Implementation
    protected int getPageCount() {
        return core.getPageCount(document);
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer),
                ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
        core.closeDocument(document);
    }

    /** A page of the document; width and height are in points, as the framework gives them. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private ShadowPdfRenderer renderer;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer owner, int index) {
            this.renderer = Shadow.extract(owner);
            this.index = index;
        }

        @Implementation
        protected int getWidth() {
            return renderer.core.getPageWidthPoint(renderer.document, index);
        }

        @Implementation
        protected int getHeight() {
            return renderer.core.getPageHeightPoint(renderer.document, index);
        }

        /** The app passes no clip and no transform: the page is drawn over the whole bitmap. */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            renderer.core.renderPageBitmap(renderer.document, destination, index, 0, 0,
                    destination.getWidth(), destination.getHeight());
        }

        /** Nothing to release: the document stays open until the renderer closes. */
        @Implementation
        protected void close() {
        }
    }
}
