/*
 * Runs one of five follow-up actions when AdsManager.AdCallback reports onFinished, chosen by the
 * kind given at construction. The target is cast to the type that kind expects, so a mismatch
 * throws ClassCastException. Kinds 0 and 4 open screens, 1 hides a dialog's content, 2 starts page
 * preview work in the background, and 3 performs a back press.
 */
package app.pdf.main;

import android.content.Intent;
import android.os.Bundle;

import app.ads.AdsManager;
import app.imageio.AnalyticsHolder;
import app.preview.PagePreviewAction;
import pagepreview.PagePreviewViewModel;
import app.ui.binding.DownloadProgressDialogBinding;

import com.valledex.pdfreader.ui.component.browser.localdevice.LocalDeviceActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity;
import com.valledex.pdfreader.ui.component.search.SearchActivity;
import com.valledex.pdfreader.ui.component.upload.UploadActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ActivityClickHandler implements AdsManager.AdCallback {
    // Selects which target's action this instance runs.
    public final int kind;
    /**
     * Typed as Object because kind 1 takes a dialog binding, not an activity.
     */
    public final Object target;

    /**
     * Argument order is kind then target, the reverse of ActivityActionHandler.
     */
    public ActivityClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFinished() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                int i = MainActivity.INITIAL_STATE;
                ci.f_2.e("this$0", mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, UploadActivity.class));
                return;
            case 1:
                DownloadProgressDialogBinding downloadProgressDialogBinding = (DownloadProgressDialogBinding) this.target;
                int i2 = PdfToolActivity.DEFAULT_VALUE;
                ci.f_2.e("$this_with", downloadProgressDialogBinding);
                // Only hides the content layout (8 is View.GONE); nothing is dismissed and the
                // binding stays usable.
                downloadProgressDialogBinding.contentLayout.setVisibility(8);
                return;
            case 2:
                PagePreviewActivity pagePreviewActivity = (PagePreviewActivity) this.target;
                int i3 = PagePreviewActivity.DEFAULT_RESULT_CODE;
                ci.f_2.e("this$0", pagePreviewActivity);
                PagePreviewViewModel viewModel = pagePreviewActivity.getViewModel();
                viewModel.getClass();
                // PagePreviewAction runs on the IO dispatcher, and the returned Job is kept in
                // viewModel.job, so a second launch overwrites the stored handle.
                viewModel.job = kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PagePreviewAction(viewModel, pagePreviewActivity, null));
                return;
            case 3:
                SearchActivity searchActivity = (SearchActivity) this.target;
                int i4 = SearchActivity.DEFAULT_POSITION;
                ci.f_2.e("this$0", searchActivity);
                // Going through the OnBackPressedDispatcher lets registered back callbacks run
                // before the default back behaviour.
                searchActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                UploadActivity uploadActivity = (UploadActivity) this.target;
                int i5 = UploadActivity.DEFAULT_STATE;
                ci.f_2.e("this$0", uploadActivity);
                int i6 = CloudSourceFragment.DEFAULT_TAB;
                // browse_file is logged with activity_viewer "t" before LocalDeviceActivity opens;
                // if analytics is null the branch throws and the browser never starts.
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics == null) {
                    ci.f_2.h("firebaseAnalytics");
                    throw null;
                }
                Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "t"));
                firebaseAnalytics.a.b(null, "browse_file", bundle, false);
                uploadActivity.startActivity(new Intent(uploadActivity, LocalDeviceActivity.class));
                return;
        }
    }
}
