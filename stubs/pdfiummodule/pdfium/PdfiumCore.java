// Stand-in for PdfiumAndroid's PdfiumCore plus the viewer fork's native text calls (Pdfium's native
// library is not on Maven Central). Everything hands on to Apache PDFBox 2.0: opening (with a
// password), page count and sizes in points, rendering into an android.graphics.Bitmap (PDFRenderer
// draws into an AWT image, run headless, whose pixels are copied into the Bitmap), the outline, the
// document information and text search. Native pointers are replaced by numeric handles that this
// class hands out and resolves itself.
package pdfiummodule.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class PdfiumCore {

    static {
        // PDFBox renders through AWT; there is no display here.
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
    }

    /** Pdfium's FPDF_MATCHCASE and FPDF_MATCHWHOLEWORD search flags. */
    private static final int MATCH_CASE = 1;
    private static final int MATCH_WHOLE_WORD = 2;

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(0x1000);
    private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();

    private final int mCurrentDpi;

    public PdfiumCore(Context ctx) {
        int dpi = 160;
        if (ctx != null && ctx.getResources() != null && ctx.getResources().getDisplayMetrics() != null) {
            dpi = ctx.getResources().getDisplayMetrics().densityDpi;
        }
        mCurrentDpi = dpi > 0 ? dpi : 160;
    }

    // ------------------------------------------------------------------ opening and closing

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        return newDocument(fd, null);
    }

    /** The descriptor belongs to the document from here on; closeDocument closes it. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        if (fd == null) {
            throw new IOException("No file descriptor");
        }
        PdfDocument document = open(readAll(fd.getFileDescriptor()), password);
        document.parcelFileDescriptor = fd;
        return document;
    }

    public PdfDocument newDocument(byte[] data) throws IOException {
        return newDocument(data, null);
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        if (data == null) {
            throw new IOException("No data");
        }
        return open(data, password);
    }

    public void closeDocument(PdfDocument doc) {
        if (doc == null) return;
        synchronized (doc) {
            if (doc.closed) return;
            doc.closed = true;
            for (Long handle : doc.mNativePagesPtr.values()) HANDLES.remove(handle);
            for (Long handle : doc.mNativeTextPtr.values()) HANDLES.remove(handle);
            doc.mNativePagesPtr.clear();
            doc.mNativeTextPtr.clear();
            try {
                doc.pdDocument.close();
            } catch (IOException ignored) {
                // nothing left to release
            }
            if (doc.parcelFileDescriptor != null) {
                try {
                    doc.parcelFileDescriptor.close();
                } catch (IOException | RuntimeException ignored) {
                    // already closed, or the runtime cannot close it; the document is gone either way
                }
                doc.parcelFileDescriptor = null;
            }
        }
    }

    private static PdfDocument open(byte[] data, String password) throws IOException {
        PDDocument pd;
        try {
            pd = PDDocument.load(data, password == null ? "" : password, null, null,
                    MemoryUsageSetting.setupMainMemoryOnly());
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException(e.getMessage());
        } catch (IOException e) {
            throw e;
        } catch (RuntimeException e) {
            throw new IOException("File is not a PDF or is damaged", e);
        }
        return new PdfDocument(pd);
    }

    private static byte[] readAll(FileDescriptor descriptor) throws IOException {
        // Positional reads leave the descriptor's offset alone; the stream is not closed because
        // that would close the descriptor, which the document keeps.
        FileChannel channel = new FileInputStream(descriptor).getChannel();
        long size = channel.size();
        if (size > Integer.MAX_VALUE - 16) {
            throw new IOException("File too large");
        }
        ByteBuffer buffer = ByteBuffer.allocate((int) size);
        long position = 0;
        while (buffer.hasRemaining()) {
            int read = channel.read(buffer, position);
            if (read < 0) break;
            position += read;
        }
        if (position == 0) {
            throw new IOException("File is empty");
        }
        byte[] bytes = buffer.array();
        return position == bytes.length ? bytes : java.util.Arrays.copyOf(bytes, (int) position);
    }

    // ------------------------------------------------------------------ pages

    public int getPageCount(PdfDocument doc) {
        synchronized (doc) {
            return doc.pdDocument.getNumberOfPages();
        }
    }

    /** Registers the page and returns its handle; opening an open page returns the same handle. */
    public long openPage(PdfDocument doc, int pageIndex) {
        synchronized (doc) {
            checkPage(doc, pageIndex);
            Long handle = doc.mNativePagesPtr.get(pageIndex);
            if (handle != null) return handle;
            long h = register(new PageHandle(doc, pageIndex));
            doc.mNativePagesPtr.put(pageIndex, h);
            return h;
        }
    }

    public int getPageWidthPoint(PdfDocument doc, int index) {
        return Math.round(pageSizePoints(doc, index)[0]);
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        return Math.round(pageSizePoints(doc, index)[1]);
    }

    /** The page size in pixels at the display's density (points * dpi / 72). */
    public pdfiummodule.pdfium.util.Size getPageSize(PdfDocument doc, int index) {
        float[] pt = pageSizePoints(doc, index);
        return new pdfiummodule.pdfium.util.Size((int) (pt[0] * mCurrentDpi / 72f), (int) (pt[1] * mCurrentDpi / 72f));
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY) {
        renderPageBitmap(doc, bitmap, pageIndex, startX, startY, drawSizeX, drawSizeY, false);
    }

    /**
     * Draws the page scaled to drawSizeX x drawSizeY with its top left corner at (startX, startY)
     * of the bitmap, on white. Only the part that falls inside the bitmap is drawn.
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        if (bitmap == null || drawSizeX <= 0 || drawSizeY <= 0) return;
        int x0 = Math.max(0, startX);
        int y0 = Math.max(0, startY);
        int x1 = Math.min(bitmap.getWidth(), startX + drawSizeX);
        int y1 = Math.min(bitmap.getHeight(), startY + drawSizeY);
        if (x1 <= x0 || y1 <= y0) return;
        int w = x1 - x0;
        int h = y1 - y0;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        synchronized (doc) {
            checkPage(doc, pageIndex);
            float[] pt = pageSizePoints(doc, pageIndex);
            Graphics2D g = image.createGraphics();
            try {
                g.setColor(Color.WHITE);
                g.fillRect(0, 0, w, h);
                // PDFRenderer clears the page area with the background colour first.
                g.setBackground(Color.WHITE);
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                g.translate(startX - x0, startY - y0);
                g.clipRect(0, 0, drawSizeX, drawSizeY);
                PDFRenderer renderer = doc.renderer();
                renderer.setAnnotationsFilter(annotation -> renderAnnot);
                renderer.renderPageToGraphics(pageIndex, g, drawSizeX / pt[0], drawSizeY / pt[1]);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot render page " + pageIndex, e);
            } finally {
                g.dispose();
            }
        }
        int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
        for (int i = 0; i < pixels.length; i++) pixels[i] |= 0xFF000000;
        bitmap.setPixels(pixels, 0, w, x0, y0, w, h);
    }

    // ------------------------------------------------------------------ contents and metadata

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        List<PdfDocument.Bookmark> top = new ArrayList<>();
        synchronized (doc) {
            PDDocumentOutline outline = doc.pdDocument.getDocumentCatalog().getDocumentOutline();
            if (outline != null) {
                addChildren(doc.pdDocument, outline, top, 0);
            }
        }
        return top;
    }

    private static void addChildren(PDDocument pd, PDOutlineNode node, List<PdfDocument.Bookmark> into, int depth) {
        if (depth > 64) return; // guards against cyclic outlines
        for (PDOutlineItem item : node.children()) {
            PdfDocument.Bookmark bookmark = new PdfDocument.Bookmark();
            bookmark.title = item.getTitle() == null ? "" : item.getTitle();
            try {
                PDPage page = item.findDestinationPage(pd);
                bookmark.pageIdx = page == null ? -1 : pd.getPages().indexOf(page);
            } catch (IOException e) {
                bookmark.pageIdx = -1;
            }
            into.add(bookmark);
            addChildren(pd, item, bookmark.getChildren(), depth + 1);
        }
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        PdfDocument.Meta meta = new PdfDocument.Meta();
        synchronized (doc) {
            PDDocumentInformation info = doc.pdDocument.getDocumentInformation();
            meta.title = orEmpty(info.getTitle());
            meta.author = orEmpty(info.getAuthor());
            meta.subject = orEmpty(info.getSubject());
            meta.keywords = orEmpty(info.getKeywords());
            meta.creator = orEmpty(info.getCreator());
            meta.producer = orEmpty(info.getProducer());
            meta.creationDate = orEmpty(info.getCOSObject().getString(COSName.CREATION_DATE));
            meta.modDate = orEmpty(info.getCOSObject().getString(COSName.MOD_DATE));
        }
        return meta;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    // ------------------------------------------------------------------ text (the fork's calls)

    /**
     * Loads the page's text with the position of every character and returns its handle, the one
     * kept in doc.mNativeTextPtr. Characters the extraction adds (word spaces, "\r\n" line ends)
     * have no box.
     */
    public long openTextPage(PdfDocument doc, int pageIndex) {
        synchronized (doc) {
            Long existing = doc.mNativeTextPtr.get(pageIndex);
            if (existing != null) return existing;
            checkPage(doc, pageIndex);
            openPage(doc, pageIndex);
            TextPage textPage = extractText(doc, pageIndex);
            long h = register(textPage);
            doc.mNativeTextPtr.put(pageIndex, h);
            return h;
        }
    }

    /** The text of a handle from openTextPage, or "" for an unknown handle. */
    public String getPageText(long textPtr) {
        Object o = HANDLES.get(textPtr);
        return o instanceof TextPage ? ((TextPage) o).text : "";
    }

    /**
     * The character nearest to (x, y), given in pixels of a page drawn sizeX x sizeY, or -1 when
     * the page has no text.
     */
    public int getCharIndexAtPos(long textPtr, int sizeX, int sizeY, float x, float y) {
        TextPage tp = textPage(textPtr);
        if (tp == null || sizeX <= 0 || sizeY <= 0) return -1;
        float px = x * tp.widthPt / sizeX;
        float py = y * tp.heightPt / sizeY;
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < tp.boxes.length; i++) {
            RectF b = tp.boxes[i];
            if (b == null) continue;
            float dx = px < b.left ? b.left - px : (px > b.right ? px - b.right : 0);
            float dy = py < b.top ? b.top - py : (py > b.bottom ? py - b.bottom : 0);
            float d = dx * dx + 4 * dy * dy; // a line above or below counts more than a neighbour
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return best;
    }

    /** The box of one character in pixels of a page drawn sizeX x sizeY; false if it has none. */
    public boolean getCharBox(long textPtr, int index, int sizeX, int sizeY, RectF out) {
        TextPage tp = textPage(textPtr);
        if (tp == null || index < 0 || index >= tp.boxes.length || tp.boxes[index] == null) return false;
        toDevice(tp, tp.boxes[index], 0, 0, sizeX, sizeY, out);
        return true;
    }

    /** A handle for the search text, to pass to nativeFindTextPageStart. */
    public static long nativeGetStringChars(String text) {
        return register(text == null ? "" : text);
    }

    /** Starts a search of the page's text from character startIndex; 0 when nothing can be searched. */
    public long nativeFindTextPageStart(long textPtr, long charsPtr, int flags, int startIndex) {
        TextPage tp = textPage(textPtr);
        Object query = HANDLES.get(charsPtr);
        if (tp == null || !(query instanceof String) || ((String) query).isEmpty()) return 0;
        FindState state = new FindState(tp, (String) query, flags, Math.max(0, startIndex));
        return register(state);
    }

    /** Moves to the next match; false when there is none. */
    public boolean nativeFindTextPageNext(long findPtr) {
        Object o = HANDLES.get(findPtr);
        if (!(o instanceof FindState)) return false;
        FindState s = (FindState) o;
        String text = s.page.text;
        int n = s.query.length();
        boolean ignoreCase = (s.flags & MATCH_CASE) == 0;
        for (int i = s.next; i + n <= text.length(); i++) {
            if (!text.regionMatches(ignoreCase, i, s.query, 0, n)) continue;
            if ((s.flags & MATCH_WHOLE_WORD) != 0
                    && ((i > 0 && Character.isLetterOrDigit(text.charAt(i - 1)))
                    || (i + n < text.length() && Character.isLetterOrDigit(text.charAt(i + n))))) {
                continue;
            }
            s.index = i;
            s.length = n;
            s.next = i + 1;
            return true;
        }
        s.index = -1;
        s.length = 0;
        s.next = text.length() + 1;
        return false;
    }

    public int nativeGetFindIdx(long findPtr) {
        Object o = HANDLES.get(findPtr);
        return o instanceof FindState ? ((FindState) o).index : -1;
    }

    public int nativeGetFindLength(long findPtr) {
        Object o = HANDLES.get(findPtr);
        return o instanceof FindState ? ((FindState) o).length : 0;
    }

    public void nativeFindTextPageEnd(long findPtr) {
        HANDLES.remove(findPtr);
    }

    /**
     * Counts the rectangles that cover characters startIndex .. startIndex + count - 1, one per run
     * of characters on a line, and keeps them for nativeGetRect.
     */
    public int nativeCountRects(long textPtr, int startIndex, int count) {
        TextPage tp = textPage(textPtr);
        if (tp == null) return 0;
        List<RectF> rects = new ArrayList<>();
        RectF current = null;
        int end = Math.min(tp.boxes.length, startIndex + count);
        for (int i = Math.max(0, startIndex); i < end; i++) {
            RectF b = tp.boxes[i];
            if (b == null) continue;
            if (current != null && sameLine(current, b) && b.left >= current.left - 1f) {
                current.union(b);
            } else {
                current = new RectF(b);
                rects.add(current);
            }
        }
        synchronized (tp) {
            tp.lastRects = rects;
        }
        return rects.size();
    }

    private static boolean sameLine(RectF a, RectF b) {
        float overlap = Math.min(a.bottom, b.bottom) - Math.max(a.top, b.top);
        float smaller = Math.min(a.height(), b.height());
        return overlap > 0.5f * smaller;
    }

    /**
     * Puts rectangle rectIndex of the last nativeCountRects on textPtr into rect, in pixels of the
     * page drawn sizeX x sizeY at (startX, startY).
     */
    public boolean nativeGetRect(long pagePtr, int startY, int startX, int sizeX, int sizeY, long textPtr,
                                 RectF rect, int rectIndex) {
        TextPage tp = textPage(textPtr);
        if (tp == null || rect == null) return false;
        List<RectF> rects;
        synchronized (tp) {
            rects = tp.lastRects;
        }
        if (rectIndex < 0 || rectIndex >= rects.size()) return false;
        toDevice(tp, rects.get(rectIndex), startX, startY, sizeX, sizeY, rect);
        return true;
    }

    /**
     * Fills arr with the rectangles of characters selSt .. selSt + selLen - 1 in pixels of a page
     * of the given size, reusing the entries already in arr, and returns their number.
     */
    public int getTextRects(long pagePtr, int offsetY, int offsetX, pdfiummodule.pdfium.util.Size size,
                            ArrayList<RectF> arr, long textPtr, int selSt, int selLen) {
        int count = nativeCountRects(textPtr, selSt, selLen);
        for (int i = 0; i < count; i++) {
            RectF r;
            if (i < arr.size()) {
                r = arr.get(i);
            } else {
                r = new RectF();
                arr.add(r);
            }
            nativeGetRect(pagePtr, offsetY, offsetX, size.getWidth(), size.getHeight(), textPtr, r, i);
        }
        return count;
    }

    // ------------------------------------------------------------------ internals

    private static long register(Object o) {
        long h = NEXT_HANDLE.incrementAndGet();
        HANDLES.put(h, o);
        return h;
    }

    private static TextPage textPage(long handle) {
        Object o = HANDLES.get(handle);
        return o instanceof TextPage ? (TextPage) o : null;
    }

    private static void checkPage(PdfDocument doc, int pageIndex) {
        if (doc.closed) throw new IllegalStateException("Document is closed");
        int n = doc.pdDocument.getNumberOfPages();
        if (pageIndex < 0 || pageIndex >= n) {
            throw new IndexOutOfBoundsException("Page " + pageIndex + " of " + n);
        }
    }

    /** Width and height in points as the page is shown, that is with /Rotate applied. */
    private static float[] pageSizePoints(PdfDocument doc, int index) {
        synchronized (doc) {
            checkPage(doc, index);
            PDPage page = doc.pdDocument.getPage(index);
            PDRectangle box = page.getCropBox();
            float w = box.getWidth();
            float h = box.getHeight();
            int rotation = ((page.getRotation() % 360) + 360) % 360;
            return rotation == 90 || rotation == 270 ? new float[]{h, w} : new float[]{w, h};
        }
    }

    private static void toDevice(TextPage tp, RectF pt, int startX, int startY, int sizeX, int sizeY, RectF out) {
        float sx = sizeX / tp.widthPt;
        float sy = sizeY / tp.heightPt;
        out.set(startX + pt.left * sx, startY + pt.top * sy, startX + pt.right * sx, startY + pt.bottom * sy);
    }

    private static TextPage extractText(PdfDocument doc, int pageIndex) {
        float[] size = pageSizePoints(doc, pageIndex);
        PositionCollector collector;
        try {
            collector = new PositionCollector();
            collector.setSortByPosition(true);
            collector.setStartPage(pageIndex + 1);
            collector.setEndPage(pageIndex + 1);
            collector.writeText(doc.pdDocument, new StringWriter());
        } catch (IOException e) {
            collector = null;
        }
        if (collector == null) {
            return new TextPage(pageIndex, "", new RectF[0], size[0], size[1]);
        }
        return new TextPage(pageIndex, collector.text.toString(),
                collector.boxes.toArray(new RectF[0]), size[0], size[1]);
    }

    /** Collects the page text as Pdfium gives it, with one box (in points, y down) per character. */
    private static final class PositionCollector extends PDFTextStripper {
        final StringBuilder text = new StringBuilder();
        final List<RectF> boxes = new ArrayList<>();

        PositionCollector() throws IOException {
            super();
        }

        @Override
        protected void writeString(String string, List<TextPosition> positions) {
            if (positions == null || positions.isEmpty()) {
                append(string, null);
                return;
            }
            for (TextPosition p : positions) {
                String unicode = p.getUnicode();
                if (unicode == null || unicode.isEmpty()) continue;
                float height = p.getHeight();
                if (height <= 0.5f) height = p.getFontSizeInPt() > 0 ? p.getFontSizeInPt() * 0.7f : 8f;
                float width = Math.max(p.getWidth(), 0.5f);
                float step = width / unicode.length();
                for (int k = 0; k < unicode.length(); k++) {
                    float left = p.getX() + k * step;
                    text.append(unicode.charAt(k));
                    boxes.add(new RectF(left, p.getY() - height, left + step, p.getY() + 0.25f * height));
                }
            }
        }

        @Override
        protected void writeWordSeparator() {
            append(" ", null);
        }

        @Override
        protected void writeLineSeparator() {
            append("\r\n", null);
        }

        private void append(String s, RectF box) {
            if (s == null) return;
            for (int i = 0; i < s.length(); i++) {
                text.append(s.charAt(i));
                boxes.add(box);
            }
        }
    }

    private static final class PageHandle {
        final PdfDocument doc;
        final int index;

        PageHandle(PdfDocument doc, int index) {
            this.doc = doc;
            this.index = index;
        }
    }

    private static final class TextPage {
        final int pageIndex;
        final String text;
        final RectF[] boxes;
        final float widthPt;
        final float heightPt;
        List<RectF> lastRects = Collections.emptyList();

        TextPage(int pageIndex, String text, RectF[] boxes, float widthPt, float heightPt) {
            this.pageIndex = pageIndex;
            this.text = text;
            this.boxes = boxes;
            this.widthPt = widthPt;
            this.heightPt = heightPt;
        }

        @Override
        public String toString() {
            return String.format(Locale.ROOT, "TextPage(%d, %d chars)", pageIndex, text.length());
        }
    }

    private static final class FindState {
        final TextPage page;
        final String query;
        final int flags;
        int next;
        int index = -1;
        int length;

        FindState(TextPage page, String query, int flags, int start) {
            this.page = page;
            this.query = query;
            this.flags = flags;
            this.next = start;
        }
    }
}
