// Stand-in for PdfiumAndroid's util.Size (Pdfium's native library is not on Maven Central): an
// immutable width and height in whole pixels or points.
package pdfiummodule.pdfium.util;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Size)) return false;
        Size other = (Size) o;
        return other.width == width && other.height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
