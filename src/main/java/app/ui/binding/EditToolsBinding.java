/*
 * Binds the viewer's edit-tool strip. bind resolves the tab layout, the tool container and six
 * tool icons under a LinearLayout root, then hands the viewSignature child to
 * SignaturePanelBinding.bind, so the signature panel arrives as a nested binding. A missing id
 * stops the chain with a NullPointerException that names it, and the root is cast only once every
 * child is found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.zenlavo.pdfviewer.freepdfreader.R;

/**
 * The viewer's edit tools (layout view_edit_tool, PdfViewerBinding.viewEditTool): the Annotate and
 * Sign tabs, the tool buttons (copy, underline, strike-through, highlight, signature, watermark) and
 * the signature panel.
 */
public final class EditToolsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final ConstraintLayout clEditTool;
    public final ImageView ivCopy;
    public final ImageView ivUnderline;
    public final ImageView ivStrikeRough;
    public final ImageView ivHighlight;
    public final ImageView ivSignature;
    public final ImageView ivWaterMark;
    /**
     * A nested binding rather than a view, built from the child with id viewSignature; the panel's
     * own views are reached as members of this field.
     */
    public final SignaturePanelBinding viewSignature;

    public EditToolsBinding(LinearLayout root, TabLayout tabLayout, ConstraintLayout clEditTool, ImageView ivCopy,
            ImageView ivUnderline, ImageView ivStrikeRough, ImageView ivHighlight, ImageView ivSignature,
            ImageView ivWaterMark, SignaturePanelBinding viewSignature) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.clEditTool = clEditTool;
        this.ivCopy = ivCopy;
        this.ivUnderline = ivUnderline;
        this.ivStrikeRough = ivStrikeRough;
        this.ivHighlight = ivHighlight;
        this.ivSignature = ivSignature;
        this.ivWaterMark = ivWaterMark;
        this.viewSignature = viewSignature;
    }

    /** Binds an inflated view_edit_tool; throws NullPointerException naming the first missing id. */
    public static EditToolsBinding bind(View rootView) {
        int id;
        // Order matters for the error: tabLayout is checked first and viewSignature last, and id
        // always holds the step that broke. With both tabLayout and ivCopy missing, the message
        // names tabLayout.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = androidx.activity.o.s(rootView, id);
            if (tabLayout == null) break missingId;
            id = R.id.clEditTool;
            ConstraintLayout clEditTool = androidx.activity.o.s(rootView, id);
            if (clEditTool == null) break missingId;
            id = R.id.ivCopy;
            ImageView ivCopy = androidx.activity.o.s(rootView, id);
            if (ivCopy == null) break missingId;
            id = R.id.ivUnderline;
            ImageView ivUnderline = androidx.activity.o.s(rootView, id);
            if (ivUnderline == null) break missingId;
            id = R.id.ivStrikeRough;
            ImageView ivStrikeRough = androidx.activity.o.s(rootView, id);
            if (ivStrikeRough == null) break missingId;
            id = R.id.ivHighlight;
            ImageView ivHighlight = androidx.activity.o.s(rootView, id);
            if (ivHighlight == null) break missingId;
            id = R.id.ivSignature;
            ImageView ivSignature = androidx.activity.o.s(rootView, id);
            if (ivSignature == null) break missingId;
            id = R.id.ivWaterMark;
            ImageView ivWaterMark = androidx.activity.o.s(rootView, id);
            if (ivWaterMark == null) break missingId;
            id = R.id.viewSignature;
            // viewSignature is kept as a plain View because it is only passed on to
            // SignaturePanelBinding.bind below.
            View viewSignature = androidx.activity.o.s(rootView, id);
            if (viewSignature == null) break missingId;
            // SignaturePanelBinding.bind runs only after every check here has passed, so any
            // failure inside the panel's binding comes from that call and not from this method's
            // missingId path.
            return new EditToolsBinding((LinearLayout) rootView, tabLayout, clEditTool, ivCopy, ivUnderline,
                    ivStrikeRough, ivHighlight, ivSignature, ivWaterMark, SignaturePanelBinding.bind(viewSignature));
        }
        // getResourceName gives the full resource name, so a missing copy icon yields a message
        // ending in id/ivCopy, after the package prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
