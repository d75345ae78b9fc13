/*
 * Routes a click to one of several screen-level actions picked by an integer set at construction.
 * onClick casts the stored target to the type that kind needs, checks that it is not null, and
 * then acts on it. Some actions report a file item to a bottom sheet's listener. Others start a
 * PDF tool and then send an analytics event, close a dialog, show an ad, toggle the viewer
 * toolbar, or open the about screen after an ad. The caller must pair each kind with a target of
 * the right type.
 */
package app.ui.click;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.settings.SettingActivity;
import com.valledex.pdfreader.ui.component.settings.about.AboutActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdLaunchKt;
import app.imageio.AnalyticsHolder;
import app.pdf.model.PdfFileSelect;
import app.ui.binding.PdfViewerBinding;
import ci.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import kotlin.Pair;

// Shared click listener: kind selects the action, target is the object it acts on.
public final class ExtractToolClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 5 each have their own case, and every other value,
     * negative ones included, goes to the default case, which expects a SettingActivity.
     */
    public final int kind;
    /**
     * Cast in onClick to the type that the chosen case expects. A target of any other type makes
     * that cast throw ClassCastException. A null target passes the cast and reaches the not-null
     * check that follows it.
     */
    public final Object target;

    public ExtractToolClickListener(int kind, Object target) {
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
                // The fragment's listener and selected file must both be set before this click. A
                // missing one goes to the uninitialized-property helper. The throw null after it
                // ends the branch with a NullPointerException even if the helper returns.
                if (bottomSheetLongClickListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("interfaceBottomSheetLongClick");
                    throw null;
                }
                PdfFileSelect pdfFileSelect = fragment.pdfFileSelect;
                if (pdfFileSelect == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pdfFileSelect");
                    throw null;
                }
                // The item code 2 is passed together with the selected file, so the listener can
                // tell this action apart from the other codes sent in the sibling listeners.
                bottomSheetLongClickListener.onItemAction(2, pdfFileSelect);
                // k0 runs only after onItemAction has returned, so the listener has already had
                // the selected file.
                fragment.k0();
                return;
            }
            case 1: {
                DocumentActivity activity = (DocumentActivity) target;
                int n = DocumentActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // The file picker is launched before the analytics holder is checked. If that
                // holder was never set, the launch has already happened when the exception is
                // thrown.
                activity.launchSelectFile(6, true);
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
            case 2: {
                PdfToolActivity activity = (PdfToolActivity) target;
                int n = PdfToolActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // As in case 1, the tool opens first and the analytics event is only sent
                // afterwards. An unset analytics holder therefore throws after the tool has
                // opened.
                activity.openTool(4, true);
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    final Bundle bundle = androidx.activity.o.j(
                            new Pair<>("activity_viewer", "PdfToolActivity"));
                    firebaseAnalytics.a.b(null, "use_organize_page", bundle, false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            case 3: {
                AlertDialog dialog = (androidx.appcompat.app.AlertDialog) target;
                int requestCode = PdfToolActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("$splitFileDialog", dialog);
                // Only closes the dialog passed as target. No other state of the activity is
                // changed here.
                dialog.dismiss();
                return;
            }
            case 4: {
                ExtractTextActivity activity = (ExtractTextActivity) target;
                int n = ExtractTextActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                AdLaunchKt.showAd(activity);
                return;
            }
            case 5: {
                PdfViewerActivity activity = (PdfViewerActivity) target;
                int n = PdfViewerActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // The toolbar toggles on every click. The keyboard is hidden only while the view
                // model reports that search is open, so binding has to be set only in that case.
                activity.toggleToolbarVisibility();
                if (activity.getViewModel().isSearchOpen) {
                    PdfViewerBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    EditText edtSearchText = binding.viewSearchText.edtSearchText;
                    Intrinsics.checkNotNullExpressionValue(edtSearchText, "binding.viewSearchText.edtSearchText");
                    activity.hideKeyboard(edtSearchText);
                }
                return;
            }
            default: {
                SettingActivity activity = (SettingActivity) target;
                int resultCode = SettingActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // Any kind other than 0 to 5 lands here. An intent for the about screen is built
                // from the SettingActivity target and handed to showAdThenStart along with that
                // activity.
                AdLaunchKt.showAdThenStart(activity, new Intent(activity, AboutActivity.class));
                return;
            }
        }
    }
}
