/*
 * Screen listing starred PDF files, with list or grid layout, sorting, search, rename, delete,
 * password checks and downloads. onCreate binds the layout, asks StarredViewModel for the starred
 * files and registers one handler on each of the view model's LiveData outputs, so results of
 * view-model calls come back through those handlers rather than as return values. Item clicks and
 * menu actions mostly write state into the view model (selected file, position, password state,
 * isOptionsDialogShowing) before calling into it. pdfFileDownload and pendingAction are public
 * because DownloadAfterSignInCallback reads them after a sign-in.
 */
package com.valledex.pdfreader.ui.component.starred;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.k0_2;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Reflection;

import com.valledex.pdfreader.ui.component.search.SearchActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;
import com.google.android.gms.internal.ads.p9_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import e.j_2;

import app.selectfile.DialogSoftInputListener;

import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.ui.binding.AddBookmarkDialogBinding;
import app.ui.binding.BannerBinding;
import app.ui.binding.SignatureViewerBinding2;

import app.pdf.list.DialogClickListener;
import app.pdf.list.PdfFileAdapter;

import app.ui.click.BottomSheetLongClickListener;
import app.ui.click.BottomSheetLongClickFragment;
import app.ui.click.ObserverForwarder;

import app.dropbox.ActivityLaunchObserver;
import app.dropbox.IntroLaunchObserver;
import dropbox.ListLaunchObserver;
import dropbox.LiveDataObserver;
import app.dropbox.PermissionLaunchObserver;
import app.dropbox.RecentLaunchObserver;
import app.dropbox.SearchLaunchObserver;


import app.search.CancelDialogListener;
import app.search.DeleteFileDialogListener;

import app.document.DismissDialogClick;
import document.ObserverAdapter;

import app.util.LocaleWrapper;
import app.util.PrefsManager;

import app.pdf.main.ActivityActionHandler;
import app.pdf.main.DialogFocusListener;
import app.pdf.main.MultiCallback;

import app.ads.AdLaunchKt;
import app.ads.BannerAdLoader;

import app.picker.TextFieldsKt;

import app.imageio.AnalyticsHolder;

import starred.DriveSignInObserver;
import starred.ErrorDialogObserver;
import starred.LayoutModeObserver;
import starred.ListUpdateObserver;
import starred.RenameTextHandler;
import starred.ScrollToPositionObserver;
import starred.ShareIntentLauncher;
import starred.SortBottomSheetFragment;
import starred.StarredActionHandler;
import starred.StarredOptionOpenHandler;
import starred.StarredPasswordDialogHandler;
import starred.StarredProgressVisibilityHandler;
import starred.StarredStoragePermissionHandler;
import starred.StarredViewModel;
import starred.ToastObserver;

import kotlin.Pair;

/**
 * Serves as the listener both for list item clicks (PdfFileAdapter.ItemClickListener) and for
 * bottom-sheet actions (BottomSheetLongClickListener). Most callbacks below go through the shared
 * StarredViewModel.
 */
public final class StarredPdfActivity extends j_2 implements PdfFileAdapter.ItemClickListener, BottomSheetLongClickListener {
    /**
     * Built once in the constructor. getViewModel reads the StarredViewModel from it on every call
     * instead of caching the model in a field.
     */
    public final k0_2 viewModelLazy;
    /**
     * File picked by the last click or long click, and null until then.
     * DownloadAfterSignInCallback passes it to requestDownload only when it is non-null.
     */
    public PdfFile pdfFileDownload;
    /**
     * Action code that DownloadAfterSignInCallback hands to requestDownload. Nothing in this class
     * changes it from 4.
     */
    public int pendingAction = 4;
    public SignatureViewerBinding2 binding;
    public Context context;
    public static final int DEFAULT_VALUE = 0, STATE = 0;
    public static final int classInit = 0;
    /**
     * Holds the launcher that l0 returns for a RequestPermission contract, with
     * ActivityActionHandler (code 2) as the callback. It is assigned in the constructor because
     * the field is final.
     */
    public final androidx.activity.result.ActivityResultLauncher resultLauncher;
    /**
     * Second RequestPermission launcher, assigned in onCreate with MultiCallback code 3. Unlike
     * resultLauncher, it is not final.
     */
    public androidx.activity.result.ActivityResultLauncher activityLauncher;
    public PdfFileAdapter adapter;

    public StarredPdfActivity() {
        // Passes the view-model class plus the store, factory and creation-extras providers, each
        // bound to this activity.
        this.viewModelLazy = new k0_2<>(Reflection.getOrCreateKotlinClass(StarredViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new RegistryProvider(this));
        androidx.activity.result.contract.ActivityResultContracts.RequestPermission contract = new androidx.activity.result.contract.ActivityResultContracts.RequestPermission();
        resultLauncher = l0(
                new ActivityActionHandler(this, 2),
                contract);
    }

    /**
     * Casts whatever viewModelLazy.a() returns to StarredViewModel. Callers here call it again
     * each time unless they take a local viewModel first.
     */
    public final StarredViewModel getViewModel() {
        return (StarredViewModel) viewModelLazy.a();
    }

    @Override
    public final void attachBaseContext(Context base) {
        // A null base goes straight to super without touching preferences. Otherwise
        // PrefsManager.init must run before any of the getString or putString calls below.
        if (base != null) {
            PrefsManager.init(base);
            // Keeps the unwrapped base, not the locale wrapper that is passed to super.
            this.context = base;
            Locale locale = Locale.ENGLISH;
            // key_language (default is Locale.ENGLISH's language, "en") is copied to
            // key_current_language, base is wrapped with that language, and then
            // key_current_language is written back to key_language. Example: a stored "fr" gives a
            // "fr" wrapper and "fr" in both keys; with nothing stored, both keys become "en".
            PrefsManager.putString("key_current_language", String.valueOf(PrefsManager.getString("key_language", locale.getLanguage())));
            ContextWrapper wrapper = LocaleWrapper.wrapWithLocale(base, String.valueOf(PrefsManager.getString("key_language", locale.getLanguage())));
            PrefsManager.putString("key_language", String.valueOf(PrefsManager.getString("key_current_language", locale.getLanguage())));
            super.attachBaseContext(wrapper);
        } else {
            super.attachBaseContext(base);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the layout's views one by one; a missing view ends in an error naming its id.
        View view = getLayoutInflater().inflate(R.layout.activity_starred_pdf, null, false);
        // missingId is set to each view's id just before that view is looked up. When a lookup
        // returns null, control drops out of the nested ifs and reaches the throw at the end with
        // that id still set.
        int missingId = R.id.bannerAd;
        View bannerAd = androidx.activity.o.s(view, R.id.bannerAd);
        if (bannerAd != null) {
            BannerBinding bannerBinding = BannerBinding.bind(bannerAd);
            missingId = R.id.lnNoStarredPdf;
            LinearLayoutCompat lnNoStarredPdf = (LinearLayoutCompat) androidx.activity.o.s(view, R.id.lnNoStarredPdf);
            if (lnNoStarredPdf != null) {
                missingId = R.id.progressLoadPassword;
                ProgressBar progressLoadPassword = (ProgressBar) androidx.activity.o.s(view, R.id.progressLoadPassword);
                if (progressLoadPassword != null) {
                    missingId = R.id.rclStarredPdf;
                    RecyclerView rclStarredPdf = (RecyclerView) androidx.activity.o.s(view, R.id.rclStarredPdf);
                    if (rclStarredPdf != null) {
                        missingId = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) androidx.activity.o.s(view, R.id.toolbar);
                        if (toolbar != null) {
                            missingId = R.id.tvMessNoStar;
                            TextView tvMessNoStar = (TextView) androidx.activity.o.s(view, R.id.tvMessNoStar);
                            if (tvMessNoStar != null) {
                                missingId = R.id.tvTitleNoStar;
                                TextView tvTitleNoStar = (TextView) androidx.activity.o.s(view, R.id.tvTitleNoStar);
                                if (tvTitleNoStar != null) {
                                    // All seven views were found. The binding casts the inflated
                                    // root to ConstraintLayout, so the layout's root must be one.
                                    binding = new SignatureViewerBinding2((ConstraintLayout) view, bannerBinding, lnNoStarredPdf,
                                            progressLoadPassword, rclStarredPdf, toolbar, tvMessNoStar, tvTitleNoStar);
                                    // Fallback for when PrefsManager has no preferences yet. The
                                    // grid-mode read below calls getBoolean on this field directly
                                    // and would throw on null.
                                    if (PrefsManager.sharedPreferences == null) {
                                        SharedPreferences prefs = this.getSharedPreferences("shared_prefs_key", MODE_PRIVATE);
                                        PrefsManager.sharedPreferences = prefs;
                                    }
                                    setContentView(binding.rootView);
                                    s0((Toolbar) binding.toolbar);
                                    androidx.appcompat.app.ActionBar actionBar = q0();
                                    if (actionBar != null) {
                                        actionBar.setDisplayHomeAsUpEnabled(true);
                                    }
                                    androidx.activity.result.contract.ActivityResultContracts.RequestPermission contract = new androidx.activity.result.contract.ActivityResultContracts.RequestPermission();
                                    activityLauncher = l0(
                                            new MultiCallback(3, this),
                                            contract
                                    );
                                    // Requests the starred list, then seeds refreshTrigger with
                                    // the saved prefs_grid_view_enabled value (false if it was
                                    // never saved). The grid and list menu actions push the same
                                    // kind of Boolean later.
                                    getViewModel().getAllStarredFile();
                                    ((androidx.lifecycle.u_2) getViewModel().refreshTrigger.a()).j(PrefsManager.sharedPreferences.getBoolean("prefs_grid_view_enabled", false));
                                    StarredViewModel viewModel = getViewModel();
                                    // From here on, each view-model LiveData field gets one
                                    // handler. Each handler is built with this activity (most also
                                    // take viewModel) and wrapped with an integer code, and the
                                    // wrapper is registered together with this activity.
                                    LiveData starredFiles = viewModel.starredFilesLiveData;
                                    ListUpdateObserver listUpdateHandler = new ListUpdateObserver(this);
                                    starredFiles.observe(this, new ListLaunchObserver(listUpdateHandler, 14));

                                    LayoutModeObserver layoutModeHandler = new LayoutModeObserver(this, viewModel);
                                    viewModel.selectionLiveData.e(this, new RecentLaunchObserver(layoutModeHandler, 14));

                                    ErrorDialogObserver errorDialogHandler = new ErrorDialogObserver(this, viewModel);
                                    viewModel.fileOpenedLiveData.e(this, new RecentLaunchObserver(errorDialogHandler, 16));

                                    ToastObserver messageHandler = new ToastObserver(this, viewModel);
                                    viewModel.messageLiveData.e(this, new RecentLaunchObserver(messageHandler, 12));

                                    StarredPasswordDialogHandler passwordHandler = new StarredPasswordDialogHandler(this, viewModel);
                                    viewModel.passwordLiveData.e(this, new ActivityLaunchObserver(passwordHandler, 14));

                                    StarredProgressVisibilityHandler visibilityHandler = new StarredProgressVisibilityHandler(this);
                                    // onItemClick and onItemLongClick also read loadingLiveData
                                    // directly, and they ignore clicks while it holds TRUE.
                                    viewModel.loadingLiveData.e(this, new IntroLaunchObserver(visibilityHandler, 11));

                                    StarredStoragePermissionHandler permissionHandler = new StarredStoragePermissionHandler(this, viewModel);
                                    viewModel.permissionDeniedLiveData.e(this, new PermissionLaunchObserver(permissionHandler, 14));

                                    StarredActionHandler optionOpenHandler = new StarredActionHandler(this, viewModel);
                                    viewModel.renameLiveData.e(this, new RecentLaunchObserver(optionOpenHandler, 16));

                                    StarredOptionOpenHandler pdfFileHandler = new StarredOptionOpenHandler(this, viewModel);
                                    viewModel.pdfFileLiveData.e(this, new RecentLaunchObserver(pdfFileHandler, 18));

                                    DriveSignInObserver sortHandler = new DriveSignInObserver(this, viewModel);
                                    viewModel.selectedFileLiveData.e(this, new SearchLaunchObserver(sortHandler, 15));

                                    ShareIntentLauncher startShareHandler = new ShareIntentLauncher(this, viewModel);
                                    viewModel.sortLiveData.e(this, new LiveDataObserver(startShareHandler, 14));

                                    ScrollToPositionObserver fileLaunchSelectionHandler = new ScrollToPositionObserver(this);
                                    viewModel.selectedCountLiveData.e(this, new ObserverAdapter(fileLaunchSelectionHandler, 14));

                                    // The banner is loaded last, after the content view and every
                                    // observer are in place.
                                    BannerAdLoader.loadBannerDefault$default(BannerAdLoader.BannerLoaderHolder.INSTANCE, this, null, 4);
                                    // Returning here skips the error below, which runs only when a
                                    // view lookup failed.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first view that was not found. For example, if tvMessNoStar is
        // absent, the message ends with the resource name of R.id.tvMessNoStar, and the later
        // lookup for tvTitleNoStar never runs.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the menu and ties list/grid item visibility to selectionLiveData.
     * MenuVisibilityCallback shows itemListView and hides itemGridView on true, and does the
     * reverse on false.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_starred_pdf_nemu, menu);
        MenuItem itemListView = menu.findItem(R.id.itemListView);
        MenuItem itemGridView = menu.findItem(R.id.itemGridView);

        LiveData isSelectionMode = getViewModel().selectionLiveData;
        isSelectionMode.observe(this, new RecentLaunchObserver(new MenuVisibilityCallback(itemListView, itemGridView), 15));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // If the view model holds a pendingName, the file at that path is deleted before
        // super.onDestroy runs. The result of delete is not checked.
        StarredViewModel viewModel = getViewModel();
        if (viewModel.pendingName != null) {
            File file = new File(viewModel.pendingName);
            file.delete();
        }
        // In this class, isRefreshing is set true here and false in onPause.
        getViewModel().isRefreshing = true;

        super.onDestroy();
    }

    /**
     * Every branch, and any id not listed, ends by returning super's result.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        StarredViewModel viewModel = getViewModel();
        switch (item.getItemId()) {
            case R.id.itemActionSort:
                SortBottomSheetFragment sortBottomSheet = new SortBottomSheetFragment();
                String tag2 = new SortBottomSheetFragment().S;
                sortBottomSheet.j0(this.m0(), tag2);
                break;
            case R.id.itemGridView:
                // The grid and list choices save prefs_grid_view_enabled and push the same Boolean
                // into refreshTrigger, so the saved flag matches the pushed value. onCreate reads
                // the saved flag back on the next start.
                p9_2.g(PrefsManager.sharedPreferences, "prefs_grid_view_enabled", true);
                ((androidx.lifecycle.u_2) viewModel.refreshTrigger.a()).j(Boolean.TRUE);
                break;
            case R.id.itemListView:
                p9_2.g(PrefsManager.sharedPreferences, "prefs_grid_view_enabled", false);
                ((androidx.lifecycle.u_2) viewModel.refreshTrigger.a()).j(Boolean.FALSE);
                break;
            case R.id.itemSearchPdfBookmark:
                // Search starts SearchActivity with key_screen_start set to "starred_screen",
                // launched through AdLaunchKt.showAdThenStart rather than startActivity.
                Intent searchIntent = new Intent(this, SearchActivity.class)
                        .putExtra("key_screen_start", "starred_screen");
                AdLaunchKt.showAdThenStart(this, searchIntent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Unstars a file. It is dropped from the in-memory starredFiles list and the list is
     * republished through starredFilesLazy, and then deleteStarredFile or updateStarredRow is
     * called.
     */
    @Override
    public final void onSelectedFile(PdfFileSelect pdfFileSelect) {
        StarredViewModel viewModel = getViewModel();
        PdfFile pdfFile = pdfFileSelect.pdfFile;
        ArrayList starredFiles = viewModel.starredFiles;
        // ArrayList.remove matches by equals. If the file is not in the list, the list is
        // unchanged but the remaining steps still run.
        starredFiles.remove(pdfFile);
        ((androidx.lifecycle.u_2) viewModel.starredFilesLazy.a()).j(starredFiles);
        // Captured before starred is cleared below, so the analytics event reflects the value the
        // file had when it was selected.
        boolean wasStarred = pdfFile.starred;
        // With no orderRecent, the row is deleted outright. With an orderRecent, the row is kept
        // with starred set to false.
        if (pdfFile.orderRecent == null) {
            viewModel.deleteStarredFile(pdfFile);
        } else {
            pdfFile.starred = false;
            viewModel.updateStarredRow(pdfFile);
        }
        // A wasStarred of false logs "starred_file" and true logs "unstarred_file". Both events
        // carry activity_viewer = StarredPdfActivity.
        if (!wasStarred) {
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
            Bundle bundle = androidx.activity.o.j(new Pair<>("activity_viewer", "StarredPdfActivity"));
            firebaseAnalytics.a.b(null, "starred_file", bundle, false);
        } else {
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
            Bundle bundle = androidx.activity.o.j(new Pair<>("activity_viewer", "StarredPdfActivity"));
            firebaseAnalytics.a.b(null, "unstarred_file", bundle, false);
        }
    }

    @Override
    public final void onPdfSelected(PdfFile pdfFile) {
        // Calls removeFile with action code 5 and a new PdfFileSelect whose flag is false.
        // onItemClick builds its PdfFileSelect with true instead.
        getViewModel().removeFile(
                5,
                this,
                new PdfFileSelect(pdfFile, false, null)
        );
    }

    @Override
    public final void onPause() {
        // Pairs with onDestroy: in this class, isRefreshing is false after a pause and becomes
        // true only on destroy.
        getViewModel().isRefreshing = false;
        super.onPause();
    }

    @Override
    public final void onFileAction(PdfFileSelect pdfFileSelect) {
        // Rename dialog: the selection is stored first, before getSelectedFileName is called to
        // prefill the field. A rename_file event is logged before the dialog is built.
        getViewModel().setSelectedFile(pdfFileSelect);
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
        Bundle bundle = androidx.activity.o.j(new Pair<>("activity_viewer", "StarredPdfActivity"));
        firebaseAnalytics.a.b(null, "rename_file", bundle, false);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.SetNameDialogRoundedCorner).create();
        AddBookmarkDialogBinding dialogBinding = AddBookmarkDialogBinding.inflate(LayoutInflater.from(this));
        String title = getString(R.string.rename_file);
        dialogBinding.titleText.setText(title);
        String fileName = getViewModel().getSelectedFileName();
        EditText editText = dialogBinding.nameEdit;
        editText.setText(fileName);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        dialog.setView(dialogBinding.root);
        // The dialog is shown before the focus listener and requestFocus are set on its text
        // field.
        dialog.show();
        editText.setOnFocusChangeListener(new DialogSoftInputListener(dialog, 3));
        editText.requestFocus();
        // RenameTextHandler receives text changes along with the dialog binding. OK goes to
        // DialogClickListener code 6 with the same binding and dialog, and cancel uses
        // DismissDialogClick code 5.
        TextFieldsKt.bindTextChanged(editText, new RenameTextHandler(this, dialogBinding));
        DialogClickListener okListener = new DialogClickListener(this, dialogBinding, dialog, 6);
        dialogBinding.okText.setOnClickListener(okListener);
        DismissDialogClick cancelListener = new DismissDialogClick(dialog, 5);
        dialogBinding.cancelText.setOnClickListener(cancelListener);
    }

    @Override
    public final void onNameChosen(String path) {
        // Asks for confirmation before deleting the file at path. The positive button gets
        // DeleteFileDialogListener with path and code 1, and the negative button gets
        // CancelDialogListener code 1.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_delete_pdf);
        builder.setPositiveButton(R.string.delete, new DeleteFileDialogListener(this, path, 1));
        builder.setNegativeButton(R.string.cancel, new CancelDialogListener(1));
        builder.create().show();
    }

    @Override
    public final void onItemClick(PdfFile pdfFile, int position) {
        // Clicks are ignored only while loadingLiveData holds TRUE; a value of null or FALSE lets
        // them through.
        if (!Boolean.TRUE.equals(getViewModel().loadingLiveData.d())) {
            pdfFileDownload = pdfFile;
            // Password state is reset before each new pick, so the error in showPasswordDialog
            // appears only after a failed check.
            getViewModel().password = null;
            getViewModel().isPasswordCorrect = true;
            getViewModel().selectedPosition = position;
            // isOptionsDialogShowing is set true even when a sheet was already open, and it is
            // cleared in onSheetDismissed. Repeated clicks therefore open at most one sheet until
            // it is dismissed.
            if (!getViewModel().isOptionsDialogShowing) {
                PdfFileSelect pdfFileSelect = new PdfFileSelect(pdfFile, true, null);
                BottomSheetLongClickFragment.Companion.newInstance(pdfFileSelect, "starred_screen", position).j0(m0(), "TAG");
            }
            getViewModel().isOptionsDialogShowing = true;
        }
    }

    @Override
    public final void onItemLongClick(PdfFile pdfFile, int position) {
        if (!Boolean.TRUE.equals(getViewModel().loadingLiveData.d())) {
            StarredViewModel viewModel = getViewModel();
            getViewModel().selectedPosition = position;
            pdfFileDownload = pdfFile;
            // A file with a browserId whose local pdfPath no longer exists goes to
            // updateStarredFile with code 4. Any other file has its password state reset and goes
            // to checkPassword.
            if (pdfFile.browserId != null && !new File(pdfFile.pdfPath).exists()) {
                viewModel.updateStarredFile(4, this, pdfFile);
            } else {
                viewModel.password = null;
                viewModel.isPasswordCorrect = true;
                viewModel.checkPassword(pdfFile, this);
            }
        }
    }

    @Override
    public final void onSheetDismissed() {
        // Clears the flag set in onItemClick, so the next click can open a sheet again.
        getViewModel().isOptionsDialogShowing = false;
    }

    /**
     * Shows the given dialog and focuses its name field. The field shows R.string.invalid_password
     * only when isPasswordCorrect is false, and the click handlers reset that flag to true before
     * each new file.
     */
    public final void showPasswordDialog(AddBookmarkDialogBinding dialogBinding, AlertDialog dialog) {
        dialog.setView(dialogBinding.root);
        dialog.show();
        DialogFocusListener focusListener = new DialogFocusListener(dialog, 2);
        EditText editText = dialogBinding.nameEdit;
        editText.setOnFocusChangeListener(focusListener);
        editText.requestFocus();
        if (!getViewModel().isPasswordCorrect) {
            editText.setError(getString(R.string.invalid_password));
        }
    }

    @Override
    public final void onItemAction(int action, PdfFileSelect pdfFileSelect) {
        StarredViewModel viewModel = getViewModel();
        // A non-zero pdfType routes to removeFile with the given action. Type 0 stores the
        // selection, resets the password state and calls openPdfFile with the same action.
        if (pdfFileSelect.pdfFile.pdfType != 0) {
            getViewModel().removeFile(action, this, pdfFileSelect);
        } else {
            viewModel.setSelectedFile(pdfFileSelect);
            viewModel.password = null;
            viewModel.isPasswordCorrect = true;
            viewModel.openPdfFile(action, this, pdfFileSelect);
        }
    }

    /**
     * The selection count is ignored on this screen.
     */
    @Override
    public final void onActionSelected(int count) {}

    /**
     * Returns true after handing navigation to AdLaunchKt.showAdThenNavigate.
     */
    @Override
    public final boolean r0() {
        AdLaunchKt.showAdThenNavigate(this);
        return true;
    }
}
