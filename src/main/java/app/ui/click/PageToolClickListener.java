/*
 * Routes a click to one of six actions, picked by the kind value and applied to the stored target
 * after a cast and a not-null check. The bottom-sheet branch reports a file item to the fragment's
 * listener. The tool branch opens a tool and then sends an analytics event. Two branches pass a
 * ClickActionHandler to the shared ad manager. Of the other two, one hides a container view and
 * the other opens the PDF viewer for the file selected in a page preview.
 */
package app.ui.click;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;
import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity;
import com.valledex.pdfreader.ui.component.permission.PermissionActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdsManager;
import app.imageio.AnalyticsHolder;
import app.pdf.main.ClickActionHandler;
import app.pdf.model.PdfFileSelect;
import app.ui.binding.ScreenContentBinding;
import app.util.PdfUtils;
import ci.Intrinsics;
import kotlin.Pair;

// Shared click listener: kind selects the action, target is the object it acts on.
public final class PageToolClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 each have their own case. Any other value goes to the default case, which
     * expects a PermissionActivity target.
     */
    public final int kind;
    /**
     * The type must match the cast in the case picked by kind. Otherwise that cast throws
     * ClassCastException.
     */
    public final Object target;

    public PageToolClickListener(int kind, Object target) {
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
                // Both fields of the fragment must be set. Whichever one is missing first ends the
                // branch in the throw after the helper, before onItemAction is called.
                if (bottomSheetLongClickListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("interfaceBottomSheetLongClick");
                    throw null;
                }
                PdfFileSelect pdfFileSelect = fragment.pdfFileSelect;
                if (pdfFileSelect == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pdfFileSelect");
                    throw null;
                }
                // Sends item code 3 with the selected file, and calls k0 only after onItemAction
                // returns.
                bottomSheetLongClickListener.onItemAction(3, pdfFileSelect);
                fragment.k0();
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) target;
                int initialState = MainActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                String tag = AdsManager.TAG;
                // Code 1 and the activity go into the ClickActionHandler given to
                // showInterstitial. The default case uses the same class with code 4 and a
                // PermissionActivity.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity,
                        new ClickActionHandler(1, activity));
                return;
            }
            case 2: {
                PdfToolActivity activity = (PdfToolActivity) target;
                int resultCode = PdfToolActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // Tool code 7 opens before the analytics check, so if the analytics holder is
                // unset, the exception comes after the tool is already open.
                activity.openTool(7, true);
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
            case 3: {
                NorreVoPdfActivity activity = (NorreVoPdfActivity) target;
                int resultCode = NorreVoPdfActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                ScreenContentBinding binding = activity.binding;
                if (binding != null) {
                    ((LinearLayout)binding.containerView).setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 4: {
                PagePreviewActivity activity = (PagePreviewActivity) target;
                Intrinsics.checkNotNullParameter("this$0", activity);
                int requestCode = PagePreviewActivity.INITIAL_STATE;
                // The view model's selected PDF must be set before this click. If it is not, the
                // branch throws and the viewer is not opened.
                PdfFileSelect pdfFileSelect = activity.getViewModel().pdfSelect;
                if (pdfFileSelect != null) {
                    // The third argument names this screen as the caller. The selected file from
                    // the view model is passed as given.
                    PdfUtils.openPdfViewer(activity, pdfFileSelect, "PagePreviewActivity");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pdfSelect");
                    throw null;
                }
            }
            default: {
                PermissionActivity activity = (PermissionActivity) target;
                int resultCode = PermissionActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                String tag = AdsManager.TAG;
                // The handler gets code 4 and the PermissionActivity target. Only that handler
                // goes to showInterstitial, and nothing else happens in this branch.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity,
                        new ClickActionHandler(4, activity));
                return;
            }
        }
    }
}
