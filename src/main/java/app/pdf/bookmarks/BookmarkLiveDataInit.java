/*
 * Zero-argument function whose a() returns a new u_2 on each call; its shared INSTANCE is handed
 * to BookmarkViewModel as the lazyStore initializer.
 */
package app.pdf.bookmarks;

import androidx.lifecycle.u_2;

import kotlin.jvm.internal.Lambda;

public final class BookmarkLiveDataInit extends Lambda implements bi.a_2 {
    public static final BookmarkLiveDataInit INSTANCE = new BookmarkLiveDataInit();

    public BookmarkLiveDataInit() {
        super(0);
    }

    @Override
    public final Object a() {
        return new u_2<>();
    }
}
