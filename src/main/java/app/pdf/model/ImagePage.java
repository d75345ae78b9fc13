/*
 * Describes one image in an ordered list: a fixed id and image path, plus a mutable selection flag
 * and display position. copy builds a new instance with the same four values, so changing selected
 * or indexDisplay on the copy leaves the original untouched. equals and hashCode cover all four
 * fields, including the two mutable ones.
 */
package app.pdf.model;

import com.google.android.gms.internal.ads.p9_2;

public final class ImagePage {
    public final int imagePageId;
    public final String pathImage;
    public boolean selected;
    public int indexDisplay;

    public ImagePage(int imagePageId, int indexDisplay, String pathImage, boolean selected) {
        ci.f_2.e("pathImage", pathImage);
        this.imagePageId = imagePageId;
        this.pathImage = pathImage;
        this.selected = selected;
        this.indexDisplay = indexDisplay;
    }

    /**
     * Reads every field before building the result. The constructor takes indexDisplay second and
     * the path third, which is the order used when the new instance is built.
     */
    public static ImagePage copy(ImagePage imagePage) {
        int id = imagePage.imagePageId;
        String path = imagePage.pathImage;
        boolean isSelected = imagePage.selected;
        int index = imagePage.indexDisplay;
        imagePage.getClass();
        ci.f_2.e("pathImage", path);
        return new ImagePage(id, index, path, isSelected);
    }

    /** Kotlin callers copy a page as page.copy(). */
    public final ImagePage copy() {
        // Delegates to the static copy, so both entry points produce identical instances.
        return copy(this);
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final int hashCode() {
        int pathHash = p9_2.c(this.pathImage, this.imagePageId * 31, 31);
        boolean isSelected = this.selected;
        // The nested conditional yields 1 when selected and 0 otherwise. Because selected and
        // indexDisplay are mutable, the hash changes whenever either is set.
        return (pathHash + (isSelected ? 1 : isSelected ? 1 : 0)) * 31 + this.indexDisplay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImagePage)) {
            return false;
        }
        ImagePage imagePage = (ImagePage) obj;

        int otherId = imagePage.imagePageId;
        if (this.imagePageId != otherId) {
            return false;
        }

        if (!ci.f_2.a(this.pathImage, imagePage.pathImage)) {
            return false;
        }

        boolean isSelected = this.selected;
        if (isSelected != imagePage.selected) {
            return false;
        }

        return this.indexDisplay == imagePage.indexDisplay;
    }

    @Override
    public final String toString() {
        return "ImagePage(id=" + this.imagePageId + ", pathImage=" + this.pathImage + ", isSelected=" + this.selected + ", indexDisplay=" + this.indexDisplay + ")";
    }
}
