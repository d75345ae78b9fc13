/*
 * One class serves two layouts. Its constructor fields hold the account screen's views, while
 * inflate builds a split-dialog binding whose constructor fields are null and whose public mutable
 * fields carry the dialog's six views. Several of those fields alias the same view, so callers can
 * read the page count, the range spinner, the two page inputs and the two buttons under whichever
 * name they use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

/**
 * Binding of activity_account (GoogleDriverActivity looks its views up itself): the toolbar, the
 * account list, the file list's frame, the progress bar and the two no-account texts.
 */
public final class GoogleDriverBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A nested banner binding taken from the constructor argument; inflate leaves it null.
     */
    public final BannerBinding bannerBinding;
    public final FrameLayout frameGoogleDriveList;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    /** tvMessageNoAccountGoogleDrive. */
    public final TextView contentLayout;
    /** tvNoAccountGoogleDrive. */
    public final TextView contentHeader;

    public GoogleDriverBinding(ConstraintLayout root, BannerBinding bannerBinding, FrameLayout frameGoogleDriveList,
            ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar, TextView contentLayout,
            TextView contentHeader) {
        this.root = root;
        this.bannerBinding = bannerBinding;
        this.frameGoogleDriveList = frameGoogleDriveList;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.contentHeader = contentHeader;
    }

    // The same binding name also holds the split dialog of the PDF tools (dialog_split_file, see
    // inflate); the tools call its views by several names. These are null for activity_account.
    public TextView pageCountText;
    /**
     * Typed as Object, so a caller must cast to Spinner before using it; inflate stores the same
     * Spinner here and in rangeSpinner.
     */
    public Object spinnerSplitting;
    public Object rangeSpinner;
    public EditText edtSplitFrom;
    public EditText edtSplitTo;
    public Object fromEdit;
    public Object toEdit;
    /**
     * Also Object; inflate puts the tvSplit text view here and in btnSplit.
     */
    public Object confirmButton;
    public View cancelButton;
    // The select-file screen's names for the same views.
    public TextView tvNumberOfPages;
    public EditText edtFromPage;
    public EditText edtToPage;
    public Object btnSplit;
    public View btnCancel;

    /** Inflates the split dialog with no parent; a missing view ends in NullPointerException naming it. */
    public static GoogleDriverBinding inflate(LayoutInflater inflater) {
        // No parent is given and the view is not attached, so the dialog that uses it must set it
        // as its content.
        View root = inflater.inflate(R.layout.dialog_split_file, null, false);
        int id;
        // id is set before each lookup, in the order tvNumberPage, spinnerSplitting, edtSplitFrom,
        // edtSplitTo, tvSplit, tvCancelSplit, so a break leaves it at the first view missing.
        missingId: {
            id = R.id.tvNumberPage;
            TextView pageCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (pageCount == null) {
                break missingId;
            }
            id = R.id.spinnerSplitting;
            Spinner spinner = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (spinner == null) {
                break missingId;
            }
            id = R.id.edtSplitFrom;
            EditText from = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (from == null) {
                break missingId;
            }
            id = R.id.edtSplitTo;
            EditText to = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (to == null) {
                break missingId;
            }
            id = R.id.tvSplit;
            TextView confirm = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (confirm == null) {
                break missingId;
            }
            id = R.id.tvCancelSplit;
            TextView cancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (cancel == null) {
                break missingId;
            }
            // All seven constructor arguments after the root are null here, so bannerBinding,
            // recyclerView, toolbar and the rest are null on a split-dialog binding; the root must
            // be a ConstraintLayout for the cast.
            GoogleDriverBinding binding = new GoogleDriverBinding((ConstraintLayout) root, null, null, null, null, null, null, null);
            // Each found view is written to every name that refers to it: the page count, the
            // spinner and each button to two fields each, and each page input to three.
            binding.pageCountText = pageCount;
            binding.spinnerSplitting = spinner;
            binding.rangeSpinner = spinner;
            binding.edtSplitFrom = from;
            binding.edtSplitTo = to;
            binding.fromEdit = from;
            binding.toEdit = to;
            binding.confirmButton = confirm;
            binding.cancelButton = cancel;
            binding.tvNumberOfPages = pageCount;
            binding.edtFromPage = from;
            binding.edtToPage = to;
            binding.btnSplit = confirm;
            binding.btnCancel = cancel;
            return binding;
        }
        // Reached only through a break; the message names the failing id, for example the tvSplit
        // name when the layout lacks that view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
