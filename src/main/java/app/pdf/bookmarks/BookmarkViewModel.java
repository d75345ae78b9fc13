/*
 * View model holding the bookmarks value that BookmarkFragment observes, obtained from an rh.e_2
 * built on BookmarkLiveDataInit.INSTANCE.
 */
package app.pdf.bookmarks;

import android.app.Application;

import androidx.lifecycle.u_2;

import app.pdf.list.BaseViewModel;

public final class BookmarkViewModel extends BaseViewModel {
    public final u_2 bookmarks;
    public final rh.e_2 lazyStore;

    public BookmarkViewModel(Application application) {
        super(application);
        ci.f_2.e("application", application);
        BookmarkLiveDataInit initializer = BookmarkLiveDataInit.INSTANCE;
        this.lazyStore = new rh.e_2<>(initializer);
        // Read once in the constructor, so bookmarks keeps the same object for the view model's
        // lifetime.
        this.bookmarks = (u_2) lazyStore.a();
    }
}
