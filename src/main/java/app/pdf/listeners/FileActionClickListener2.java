/*
 * Dispatches clicks by action code. Action 0 toggles a row's star view and tells the adapter's
 * listener which file was checked. Any other code shows an interstitial through the shared
 * AdsManager instance, passing it an OpenImageViewerTask built from the progress binding, the
 * activity and the file path.
 */
package app.pdf.listeners;

import android.view.View;
import android.widget.ImageView;

import app.ads.AdsManager;
import app.pdf.model.PdfFile;
import app.selectfile.OpenImageViewerTask;
import app.ui.binding.DownloadProgressDialogBinding;
import app.ui.binding.PdfFileItemBinding;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;

public final class FileActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object target;
    public final Object extra;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PdfFileItemBinding this_with = (PdfFileItemBinding) this.owner;
                PdfFileAdapter pdfFileAdapter = (PdfFileAdapter) this.target;
                PdfFile pdfFile = (PdfFile) this.extra;
                ImageView imageView = this_with.imgStar;
                // Only the view's selected state flips here; the file's starred field is not
                // changed in this class.
                imageView.setSelected(!imageView.isSelected());
                pdfFileAdapter.listener.onFileChecked(pdfFile);
                return;
            default:
                SelectFileActivity selectFileActivity = (SelectFileActivity) this.owner;
                DownloadProgressDialogBinding downloadProgressDialogBinding = (DownloadProgressDialogBinding) this.target;
                String path = (String) this.extra;
                // Nothing is opened directly here; the task object is simply passed to
                // showInterstitial.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(selectFileActivity, new OpenImageViewerTask(downloadProgressDialogBinding, selectFileActivity, path));
                return;
        }
    }

    /**
     * Same argument order as DialogClickListener: owner, target, extra, then the action code.
     */
    public FileActionClickListener2(Object obj, Object obj2, Object obj3, int i) {
        this.action = i;
        this.owner = obj;
        this.target = obj2;
        this.extra = obj3;
    }
}
