/*
 * One click listener serves two dialogs, chosen by kind. Kind 0 hands the rating dialog's binding,
 * the extract-text activity and the dialog to ExtractTextActivity.handleRatingDialog. Any other
 * kind launches the deletePdfJob coroutine for a file path, records a delete_file analytics bundle
 * and closes the dialog. The real types of target and payload depend on kind, so a mismatched pair
 * fails with ClassCastException on click.
 */
package app.extracttext;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.valledex.pdfreader.ui.component.recent.RecentActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.imageio.AnalyticsHolder;
import app.recent.DeletePdfSuspend;
import app.recent.RecentViewModel;
import databinding.RateDialogBinding;

public final class DialogActionListener implements View.OnClickListener {

  public final Object target;
  public final Object payload;
  public final int kind;
  public final AlertDialog dialog;

  public DialogActionListener(Object target, Object payload,
      AlertDialog dialog, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0 -> ExtractTextActivity.handleRatingDialog(
          (RateDialogBinding) target, (ExtractTextActivity) payload, dialog);
      default -> {
        RecentActivity activity = (RecentActivity) target;
        String path = (String) payload;
        int i = RecentActivity.DEFAULT_CODE;
        ci.f_2.e("this$0", activity);
        ci.f_2.e("$path", path);
        ci.f_2.e("$renameDialog", dialog);
        RecentViewModel viewModel = activity.getViewModel();
        viewModel.getClass();
        // The job is launched on the IO dispatcher, so onClick carries on and returns without
        // waiting for it.
        kotlinx.coroutines.BuildersKt.launch(
            androidx.activity.o.u(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, DeletePdfJobKt.deletePdfJob(path, activity, viewModel));
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
        // This check comes after the launch, so a missing analytics instance throws with the job
        // already started and the dialog left open.
        if (firebaseAnalytics == null) {
          ci.f_2.h("firebaseAnalytics");
          throw null;
        }
        kotlin.Pair<String, Object> pair = new kotlin.Pair<>("activity_viewer", "MainActivity");
        Bundle bundle = androidx.activity.o.j(pair);
        firebaseAnalytics.a.b(null, "delete_file", bundle, false);
        dialog.dismiss();
      }
    }
  }
}
