/*
 * Zero-argument lambda returning the default ViewModelProvider.Factory of the object that
 * fragment.W() yields; GoogleDriveFragment passes it with ViewModelStoreLambda when building
 * viewModelLazy.
 */
package app.googledrive;

public final class ViewModelFactoryLambda extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    @Override
    public final Object a() {
        final androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.W().getDefaultViewModelProviderFactory();
        ci.f_2.d("requireActivity().defaultViewModelProviderFactory", defaultViewModelProviderFactory);
        return defaultViewModelProviderFactory;
    }

    public ViewModelFactoryLambda(androidx.fragment.app.p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
