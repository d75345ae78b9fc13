/*
 * Wraps the viewer's search bar once its layout exists. bind checks five ids in order and either
 * builds the binding or stops at the first lookup that came back null. PdfViewerBinding.bind calls
 * it on the included search view, so a failure here aborts the binding of the whole viewer screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

/**
 * The viewer's search bar (layout view_search_text, PdfViewerBinding.viewSearchText): close, the
 * query field, clear, previous and next match.
 */
public final class SearchBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivCloseSearch;
    public final EditText edtSearchText;
    public final TextView tvClearText;
    public final ImageView imgPre;
    public final ImageView imgNext;

    public SearchBinding(LinearLayout root, ImageView ivCloseSearch, EditText edtSearchText, TextView tvClearText,
            ImageView imgPre, ImageView imgNext) {
        this.root = root;
        this.ivCloseSearch = ivCloseSearch;
        this.edtSearchText = edtSearchText;
        this.tvClearText = tvClearText;
        this.imgPre = imgPre;
        this.imgNext = imgNext;
    }

    /** Binds an inflated view_search_text; throws NullPointerException naming the first missing id. */
    public static SearchBinding bind(View rootView) {
        // Updated before each lookup, so after a break it still holds the id whose lookup returned
        // null.
        int id;
        missingId: {
            id = R.id.ivCloseSearch;
            // Check order fixes the reported id: with both edtSearchText and imgNext missing, the
            // message names edtSearchText.
            ImageView ivCloseSearch = androidx.activity.o.s(rootView, id);
            if (ivCloseSearch == null) break missingId;
            id = R.id.edtSearchText;
            EditText edtSearchText = androidx.activity.o.s(rootView, id);
            if (edtSearchText == null) break missingId;
            id = R.id.tvClearText;
            TextView tvClearText = androidx.activity.o.s(rootView, id);
            if (tvClearText == null) break missingId;
            id = R.id.imgPre;
            ImageView imgPre = androidx.activity.o.s(rootView, id);
            if (imgPre == null) break missingId;
            id = R.id.imgNext;
            ImageView imgNext = androidx.activity.o.s(rootView, id);
            if (imgNext == null) break missingId;
            // The root must be a LinearLayout; any other type fails with ClassCastException
            // instead of the missing-id message.
            return new SearchBinding((LinearLayout) rootView, ivCloseSearch, edtSearchText, tvClearText, imgPre, imgNext);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the root narrowed from View to LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
