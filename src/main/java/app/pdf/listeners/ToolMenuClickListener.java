/*
 * Click listener whose actionType picks one of five behaviors, casting first and second inside
 * each case. Action 0 reports a checked PDF file to the adapter's listener, and 1 opens or closes
 * the main screen's floating tool menu. Action 2 shows an interstitial with a
 * DismissDialogRunnable callback, 3 cancels a file unlock, and any other value opens the premium
 * screen.
 */
package app.pdf.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.premium.PremiumActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ads.AdsManager;
import app.pdf.model.PdfFile;
import app.pdftool.actions.DismissDialogRunnable;
import app.ui.binding.DownloadProgressDialogBinding;
import app.ui.binding.MainBinding;
import app.util.EmptyAnimatorListener;
import app.util.ViewAnimations;

public final class ToolMenuClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object first;
    public final Object second;

    public ToolMenuClickListener(Object first, int actionType, Object second) {
        this.actionType = actionType;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                PdfFileAdapter adapter = (PdfFileAdapter) this.first;
                PdfFile pdfFile = (PdfFile) this.second;
                adapter.listener.onFileChecked(pdfFile);
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.first;
                MainBinding binding = (MainBinding) this.second;
                View fabToolPdf = binding.fabToolPdf;
                // The new state is the opposite of activity.fabMenuOpen. Opening a closed menu
                // turns the main button to 135 degrees over 200 ms and shows the two mini buttons
                // and their labels. Closing turns it back to 0 and hides them.
                boolean expand = !activity.fabMenuOpen;
                // Setting EmptyAnimatorListener replaces any listener left on this view's animator
                // by an earlier run.
                fabToolPdf.animate().setDuration(200L).setListener(new EmptyAnimatorListener()).rotation(expand ? 135.0F : 0.0F);
                // The flag changes at once, before the animation ends, so a quick second tap
                // reverses from the new state.
                activity.fabMenuOpen = expand;
                // The main button comes from the binding passed in, but the mini buttons and
                // labels are read from activity.binding.
                MainBinding mainBinding = activity.binding;
                TextView tvMergePdfFab = mainBinding.tvMergePdfFab;
                TextView tvImageToPdfFab = mainBinding.tvImageToPdfFab;
                FloatingActionButton fabMergePdf = mainBinding.fabMergePdf;
                FloatingActionButton fabImageToPdf = mainBinding.fabImageToPdf;
                if (expand) {
                    ViewAnimations.show(fabImageToPdf);
                    ViewAnimations.show(fabMergePdf);
                    ViewAnimations.show(tvImageToPdfFab);
                    ViewAnimations.show(tvMergePdfFab);
                } else {
                    ViewAnimations.hide(fabImageToPdf);
                    ViewAnimations.hide(fabMergePdf);
                    ViewAnimations.hide(tvImageToPdfFab);
                    ViewAnimations.hide(tvMergePdfFab);
                }
                return;
            }
            case 2: {
                PdfToolActivity activity = (PdfToolActivity) this.first;
                DownloadProgressDialogBinding binding = (DownloadProgressDialogBinding) this.second;
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, new DismissDialogRunnable(binding, 0));
                return;
            }
            case 3: {
                SelectFileActivity activity = (SelectFileActivity) this.first;
                AlertDialog unlockFileDialog = (AlertDialog) this.second;
                // The unlocking flag is cleared and the view model's unlock is cancelled before
                // the dialog closes.
                activity.setUnlocking(false);
                activity.getViewModel().cancelUnlock();
                unlockFileDialog.dismiss();
                return;
            }
            default: {
                // first is cast to PdfViewerActivity but is used only as the Context that starts
                // PremiumActivity.
                Context context = (PdfViewerActivity) this.first;
                AlertDialog alertBuilder = (AlertDialog) this.second;
                context.startActivity(new Intent(context, PremiumActivity.class));
                alertBuilder.dismiss();
                return;
            }
        }
    }
}
