/*
 * Supplies the host activity's default ViewModelProvider factory, so DropboxFragment's view model
 * is created the way the activity would create it.
 */
package app.dropbox;

public final class ViewModelFactoryGetter extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public ViewModelFactoryGetter(androidx.fragment.app.p_2 frag) {
        super(0);
        this.fragment = frag;
    }

    @Override
    public final Object a() {
        androidx.fragment.app.FragmentActivity requireActivity = this.fragment.W();
        return requireActivity.getDefaultViewModelProviderFactory();
    }
}
