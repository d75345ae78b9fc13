/*
 * Handles clicks for the intro, permission, main, tool and signature screens, with each action
 * picked by the kind value and applied to the stored target. The intro branch steps through pages
 * until it reaches the last one. It then records a preference, uses a remote config value to
 * choose between two permission screens, and starts that screen after an ad. Tool branches send an
 * analytics event, and for the image-to-PDF branch this happens before anything else. Other
 * branches give a callback to the shared ad manager, show an ad, end signature editing, or open
 * the system app-details settings.
 */
package app.ui.click;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.intro.IntroActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignatureView;
import com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignatureViewerActivity;
import com.valledex.pdfreader.ui.component.permission.PermissionActivity;
import com.valledex.pdfreader.ui.component.permission.PermissionNewActivity;
import com.valledex.pdfreader.ui.component.pickimage.PickImageActivity;
import com.google.android.gms.internal.ads.p9_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.actions.PendingAction;
import app.ads.AdLaunchKt;
import app.ads.AdsManager;
import app.ads.NativeAdLoader2;
import app.imageio.AnalyticsHolder;
import app.pdf.main.ActivityClickHandler;
import app.pdf.model.PdfFileSelect;
import app.ui.binding.ViewPagerDotsBinding;
import app.util.PrefsManager;
import ci.Intrinsics;
import kotlin.Pair;

// Shared click listener: kind selects the action, target is the object it acts on.
public final class IntroClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 each have their own case. Any other value goes to the default case, which
     * expects a PermissionNewActivity target.
     */
    public final int kind;
    /**
     * The type must match the cast in the case picked by kind. Otherwise that cast throws
     * ClassCastException.
     */
    public final Object target;

    public IntroClickListener(int kind, Object target) {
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
                // The fragment's listener and selected file must be set before this click, or the
                // branch ends in the throw that follows the helper call.
                if (bottomSheetLongClickListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("interfaceBottomSheetLongClick");
                    throw null;
                }
                PdfFileSelect pdfFileSelect = fragment.pdfFileSelect;
                if (pdfFileSelect == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pdfFileSelect");
                    throw null;
                }
                // Sends item code 7 with the selected file, then calls k0 on the fragment once
                // that call has returned.
                bottomSheetLongClickListener.onItemAction(7, pdfFileSelect);
                fragment.k0();
                return;
            }
            case 1: {
                DocumentActivity activity = (DocumentActivity) target;
                int resultCode = DocumentActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // Unlike the other tool branches, this one checks analytics and sends the event
                // first. An unset analytics holder therefore throws before the image picker intent
                // is even built.
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    final Bundle bundle = androidx.activity.o.j(
                            new Pair<>("activity_viewer", "PdfToolActivity"));
                    firebaseAnalytics.a.b(null, "use_image_to_pdf", bundle, false);
                    final Intent intent = new Intent(activity, PickImageActivity.class);
                    // Flag 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION. Together with
                    // overridePendingTransition(0, 0), it asks for the pick-image screen to open
                    // without a transition.
                    intent.addFlags(65536);
                    activity.overridePendingTransition(0, 0);
                    AdLaunchKt.showAdThenOpen(activity, intent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            case 2: {
                IntroActivity activity = (IntroActivity) target;
                int resultCode = IntroActivity.initialIndex;
                Intrinsics.checkNotNullParameter("this$0", activity);
                ViewPagerDotsBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // This is the index of the next page. For example, a click on page 0 moves to page
                // 1 and a click on page 1 moves to page 2. A click on page 2 gives 3, which fails
                // the test below and leaves the intro, so the intro is treated as three pages.
                int currentItem = ((ViewPager2)binding.pager).getCurrentItem() + 1;
                // Go to the next intro page while one is left, otherwise leave the intro.
                if (currentItem < 3) {
                    // The binding is read and checked again before the page change, so it has to
                    // be set at both reads.
                    ViewPagerDotsBinding introBinding = activity.binding;
                    if (introBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ViewPager2)introBinding.pager).setCurrentItem(currentItem);
                } else {
                    SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    // The open_intro_view key is written with true before the next screen is
                    // chosen and started. If the preferences are unset, the branch throws and does
                    // not leave the intro.
                    p9_2.g(sharedPreferences, "open_intro_view", true);
                    String tag = NativeAdLoader2.TAG;
                    NativeAdLoader2.SingletonHolder.INSTANCE.getClass();
                    final Intent intent;
                    // A remote config value of exactly 1 selects PermissionActivity. Any other
                    // value, 0 included, selects PermissionNewActivity.
                    if (com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("case_screen_permission") == 1L) {
                        intent = new Intent(activity, PermissionActivity.class);
                    } else {
                        intent = new Intent(activity, PermissionNewActivity.class);
                    }
                    // The from_intro flag is set on whichever permission intent was chosen, so
                    // both screens receive it.
                    intent.putExtra("from_intro", true);
                    AdLaunchKt.showAdThenStart(activity, intent);
                }
                return;
            }
            case 3: {
                MainActivity activity = (MainActivity) target;
                int n = MainActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                String tag = AdsManager.TAG;
                // The follow-up work goes to showInterstitial as an ActivityClickHandler built
                // from code 0 and the activity, rather than being run here.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity,
                        new ActivityClickHandler(0, activity));
                return;
            }
            case 4: {
                PdfToolActivity activity = (PdfToolActivity) target;
                int n = PdfToolActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // Tool code 6 opens before the analytics check, so the tool is already open if an
                // unset holder makes the branch throw.
                activity.openTool(6, true);
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    final Bundle bundle = androidx.activity.o.j(
                            new Pair<>("activity_viewer", "PdfToolActivity"));
                    firebaseAnalytics.a.b(null, "use_compress_file", bundle, false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            case 5: {
                ExtractTextActivity activity = (ExtractTextActivity) target;
                int n = ExtractTextActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                AdLaunchKt.showAd(activity);
                return;
            }
            case 6: {
                SignatureViewerActivity activity = (SignatureViewerActivity) target;
                int requestCode = SignatureViewerActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // Does nothing when no signature view is selected. Otherwise it takes the selected
                // view out of edit mode and leaves the view itself in place.
                SignatureView signatureView = activity.selectedSignatureView;
                if (signatureView != null) {
                    signatureView.setInEdit(false);
                }
                return;
            }
            case 7: {
                PermissionActivity activity = (PermissionActivity) target;
                int resultCode = PermissionActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                String tag = AdsManager.TAG;
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity,
                        new PendingAction(2, activity));
                return;
            }
            default: {
                PermissionNewActivity activity = (PermissionNewActivity) target;
                int n = PermissionNewActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // The broadcast is sent before the settings screen is launched. It names only an
                // action string, so it reaches whichever receivers listen for that action.
                activity.sendBroadcast(new Intent("send_requesting_permission"));
                // APPLICATION_DETAILS_SETTINGS opens the system app-details screen for the package
                // named in the URI. The intent is launched through the activity's
                // permissionLauncher, not through startActivity.
                final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:com.example.pdfviewer.freepdfreader"));
                activity.permissionLauncher.launch(intent);
                return;
            }
        }
    }
}
