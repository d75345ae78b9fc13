/*
 * Tracks a page image by bitmap path, page number, display position and selection flag, with value
 * equality over all four. Unlike ImagePage it has no separate id field. copy returns a new
 * instance with the same values, so later changes to the copy's selected or indexDisplay leave the
 * original unaffected.
 */
package app.pdf.model;

public final class ImageSelectPage {
    public final String bitmapPath;
    public boolean selected;
    public final int pageNumber;
    public int indexDisplay;

    public ImageSelectPage(int pageNumber, int indexDisplay, String bitmapPath, boolean selected) {
        ci.f_2.e("bitmapPath", bitmapPath);
        this.bitmapPath = bitmapPath;
        this.selected = selected;
        this.pageNumber = pageNumber;
        this.indexDisplay = indexDisplay;
    }

    public static ImageSelectPage copy(ImageSelectPage imageSelectPage) {
        String path = imageSelectPage.bitmapPath;
        boolean isSelected = imageSelectPage.selected;
        int page = imageSelectPage.pageNumber;
        int index = imageSelectPage.indexDisplay;
        imageSelectPage.getClass();
        ci.f_2.e("bitmapPath", path);
        // The constructor wants the page number first and the path third, which is why the locals
        // are passed in a different order from the one they were read in.
        return new ImageSelectPage(page, index, path, isSelected);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageSelectPage)) {
            return false;
        }
        ImageSelectPage imageSelectPage = (ImageSelectPage) obj;
        String otherPath = imageSelectPage.bitmapPath;
        if (!ci.f_2.a(this.bitmapPath, otherPath)) {
            return false;
        }
        boolean isSelected = this.selected;
        if (isSelected != imageSelectPage.selected) {
            return false;
        }
        int page = this.pageNumber;
        return page == imageSelectPage.pageNumber && this.indexDisplay == imageSelectPage.indexDisplay;
    }

    @Override
    public final int hashCode() {
        int pathHash = this.bitmapPath.hashCode() * 31;
        boolean isSelected = this.selected;
        // Fields join in the order path, selected, pageNumber, indexDisplay, and each step
        // multiplies the running total by 31. For an unselected page 3 at index 0 the tail is
        // ((pathHash + 0) * 31 + 3) * 31 + 0.
        return ((((pathHash + (isSelected ? 1 : isSelected ? 1 : 0)) * 31) + this.pageNumber) * 31) + this.indexDisplay;
    }

    @Override
    public final String toString() {
        return "ImageSelectPage(bitmapPath=" + this.bitmapPath + ", isSelected=" + this.selected + ", pageNumber=" + this.pageNumber + ", indexDisplay=" + this.indexDisplay + ")";
    }
}
