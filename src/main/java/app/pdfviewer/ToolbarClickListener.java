/*
 * Click listener whose actionType picks one of two actions for the viewer activity. Type 0 shows
 * an interstitial through the AdsManager singleton and passes an ActivityCallback to run
 * afterwards. Any other type handles adding a bookmark. With storage permission it logs an
 * add_page_bookmark event to Firebase Analytics and opens a name dialog; without it, it asks the
 * activity to check permission.
 */
package app.pdfviewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.binding.AddBookmarkDialogBinding;
import app.pdf.list.ActionClickListener;
import app.ui.click.DialogDismissClick;
import app.imageio.AnalyticsHolder;
import app.ads.AdsManager;
import app.pdftool.actions.ActivityCallback;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarClickListener implements View.OnClickListener {
  public final int actionType;
  public final PdfViewerActivity activity;

  public ToolbarClickListener(
      PdfViewerActivity pdfViewerActivity,
      int i) {
    this.actionType = i;
    this.activity = pdfViewerActivity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int i = this.actionType;
    PdfViewerActivity activity = this.activity;
    // Only 0 has its own case, so any other value, such as the 1 used for the bookmark button,
    // takes the default branch.
    switch (i) {
      case 0:
        int i2 = PdfViewerActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String str = AdsManager.TAG;
        AdsManager.SingletonHolder.INSTANCE.showInterstitial(
            activity, new ActivityCallback(2, activity));
        break;
      default:
        int i8 = PdfViewerActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Without storage permission nothing is logged or shown; checkStoragePermission() is the
        // only effect.
        if (activity.getViewModel().hasStoragePermission()) {
          FirebaseAnalytics mFirebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
          if (mFirebaseAnalytics == null) {
            // The analytics instance is a static field that must be set before any bookmark click,
            // or UninitializedPropertyAccessException is thrown.
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
          }
          // The bundle carries one parameter, activity_viewer with value PdfViewerActivity,
          // attached to the event.
          Bundle bundle = androidx.activity.o.j(new Pair<>("activity_viewer", "PdfViewerActivity"));
          mFirebaseAnalytics.a.b(null, "add_page_bookmark", bundle, false);
          int i10 = R.style.SetNameDialogRoundedCorner;
          AlertDialog create =
              new AlertDialog.Builder(activity, i10).create();
          AddBookmarkDialogBinding inflate =
              AddBookmarkDialogBinding.inflate(LayoutInflater.from(activity));
          // The layout is set before show(), so the dialog opens with the name field.
          create.setView(inflate.getRoot());
          create.show();
          // The focus listener is attached before requestFocus(), so the focus gained on the next
          // line is reported to it.
          inflate.nameEdit.setOnFocusChangeListener(new DialogFocusListener(create));
          inflate.nameEdit.requestFocus();
          // OK goes to an ActionClickListener of type 2 that holds the dialog and its views;
          // cancel uses DialogDismissClick of type 2.
          inflate.okText.setOnClickListener(
              new ActionClickListener(activity, create, inflate, 2));
          inflate.cancelText.setOnClickListener(new DialogDismissClick(create, 2));
          break;
        } else {
          activity.checkStoragePermission();
          break;
        }
    }
  }
}
