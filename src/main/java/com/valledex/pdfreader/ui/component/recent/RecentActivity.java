/*
 * Shows the recently opened PDF files and reacts to user actions on them, with the data held in a
 * RecentViewModel that is created lazily on first use. onCreate binds the layout, then subscribes
 * handler objects to the view model's LiveData: permission, file list, layout mode, password
 * request, refresh, scroll, progress, open result, loading and menu events. Callbacks from the
 * file adapter and the bottom sheet store the chosen file in the view model, open rename or delete
 * dialogs, launch coroutines, or pin a home-screen shortcut. The view-model fields isFirstLoad,
 * isRefreshing and pdfFileSelectionBottomSheet are shared between these callbacks and the work
 * they start.
 */
package com.valledex.pdfreader.ui.component.recent;

import app.pdftool.actions.DismissDialogClickListener;
import app.extracttext.DialogActionListener;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Reflection;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.premium.PremiumActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;
import com.google.firebase.analytics.FirebaseAnalytics;


import e.j_2;

import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;

import kotlinx.coroutines.Dispatchers;

import kotlin.Pair;

import app.ui.binding.AddBookmarkDialogBinding;
import app.ui.binding.ConfirmDeleteDialogBinding;
import app.ui.binding.BannerBinding;
import app.ui.binding.ActivityRecentBinding;

import app.picker.TextFieldsKt;

import app.pdf.list.ActionClickListener;
import app.pdf.list.PdfFileAdapter;

import app.ui.click.BottomSheetLongClickListener;
import app.ui.click.DialogDismissClick;
import app.ui.click.BottomSheetLongClickFragment;
import app.ui.click.ObserverForwarder;

import app.recent.RefreshDoneHandler;
import app.recent.ScrollToTopHandler;
import app.recent.AdapterItemPositionHandler;
import app.recent.FileOpenHandler;
import app.recent.RecentViewModel;
import app.recent.BottomSheetLongClickViewModel;
import app.recent.PdfPrintAdapter;
import app.recent.RenameDialogFocusListener;
import app.recent.RecentFileNameValidator;
import app.recent.RecentFileMenuHandler;
import app.recent.StoragePermissionHandler;
import app.recent.RecentFileListObserver;
import app.recent.LayoutModeObserver;
import app.recent.PasswordDialogHandler;
import app.recent.LoadingStateHandler;

import app.dropbox.PermissionStateObserver;
import app.dropbox.LayoutModeChangeObserver;
import app.dropbox.PasswordRequestObserver;
import app.dropbox.RefreshDoneObserver;
import app.dropbox.ScrollToTopObserver;
import app.dropbox.ItemPositionObserver;

import app.document.LoadingObserver;
import app.document.MenuEventObserver;

import app.googledrive.FileOpenObserver;



import app.ads.AdLaunchKt;
import app.ads.BannerAdLoader;

import app.imageio.AnalyticsHolder;

public final class RecentActivity extends j_2 implements PdfFileAdapter.ItemClickListener, BottomSheetLongClickListener {
    public static final int DEFAULT_CODE;
    public static final int INITIAL_STATE = 0, STATE = 0, DEFAULT_INDEX = 0, DEFAULT_REQUEST_CODE = 0;
    public static final int classInit = 0, DEFAULT_RECENT = 0, DEFAULT_VALUE = 0;
    public ActivityRecentBinding binding;
    public final ActivityResultLauncher activityLauncher;
    /**
     * Set in onItemLongClick just before the password check starts.
     */
    public boolean awaitingResult;
    /**
     * onResume dereferences this adapter, so it must be assigned before the activity first
     * resumes.
     */
    public PdfFileAdapter recentPdfFileAdapter;
    /**
     * Read only through getViewModel(). The first read builds the RecentViewModel from the three
     * provider lambdas, and later reads return the same cached instance.
     */
    public final ViewModelLazy viewModel;

    public RecentActivity() {
        final DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        // The store, factory and extras producers each wrap this activity and only run on first
        // access. Building the lazy here is therefore fine, even though the activity is not yet
        // attached and has no store.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RecentViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(this));
        final androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        // The result itself is ignored. Whenever a launched activity returns, the permission state
        // is re-read, which is the same call onCreate makes at its end.
        this.activityLauncher = this.l0(result -> this.getViewModel().updatePermissionState(), contract);
    }

    @Override
    public final void onItemAction(final int actionType, final PdfFileSelect pdfFileSelect) {
        // The selection and the loading flag are set on the calling thread before the coroutine is
        // launched, so anything observing loading sees true before the IO work begins.
        final RecentViewModel vm = this.getViewModel();
        vm.pdfFileSelectionBottomSheet = pdfFileSelect;
        vm.isFirstLoad = true;
        vm.getLoadingState().setValue(Boolean.TRUE);
        // The work runs on the IO dispatcher. The file selection is passed in twice, together with
        // actionType, this activity and the view model.
        BuildersKt.launch(androidx.activity.o.u(vm), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new BottomSheetLongClickViewModel(this, pdfFileSelect, pdfFileSelect, vm, actionType, null));
    }

    @Override
    public final void onPdfSelected(final PdfFile pdfFile) {
        // Pinning needs API 26. On older devices, or when the launcher reports no pin support, the
        // method does nothing.
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 26) {
            final ShortcutManager systemService = this.getSystemService(ShortcutManager.class);
            if (systemService.isRequestPinShortcutSupported()) {
                // The file path serves both as the shortcut id and as the extra PdfViewerActivity
                // receives, so each file maps to a single shortcut id.
                final Intent intent = new Intent(this, PdfViewerActivity.class).putExtra("path_file_open_shortcut", pdfFile.pdfPath);
                intent.setAction("android.intent.action.VIEW");
                // String.valueOf turns a null pdfName into the text "null" rather than passing
                // null as a label.
                final ShortcutInfo build = new ShortcutInfo.Builder(this, pdfFile.pdfPath)
                        .setShortLabel(String.valueOf(pdfFile.pdfName))
                        .setLongLabel(String.valueOf(pdfFile.pdfName))
                        .setIcon(Icon.createWithResource(this, R.drawable.ic_shortcut_pinned_file))
                        .setIntent(intent).build();
                // updateShortcuts only changes existing shortcuts with this id, which refreshes an
                // earlier pin of the same file. For a file never pinned it has no effect, and the
                // pin request below adds the shortcut.
                systemService.updateShortcuts(java.util.Collections.singletonList(build));
                // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
                // added to FLAG_UPDATE_CURRENT there (0x0C000000 versus 0x08000000).
                systemService.requestPinShortcut(build, PendingIntent.getBroadcast(this, 0, systemService.createShortcutResultIntent(build), sdkInt >= 31 ? 201326592 : 134217728).getIntentSender());
            }
        }
    }

    @Override
    public final void onItemClick(final PdfFile pdfFile, final int position) {
        // isRefreshing guards the sheet. The first click opens it and sets the flag, and further
        // clicks open nothing until onSheetDismissed clears it. The flag is set even when no sheet
        // was opened.
        this.getViewModel().isFirstLoad = true;
        if (!this.getViewModel().isRefreshing) {
            final PdfFileSelect pdfFileSelect = new PdfFileSelect(pdfFile, true, null);
            BottomSheetLongClickFragment.Companion.newInstance(pdfFileSelect, "recent_file_fragment", position).j0(this.m0(), "BottomSheetLongClickFragment");
        }
        this.getViewModel().isRefreshing = true;
    }

    @Override
    public final void onItemLongClick(final PdfFile pdfFile, final int n) {
        final RecentViewModel vm = this.getViewModel();
        // awaitingResult and isFirstLoad are set before the check starts, so any handler it
        // triggers already sees them.
        this.awaitingResult = true;
        vm.isFirstLoad = true;
        vm.checkPasswordRecentScreen(pdfFile, null);
    }

    @Override
    public final void onActionSelected(final int n) {
        final RecentViewModel vm = this.getViewModel();
        // n indexes vm.pdfFiles, so it must be a valid position in the current list. This is the
        // same starred-or-delete rule the clear-all menu item applies, here to a single entry.
        if (vm.pdfFiles.get(n).starred) {
            vm.updatePdfFileDb(PdfFile.copy(vm.pdfFiles.get(n), 959));
        }
        else {
            vm.deletePdfFileDb(vm.pdfFiles.get(n));
        }
    }

    @Override
    public final void onSelectedFile(final PdfFileSelect pdfFileSelect) {
        final RecentViewModel vm = this.getViewModel();
        final PdfFile pdfFile = pdfFileSelect.pdfFile;
        // The coroutine gets no extra context, so it runs with the context of the scope passed in,
        // not on IO as in onItemAction.
        BuildersKt.launch(androidx.activity.o.u(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PdfPrintAdapter(pdfFile, vm, null));
        // The event name comes from the starred flag of the passed file as read here: false logs
        // "starred_file" and true logs "unstarred_file". Both events carry the same
        // activity_viewer parameter.
        if (!pdfFile.starred) {
            final FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
            final Bundle bundle = androidx.activity.o.j(new Pair<>("activity_viewer", "MainActivity"));
            firebaseAnalytics.a.b(null, "starred_file", bundle, false);
        }
        else {
            final FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
            final Bundle bundle = androidx.activity.o.j(new Pair<>("activity_viewer", "MainActivity"));
            firebaseAnalytics.a.b(null, "unstarred_file", bundle, false);
        }
    }

    @Override
    public final void onSheetDismissed() {
        this.getViewModel().isRefreshing = false;
    }

    @Override
    public final void onNameChosen(final String s) {
        // The chosen name s goes only to the delete button's listener, while the cancel listener
        // gets just the dialog.
        final AlertDialog create = new AlertDialog.Builder(this, R.style.SetNameDialogRoundedCorner).create();
        final ConfirmDeleteDialogBinding inflate = ConfirmDeleteDialogBinding.inflate(LayoutInflater.from(this));
        create.setView(inflate.rootView);
        inflate.cancelText.setOnClickListener(new DismissDialogClickListener(create, 3));
        inflate.deleteText.setOnClickListener(new DialogActionListener(this, s, create, 1));
        create.show();
    }

    @Override
    public final void onFileAction(final PdfFileSelect fileSelectionSheet) {
        // The selection is saved in the view model before the rename dialog is built and before
        // its field is prefilled from getFileNameWithoutExtension().
        this.getViewModel().pdfFileSelectionBottomSheet = fileSelectionSheet;
        final FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
        final Bundle bundle = androidx.activity.o.j(new Pair<>("activity_viewer", "MainActivity"));
        firebaseAnalytics.a.b(null, "rename_file", bundle, false);
        final AlertDialog create = new AlertDialog.Builder(this, R.style.SetNameDialogRoundedCorner).create();
        final AddBookmarkDialogBinding inflate = AddBookmarkDialogBinding.inflate(LayoutInflater.from(this));
        inflate.titleText.setText(this.getString(R.string.rename_file));
        final EditText nameEdit = inflate.nameEdit;
        nameEdit.setText(this.getViewModel().getFileNameWithoutExtension());
        nameEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        create.setView(inflate.root);
        create.show();
        // The focus listener is attached before requestFocus, so it receives this first focus
        // gain. The dialog is already shown, so the field is in a window when focus is requested.
        nameEdit.setOnFocusChangeListener(new RenameDialogFocusListener(create));
        nameEdit.requestFocus();
        // Every text change is passed to RecentFileNameValidator, which holds the whole dialog
        // binding, including the OK button wired next.
        TextFieldsKt.bindTextChanged(nameEdit, new RecentFileNameValidator(this, inflate));
        inflate.okText.setOnClickListener(new ActionClickListener(this, inflate, create, 3));
        inflate.cancelText.setOnClickListener(new DialogDismissClick(create, 3));
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent (null, false), so the root's layout params are left for
        // setContentView to apply.
        final View view = this.getLayoutInflater().inflate(R.layout.activity_recent, null, false);
        // Bind the layout's views; the first missing one is reported by its resource name.
        int missingId = R.id.bannerAd;
        final View bannerAd = androidx.activity.o.s(view, R.id.bannerAd);
        if (bannerAd != null) {
            BannerBinding.bind(bannerAd);
            missingId = R.id.ivRecent;
            // ivRecent, tvRecentPdf and the banner are only checked for presence. None of them
            // ends up in ActivityRecentBinding, and the BannerBinding result is discarded.
            if ((ImageView) androidx.activity.o.s(view, R.id.ivRecent) != null) {
                missingId = R.id.llPermissionRequired;
                final LinearLayout llPermissionRequired = (LinearLayout) androidx.activity.o.s(view, R.id.llPermissionRequired);
                if (llPermissionRequired != null) {
                    missingId = R.id.lnNoPdfRecent;
                    final LinearLayout lnNoPdfRecent = (LinearLayout) androidx.activity.o.s(view, R.id.lnNoPdfRecent);
                    if (lnNoPdfRecent != null) {
                        missingId = R.id.progressBar;
                        final ProgressBar progressBar = (ProgressBar) androidx.activity.o.s(view, R.id.progressBar);
                        if (progressBar != null) {
                            missingId = R.id.rvRecentPdfFile;
                            final RecyclerView rvRecentPdfFile = (RecyclerView) androidx.activity.o.s(view, R.id.rvRecentPdfFile);
                            if (rvRecentPdfFile != null) {
                                missingId = R.id.swipeRecentPdfRefresh;
                                final SwipeRefreshLayout swipeRecentPdfRefresh = (SwipeRefreshLayout) androidx.activity.o.s(view, R.id.swipeRecentPdfRefresh);
                                if (swipeRecentPdfRefresh != null) {
                                    missingId = R.id.toolbar;
                                    final Toolbar toolbar = (Toolbar) androidx.activity.o.s(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        missingId = R.id.tvRecentPdf;
                                        if ((TextView) androidx.activity.o.s(view, R.id.tvRecentPdf) != null) {
                                            final ConstraintLayout root = (ConstraintLayout) view;
                                            // Only reached when every required view was found. The
                                            // binding must exist before onResume and the observers
                                            // below use it.
                                            this.binding = new ActivityRecentBinding(root, llPermissionRequired, lnNoPdfRecent, progressBar, rvRecentPdfFile, swipeRecentPdfRefresh, toolbar);
                                            this.setContentView(root);
                                            this.s0(this.binding.toolbar);
                                            this.binding.toolbar.inflateMenu(R.menu.menu_recent);
                                            BannerAdLoader.BannerLoaderHolder.INSTANCE.loadBanner(this, null, null);
                                            ((androidx.lifecycle.u_2) this.getViewModel().booleanState.a()).k(Boolean.FALSE);
                                            final RecentViewModel vm = this.getViewModel();
                                            final LiveData permissionState = vm.getStoragePermissionGranted();
                                            // Each observer uses this activity as its lifecycle
                                            // owner, so it only receives values while the activity
                                            // is started and is removed when it is destroyed. Each
                                            // wrapper forwards values to a handler object that
                                            // holds the activity.
                                            permissionState.observe(this, new PermissionStateObserver(new StoragePermissionHandler(this), 14));
                                            vm.getPdfFilesLiveData().observe(this, new ObserverForwarder(new RecentFileListObserver(this), 15));
                                            ((LiveData) vm.booleanState.a()).observe(this, new LayoutModeChangeObserver(new LayoutModeObserver(this), 12));
                                            vm.getPasswordProtectedFile().observe(this, new PasswordRequestObserver(new PasswordDialogHandler(this), 11));
                                            final LiveData refreshDone = this.getViewModel().refreshDone;
                                            refreshDone.observe(this, new RefreshDoneObserver(new RefreshDoneHandler(this), 12));
                                            final LiveData scrollToTop = this.getViewModel().scrollToTop;
                                            scrollToTop.observe(this, new ScrollToTopObserver(new ScrollToTopHandler(this), 12));
                                            vm.getProgress().observe(this, new ItemPositionObserver(new AdapterItemPositionHandler(this), 13));
                                            vm.getOpenFileResult().observe(this, new FileOpenObserver(new FileOpenHandler(this), 12));
                                            vm.isLoading().observe(this, new LoadingObserver(new LoadingStateHandler(this), 12));
                                            vm.menuEvent.observe(this, new MenuEventObserver(new RecentFileMenuHandler(this, vm), 14));
                                            // Runs after all observers are attached, so the result
                                            // of this first check reaches
                                            // StoragePermissionHandler.
                                            this.getViewModel().updatePermissionState();
                                            // The method reference binds the current view model
                                            // instance. This is fine because ViewModelLazy returns
                                            // that same instance for the activity's lifetime.
                                            this.binding.swipeRecentPdfRefresh.setOnRefreshListener(this.getViewModel()::refreshRecent);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup, where missingId still holds the id checked last. For
        // example, a missing progressBar is reported by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_recent, menu);
        // Overflow items only show their icons when the menu is AppCompat's MenuBuilder; any other
        // Menu type keeps the default look.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        // Both handled items return true, and any other item id is passed to the superclass.
        if (itemId != R.id.itemClearRecent) {
            if (itemId != R.id.itemPremium) {
                return super.onOptionsItemSelected(item);
            }
            this.startActivity(new Intent(this, PremiumActivity.class));
        }
        else {
            // Starred files stay in the database as an updated copy, the rest are deleted.
            final RecentViewModel vm = this.getViewModel();
            for (final PdfFile pdfFile : vm.pdfFiles) {
                if (pdfFile.starred) {
                    vm.updatePdfFileDb(PdfFile.copy(pdfFile, 959));
                    continue;
                }
                vm.deletePdfFileDb(pdfFile);
            }
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refresh the rows that are currently laid out.
        final ViewGroup recyclerView = this.binding.rvRecentPdfFile;
        // Child 0 is the first laid-out row, and only laid-out rows are notified. For example, a
        // first adapter position of 5 with 4 children notifies positions 5 through 8 and leaves
        // off-screen rows alone.
        int position = ((RecyclerView) recyclerView).getChildAdapterPosition(recyclerView.getChildAt(0));
        final int end = recyclerView.getChildCount() + position;
        for (; position < end; position++) {
            this.recentPdfFileAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public final boolean r0() {
        // Always returns true after handing control to AdLaunchKt.showAdThenNavigate.
        AdLaunchKt.showAdThenNavigate(this);
        return true;
    }

    public final RecentViewModel getViewModel() {
        // Must not be called before the activity is attached, because the first call reads the
        // activity's ViewModelStore.
        return (RecentViewModel) this.viewModel.getValue();
    }

    static {
        DEFAULT_CODE = 0;
    }
}
