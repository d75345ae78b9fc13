/*
 * Ad callback that runs one of four navigations, chosen by kind, when AdsManager calls onFinished.
 * The constructor stores a target and an argument as plain Objects, and each case casts them to
 * the types it expects, so the caller must pair kind with matching objects or onFinished throws
 * ClassCastException. Kinds 0, 1 and any value above 2 start the stored Intent from a
 * DocumentActivity, a MainActivity or a SettingLanguageActivity. Kind 2 hides a download dialog's
 * content and opens the viewer from a SelectFileActivity.
 */
package app.document;

import android.content.Intent;

import app.ads.AdsManager;
import app.pdf.model.PdfFileSelect;
import app.ui.binding.DownloadProgressDialogBinding;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.splash.language.SettingLanguageActivity;

// ===== app/document/DeferredLauncher =====
public final class DeferredLauncher implements AdsManager.AdCallback {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The arguments come in the order target, kind, argument, which differs from the field order;
     * ToolSelectionHandler passes (activity, 0, intent).
     */
    public DeferredLauncher(Object obj, int i2, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // app.ads.AdsManager.AdCallback
    public final void onFinished() {
        switch (this.kind) {
            case 0:
                DocumentActivity documentActivity = (DocumentActivity) this.target;
                Intent intent = (Intent) this.argument;
                ci.f_2.e("this$0", documentActivity);
                ci.f_2.e("$intent", intent);
                documentActivity.startActivity(intent);
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                Intent intent2 = (Intent) this.argument;
                ci.f_2.e("this$0", mainActivity);
                ci.f_2.e("$intent", intent2);
                mainActivity.startActivity(intent2);
                break;
            case 2:
                DownloadProgressDialogBinding downloadProgressDialogBinding = (DownloadProgressDialogBinding) this.target;
                SelectFileActivity selectFileActivity = (SelectFileActivity) this.argument;
                int i4 = SelectFileActivity.DEFAULT_POSITION;
                ci.f_2.e("$this_with", downloadProgressDialogBinding);
                ci.f_2.e("this$0", selectFileActivity);
                // 8 is View.GONE, so the dialog content is removed from the layout before the
                // viewer starts.
                downloadProgressDialogBinding.contentLayout.setVisibility(8);
                Intent viewerIntent = new Intent(selectFileActivity, (Class<?>) PdfViewerActivity.class);
                PdfFileSelect pdfFileViewer = selectFileActivity.getViewModel().pdfFileViewer;
                // The view model's pdfFileViewer must be set before this callback runs; if it is
                // null, the throw null raises a NullPointerException and no viewer is opened.
                if (pdfFileViewer == null) {
                    ci.f_2.h("pdfFileViewer");
                    throw null;
                }
                // Only the PDF path reaches the viewer, under the key path_file_open_shortcut, and
                // finish then closes SelectFileActivity after the start is requested.
                selectFileActivity.startActivity(viewerIntent.putExtra("path_file_open_shortcut", pdfFileViewer.pdfFile.pdfPath));
                selectFileActivity.finish();
                break;
            // Every kind other than 0, 1 and 2 lands here, so an unknown kind is handled as the
            // language-setting case.
            default:
                SettingLanguageActivity settingLanguageActivity = (SettingLanguageActivity) this.target;
                Intent intent3 = (Intent) this.argument;
                int i5 = SettingLanguageActivity.DEFAULT_POSITION;
                ci.f_2.e("this$0", settingLanguageActivity);
                ci.f_2.e("$intent", intent3);
                settingLanguageActivity.startActivity(intent3);
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity.
                settingLanguageActivity.finishAffinity();
                break;
        }
    }
}
