// Stand-in for PdfiumAndroid's util.SizeF (Pdfium's native library is not on Maven Central): an
// immutable width and height as floats.
package pdfiummodule.pdfium.util;

public class SizeF {
    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SizeF)) return false;
        SizeF other = (SizeF) o;
        return other.width == width && other.height == height;
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(width) + Float.floatToIntBits(height);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
