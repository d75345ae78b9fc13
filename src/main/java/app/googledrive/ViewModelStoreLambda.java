/*
 * Zero-argument lambda returning the ViewModelStore of the object that fragment.W() yields;
 * GoogleDriveFragment passes it next to ViewModelFactoryLambda when building viewModelLazy.
 */
package app.googledrive;

public final class ViewModelStoreLambda extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    @Override
    public final Object a() {
        final androidx.lifecycle.ViewModelStore viewModelStore = fragment.W().getViewModelStore();
        ci.f_2.d("requireActivity().viewModelStore", viewModelStore);
        return viewModelStore;
    }

    public ViewModelStoreLambda(androidx.fragment.app.p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
