// Stand-in for PdfiumAndroid's PdfDocument with the viewer fork's text handles (Pdfium's native
// library is not on Maven Central). It wraps an Apache PDFBox PDDocument opened by PdfiumCore; the
// handle maps hold the ids that PdfiumCore hands out for opened pages and their text.
package pdfiummodule.pdfium;

import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PdfDocument {

    /** Document information as PdfiumCore.getDocumentMeta reads it; missing entries are "". */
    public static class Meta {
        String title;
        String author;
        String subject;
        String keywords;
        String creator;
        String producer;
        String creationDate;
        String modDate;

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getSubject() {
            return subject;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getCreator() {
            return creator;
        }

        public String getProducer() {
            return producer;
        }

        /** The raw PDF date string, for example "D:20240131120000Z". */
        public String getCreationDate() {
            return creationDate;
        }

        /** The raw PDF date string, for example "D:20240131120000Z". */
        public String getModDate() {
            return modDate;
        }
    }

    /** One outline entry: its title, the zero-based page it points at (-1 if none) and its children. */
    public static class Bookmark {
        private final List<Bookmark> children = new ArrayList<>();
        String title;
        long pageIdx = -1;

        public List<Bookmark> getChildren() {
            return children;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }

        public String getTitle() {
            return title;
        }

        public long getPageIdx() {
            return pageIdx;
        }

        @Override
        public String toString() {
            return title + " -> " + pageIdx + (children.isEmpty() ? "" : " " + children);
        }
    }

    /** Page index to the handle from PdfiumCore.openPage. */
    public final Map<Integer, Long> mNativePagesPtr = new ConcurrentHashMap<>();
    /** Page index to the handle of the page's text (opened on demand by the viewer). */
    public final Map<Integer, Long> mNativeTextPtr = new ConcurrentHashMap<>();

    final PDDocument pdDocument;
    ParcelFileDescriptor parcelFileDescriptor;
    private PDFRenderer renderer;
    boolean closed;

    PdfDocument(PDDocument pdDocument) {
        this.pdDocument = pdDocument;
    }

    PDFRenderer renderer() {
        if (renderer == null) {
            renderer = new PDFRenderer(pdDocument);
        }
        return renderer;
    }
}
