/*
 * Supplies the host activity's ViewModelStore, so DropboxFragment's view model is kept at activity
 * scope and shared with any other reader of that store.
 */
package app.dropbox;

public final class ViewModelStoreGetter extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public ViewModelStoreGetter(androidx.fragment.app.p_2 frag) {
        super(0);
        this.fragment = frag;
    }

    @Override
    public final Object a() {
        androidx.fragment.app.FragmentActivity requireActivity = this.fragment.W();
        return requireActivity.getViewModelStore();
    }
}
