/*
 * Pairs an image Uri with a mutable selection flag. equals and hashCode use both, so toggling
 * selected changes the hash and whether two previews are equal.
 */
package app.pdf.model;

import android.net.Uri;

public final class ImagePreview {
    public final Uri uri;
    public boolean selected;

    public ImagePreview(boolean selected, Uri uri) {
        this.uri = uri;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImagePreview)) {
            return false;
        }
        ImagePreview imagePreview = (ImagePreview) obj;
        Uri uri = imagePreview.uri;
        return ci.f_2.a(this.uri, uri) && this.selected == imagePreview.selected;
    }

    @Override
    public final int hashCode() {
        int uriHash = this.uri.hashCode() * 31;
        boolean isSelected = this.selected;
        // The result is the Uri hash times 31, plus 1 when selected and 0 otherwise. hashCode
        // calls uri.hashCode directly, while equals passes the Uris to ci.f_2.a.
        return uriHash + (isSelected ? 1 : isSelected ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ImagePreview(uri=" + this.uri + ", isSelected=" + this.selected + ")";
    }
}
