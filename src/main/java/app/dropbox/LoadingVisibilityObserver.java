/*
 * Toggles the Dropbox fragment's empty text from the refreshing flag; when the flag is false it
 * sets the same value that FileListObserver sets for a non-empty list.
 */
package app.dropbox;

public final class LoadingVisibilityObserver extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final DropboxFragment fragment;

    public LoadingVisibilityObserver(DropboxFragment frag) {
        super(1);
        this.fragment = frag;
    }

    @Override
    public final Object c(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null flag fails here or at the unboxing below.
        ci.f_2.d("it", bool);
        if (bool.booleanValue()) {
            this.fragment.binding.emptyText.setVisibility(0);
        } else {
            this.fragment.binding.emptyText.setVisibility(8);
        }
        return kotlin.Unit.INSTANCE;
    }
}
