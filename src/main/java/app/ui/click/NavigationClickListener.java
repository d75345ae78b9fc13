/*
 * Dispatches a click to one of ten branches, case ids 0 to 8 plus a default, casting the stored
 * target to the screen type each branch needs. Branches open other screens: the language screen
 * chosen by remote config, the system app-details settings, or actions placed behind AdsManager's
 * interstitial. Others act on the current screen (go-to-page dialog, clearing a search, opening a
 * PDF tool), or pass a bottom-sheet choice to its listener. A mismatched id and target only fail,
 * with a ClassCastException, when the view is clicked.
 */
package app.ui.click;


import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.ads.AdLaunchKt;
import app.ads.AdsManager;
import app.ads.NativeAdLoader2;
import app.callback.FragmentAdCallback;
import app.imageio.AnalyticsHolder;
import app.pdf.main.CloudSourceFragment;
import app.pdf.main.OpenDocumentAction;

import com.valledex.pdfreader.ui.component.customviews.MaterialSearchView;
import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.permission.PermissionActivity;
import com.valledex.pdfreader.ui.component.settings.SettingActivity;
import com.valledex.pdfreader.ui.component.splash.language.SettingLanguageActivity;
import com.valledex.pdfreader.ui.component.splash.languagenew.SettingNewLanguageActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import starred.SortBottomSheetFragment;

/**
 * caseId and target must be created as a matching pair; any id outside 0 to 8 reaches the default
 * branch, which expects a SortBottomSheetFragment.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public NavigationClickListener(final int caseId, final Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        final int caseId = this.caseId;
        final Object target = this.target;
        switch (caseId) {
            // "change_language" is logged before the screen is chosen; a null
            // AnalyticsHolder.firebaseAnalytics stops the branch in its null branch before any
            // navigation.
            case 8: {
                final SettingActivity activity = (SettingActivity) target;
                final int initialFlag = SettingActivity.INITIAL_FLAG;
                ci.Intrinsics.e("this$0", activity);
                final FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
                if (analytics != null) {
                    analytics.a.b(null, "change_language", androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "SettingActivity")), false);
                }
                else {
                    ci.Intrinsics.h("firebaseAnalytics");
                    throw null;
                }
                final String configTag = NativeAdLoader2.TAG;
                NativeAdLoader2.SingletonHolder.INSTANCE.getClass();
                // The remote config long "case_screen_language" picks the screen: exactly 1 opens
                // SettingLanguageActivity, and any other value, 0 included, opens
                // SettingNewLanguageActivity; either intent goes through showAdThenStart.
                AdLaunchKt.showAdThenStart(activity,
                        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("case_screen_language") == 1L
                        ? new Intent(activity, SettingLanguageActivity.class)
                        : new Intent(activity, SettingNewLanguageActivity.class));
                return;
            }
            case 7: {
                final PermissionActivity activity = (PermissionActivity) target;
                final int resultCode = PermissionActivity.RESULT_CODE;
                ci.Intrinsics.e("this$0", activity);
                // A "send_requesting_permission" broadcast is sent first, then the app-details
                // settings screen for the hard-coded package is opened through permissionLauncher,
                // which receives its result.
                activity.sendBroadcast(new Intent("send_requesting_permission"));
                final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.zenlavo.pdfviewer.freepdfreader"));
                activity.permissionLauncher.launch(intent);
                return;
            }
            case 6: {
                final PdfViewerActivity activity = (PdfViewerActivity) target;
                final int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
                ci.Intrinsics.e("this$0", activity);
                activity.showGoToPageDialog();
                return;
            }
            case 5: {
                final PdfToolActivity activity = (PdfToolActivity) target;
                final int defaultValue = PdfToolActivity.defaultValue;
                ci.Intrinsics.e("this$0", activity);
                // openTool(9, false) is called before the event is logged, so a null analytics
                // holder throws only after openTool has already run.
                activity.openTool(9, false);
                final FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
                if (analytics != null) {
                    analytics.a.b(null, "use_add_password", androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "PdfToolActivity")), false);
                }
                else {
                    ci.Intrinsics.h("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            case 4: {
                final MainActivity activity = (MainActivity) target;
                final int initState = MainActivity.INITIAL_STATE;
                ci.Intrinsics.e("this$0", activity);
                final String tag = AdsManager.TAG;
                // An OpenDocumentAction built from the activity and 0 is given to showInterstitial
                // as the follow-up action.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, new OpenDocumentAction(activity, 0));
                return;
            }
            case 3: {
                final androidx.fragment.app.p_2 fragment = (CloudSourceFragment) target;
                final int defaultValue = CloudSourceFragment.DEFAULT_TAB;
                ci.Intrinsics.e("this$0", fragment);
                final String tag = AdsManager.TAG;
                // Same interstitial path as case 4 but from a fragment: W() supplies the first
                // argument and FragmentAdCallback case 0 wraps the fragment.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(fragment.W(), new FragmentAdCallback(0, fragment));
                return;
            }
            case 2: {
                final DocumentActivity activity = (DocumentActivity) target;
                final int requestCodeNone = DocumentActivity.REQUEST_CODE_NONE;
                ci.Intrinsics.e("this$0", activity);
                final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.zenlavo.pdfviewer.freepdfreader"));
                // requestingPermission is set only after launch() returns, so if launch throws the
                // flag keeps its previous value.
                activity.resultLauncher.launch(intent);
                activity.getViewModel().requestingPermission = true;
                return;
            }
            case 1: {
                final MaterialSearchView searchView = (MaterialSearchView) target;
                final int defaultState = MaterialSearchView.DEFAULT_STATE;
                ci.Intrinsics.e("this$0", searchView);
                searchView.clearSearch();
                return;
            }
            case 0: {
                final BottomSheetLongClickFragment bottomSheet = (BottomSheetLongClickFragment) target;
                final int defaultState = BottomSheetLongClickFragment.INITIAL_STATE;
                ci.Intrinsics.e("this$0", bottomSheet);
                // When A() returns null nothing happens and k0() is not called. Bundle.getInt
                // returns 0 when key_position_file is absent, so a missing key reports position 0.
                final Bundle arguments = bottomSheet.A();
                if (arguments != null) {
                    final int position = arguments.getInt("key_position_file");
                    final BottomSheetLongClickListener listener = bottomSheet.listener;
                    if (listener == null) {
                        ci.Intrinsics.h("interfaceBottomSheetLongClick");
                        throw null;
                    }
                    // The listener is told the position first and k0() follows; a null listener
                    // throws before either happens.
                    listener.onActionSelected(position);
                    bottomSheet.k0();
                }
                return;
            }
            default: {
                final SortBottomSheetFragment sortSheet = (SortBottomSheetFragment) target;
                final int defaultState = SortBottomSheetFragment.DEFAULT_STATE;
                ci.Intrinsics.e("this$0", sortSheet);
                // Every id outside 0 to 8 lands here and only calls k0() on the sort sheet.
                sortSheet.k0();
                return;
            }
        }
    }
}
