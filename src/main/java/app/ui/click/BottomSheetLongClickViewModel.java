/*
 * Holds the live data that carries the thumbnail path from DeleteScanListener to the fragment's
 * observer. LiveDataFactory creates it through thumbnailLazy, and thumbnail keeps the value read
 * at construction.
 */
package app.ui.click;

import android.app.Application;

import androidx.lifecycle.u_2;

import app.pdf.list.BaseViewModel;

public final class BottomSheetLongClickViewModel extends BaseViewModel {

    public final u_2<Object> thumbnail;

    public final rh.e_2 thumbnailLazy;

    public BottomSheetLongClickViewModel(Application application) {
        super(application);
        ci.f_2.e("application", application);
        this.thumbnailLazy = new rh.e_2<>(LiveDataFactory.INSTANCE);
        this.thumbnail = (u_2) this.thumbnailLazy.a();
    }
}
