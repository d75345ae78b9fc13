// Stand-in for the PDF view widget's PdfFile (com.github.barteksc.pdfviewer, not on Maven Central; the
// code names it app.pdf.highlight.FileSelection and reaches it as PDFView.f0 / PDFView.pdfFile): the
// open document and where its pages lie. Pages are scaled to the view by the fit policy and laid one
// after another along the scroll axis (y when vertical, x when horizontal), centred across it.
// Offsets and sizes are in view pixels; "zoom" multiplies them.
package app.pdf.highlight;

import com.github.barteksc.pdfviewer.util.FitPolicy;

import pdfiummodule.pdfium.PdfDocument;
import pdfiummodule.pdfium.PdfiumCore;
import pdfiummodule.pdfium.util.SizeF;

public class FileSelection {
    public final PdfDocument pdfDocument;
    /** The same document, under the letter name some callers use. */
    public final PdfDocument a;

    private final boolean vertical;
    private final FitPolicy fitPolicy;
    private final boolean fitEachPage;
    private final float[] widthsPt;
    private final float[] heightsPt;
    private SizeF[] pageSizes;
    private float[] offsets;
    private float maxWidth;
    private float maxHeight;
    private float docLength;

    public FileSelection(PdfiumCore core, PdfDocument document, FitPolicy fitPolicy, boolean vertical,
                         boolean fitEachPage) {
        this.pdfDocument = document;
        this.a = document;
        this.vertical = vertical;
        this.fitPolicy = fitPolicy == null ? FitPolicy.WIDTH : fitPolicy;
        this.fitEachPage = fitEachPage;
        int count = core.getPageCount(document);
        widthsPt = new float[count];
        heightsPt = new float[count];
        for (int i = 0; i < count; i++) {
            widthsPt[i] = Math.max(1, core.getPageWidthPoint(document, i));
            heightsPt[i] = Math.max(1, core.getPageHeightPoint(document, i));
        }
        recalculate(1, 1);
    }

    /** Lays the pages out again for a view of the given size. */
    public void recalculate(int viewWidth, int viewHeight) {
        int count = widthsPt.length;
        float vw = Math.max(1, viewWidth);
        float vh = Math.max(1, viewHeight);
        float maxW = 0;
        float maxH = 0;
        for (int i = 0; i < count; i++) {
            maxW = Math.max(maxW, widthsPt[i]);
            maxH = Math.max(maxH, heightsPt[i]);
        }
        pageSizes = new SizeF[count];
        offsets = new float[count];
        maxWidth = 0;
        maxHeight = 0;
        float position = 0;
        for (int i = 0; i < count; i++) {
            float w = widthsPt[i];
            float h = heightsPt[i];
            float refW = fitEachPage ? w : maxW;
            float refH = fitEachPage ? h : maxH;
            float scale;
            switch (fitPolicy) {
                case HEIGHT:
                    scale = vh / refH;
                    break;
                case BOTH:
                    scale = Math.min(vw / refW, vh / refH);
                    break;
                case WIDTH:
                default:
                    scale = vw / refW;
                    break;
            }
            SizeF size = new SizeF(w * scale, h * scale);
            pageSizes[i] = size;
            offsets[i] = position;
            position += vertical ? size.getHeight() : size.getWidth();
            maxWidth = Math.max(maxWidth, size.getWidth());
            maxHeight = Math.max(maxHeight, size.getHeight());
        }
        docLength = position;
    }

    public int getPageCount() {
        return widthsPt.length;
    }

    /** The page's size at zoom 1, in view pixels. */
    public SizeF getPageSize(int pageIndex) {
        if (pageIndex < 0 || pageIndex >= pageSizes.length) return new SizeF(0, 0);
        return pageSizes[pageIndex];
    }

    /** The widest page's width at zoom 1. */
    public float getMaxPageWidth() {
        return maxWidth;
    }

    /** The tallest page's height at zoom 1. */
    public float getMaxPageHeight() {
        return maxHeight;
    }

    /** The length of all pages along the scroll axis. */
    public float getDocLen(float zoom) {
        return docLength * zoom;
    }

    /** Where the page starts along the scroll axis. */
    public float getPageOffset(int pageIndex, float zoom) {
        if (pageIndex < 0 || pageIndex >= offsets.length) return 0;
        return offsets[pageIndex] * zoom;
    }

    /** How far the page is moved across the scroll axis to centre it on the widest (tallest) page. */
    public float getSecondaryPageOffset(int pageIndex, float zoom) {
        SizeF size = getPageSize(pageIndex);
        if (vertical) {
            return zoom * (maxWidth - size.getWidth()) / 2;
        }
        return zoom * (maxHeight - size.getHeight()) / 2;
    }

    /** The page's left edge in document pixels. */
    public float getPageLeft(int pageIndex, float zoom) {
        return vertical ? getSecondaryPageOffset(pageIndex, zoom) : getPageOffset(pageIndex, zoom);
    }

    /** The page's top edge in document pixels. */
    public float getPageTop(int pageIndex, float zoom) {
        return vertical ? getPageOffset(pageIndex, zoom) : getSecondaryPageOffset(pageIndex, zoom);
    }

    /** The page at a position along the scroll axis (the first or last page outside the document). */
    public int getPageAtOffset(float offset, float zoom) {
        int page = 0;
        for (int i = 0; i < offsets.length; i++) {
            if (offsets[i] * zoom <= offset) {
                page = i;
            } else {
                break;
            }
        }
        return page;
    }
}
