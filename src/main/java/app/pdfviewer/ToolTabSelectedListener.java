package app.pdfviewer;

import android.view.View;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Only selection is handled; the reselect and unselect callbacks do nothing.
 */
public final class ToolTabSelectedListener implements TabLayout.d_2 {
    public final PdfViewerActivity activity;

    @Override
    public final void a() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void b(TabLayout.g_2 tab) {
        // the first tab is the reading mode, the others switch to editing
        boolean selected = tab != null && tab.d == 0;
        if (selected) {
            // INVISIBLE keeps the edit tools' space in the layout, while the edit options bar and
            // panel are removed with GONE.
            activity.binding.layoutTools.layoutEditTools.rootView.setVisibility(View.INVISIBLE);
            activity.binding.layoutTools.layoutViewTools.setVisibility(View.VISIBLE);
            activity.setEditMode(false);
            activity.binding.pdfView.k();
            activity.binding.pdfView.S.I = false;
            activity.binding.layoutEditOptions.optionsBar.setVisibility(View.GONE);
            activity.binding.layoutEditOptions.optionsPanel.setVisibility(View.GONE);
        } else {
            activity.binding.layoutTools.layoutEditTools.rootView.setVisibility(View.VISIBLE);
            activity.binding.layoutTools.layoutViewTools.setVisibility(View.GONE);
            activity.setEditMode(true);
            // Editing always starts with the draw tool selected before the draw view is added.
            activity.selectEditTool(activity.binding.layoutTools.btnDraw);
            activity.binding.pdfView.setTypeTool(5);
            activity.addDrawView();
            activity.binding.pdfView.setPageSnap(false);
            activity.binding.pdfView.d0.e();
        }

    }

    public ToolTabSelectedListener(PdfViewerActivity activity) {
        this.activity = activity;
    }
}
