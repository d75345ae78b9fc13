/*
 * Switches the PDF screen between reading and editing when a tab is selected; reselecting or
 * unselecting a tab does nothing. Position 0 hides the signature panel, shows the edit-tool panel,
 * leaves edit mode and hides undo and redo. Any other position, or a null tab, shows the signature
 * panel and enters edit mode with the signature tool chosen. It then sets tool type 5 on the PDF
 * view, adds the drawing view and turns off page snapping.
 */
package app.pdfviewer;

import android.view.View;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.google.android.material.tabs.TabLayout;

public final class ToolTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final PdfViewerActivity activity;

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // the first tab is the reading mode, the others switch to editing
        boolean selected = tab != null && tab.getPosition() == 0;
        if (selected) {
            activity.binding.viewEditTool.viewSignature.root.setVisibility(View.INVISIBLE);
            activity.binding.viewEditTool.clEditTool.setVisibility(View.VISIBLE);
            activity.setEditMode(false);
            activity.binding.pdfView.k();
            ((app.pdf.highlight.SearchHighlightView) activity.binding.pdfView.S).showLabel = false;
            activity.binding.viewEditToolToolbar.ivUndo.setVisibility(View.GONE);
            activity.binding.viewEditToolToolbar.ivRedo.setVisibility(View.GONE);
        } else {
            activity.binding.viewEditTool.viewSignature.root.setVisibility(View.VISIBLE);
            activity.binding.viewEditTool.clEditTool.setVisibility(View.GONE);
            activity.setEditMode(true);
            // The signature tool is chosen before the tool type and the drawing view are set up.
            activity.selectEditTool(activity.binding.viewEditTool.ivSignature);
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
