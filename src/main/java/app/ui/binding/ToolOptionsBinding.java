/*
 * Holds the edit-tool toolbar's five views under a LinearLayout root. bind looks up each required
 * id in turn inside the inflated view and builds the binding only when all five are found. The
 * first lookup that returns null jumps out of the labelled block, and that id's resource name goes
 * into the exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

/**
 * The toolbar shown while editing (layout view_edit_tool_toolbar,
 * PdfViewerBinding.viewEditToolToolbar): close, the page label, undo, redo and Done.
 */
public final class ToolOptionsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivCloseEditTool;
    public final TextView tvTitleEditTool;
    public final ImageView ivUndo;
    public final ImageView ivRedo;
    public final TextView tvDone;

    public ToolOptionsBinding(LinearLayout root, ImageView ivCloseEditTool, TextView tvTitleEditTool, ImageView ivUndo,
            ImageView ivRedo, TextView tvDone) {
        this.root = root;
        this.ivCloseEditTool = ivCloseEditTool;
        this.tvTitleEditTool = tvTitleEditTool;
        this.ivUndo = ivUndo;
        this.ivRedo = ivRedo;
        this.tvDone = tvDone;
    }

    /** Binds an inflated view_edit_tool_toolbar; throws NullPointerException naming the first missing id. */
    public static ToolOptionsBinding bind(View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // Breaking out of this block skips the return below and reaches the throw; if every view
        // is found, the method returns from inside the block.
        missingId: {
            id = R.id.ivCloseEditTool;
            ImageView ivCloseEditTool = androidx.activity.o.s(rootView, id);
            if (ivCloseEditTool == null) break missingId;
            id = R.id.tvTitleEditTool;
            TextView tvTitleEditTool = androidx.activity.o.s(rootView, id);
            if (tvTitleEditTool == null) break missingId;
            id = R.id.ivUndo;
            ImageView ivUndo = androidx.activity.o.s(rootView, id);
            if (ivUndo == null) break missingId;
            id = R.id.ivRedo;
            ImageView ivRedo = androidx.activity.o.s(rootView, id);
            if (ivRedo == null) break missingId;
            id = R.id.tvDone;
            TextView tvDone = androidx.activity.o.s(rootView, id);
            if (tvDone == null) break missingId;
            // The cast assumes rootView is the LinearLayout root of view_edit_tool_toolbar; any
            // other root type throws ClassCastException.
            return new ToolOptionsBinding((LinearLayout) rootView, ivCloseEditTool, tvTitleEditTool, ivUndo, ivRedo, tvDone);
        }
        // For example, if ivUndo is absent, id still holds R.id.ivUndo when control gets here, and
        // the message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
