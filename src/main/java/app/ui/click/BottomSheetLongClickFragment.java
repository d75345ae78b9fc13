/*
 * Shows a bottom sheet of actions for one PDF picked by a long press. Building the view inflates
 * the layout, requires each listed child view, and wraps them in a binding. If the arguments hold
 * a file selection, it is stored and a background coroutine is started that puts a thumbnail path
 * into the view model's live data. Once the view exists, cached preview files are cleared and the
 * thumbnail live data is observed through ThumbnailLoader. Rows are then shown or hidden by the
 * starting screen, the title, star and path are filled in, and each action row gets a click
 * listener. The hosting context must implement BottomSheetLongClickListener, and closing the sheet
 * reports back to it.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.k0_2;

import kotlinx.coroutines.BuildersKt;

import java.io.File;

import kotlinx.coroutines.Dispatchers;

import app.pdf.model.PdfFileSelect;
import app.ui.binding.BottomSheetLongClickBinding;

public final class BottomSheetLongClickFragment extends com.google.android.material.bottomsheet.c_2 {

    public static final int INITIAL_STATE = 0;

    /**
     * Taken from the host context when the fragment attaches. Closing the sheet calls
     * onSheetDismissed on it, so it must be set before then or the close path ends in a throw.
     */
    public BottomSheetLongClickListener listener;
    /**
     * Set only while the view is built, and only when the arguments hold "extra_file_selection".
     * View setup requires it, so a sheet opened without a selection ends in a throw there.
     */
    public PdfFileSelect pdfFileSelect;
    /**
     * Assigned while the view is built. View setup and ThumbnailLoader read it afterwards and
     * require it to be non-null.
     */
    public BottomSheetLongClickBinding binding;

    /**
     * Resolved on its first a() call. It draws its store from ViewModelStoreProvider and its
     * factory from ViewModelFactoryProvider, and both ask OwnerProvider, which returns this
     * fragment.
     */
    public final k0_2 viewModelLazy;

    public BottomSheetLongClickFragment() {
        // A single OwnerProvider feeds both providers, so the store and the factory come from the
        // same owner, this fragment.
        OwnerProvider ownerProvider = new OwnerProvider(this);
        viewModelLazy = androidx.activity.o.o(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BottomSheetLongClickViewModel.class), new ViewModelStoreProvider(ownerProvider), new ViewModelFactoryProvider(ownerProvider, this));
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        ci.f_2.e("inflater", inflater);
        // Inflated without attaching to the parent. The root is handed back as this method's
        // result once every required child has been found.
        View v = inflater.inflate(com.zenlavo.pdfviewer.freepdfreader.R.layout.bottom_sheet_long_click_pdf, viewGroup, false);
        // id always holds the view currently being looked up. If a lookup returns null, the nested
        // checks fall through with id still naming that view, and the exception below reports it.
        // For example, a layout without tvMerge fails with id equal to R.id.tvMerge.
        int id = com.zenlavo.pdfviewer.freepdfreader.R.id.ivListItem;
        ImageView ivListItem = (ImageView) androidx.activity.o.s(v, com.zenlavo.pdfviewer.freepdfreader.R.id.ivListItem);
        if (ivListItem != null) {
            id = com.zenlavo.pdfviewer.freepdfreader.R.id.ivStarred;
            ImageView ivStarred = (ImageView) androidx.activity.o.s(v, com.zenlavo.pdfviewer.freepdfreader.R.id.ivStarred);
            if (ivStarred != null) {
                id = com.zenlavo.pdfviewer.freepdfreader.R.id.tvDelete;
                TextView tvDelete = (TextView) androidx.activity.o.s(v, com.zenlavo.pdfviewer.freepdfreader.R.id.tvDelete);
                if (tvDelete != null) {
                    id = com.zenlavo.pdfviewer.freepdfreader.R.id.tvLocation;
                    TextView tvLocation = (TextView) androidx.activity.o.s(v, com.zenlavo.pdfviewer.freepdfreader.R.id.tvLocation);
                    if (tvLocation != null) {
                        id = com.zenlavo.pdfviewer.freepdfreader.R.id.tvMerge;
                        TextView tvMerge = (TextView) androidx.activity.o.s(v, com.zenlavo.pdfviewer.freepdfreader.R.id.tvMerge);
                        if (tvMerge != null) {
                            id = com.zenlavo.pdfviewer.freepdfreader.R.id.tvPath;
                            TextView tvPath = (TextView) androidx.activity.o.s(v, com.zenlavo.pdfviewer.freepdfreader.R.id.tvPath);
                            if (tvPath != null) {
                                id = com.zenlavo.pdfviewer.freepdfreader.R.id.tvPdfTitle;
                                TextView tvPdfTitle = (TextView) androidx.activity.o.s(v, com.zenlavo.pdfviewer.freepdfreader.R.id.tvPdfTitle);
                                if (tvPdfTitle != null) {
                                    id = com.zenlavo.pdfviewer.freepdfreader.R.id.tvPdfTool;
                                    TextView tvPdfTool = (TextView) androidx.activity.o.s(v, com.zenlavo.pdfviewer.freepdfreader.R.id.tvPdfTool);
                                    if (tvPdfTool != null) {
                                        id = com.zenlavo.pdfviewer.freepdfreader.R.id.tvPrint;
                                        TextView tvPrint = (TextView) androidx.activity.o.s(v, com.zenlavo.pdfviewer.freepdfreader.R.id.tvPrint);
                                        if (tvPrint != null) {
                                            id = com.zenlavo.pdfviewer.freepdfreader.R.id.tvRemoveRecent;
                                            TextView tvRemoveRecent = (TextView) androidx.activity.o.s(v, com.zenlavo.pdfviewer.freepdfreader.R.id.tvRemoveRecent);
                                            if (tvRemoveRecent != null) {
                                                id = com.zenlavo.pdfviewer.freepdfreader.R.id.tvRename;
                                                TextView tvRename = (TextView) androidx.activity.o.s(v, com.zenlavo.pdfviewer.freepdfreader.R.id.tvRename);
                                                if (tvRename != null) {
                                                    id = com.zenlavo.pdfviewer.freepdfreader.R.id.tvShadow;
                                                    TextView tvShadow = (TextView) androidx.activity.o.s(v, com.zenlavo.pdfviewer.freepdfreader.R.id.tvShadow);
                                                    if (tvShadow != null) {
                                                        id = com.zenlavo.pdfviewer.freepdfreader.R.id.tvShare;
                                                        TextView tvShare = (TextView) androidx.activity.o.s(v, com.zenlavo.pdfviewer.freepdfreader.R.id.tvShare);
                                                        if (tvShare != null) {
                                                            id = com.zenlavo.pdfviewer.freepdfreader.R.id.tvShareAsPicture;
                                                            TextView tvShareAsPicture = (TextView) androidx.activity.o.s(v, com.zenlavo.pdfviewer.freepdfreader.R.id.tvShareAsPicture);
                                                            if (tvShareAsPicture != null) {
                                                                id = com.zenlavo.pdfviewer.freepdfreader.R.id.tvShortcutFile;
                                                                TextView tvShortcutFile = (TextView) androidx.activity.o.s(v, com.zenlavo.pdfviewer.freepdfreader.R.id.tvShortcutFile);
                                                                if (tvShortcutFile != null) {
                                                                    id = com.zenlavo.pdfviewer.freepdfreader.R.id.tvSplit;
                                                                    TextView tvSplit = (TextView) androidx.activity.o.s(v, com.zenlavo.pdfviewer.freepdfreader.R.id.tvSplit);
                                                                    if (tvSplit != null) {
                                                                        // The root is cast to ConstraintLayout, so the
                                                                        // layout's top element must be one.
                                                                        this.binding = new BottomSheetLongClickBinding((ConstraintLayout) v, ivListItem, ivStarred, tvDelete, tvLocation, tvMerge, tvPath, tvPdfTitle, tvPdfTool, tvPrint, tvRemoveRecent, tvRename, tvShare, tvShareAsPicture, tvShortcutFile, tvSplit);
                                                                        // The first a() creates the view model for this
                                                                        // fragment, and later calls return the same lazy
                                                                        // value.
                                                                        BottomSheetLongClickViewModel viewModel = (BottomSheetLongClickViewModel) this.viewModelLazy.a();
                                                                        // With no arguments, or no selection in them, no
                                                                        // thumbnail work starts and pdfFileSelect stays
                                                                        // unset.
                                                                        Bundle bundle2 = A();
                                                                        if (bundle2 != null) {
                                                                            PdfFileSelect pdfFileSelect = (PdfFileSelect) bundle2.getParcelable("extra_file_selection");
                                                                            if (pdfFileSelect != null) {
                                                                                // Stored before the coroutine starts, so view setup
                                                                                // can read it no matter when the thumbnail arrives.
                                                                                this.pdfFileSelect = pdfFileSelect;
                                                                                Context context = X();
                                                                                viewModel.getClass();
                                                                                // DeleteScanListener is the coroutine body and runs
                                                                                // on Dispatchers.IO. It gets the selection, the
                                                                                // context and the view model whose live data it
                                                                                // fills.
                                                                                BuildersKt.launch(androidx.activity.o.u(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteScanListener(pdfFileSelect, context, viewModel, null));
                                                                            }
                                                                        }
                                                                        // The root handed back is the one held by the
                                                                        // freshly built binding.
                                                                        BottomSheetLongClickBinding bottomSheetLongClickBinding = this.binding;
                                                                        ci.f_2.b(bottomSheetLongClickBinding);
                                                                        ConstraintLayout constraintLayout = bottomSheetLongClickBinding.root;
                                                                        ci.f_2.d("binding.root", constraintLayout);
                                                                        return constraintLayout;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into a
        // readable name for the message.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void E() {
        // Tells the host that the sheet has closed, then sets X. With no listener attached, this
        // branch ends in a throw and does not notify anyone.
        BottomSheetLongClickListener bottomSheetLongClickListener = this.listener;
        if (bottomSheetLongClickListener != null) {
            bottomSheetLongClickListener.onSheetDismissed();
            this.X = true;
        } else {
            ci.f_2.h("interfaceBottomSheetLongClick");
            throw null;
        }
    }

    @Override
    public final void O(View view) {
        ci.f_2.e("view", view);
        // Same view model instance that the view-building step used to start the thumbnail
        // coroutine.
        BottomSheetLongClickViewModel viewModel = (BottomSheetLongClickViewModel) this.viewModelLazy.a();
        // When no context is available, the cache cleanup is skipped but the rest of the setup
        // still runs.
        Context context = n();
        if (context != null) {
            viewModel.getClass();
            // Clear preview images left in the cache by earlier loads.
            File file = new File(context.getCacheDir().toString() + "/Pictures/load/");
            // Only files directly inside the folder are deleted. File.list returns null on an I/O
            // error, and that case is skipped.
            if (file.isDirectory()) {
                String[] list = file.list();
                if (list != null) {
                    for (String str : list) {
                        new File(file, str).delete();
                    }
                }
            }
        }
        // ThumbnailLoader, wrapped in ObserverForwarder, is registered on the thumbnail live data,
        // so each path the coroutine posts reaches it.
        viewModel.thumbnail.e(t(), new ObserverForwarder(new ThumbnailLoader(this), 0));
        final Bundle bundle = A();
        if (bundle != null) {
            // A missing key or any other value leaves every row at its layout default.
            String string = bundle.getString("key_screen_start");
            if (string != null) {
                // The hashCode test is a quick filter and equals confirms the match.
                // "recent_file_fragment" makes the remove-from-recent row VISIBLE (0).
                if (string.hashCode() == -1683036465 && string.equals("recent_file_fragment")) {
                    BottomSheetLongClickBinding bottomSheetLongClickBinding = this.binding;
                    ci.f_2.b(bottomSheetLongClickBinding);
                    bottomSheetLongClickBinding.tvRemoveRecent.setVisibility(0);
                }
                // "google_drive_screen" sets delete and rename to GONE (8), so they take no space
                // in the sheet.
                if (string.hashCode() == 2112480519 && string.equals("google_drive_screen")) {
                    BottomSheetLongClickBinding bottomSheetLongClickBinding2 = this.binding;
                    ci.f_2.b(bottomSheetLongClickBinding2);
                    bottomSheetLongClickBinding2.tvDelete.setVisibility(8);
                    BottomSheetLongClickBinding bottomSheetLongClickBinding3 = this.binding;
                    ci.f_2.b(bottomSheetLongClickBinding3);
                    bottomSheetLongClickBinding3.tvRename.setVisibility(8);
                }
            }
        }
        BottomSheetLongClickBinding bottomSheetLongClickBinding4 = this.binding;
        ci.f_2.b(bottomSheetLongClickBinding4);
        // A null selection skips the whole fill-in and reaches the final throw.
        PdfFileSelect pdfFileSelect = this.pdfFileSelect;
        if (pdfFileSelect != null) {
            String pdfName = pdfFileSelect.pdfFile.pdfName;
            bottomSheetLongClickBinding4.tvPdfTitle.setText(pdfName);
            PdfFileSelect pdfFileSelect2 = this.pdfFileSelect;
            if (pdfFileSelect2 != null) {
                // A starred file shows the red star, and any other file shows the add-to-starred
                // icon.
                if (pdfFileSelect2.pdfFile.starred) {
                    BottomSheetLongClickBinding bottomSheetLongClickBinding5 = this.binding;
                    ci.f_2.b(bottomSheetLongClickBinding5);
                    bottomSheetLongClickBinding5.ivStarred.setImageResource(com.zenlavo.pdfviewer.freepdfreader.R.drawable.ic_action_star_red);
                } else {
                    BottomSheetLongClickBinding bottomSheetLongClickBinding6 = this.binding;
                    ci.f_2.b(bottomSheetLongClickBinding6);
                    bottomSheetLongClickBinding6.ivStarred.setImageResource(com.zenlavo.pdfviewer.freepdfreader.R.drawable.ic_add_stared_bottom_sheet);
                }
                BottomSheetLongClickBinding bottomSheetLongClickBinding7 = this.binding;
                ci.f_2.b(bottomSheetLongClickBinding7);
                PdfFileSelect pdfFileSelect3 = this.pdfFileSelect;
                if (pdfFileSelect3 != null) {
                    String pdfPath = pdfFileSelect3.pdfFile.pdfPath;
                    // The stored path is shown in absolute form. A relative path such as
                    // "docs/a.pdf" is resolved against the current working directory.
                    String absolutePath = new File(pdfPath).getAbsolutePath();
                    bottomSheetLongClickBinding7.tvPath.setText(absolutePath);
                    BottomSheetLongClickBinding bottomSheetLongClickBinding8 = this.binding;
                    ci.f_2.b(bottomSheetLongClickBinding8);
                    // Listeners are attached only after pdfFileSelect has been checked, so each
                    // one holds a fragment whose selection and binding are already set.
                    bottomSheetLongClickBinding8.ivStarred.setOnClickListener(new ToolClickListener(0, this));
                    bottomSheetLongClickBinding8.tvShare.setOnClickListener(new ToolClickListener2(0, this));
                    bottomSheetLongClickBinding8.tvRename.setOnClickListener(new PdfToolClickListener(0, this));
                    bottomSheetLongClickBinding8.tvShareAsPicture.setOnClickListener(new ToolActionClickListener(0, this));
                    bottomSheetLongClickBinding8.tvPdfTool.setOnClickListener(new ExtractToolClickListener(0, this));
                    bottomSheetLongClickBinding8.tvMerge.setOnClickListener(new FeatureClickListener(0, this));
                    bottomSheetLongClickBinding8.tvSplit.setOnClickListener(new IntroClickListener(0, this));
                    bottomSheetLongClickBinding8.tvPrint.setOnClickListener(new PageToolClickListener(0, this));
                    bottomSheetLongClickBinding8.tvLocation.setOnClickListener(new DialogClickListener(0, this));
                    bottomSheetLongClickBinding8.tvRemoveRecent.setOnClickListener(new NavigationClickListener(0, this));
                    bottomSheetLongClickBinding8.tvDelete.setOnClickListener(new ActionClickListener(0, this));
                    bottomSheetLongClickBinding8.tvShortcutFile.setOnClickListener(new MultiActionClickListener(0, this));
                    return;
                }
                // Each nested check re-reads the field. All three failure branches end the same
                // way, in a throw.
                ci.f_2.h("pdfFileSelect");
                throw null;
            }
            ci.f_2.h("pdfFileSelect");
            throw null;
        }
        ci.f_2.h("pdfFileSelect");
        throw null;
    }

    public static final class Companion {
        /**
         * Packs the arguments under the keys read back elsewhere. "extra_file_selection" is read
         * while the view is built, and "key_screen_start" is read by view setup and
         * ThumbnailLoader.
         */
        public static BottomSheetLongClickFragment newInstance(PdfFileSelect pdfFileSelect, String screenStart, int position) {
            BottomSheetLongClickFragment fragment = new BottomSheetLongClickFragment();
            fragment.a0(androidx.activity.o.j(
                    new kotlin.Pair<>("extra_file_selection", pdfFileSelect),
                    new kotlin.Pair<>("key_screen_start", screenStart),
                    new kotlin.Pair<>("key_position_file", Integer.valueOf(position))));
            return fragment;
        }
    }

    @Override
    public final int d0() {
        // The same theme is passed to the dialog built below.
        return com.zenlavo.pdfviewer.freepdfreader.R.style.BottomSheetDialogTheme;
    }

    @Override
    public final Dialog e0() {
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(X(), com.zenlavo.pdfviewer.freepdfreader.R.style.BottomSheetDialogTheme);
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully expanded rather
        // than at its peek height.
        bottomSheetDialog.getBehavior().setState(3);
        return bottomSheetDialog;
    }

    @Override
    public final void B(Context context) {
        ci.f_2.e("context", context);
        super.B(context);
        // The cast throws ClassCastException if the host context does not implement
        // BottomSheetLongClickListener.
        this.listener = (BottomSheetLongClickListener) context;
    }
}
