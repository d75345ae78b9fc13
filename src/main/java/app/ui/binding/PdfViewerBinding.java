/*
 * Gathers the PDF viewer screen's twenty fields from one inflated layout into a single object.
 * inflate creates the layout and hands it to bind. bind checks each required id in a fixed order,
 * stops at the first one whose lookup comes back null and throws with that id's resource name. The
 * four included sections are found as plain views and then handed to their own binding classes, so
 * the search bar's own check in SearchBinding.bind can also fail the whole bind. Every field is
 * final and refers to the views of that one layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valledex.pdfreader.ui.component.customviews.CustomPdfSelection;
import com.zenlavo.pdfviewer.freepdfreader.R;

/**
 * The PDF viewer's views (layout activity_pdf_viewer): the page view, the selection layer over it
 * (SelectionView), the toolbar, the bottom bar with its buttons, the sign button, the page label, the
 * progress, the search bar, the edit tools and their toolbar, and the banner slot.
 */
public final class PdfViewerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PDFView pdfView;
    /**
     * Named exactly as the id R.id.SelectionView that bind looks up; the constructor takes it as
     * selectionView.
     */
    public final CustomPdfSelection SelectionView;
    public final Toolbar toolbar;
    public final LinearLayout ctrBottomMenuBar;
    public final ImageView btnBookmark;
    public final ImageView btnPdfContents;
    public final ImageView btnPageToJump;
    public final ImageView btnSwipe;
    public final ImageView btnThemeMode;
    public final ImageView btnEditTool;
    public final ImageView btnPdfToolsSetting;
    public final FloatingActionButton fabSign;
    public final ProgressBar progressOpenPdf;
    public final TextView tvPdfPageNumbers;
    public final TextView tvPremiumEditTool;
    /**
     * The four fields from here down are binding objects for included layouts, not views. bind
     * builds them from the plain views it finds under viewSearchText, viewEditTool,
     * viewEditToolToolbar and bannerAd.
     */
    public final SearchBinding viewSearchText;
    public final EditToolsBinding viewEditTool;
    public final ToolOptionsBinding viewEditToolToolbar;
    public final BannerBinding bannerAd;

    /**
     * Stores every argument as given with no null check, so a caller other than bind must supply
     * all twenty values itself.
     */
    public PdfViewerBinding(ConstraintLayout root, PDFView pdfView, CustomPdfSelection selectionView, Toolbar toolbar,
            LinearLayout ctrBottomMenuBar, ImageView btnBookmark, ImageView btnPdfContents, ImageView btnPageToJump,
            ImageView btnSwipe, ImageView btnThemeMode, ImageView btnEditTool, ImageView btnPdfToolsSetting,
            FloatingActionButton fabSign, ProgressBar progressOpenPdf, TextView tvPdfPageNumbers,
            TextView tvPremiumEditTool, SearchBinding viewSearchText, EditToolsBinding viewEditTool,
            ToolOptionsBinding viewEditToolToolbar, BannerBinding bannerAd) {
        this.root = root;
        this.pdfView = pdfView;
        this.SelectionView = selectionView;
        this.toolbar = toolbar;
        this.ctrBottomMenuBar = ctrBottomMenuBar;
        this.btnBookmark = btnBookmark;
        this.btnPdfContents = btnPdfContents;
        this.btnPageToJump = btnPageToJump;
        this.btnSwipe = btnSwipe;
        this.btnThemeMode = btnThemeMode;
        this.btnEditTool = btnEditTool;
        this.btnPdfToolsSetting = btnPdfToolsSetting;
        this.fabSign = fabSign;
        this.progressOpenPdf = progressOpenPdf;
        this.tvPdfPageNumbers = tvPdfPageNumbers;
        this.tvPremiumEditTool = tvPremiumEditTool;
        this.viewSearchText = viewSearchText;
        this.viewEditTool = viewEditTool;
        this.viewEditToolToolbar = viewEditToolToolbar;
        this.bannerAd = bannerAd;
    }

    /** Inflates with a null parent; throws NullPointerException naming the first missing id. */
    public static PdfViewerBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root unattached, so the
        // caller must attach getRoot() itself, for example with setContentView.
        return bind(inflater.inflate(R.layout.activity_pdf_viewer, null, false));
    }

    public static PdfViewerBinding bind(View rootView) {
        // Set before each lookup so that, when a break leaves the block, it still names the view
        // that was missing.
        int id;
        // The labelled block lets any failed lookup jump straight to the throw below. The success
        // path returns from inside the block, so the throw is reached only through a break.
        missingId: {
            id = R.id.pdfView;
            // Lookup order decides which id is reported: if both pdfView and toolbar are missing,
            // the message names pdfView because its check comes first.
            PDFView pdfView = androidx.activity.o.s(rootView, id);
            if (pdfView == null) break missingId;
            id = R.id.SelectionView;
            CustomPdfSelection selectionView = androidx.activity.o.s(rootView, id);
            if (selectionView == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = androidx.activity.o.s(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.ctrBottomMenuBar;
            LinearLayout ctrBottomMenuBar = androidx.activity.o.s(rootView, id);
            if (ctrBottomMenuBar == null) break missingId;
            id = R.id.btnBookmark;
            ImageView btnBookmark = androidx.activity.o.s(rootView, id);
            if (btnBookmark == null) break missingId;
            id = R.id.btnPdfContents;
            ImageView btnPdfContents = androidx.activity.o.s(rootView, id);
            if (btnPdfContents == null) break missingId;
            id = R.id.btnPageToJump;
            ImageView btnPageToJump = androidx.activity.o.s(rootView, id);
            if (btnPageToJump == null) break missingId;
            id = R.id.btnSwipe;
            ImageView btnSwipe = androidx.activity.o.s(rootView, id);
            if (btnSwipe == null) break missingId;
            id = R.id.btnThemeMode;
            ImageView btnThemeMode = androidx.activity.o.s(rootView, id);
            if (btnThemeMode == null) break missingId;
            id = R.id.btnEditTool;
            ImageView btnEditTool = androidx.activity.o.s(rootView, id);
            if (btnEditTool == null) break missingId;
            id = R.id.btnPdfToolsSetting;
            ImageView btnPdfToolsSetting = androidx.activity.o.s(rootView, id);
            if (btnPdfToolsSetting == null) break missingId;
            id = R.id.fabSign;
            FloatingActionButton fabSign = androidx.activity.o.s(rootView, id);
            if (fabSign == null) break missingId;
            id = R.id.progressOpenPdf;
            ProgressBar progressOpenPdf = androidx.activity.o.s(rootView, id);
            if (progressOpenPdf == null) break missingId;
            id = R.id.tvPdfPageNumbers;
            TextView tvPdfPageNumbers = androidx.activity.o.s(rootView, id);
            if (tvPdfPageNumbers == null) break missingId;
            id = R.id.tvPremiumEditTool;
            TextView tvPremiumEditTool = androidx.activity.o.s(rootView, id);
            if (tvPremiumEditTool == null) break missingId;
            id = R.id.viewSearchText;
            // Only a plain View is needed for the included search bar here; its inner views are
            // checked later by SearchBinding.bind.
            View viewSearchText = androidx.activity.o.s(rootView, id);
            if (viewSearchText == null) break missingId;
            id = R.id.viewEditTool;
            View viewEditTool = androidx.activity.o.s(rootView, id);
            if (viewEditTool == null) break missingId;
            id = R.id.viewEditToolToolbar;
            View viewEditToolToolbar = androidx.activity.o.s(rootView, id);
            if (viewEditToolToolbar == null) break missingId;
            id = R.id.bannerAd;
            View bannerAd = androidx.activity.o.s(rootView, id);
            if (bannerAd == null) break missingId;
            // The root is cast to ConstraintLayout, so a layout whose top view is another type
            // fails here with ClassCastException rather than with the missing-id message. The four
            // nested bind calls run only after all nineteen top-level checks have passed.
            // SearchBinding.bind throws its own NullPointerException if a view inside the search
            // bar is missing.
            return new PdfViewerBinding((ConstraintLayout) rootView, pdfView, selectionView, toolbar, ctrBottomMenuBar,
                    btnBookmark, btnPdfContents, btnPageToJump, btnSwipe, btnThemeMode, btnEditTool,
                    btnPdfToolsSetting, fabSign, progressOpenPdf, tvPdfPageNumbers, tvPremiumEditTool,
                    SearchBinding.bind(viewSearchText), EditToolsBinding.bind(viewEditTool),
                    ToolOptionsBinding.bind(viewEditToolToolbar), BannerBinding.bind(bannerAd));
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view, for example the pdfView id when that lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Overrides with the narrower ConstraintLayout return type, so callers get the root without a
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
