/*
 * Routes a click to one of eleven actions on different screens, picked by the kind value and
 * applied to the stored target after a cast and a not-null check. Several branches do not act
 * directly. They wrap the follow-up work in a callback object, which they give to the shared
 * AdsManager instance through showInterstitial. Other branches start a PDF tool and then send an
 * analytics event, dismiss a dialog, or report a file item to a bottom sheet's listener. The
 * welcome branch writes a preference before it hands off to the ad manager.
 */
package app.ui.click;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.imageviewer.ImageViewerActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.pdftool.signature.drawsignature.DrawSignatureActivity;
import com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignatureViewerActivity;
import com.valledex.pdfreader.ui.component.permission.PermissionActivity;
import com.valledex.pdfreader.ui.component.permission.PermissionNewActivity;
import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity;
import com.valledex.pdfreader.ui.component.welcome.WelcomeActivity;
import com.google.android.gms.internal.ads.p9_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdLaunchKt;
import app.ads.AdsManager;
import app.imageio.AnalyticsHolder;
import app.pdf.main.NavigationAction;
import app.pdf.main.OpenDocumentAction;
import app.pdf.model.PdfFileSelect;
import app.pdftool.actions.FinishCallback;
import app.pdftool.actions.MultiPurposeCallback;
import app.permission.MultiCallbackHandler;
import app.document.DeferredAction;
import app.util.PrefsManager;
import ci.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import kotlin.Pair;

// Shared click listener: kind selects the action, target is the object it acts on.
public final class FeatureClickListener implements View.OnClickListener {
    /**
     * Values 0 to 9 each have their own case. Any other value goes to the default case, which
     * expects a WelcomeActivity target.
     */
    public final int kind;
    /**
     * Must match the type cast in the case selected by kind. Otherwise that cast throws
     * ClassCastException.
     */
    public final Object target;

    public FeatureClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BottomSheetLongClickFragment fragment = (BottomSheetLongClickFragment) target;
                int n = BottomSheetLongClickFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                BottomSheetLongClickListener bottomSheetLongClickListener = fragment.listener;
                // The listener and the selected file of the fragment must be set before this
                // click. When either is missing, the helper call and the throw null end the branch
                // before onItemAction runs.
                if (bottomSheetLongClickListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("interfaceBottomSheetLongClick");
                    throw null;
                }
                PdfFileSelect pdfFileSelect = fragment.pdfFileSelect;
                if (pdfFileSelect == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pdfFileSelect");
                    throw null;
                }
                // Sends item code 6 with the selected file. After that call returns, k0 is called
                // on the fragment.
                bottomSheetLongClickListener.onItemAction(6, pdfFileSelect);
                fragment.k0();
                return;
            }
            case 1: {
                DocumentActivity activity = (DocumentActivity) target;
                int n = DocumentActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // The picker launch comes before the analytics check. An unset analytics holder
                // throws after the picker has already been launched.
                activity.launchSelectFile(7, true);
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    final Bundle bundle = androidx.activity.o.j(
                            new Pair<>("activity_viewer", "PdfToolActivity"));
                    firebaseAnalytics.a.b(null, "use_extract_text", bundle, false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            case 2: {
                ImageViewerActivity activity = (ImageViewerActivity) target;
                int resultCode = ImageViewerActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // The only effect is the showAd call with this activity. Nothing else about the
                // screen changes.
                AdLaunchKt.showAd(activity);
                return;
            }
            case 3: {
                MainActivity activity = (MainActivity) target;
                int n = MainActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                String tag = AdsManager.TAG;
                // The follow-up work is not run in this method. It is packed into an
                // OpenDocumentAction built from the activity and 1, and only that object goes to
                // showInterstitial.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity,
                        new OpenDocumentAction(activity, 1));
                return;
            }
            case 4: {
                PdfToolActivity activity = (PdfToolActivity) target;
                int n = PdfToolActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // Tool code 5 opens before the analytics event is sent, so if the analytics holder
                // is unset, the exception comes after the tool is open.
                activity.openTool(5, true);
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    final Bundle bundle = androidx.activity.o.j(
                            new Pair<>("activity_viewer", "PdfToolActivity"));
                    firebaseAnalytics.a.b(null, "use_edit_metadata", bundle, false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            case 5: {
                AlertDialog dialog = (androidx.appcompat.app.AlertDialog) target;
                int requestCode = SelectFileActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("$extractImageDialog", dialog);
                // Closes only the dialog passed as target.
                dialog.dismiss();
                return;
            }
            case 6: {
                SignatureViewerActivity activity = (SignatureViewerActivity) target;
                int requestCode = SignatureViewerActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // The intent for DrawSignatureActivity is built before showInterstitial is called,
                // so the DeferredAction receives it with the activity and 1.
                final Intent intent = new Intent(activity, DrawSignatureActivity.class);
                String tag = AdsManager.TAG;
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity,
                        new DeferredAction(activity, 1, intent));
                return;
            }
            case 7: {
                PermissionActivity activity = (PermissionActivity) target;
                int resultCode = PermissionActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                String tag = AdsManager.TAG;
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity,
                        new FinishCallback(activity, 1));
                return;
            }
            case 8: {
                PermissionNewActivity activity = (PermissionNewActivity) target;
                int n = PermissionNewActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                String tag = AdsManager.TAG;
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity,
                        new MultiCallbackHandler(3, activity));
                return;
            }
            case 9: {
                ShareAsPictureActivity activity = (ShareAsPictureActivity) target;
                int n = ShareAsPictureActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // The selected pages are cleared right away, before showInterstitial is called, so
                // the clearing does not depend on whatever the callback does later.
                activity.getViewModel().clearSelectedPages();
                String tag = AdsManager.TAG;
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity,
                        new MultiPurposeCallback(2, activity));
                return;
            }
            default: {
                WelcomeActivity activity = (WelcomeActivity) target;
                int n = WelcomeActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // The shared preferences must be set. If they are not, the branch throws before
                // anything is written and before showInterstitial is called.
                SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
                if (sharedPreferences != null) {
                    // The set_welcome key is written with true before the ad manager gets the
                    // NavigationAction, so the write has already happened by the time that
                    // callback is handed over.
                    p9_2.g(sharedPreferences, "set_welcome", true);
                    String tag = AdsManager.TAG;
                    AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity,
                            new NavigationAction(2, activity));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
            }
        }
    }
}
