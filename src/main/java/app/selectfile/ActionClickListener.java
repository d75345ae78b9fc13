/*
 * Handles clicks on two buttons of the download progress dialog in SelectFileActivity, with
 * classId choosing the behavior. Mode 0 shows an interstitial ad and passes it a VisibilityHider
 * built on the same dialog binding. Any other mode cancels the view model's work and hides the
 * progress layout at once.
 */
package app.selectfile;

import android.view.View;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;

import app.pdftool.actions.VisibilityHider;
import app.ads.AdsManager;
import app.ui.binding.DownloadProgressDialogBinding;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Fixed at construction: 0 takes the ad path, and every other value takes the cancel path.
     */
    public final int classId;
    public final SelectFileActivity activity;
    public final DownloadProgressDialogBinding binding;

    public ActionClickListener(SelectFileActivity selectFileActivity, DownloadProgressDialogBinding downloadProgressDialogBinding, int id) {
        this.classId = id;
        this.activity = selectFileActivity;
        this.binding = downloadProgressDialogBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                int selectionFlag = SelectFileActivity.SELECTION_FLAG;
                SelectFileActivity selectFileActivity = this.activity;
                ci.f_2.e("this$0", selectFileActivity);
                DownloadProgressDialogBinding downloadProgressDialogBinding = this.binding;
                ci.f_2.e("$this_with", downloadProgressDialogBinding);
                String tag = AdsManager.tag;
                // The binding is not touched here. Whatever happens to the dialog after the ad is
                // left to the VisibilityHider callback.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(selectFileActivity, new VisibilityHider(downloadProgressDialogBinding, 1));
                break;
            default:
                int selectionFlag2 = SelectFileActivity.SELECTION_FLAG;
                SelectFileActivity selectFileActivity2 = this.activity;
                ci.f_2.e("this$0", selectFileActivity2);
                DownloadProgressDialogBinding downloadProgressDialogBinding2 = this.binding;
                ci.f_2.e("$this_with", downloadProgressDialogBinding2);
                selectFileActivity2.getViewModel().cancel();
                // 8 is View.GONE, so the progress layout is removed from the layout as well as
                // hidden.
                downloadProgressDialogBinding2.progressLayout.setVisibility(8);
                break;
        }
    }

}
