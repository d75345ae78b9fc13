/*
 * Binds an already inflated tools-hub layout. bind looks up the twelve tool entries in a fixed id
 * order, then the constructor looks up the toolbar, ad container, loading bar and progress overlay
 * itself. Every lookup goes through require, and the three overlay fields refer to one bound
 * object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import adbinding.AdContainerBinding;
import com.zenlavo.pdfviewer.freepdfreader.R;

/**
 * Views of activity_pdf_tool (the tools hub). The progress overlay is one include; the glue names
 * it progressDialog or downloadingLayout and the screen progressWorking.
 */
public final class ActivityPdfToolBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final AdContainerBinding nativeAds;
    public final ProgressBar loadingView;
    public final DownloadProgressDialogBinding progressWorking;
    public final DownloadProgressDialogBinding progressDialog;
    public final DownloadProgressDialogBinding downloadingLayout;
    public final TextView tvMergeTool;
    public final TextView tvSplitTool;
    public final TextView tvExtractImageTool;
    public final TextView tvPrint;
    public final TextView tvOrganizedTool;
    public final TextView tvEditMetadataTool;
    public final TextView tvCompressTool;
    public final TextView tvExtractTextTool;
    public final TextView tvImageToPdfTool;
    public final TextView tvAddPassword;
    public final TextView tvRemovePassword;
    public final TextView tvPdfSignature;

    /**
     * The tools array must follow the id order in bind, with index 0 for merge and index 11 for
     * signature. A reordered array would wire the wrong view to each field.
     */
    private ActivityPdfToolBinding(View root, TextView[] tools) {
        // This cast needs the layout's top view to be a CoordinatorLayout.
        this.root = (CoordinatorLayout) root;
        this.toolbar = require(root, R.id.toolbar);
        this.nativeAds = AdContainerBinding.bind(require(root, R.id.nativeAds));
        this.loadingView = require(root, R.id.loadingView);
        this.progressWorking = DownloadProgressDialogBinding.bind(require(root, R.id.progressWorking));
        // The same object, not a second bind, so any change made through one of the three names
        // affects one overlay.
        this.progressDialog = progressWorking;
        this.downloadingLayout = progressWorking;
        this.tvMergeTool = tools[0];
        this.tvSplitTool = tools[1];
        this.tvExtractImageTool = tools[2];
        this.tvPrint = tools[3];
        this.tvOrganizedTool = tools[4];
        this.tvEditMetadataTool = tools[5];
        this.tvCompressTool = tools[6];
        this.tvExtractTextTool = tools[7];
        this.tvImageToPdfTool = tools[8];
        this.tvAddPassword = tools[9];
        this.tvRemovePassword = tools[10];
        this.tvPdfSignature = tools[11];
    }

    /** Binds an inflated activity_pdf_tool; a missing view ends in NullPointerException naming it. */
    public static ActivityPdfToolBinding bind(View root) {
        // Tool ids are checked before the constructor's own lookups, so a missing tool view is
        // reported ahead of a missing toolbar.
        int[] ids = {R.id.tvMergeTool, R.id.tvSplitTool, R.id.tvExtractImageTool, R.id.tvPrint,
                R.id.tvOrganizedTool, R.id.tvEditMetadataTool, R.id.tvCompressTool, R.id.tvExtractTextTool,
                R.id.tvImageToPdfTool, R.id.tvAddPassword, R.id.tvRemovePassword, R.id.tvPdfSignature};
        TextView[] tools = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            tools[i] = require(root, ids[i]);
        }
        return new ActivityPdfToolBinding(root, tools);
    }

    /**
     * The generic cast is unchecked. A view of the wrong type surfaces as a ClassCastException
     * where the result is used, not inside this method.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View view = androidx.activity.o.s(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
