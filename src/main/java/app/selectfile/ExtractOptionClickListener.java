/*
 * Handles two kinds of click in SelectFileActivity, and the constructor used decides which one.
 * The first is the confirm button of the image-extraction quality dialog; the second is a
 * progress-panel button that opens an extracted image. Each constructor fixes actionId and fills
 * the shared binding and target fields with the types its branch later casts back. The first
 * branch saves the chosen quality and starts extraction before it closes the dialog; the second
 * shows an interstitial and opens the image viewer from its callback.
 */
package app.selectfile;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdsManager;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import app.ui.binding.DownloadProgressDialogBinding;
import app.ui.binding.ExtractImagesDialogBinding;

public final class ExtractOptionClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 for the quality dialog, 1 for the open-image button. onClick
     * treats any value other than 0 as the second case.
     */
    public final int actionId;
    public final androidx.viewbinding.ViewBinding binding;
    public final SelectFileActivity activity;
    /**
     * Holds the AlertDialog when actionId is 0 and the file path String when actionId is 1.
     */
    public final Object target;

    public ExtractOptionClickListener(ExtractImagesDialogBinding extractImagesDialogBinding, SelectFileActivity selectFileActivity, AlertDialog extractImageDialog) {
        this.actionId = 0;
        this.binding = extractImagesDialogBinding;
        this.activity = selectFileActivity;
        this.target = extractImageDialog;
    }

    public ExtractOptionClickListener(DownloadProgressDialogBinding downloadProgressDialogBinding, SelectFileActivity selectFileActivity, String path) {
        this.actionId = 1;
        this.activity = selectFileActivity;
        this.binding = downloadProgressDialogBinding;
        this.target = path;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        SelectFileActivity selectFileActivity = this.activity;
        Object obj = this.target;
        androidx.viewbinding.ViewBinding viewBinding = this.binding;
        switch (actionId) {
            case 0: {
                ExtractImagesDialogBinding extractImagesDialogBinding = (ExtractImagesDialogBinding) viewBinding;
                androidx.appcompat.app.AlertDialog extractImageDialog = (AlertDialog) obj;
                int defaultValue = SelectFileActivity.DEFAULT_VALUE;
                ci.f_2.e("$this_with", extractImagesDialogBinding);
                ci.f_2.e("this$0", selectFileActivity);
                ci.f_2.e("$extractImageDialog", extractImageDialog);
                // getCheckedRadioButtonId returns -1 when nothing is checked. That matches neither
                // the low nor the medium id, so an unchecked group falls through to the
                // high-quality branch.
                int checkedRadioButtonId = extractImagesDialogBinding.radioGroup.getCheckedRadioButtonId();
                // each quality level is stored and mapped to an extraction quality value
                if (checkedRadioButtonId == extractImagesDialogBinding.lowRadio.getId()) {
                    // The stored option index (0 low, 1 medium, 2 high) differs from the value
                    // passed to extractImages (30, 65 or 100). For example, medium saves 1 and
                    // extracts at 65.
                    selectFileActivity.getViewModel().saveImageQuality(0);
                    selectFileActivity.extractImages(30);
                } else if (checkedRadioButtonId == extractImagesDialogBinding.mediumRadio.getId()) {
                    selectFileActivity.getViewModel().saveImageQuality(1);
                    selectFileActivity.extractImages(65);
                } else {
                    selectFileActivity.getViewModel().saveImageQuality(2);
                    selectFileActivity.extractImages(100);
                }
                // The dialog is dismissed only after extraction has been started, and it closes
                // whichever option was picked.
                extractImageDialog.dismiss();
                return;
            }
            default: {
                DownloadProgressDialogBinding downloadProgressDialogBinding = (DownloadProgressDialogBinding) viewBinding;
                String str = (String) obj;
                int defaultValue = SelectFileActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", selectFileActivity);
                ci.f_2.e("$this_with", downloadProgressDialogBinding);
                ci.f_2.e("$path", str);
                String tag = AdsManager.TAG;
                // ImageViewerLauncher hides the panel and starts ImageViewerActivity with this
                // path once the ad step finishes.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(selectFileActivity, new ImageViewerLauncher(downloadProgressDialogBinding, selectFileActivity, str));
                return;
            }
        }
    }
}
