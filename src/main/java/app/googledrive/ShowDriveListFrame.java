/*
 * Observer body that makes the activity's frameGoogleDriveList container visible on every emission
 * and never reads the emitted value. Unless the view model's isBusy is set, it also builds an a_2
 * transaction on the manager from m0() that places a new GoogleDriveFragment in that container.
 */
package app.googledrive;

import android.widget.FrameLayout;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentManager;

import app.ui.binding.GoogleDriverBinding;
import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

public final class ShowDriveListFrame extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final GoogleDriverActivity activity;
    public final GoogleDriveViewModel viewModel;

    @Override
    public final Object c(Object obj) {
        GoogleDriverBinding binding = activity.binding;
        if (binding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        ((FrameLayout) binding.frameGoogleDriveList).setVisibility(0);
        // While isBusy is true, the frame is shown but no fragment transaction is made; while it
        // is false, every emission builds another new GoogleDriveFragment.
        if (!viewModel.isBusy) {
            final FragmentManager supportFragmentManager = activity.m0();
            final a_2 transaction = new a_2(supportFragmentManager);
            transaction.h(R.id.frameGoogleDriveList, new GoogleDriveFragment(), null, 1);
            transaction.c();
            transaction.e();
        }
        return kotlin.Unit.INSTANCE;
    }

    public ShowDriveListFrame(GoogleDriverActivity activity, GoogleDriveViewModel viewModel) {
        super(1);
        this.activity = activity;
        this.viewModel = viewModel;
    }
}
