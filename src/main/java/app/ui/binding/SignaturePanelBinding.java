/*
 * Wraps the signature panel's colour list and stroke-width seek bar. bind checks the two ids in
 * order and builds the binding only when both are found; otherwise it throws with the missing id's
 * resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

/**
 * The signature panel of the viewer's edit tools (layout view_signature,
 * PdfViewerBinding.viewEditTool.viewSignature): the stroke colours and the stroke width.
 */
public final class SignaturePanelBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView rvSignatureColor;
    public final SeekBar sbSignatureSize;

    public SignaturePanelBinding(LinearLayout root, RecyclerView rvSignatureColor, SeekBar sbSignatureSize) {
        this.root = root;
        this.rvSignatureColor = rvSignatureColor;
        this.sbSignatureSize = sbSignatureSize;
    }

    /** Binds an inflated view_signature; throws NullPointerException naming the first missing id. */
    public static SignaturePanelBinding bind(View rootView) {
        // Set before each lookup so the throw below names the view whose lookup returned null. For
        // example, it names sbSignatureSize when only the seek bar is absent.
        int id;
        missingId: {
            id = R.id.rvSignatureColor;
            RecyclerView rvSignatureColor = androidx.activity.o.s(rootView, id);
            if (rvSignatureColor == null) break missingId;
            id = R.id.sbSignatureSize;
            SeekBar sbSignatureSize = androidx.activity.o.s(rootView, id);
            if (sbSignatureSize == null) break missingId;
            // The cast requires the panel's root to be a LinearLayout; otherwise a
            // ClassCastException is thrown instead.
            return new SignaturePanelBinding((LinearLayout) rootView, rvSignatureColor, sbSignatureSize);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
