package app.pdf.bookmarks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

/**
 * Reads the store from the owner on each call. The owner must implement ViewModelStoreOwner, or the cast throws.
 */
public final class ViewModelStoreProvider extends Lambda implements bi.a_2 {
        public final bi.a_2 ownerProducer;

        public ViewModelStoreProvider(ViewModelOwnerProvider ownerProvider) {
            super(0);
            this.ownerProducer = ownerProvider;
        }

        @Override
        public final Object a() {
            bi.a_2 producer = this.ownerProducer;
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.a()).getViewModelStore();
            ci.f_2.d("ownerProducer().viewModelStore", viewModelStore);
            return viewModelStore;
        }
    }
