/*
 * Immutable record of a page number stored against a path, with its own long id. equals compares
 * id, path and page, and hashCode mixes the same three.
 */
package app.pdf.model;

import com.google.android.gms.internal.ads.p9_2;

public final class LastPage {
    public final long lastPageId;
    public final String path;
    public final int page;

    public LastPage(long lastPageId, String path, int page) {
        ci.f_2.e("path", path);
        this.lastPageId = lastPageId;
        this.path = path;
        this.page = page;
    }

    @Override
    public final int hashCode() {
        long id = this.lastPageId;
        // The id is folded to an int by XORing its two 32-bit halves; path and page then join the
        // chain of multiplications by 31.
        return p9_2.c(this.path, ((int) (id ^ (id >>> 32))) * 31, 31) + this.page;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LastPage)) return false;
        LastPage lastPage = (LastPage) obj;
        long otherId = lastPage.lastPageId;
        return this.lastPageId == otherId && ci.f_2.a(this.path, lastPage.path) && this.page == lastPage.page;
    }

    @Override
    public final String toString() {
        return "LastPage(id=" + this.lastPageId + ", path=" + this.path + ", page=" + this.page + ")";
    }
}
