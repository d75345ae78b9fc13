/*
 * Holds typed references to the views of a download progress dialog whose root is a
 * CoordinatorLayout. The static bind method checks ten required children in a fixed order and
 * stops at the first one for which o.s returns null. When all ten are present it passes them to
 * the constructor, which only stores them. getRoot returns the root view that was bound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.o;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

public final class DownloadProgressDialogBinding implements ViewBinding {

    public final CoordinatorLayout rootLayout;
    public final Button cancelProgressButton;
    public final Button openPdfButton;
    public final ConstraintLayout contentLayout;
    // The tools' glue calls the panel progressContainer.
    public final ConstraintLayout progressContainer;
    public final ConstraintLayout progressLayout;
    public final ImageView closeProgressImage;
    public final ImageView successImage;
    public final ProgressBar downloadProgress;
    public final TextView currentActionText;
    public final TextView descriptionText;
    public final TextView downloadPercentText;
    public final TextView savedPdfPathText;

    public DownloadProgressDialogBinding(CoordinatorLayout rootView, Button cancelProgressButton,
                                          Button openPdfButton, ConstraintLayout contentLayout, ImageView closeProgressImage,
                                          ImageView successImage, ProgressBar downloadProgress, TextView currentActionText,
                                          TextView descriptionText, TextView downloadPercentText, TextView savedPdfPathText) {
        this.rootLayout = rootView;
        this.cancelProgressButton = cancelProgressButton;
        this.openPdfButton = openPdfButton;
        this.contentLayout = contentLayout;
        // progressContainer, progressLayout and contentLayout all hold the same clMain object, so
        // a change made through any one of them shows through the other two.
        this.progressContainer = contentLayout;
        this.progressLayout = contentLayout;
        this.closeProgressImage = closeProgressImage;
        this.successImage = successImage;
        this.downloadProgress = downloadProgress;
        this.currentActionText = currentActionText;
        this.descriptionText = descriptionText;
        this.downloadPercentText = downloadPercentText;
        this.savedPdfPathText = savedPdfPathText;
    }

    /**
     * Takes a view that is already inflated. The root is cast to CoordinatorLayout only at the
     * end, so a root of another type throws ClassCastException after all ten children have been
     * found.
     */
    public static DownloadProgressDialogBinding bind(View rootView) {

        // id is set before each lookup and is left unchanged by a break, so after a break it still
        // names the child that was missing.
        int id;
        // Each failed check breaks out of this labeled block, which skips the return and falls
        // through to the error. The method returns normally only when all ten checks pass.
        missingId: {
            id = R.id.btnCancelProgress;
            Button btnCancelProgress = (Button) o.s(rootView, id);
            if (btnCancelProgress == null) {
                break missingId;
            }

            id = R.id.btnOpenPdfFile;
            Button btnOpenPdfFile = (Button) o.s(rootView, id);
            if (btnOpenPdfFile == null) {
                break missingId;
            }

            id = R.id.clMain;
            ConstraintLayout clMain = (ConstraintLayout) o.s(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.ivCloseProgress;
            ImageView ivCloseProgress = (ImageView) o.s(rootView, id);
            if (ivCloseProgress == null) {
                break missingId;
            }

            id = R.id.ivPdfSuccess;
            ImageView ivPdfSuccess = (ImageView) o.s(rootView, id);
            if (ivPdfSuccess == null) {
                break missingId;
            }

            id = R.id.progressDownloading;
            ProgressBar progressDownloading = (ProgressBar) o.s(rootView, id);
            if (progressDownloading == null) {
                break missingId;
            }

            id = R.id.tvCurrentAction;
            TextView tvCurrentAction = (TextView) o.s(rootView, id);
            if (tvCurrentAction == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = (TextView) o.s(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvDownloadPercent;
            TextView tvDownloadPercent = (TextView) o.s(rootView, id);
            if (tvDownloadPercent == null) {
                break missingId;
            }

            id = R.id.tvSavedPdfPath;
            TextView tvSavedPdfPath = (TextView) o.s(rootView, id);
            if (tvSavedPdfPath == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order, because several parameters
            // share a type, such as the four TextViews, and a swap would still compile.
            return new DownloadProgressDialogBinding((CoordinatorLayout) rootView, btnCancelProgress,
                    btnOpenPdfFile, clMain, ivCloseProgress, ivPdfSuccess, progressDownloading, tvCurrentAction,
                    tvDescription, tvDownloadPercent, tvSavedPdfPath);
        }
        // getResourceName turns the failing id into its full resource name. For example, a missing
        // tvSavedPdfPath gives a name of the form package:id/tvSavedPdfPath.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is reported by throwing rather than by returning null, so a caller never
        // receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
