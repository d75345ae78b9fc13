package app.ui.click;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.p0_2;

/**
 * The owner must be a p0_2, because any other object fails the cast below.
 */
public final class ViewModelStoreProvider extends ci.g_2 implements bi.a_2 {

    public final bi.a_2 ownerProvider;

    @Override
    public final Object a() {
        o0_2 v = ((p0_2) this.ownerProvider.a()).z();
        ci.f_2.d("ownerProducer().viewModelStore", v);
        return v;
    }

    public ViewModelStoreProvider(OwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
