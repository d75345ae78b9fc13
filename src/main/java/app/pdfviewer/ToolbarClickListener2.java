/*
 * Click handler for two toolbar actions, chosen by mode. Mode 0 toggles the search view and
 * focuses the search field when search is open afterwards. Any other mode hands a sign name and a
 * Bundle made from an activity_viewer pair to the shared FirebaseAnalytics object. It then starts
 * PDF file setup when storage permission is held, or asks for the permission.
 */
package app.pdfviewer;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.imageio.AnalyticsHolder;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ToolbarClickListener2 implements View.OnClickListener {
    public final int mode;
    public final PdfViewerActivity activity;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        PdfViewerActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
                activity.toggleSearchView();
                // isSearchOpen is read after the toggle, so focus is requested only when the
                // toggle opened search.
                if (activity.getViewModel().isSearchOpen) {
                    EditText searchText = activity.binding.viewSearchText.edtSearchText;
                    activity.focusSearchText(searchText);
                }
                break;
            }
            default: {
                int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "PdfToolActivity"));
                // This runs before the permission check, so it happens whether or not permission
                // is held.
                firebaseAnalytics.a.b(null, "sign", bundle, false);
                if (activity.getViewModel().hasStoragePermission()) {
                    activity.getViewModel().initPdfFile(activity);
                    break;
                } else {
                    activity.checkStoragePermission();
                }
            }
        }

    }

    public ToolbarClickListener2(PdfViewerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
