package app.ui.click;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The owner must be a ViewModelStoreOwner, because any other object fails the cast below.
 */
public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements bi.a_2 {

    public final bi.a_2 ownerProvider;

    @Override
    public final Object a() {
        ViewModelStore v = ((ViewModelStoreOwner) this.ownerProvider.a()).getViewModelStore();
        ci.f_2.d("ownerProducer().viewModelStore", v);
        return v;
    }

    public ViewModelStoreProvider(OwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
