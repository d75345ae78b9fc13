/*
 * Immutable record of a named page in a document path, with value equality over its id, path, name
 * and page. The three-argument constructor makes one with id 0.
 */
package app.pdf.model;

import com.google.android.gms.internal.ads.p9_2;

public final class BookMark {
    public final long bookMarkId;
    public final String path;
    public final String name;
    public final int page;

    public BookMark(long bookMarkId, String path, String name, int page) {
        ci.f_2.e("path", path);
        ci.f_2.e("name", name);
        this.bookMarkId = bookMarkId;
        this.path = path;
        this.name = name;
        this.page = page;
    }

    @Override
    public final int hashCode() {
        long id = this.bookMarkId;
        // The id is folded to an int by XORing its high and low 32-bit halves. Path, name and page
        // then join in order through the chain of multiplications by 31.
        return p9_2.c(this.name, p9_2.c(this.path, ((int) (id ^ (id >>> 32))) * 31, 31), 31) + this.page;
    }

    public BookMark(int page, String path, String name) {
        // The argument order differs from the main constructor: page comes first here and last
        // there.
        this(0L, path, name, page);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookMark)) {
            return false;
        }
        BookMark bookMark = (BookMark) obj;
        long otherId = bookMark.bookMarkId;
        return this.bookMarkId == otherId && ci.f_2.a(this.path, bookMark.path) && ci.f_2.a(this.name, bookMark.name) && this.page == bookMark.page;
    }

    @Override
    public final String toString() {
        return "BookMark(id=" + this.bookMarkId + ", path=" + this.path + ", name=" + this.name + ", page=" + this.page + ")";
    }
}
