/*
 * Shows a list of PDF files in a refreshable RecyclerView and routes each file action (open,
 * rename, delete, star, pin a shortcut, launch a tool) through a DocumentViewModel. The
 * constructor sets up the view binding, view model and adapter holders and registers two
 * activity-result launchers. onCreate then reads the sign-mode extra, connects the view model's
 * LiveData streams to helper classes that hold this activity, and asks the view model to check
 * storage permission. Adapter and bottom-sheet callbacks either write selection state into the
 * view model before a dialog or coroutine uses it, or build intents that go to AdLaunchKt or
 * AdsManager rather than straight to startActivity.
 */
package com.valledex.pdfreader.ui.component.document;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.o;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.p_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlinx.coroutines.BuildersKt;

import bi.a_2;

import ci.f_2;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.premium.PremiumActivity;
import com.valledex.pdfreader.ui.component.search.SearchActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.document.ActionClickListener;
import app.document.DeferredAction;
import app.document.DeleteFileClick;
import app.document.DocumentFileAction;
import app.document.DocumentListUpdater;
import app.document.DocumentRecyclerSetup;
import app.document.DocumentViewModel;
import app.document.FileListUpdater;
import app.document.FileNameValidator;
import app.document.NotificationPermissionHandler;
import app.document.NotificationPermissionRequest;
import app.document.PasswordCheckJob;
import app.document.PasswordDialogHandler;
import app.document.RefreshAction;
import app.document.ScrollToTopAction;
import app.document.StoragePermissionHandler;
import app.document.ToggleVisibilityAction;
import app.document.ToolSelectionHandler;
import app.document.VisiblePositionAction;
import app.document.CancelDialogClick;
import app.document.FocusWindowListener;
import app.document.DismissDialogClick;
import app.dropbox.ActivityLaunchObserver;
import app.dropbox.RecentLaunchObserver;
import app.dropbox.SearchLaunchObserver;
import app.imageio.AnalyticsHolder;
import app.ads.AdLaunchKt;
import app.ads.AdsManager;
import app.ads.BannerAdLoader;
import e.j_2;
import app.pdf.list.DialogClickListener;
import app.pdf.list.PdfFileAdapter;
import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;

import app.picker.TextFieldsKt;
import app.ui.binding.AddBookmarkDialogBinding;
import app.ui.binding.BannerBinding;
import app.ui.binding.DocumentItemBinding;
import app.ui.click.BottomSheetLongClickListener;
import app.ui.click.BottomSheetLongClickFragment;
import app.ui.click.NavigationClickListener;
import app.ui.click.ObserverForwarder;
import app.ui.click.ToolClickListener;
import app.util.PdfFileUtils;
import app.util.PrefsManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import rh.e_2;

import v3.SortBottomSheet;

/**
 * Acts as both the adapter's item listener and the bottom sheet's listener, so row taps and sheet
 * choices call straight into this activity. Each callback works through getViewModel() rather than
 * keeping file state of its own.
 */
public final class DocumentActivity extends j_2 implements PdfFileAdapter.ItemClickListener, BottomSheetLongClickListener {

    /**
     * Read only through getBinding, which casts to DocumentItemBinding, so the supplier below must
     * return that type.
     */
    public final e_2 binding;
    /**
     * Built from the DocumentViewModel class plus three suppliers for the store, the factory and
     * the extras; read only through getViewModel.
     */
    public final k0_2 viewModel;
    /**
     * Read only through getFileAdapter; its supplier passes this activity as the adapter's
     * listener.
     */
    public final e_2 fileAdapter;
    /**
     * Permission results from this launcher go to NotificationPermissionHandler.
     */
    public final androidx.activity.result.ActivityResultLauncher resolutionLauncher;
    /**
     * Results from this launcher only trigger a fresh storage-permission check.
     */
    public final androidx.activity.result.ActivityResultLauncher resultLauncher;
    /**
     * Set true in onItemLongClick just before the password check starts for the long-pressed file.
     */
    public boolean pendingOpen;

    public static final int REQUEST_CODE_NONE = 0, STATE = 0;
    public static final int classInit = 0, _REQUEST_CODE_NONE = 0;

    /**
     * Runs before onCreate, so the suppliers created here capture this activity but touch no views
     * or intent extras until they are invoked. Both result launchers are registered here, during
     * construction.
     */
    public DocumentActivity() {
        // Inflates activity_document and checks each required child by ID in a fixed order.
        // missingId always holds the ID being checked, so the exception names the first view that
        // is absent.
        binding = new e_2<>(new a_2() {
            @Override
            public final Object a() {
                // Inflated with no parent and attachToRoot false; the root is handed to
                // setContentView later, in onCreate.
                View inflate = getLayoutInflater().inflate(R.layout.activity_document, null, false);
                int missingId = R.id.bannerAd;
                // The banner container only has to exist. It is bound here as a check, but it is
                // not kept in DocumentItemBinding.
                View bannerView = o.s(inflate, R.id.bannerAd);
                if (bannerView != null) {
                    BannerBinding.bind(bannerView);
                    missingId = R.id.fabAdd;
                    FloatingActionButton floatingActionButton = (FloatingActionButton) o.s(inflate, R.id.fabAdd);
                    if (floatingActionButton != null) {
                        missingId = R.id.imgTapClose;
                        ImageView imageView = (ImageView) o.s(inflate, R.id.imgTapClose);
                        if (imageView != null) {
                            missingId = R.id.llPermissionRequired;
                            LinearLayout linearLayout = (LinearLayout) o.s(inflate, R.id.llPermissionRequired);
                            if (linearLayout != null) {
                                missingId = R.id.llTapMore;
                                LinearLayout linearLayout2 = (LinearLayout) o.s(inflate, R.id.llTapMore);
                                if (linearLayout2 != null) {
                                    missingId = R.id.lnNoPdfRecent;
                                    LinearLayout linearLayout3 = (LinearLayout) o.s(inflate, R.id.lnNoPdfRecent);
                                    if (linearLayout3 != null) {
                                        missingId = R.id.rvAllPdfFile;
                                        // The list that the adapter's rows are shown in; onResume
                                        // walks its visible children.
                                        RecyclerView recyclerView = (RecyclerView) o.s(inflate, R.id.rvAllPdfFile);
                                        if (recyclerView != null) {
                                            missingId = R.id.swipeAllPdfRefresh;
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) o.s(inflate, R.id.swipeAllPdfRefresh);
                                            if (swipeRefreshLayout != null) {
                                                missingId = R.id.toolbar;
                                                Toolbar toolbar = (Toolbar) o.s(inflate, R.id.toolbar);
                                                if (toolbar != null) {
                                                    // The root is cast to ConstraintLayout, so the
                                                    // layout's top element must be one. The eight
                                                    // children are passed in the binding constructor's
                                                    // order.
                                                    return new DocumentItemBinding((ConstraintLayout) inflate, floatingActionButton, imageView, linearLayout, linearLayout2, linearLayout3, recyclerView, swipeRefreshLayout, toolbar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup returns null. For example, if rvAllPdfFile is absent,
                // missingId still holds R.id.rvAllPdfFile and the message ends with that resource
                // name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        });
        // Supplies the ViewModelProvider.Factory used when the DocumentViewModel has to be
        // created.
        a_2 factoryPromise = new a_2() {
            @Override
            public final Object a() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = q();
                f_2.d("defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            }
        };
        // The view model is keyed by the Kotlin class of DocumentViewModel. The three suppliers
        // follow in this order: store, factory, extras.
        viewModel = new k0_2<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DocumentViewModel.class), new a_2() {
            @Override
            public final Object a() {
                // Supplies the ViewModelStore the view model is kept in.
                ViewModelStore viewModelStore = z();
                f_2.d("viewModelStore", viewModelStore);
                return viewModelStore;
            }
        }, factoryPromise, new a_2() {
            @Override
            public final Object a() {
                return s();
            }
        });
        // The adapter starts with an empty list, and this activity is passed in both listener
        // positions. Rows only appear once the observers wired in onCreate push data.
        fileAdapter = new e_2<>(new a_2() {
            @Override
            public final PdfFileAdapter a() {
                ArrayList arrayList = new ArrayList();
                DocumentActivity documentActivity = DocumentActivity.this;
                return new PdfFileAdapter(arrayList, documentActivity, documentActivity);
            }
        });

        androidx.activity.result.contract.ActivityResultContracts.RequestPermission resolutionContract = new androidx.activity.result.contract.ActivityResultContracts.RequestPermission();

        // Each permission result is handed to NotificationPermissionHandler, built with tag 0 and
        // this activity.
        resolutionLauncher = l0(new NotificationPermissionHandler(0, this), resolutionContract);

        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult settingsContract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();

        // The returned result is ignored and the view model re-checks storage permission. A grant
        // made in the launched screen is therefore picked up as soon as this activity gets control
        // back.
        resultLauncher = l0(result -> getViewModel().checkStoragePermission(), settingsContract);
    }


    /**
     * Rename flow. The selection is stored in the view model first, and the text field is then
     * prefilled from the view model's getFileNameWithoutExtension right after the assignment.
     */
    @Override
    public final void onFileAction(PdfFileSelect pdfFileSelect) {
        getViewModel().pdfFileSelectionBottomSheet = pdfFileSelect;

        // Reuses the bookmark dialog layout, with its title replaced by the rename string.
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.SetNameDialogRoundedCorner).create();

        AddBookmarkDialogBinding addBookmarkDialogBindingInflate = AddBookmarkDialogBinding.inflate(LayoutInflater.from(this));

        addBookmarkDialogBindingInflate.titleText.setText(getString(R.string.rename_file));

        String fileNameWithoutExtension = getViewModel().getFileNameWithoutExtension();

        EditText editText = addBookmarkDialogBindingInflate.nameEdit;

        editText.setText(fileNameWithoutExtension);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        dialog.setView(addBookmarkDialogBindingInflate.root);
        // The dialog is shown before the focus listener is attached and focus is requested, so the
        // focus change happens while the dialog is on screen.
        dialog.show();

        editText.setOnFocusChangeListener(new FocusWindowListener(dialog, 0));

        editText.requestFocus();

        // FileNameValidator gets the dialog binding and runs on each text change. The OK button
        // goes to DialogClickListener with tag 1, and cancel only dismisses the dialog.
        TextFieldsKt.bindTextChanged(editText, new FileNameValidator(this, addBookmarkDialogBindingInflate));

        addBookmarkDialogBindingInflate.okText.setOnClickListener(new DialogClickListener(this, addBookmarkDialogBindingInflate, dialog, 1));
        addBookmarkDialogBindingInflate.cancelText.setOnClickListener(new DismissDialogClick(dialog, 0));
    }

    /**
     * Asks for confirmation before a delete. Only the positive button passes the path on, to
     * DeleteFileClick; the negative button gets a CancelDialogClick.
     */
    @Override
    public final void onNameChosen(String str) {
        f_2.e("path", str);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        builder.setTitle(R.string.title_delete_pdf);

        builder.setPositiveButton(R.string.delete, new DeleteFileClick(this, str));

        builder.setNegativeButton(R.string.cancel, new CancelDialogClick());

        builder.create().show();
    }

    /**
     * A row tap opens the options sheet for a selection flagged true. The sheet is tagged with the
     * screen name "all_file_fragment" and the row's adapter position, and isFirstLoad is set on
     * the view model first.
     */
    @Override
    public final void onItemClick(PdfFile pdfFile, int position) {
        DocumentViewModel viewModel = getViewModel();
        viewModel.isFirstLoad = true;

        PdfFileSelect pdfFileSelect = new PdfFileSelect(pdfFile, true, null);

        BottomSheetLongClickFragment fileOptionsDialogNewInstance = BottomSheetLongClickFragment.Companion.newInstance(pdfFileSelect, "all_file_fragment", position);

        List fragments = m0().getFragments();

        f_2.d("supportFragmentManager.fragments", fragments);

        Iterable iterable = (Iterable) fragments;

        // Only show the options dialog when none is already attached
        boolean dialogShowing = false;
        // An empty Collection skips the scan and leaves the flag false. Any other Iterable is
        // walked until the first BottomSheetLongClickFragment, so a quick second tap finds the
        // first sheet and shows no duplicate.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (((androidx.fragment.app.Fragment) it.next()) instanceof BottomSheetLongClickFragment) {
                    dialogShowing = true;
                    break;
                }
            }
        }
        if (!dialogShowing) {
            // Shown under the tag "BottomSheetLongClickFragment". The check above matches by
            // class, not by this tag.
            fileOptionsDialogNewInstance.j0(m0(), "BottomSheetLongClickFragment");
        }
    }

    /**
     * Behaves differently when the activity was opened for signing. In that mode the file goes
     * straight to PagePreviewActivity with tool type 11. Otherwise pendingOpen and isFirstLoad are
     * set and the password check runs with a null second argument.
     */
    @Override
    public final void onItemLongClick(PdfFile pdfFile, int position) {
        if (getViewModel().isRefreshing) {
            PdfFileSelect pdfFileSelect = new PdfFileSelect(pdfFile, true, null);

            Intent intent = new Intent(this, PagePreviewActivity.class);

            intent.addFlags(65536);
            intent.putExtra("tool_type", 11);
            intent.putExtra("extra_file_selection", pdfFileSelect);

            // Passing 0 for both enter and exit suppresses the transition animation for the launch
            // that follows.
            overridePendingTransition(0, 0);

            AdLaunchKt.showAdThenStart(this, intent);
            return;
        }
        DocumentViewModel viewModel = getViewModel();

        pendingOpen = true;
        viewModel.isFirstLoad = true;
        viewModel.checkPasswordAllFileScreen(pdfFile, null);
    }

    /**
     * Only the PdfFile inside the selection reaches onClickStarred.
     */
    @Override
    public final void onSelectedFile(PdfFileSelect pdfFileSelect) {
        DocumentViewModel viewModel = getViewModel();
        viewModel.getClass();
        PdfFile pdfFile = pdfFileSelect.pdfFile;
        f_2.e("pdfFile", pdfFile);
        viewModel.onClickStarred(pdfFile);
    }

    /**
     * isRefreshing has to be set from the "key_is_sign_activity" extra before anything reads it,
     * namely the toolbar branch below and the click callbacks. setContentView comes before the
     * observers, so view-touching callbacks find the layout in place.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DocumentViewModel viewModel = getViewModel();
        viewModel.isRefreshing = getIntent().getBooleanExtra("key_is_sign_activity", false);
        setContentView(getBinding().root);
        BannerAdLoader.BannerLoaderHolder.INSTANCE.loadBanner(this, null, null);
        ((androidx.lifecycle.u_2) getViewModel().renameErrorLazy.a()).k(Boolean.FALSE);

        DocumentViewModel viewModel2 = getViewModel();

        LiveData liveData = viewModel2.permissionRequestLiveData;

        NotificationPermissionRequest notificationPermissionRequest = new NotificationPermissionRequest(viewModel2, this);

        // observe is given this activity as lifecycle owner, so the callback follows the
        // activity's lifecycle.
        liveData.observe(this, new RecentLaunchObserver(notificationPermissionRequest, 3));

        StoragePermissionHandler storagePermissionHandler = new StoragePermissionHandler(viewModel2, this);

        RecentLaunchObserver routeObserverOne = new RecentLaunchObserver(storagePermissionHandler, 3);

        // Each remaining stream follows the same pattern. A helper holding this activity, and
        // sometimes the view model, is wrapped in an observer class with a tag number and passed
        // to e together with this activity.
        viewModel2.storagePermissionLiveData.e(this, routeObserverOne);

        DocumentListUpdater documentListUpdater = new DocumentListUpdater(this);

        RecentLaunchObserver routeObserverTwo = new RecentLaunchObserver(documentListUpdater, 2);

        viewModel2.pdfFilesLiveData.e(this, routeObserverTwo);

        DocumentRecyclerSetup documentRecyclerSetup = new DocumentRecyclerSetup(this);

        RecentLaunchObserver signatureRouteObserver = new RecentLaunchObserver(documentRecyclerSetup, 3);

        viewModel2.renameErrorLiveData.e(this, signatureRouteObserver);

        PasswordDialogHandler passwordDialogHandler = new PasswordDialogHandler(this);

        RecentLaunchObserver liveDataObserver = new RecentLaunchObserver(passwordDialogHandler, 2);

        viewModel2.passwordRequiredLiveData.e(this, liveDataObserver);

        DocumentFileAction documentFileAction = new DocumentFileAction(this);

        RecentLaunchObserver liveDataObserver2 = new RecentLaunchObserver(documentFileAction, 0);

        viewModel2.fileSelectLiveData.e(this, liveDataObserver2);

        RefreshAction refreshAction = new RefreshAction(this);

        RecentLaunchObserver mainRouteObserver = new RecentLaunchObserver(refreshAction, 1);

        viewModel2.storageAccessLiveData.e(this, mainRouteObserver);

        ScrollToTopAction scrollToTopAction = new ScrollToTopAction(this);

        RecentLaunchObserver extendedRouteObserver = new RecentLaunchObserver(scrollToTopAction, 2);

        viewModel2.scanLiveData.e(this, extendedRouteObserver);

        VisiblePositionAction visiblePositionAction = new VisiblePositionAction(this);

        RecentLaunchObserver languageRouteObserver = new RecentLaunchObserver(visiblePositionAction, 3);

        viewModel2.itemRemovedPositionLiveData.e(this, languageRouteObserver);

        ToggleVisibilityAction toggleVisibilityAction = new ToggleVisibilityAction(this);

        ActivityLaunchObserver activityLaunchObserver = new ActivityLaunchObserver(toggleVisibilityAction, 3);

        viewModel2.loadErrorLiveData.e(this, activityLaunchObserver);

        FileListUpdater fileListUpdater = new FileListUpdater(this);

        ObserverForwarder observerForwarder = new ObserverForwarder(fileListUpdater, 4);

        // The PDF list stream uses ObserverForwarder with tag 4 and FileListUpdater, unlike the
        // list stream above.
        viewModel2.pdfListLiveData.e(this, observerForwarder);

        ToolSelectionHandler toolSelectionHandler = new ToolSelectionHandler(viewModel2, this);

        SearchLaunchObserver searchLaunchObserver = new SearchLaunchObserver(toolSelectionHandler, 3);

        viewModel2.sortChangedLiveData.e(this, searchLaunchObserver);

        DocumentItemBinding binding = getBinding();

        // The close icon's listener gets the whole binding, tag 0 and this activity.
        binding.imgTapClose.setOnClickListener(new ActionClickListener(binding, 0, this));

        // Pull-to-refresh calls onLoadNewFile on the view model directly.
        getBinding().swipeAllPdfRefresh.setOnRefreshListener(getViewModel()::onLoadNewFile);

        getViewModel().getClass();

        // Runs after all the observers above are attached, so the permission streams already have
        // handlers when it updates them.
        getViewModel().checkStoragePermission();

        DocumentItemBinding binding2 = getBinding();

        s0(binding2.toolbar);

        Toolbar toolbar = binding2.toolbar;

        toolbar.inflateMenu(R.menu.main_menu);

        // In sign mode the title becomes "sign" and the add button is hidden. Its click listener
        // is still attached just below.
        if (getViewModel().isRefreshing) {
            toolbar.setTitle(getString(R.string.sign));
            binding2.fabAdd.setVisibility(8);
        } else {
            toolbar.setTitle(getString(R.string.documents));
        }
        // The add button's clicks go to ToolClickListener with tag 1.
        getBinding().fabAdd.setOnClickListener(new ToolClickListener(1, this));
    }

    /**
     * Premium users, marked by "prefs_premium_key" in PrefsManager's preferences, do not see
     * itemPremium. If those preferences were never set, the method ends by throwing.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        f_2.e("menu", menu);

        getMenuInflater().inflate(R.menu.menu_document, menu);

        SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;

        if (sharedPreferences == null) {
            f_2.h("sharedPreferences");
            throw null;
        }
        if (sharedPreferences.getBoolean("prefs_premium_key", false)) {
            MenuItem menuItemFindItem = menu.findItem(R.id.itemPremium);

            if (menuItemFindItem != null) {
                menuItemFindItem.setVisible(false);
            }
        }
        // Optional icons are only turned on when the menu is an AppCompat MenuBuilder; any other
        // Menu is left as it is.
        if (menu instanceof androidx.appcompat.view.menu.MenuBuilder) {
            ((androidx.appcompat.view.menu.MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        return true;
    }

    /**
     * The premium, search and sort IDs return true. Any other ID goes to super.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        f_2.e("menuItem", menuItem);

        int itemId = menuItem.getItemId();
        if (itemId != R.id.itemPremium) {
            if (itemId != R.id.itemSearchPdf) {
                if (itemId != R.id.itemSortPdf) {
                    return super.onOptionsItemSelected(menuItem);
                }
                new SortBottomSheet().j0(m0(), new SortBottomSheet().S);
            } else {
                Intent intent = new Intent(this, SearchActivity.class);
                // The "key_screen_start" extra tells SearchActivity which screen started it, using
                // the same "all_file_fragment" name as the options sheet.
                intent.putExtra("key_screen_start", "all_file_fragment");
                AdLaunchKt.showAdThenStart(this, intent);
            }
        } else {
            startActivity(new Intent(this, PremiumActivity.class));
        }

        return true;
    }

    /**
     * Only request code 102 is handled. Success needs at least two results, with the first two
     * both 0. For example, {0, 0} runs the toast, the TRUE update, the analytics event and the ads
     * flag, while {0} fails the length test and falls through to the rationale check.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        f_2.e("permissions", permissions);
        f_2.e("grantResults", grantResults);

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 102) {
            if (grantResults.length > 1 && grantResults[0] == 0 && grantResults[1] == 0) {
                String string = getString(R.string.permission_granted);
                f_2.d("getString(R.string.permission_granted)", string);

                // A previous toast stored in PdfFileUtils.currentToast is cancelled first so
                // messages do not pile up. The new toast is stored there for the next caller.
                Toast toast = PdfFileUtils.currentToast;

                if (toast != null) {
                    toast.cancel();
                }

                PdfFileUtils.currentToast = Toast.makeText(this, string, 0);
                Toast toast2 = PdfFileUtils.currentToast;

                if (toast2 != null) {
                    toast2.show();
                }

                ((androidx.lifecycle.u_2) getViewModel().storagePermissionLazy.a()).j(Boolean.TRUE);

                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics == null) {
                    f_2.h("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.a.b(null, "granted_all_file_permission", o.j(new kotlin.Pair<>("activity_viewer", "MainActivity")), false);

                // After a grant, "is_show_openads" is written as true to the "Ads_Open"
                // preferences.
                getSharedPreferences("Ads_Open", 0).edit().putBoolean("is_show_openads", true).apply();

            } else if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                Snackbar snackbar = Snackbar.make(getBinding().root, R.string.storage_permission_required, Snackbar.LENGTH_LONG);

                snackbar.setAction(getString(R.string.settings), new NavigationClickListener(2, this));

                snackbar.show();

            } else {
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics2 == null) {
                    f_2.h("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics2.a.b(null, "denied_all_file_permission", o.j(new kotlin.Pair<>("activity_viewer", "MainActivity")), false);
            }
        }
    }

    /**
     * Re-notifies each visible row through notifyAdAwareItemChanged. For example, if the first
     * child sits at adapter position 5 and four children are attached, positions 5 to 8 are
     * notified.
     */
    @Override
    public final void onResume() {
        super.onResume();

        RecyclerView recyclerView = getBinding().rvAllPdfFile;

        int position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));

        int childCount = recyclerView.getChildCount() + position;

        while (position < childCount) {
            getFileAdapter().notifyAdAwareItemChanged(position);
            position++;
        }
    }

    /**
     * Pins a home-screen shortcut that opens the file in PdfViewerActivity. This only happens on
     * API 26 and above, and only where the launcher supports pin requests; otherwise nothing
     * happens.
     */
    @Override
    public final void onPdfSelected(PdfFile pdfFile) {
        f_2.e("pdfFile", pdfFile);
        if (Build.VERSION.SDK_INT >= 26) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

            if (shortcutManager.isRequestPinShortcutSupported()) {
                // The viewer finds the file through the "path_file_open_shortcut" extra, and the
                // VIEW action is set before the intent goes into the shortcut.
                Intent action = new Intent(this, PdfViewerActivity.class).putExtra("path_file_open_shortcut", pdfFile.pdfPath);

                f_2.d("Intent(this, PdfViewerAc\u2026N_SHORTCUT, pdfFile.path)", action);

                action.setAction("android.intent.action.VIEW");

                // The file path doubles as the shortcut ID. String.valueOf turns a null name into
                // the label "null" instead of throwing.
                ShortcutInfo shortcutInfoBuild = new ShortcutInfo.Builder(this, pdfFile.pdfPath).setShortLabel(String.valueOf(pdfFile.pdfName)).setLongLabel(String.valueOf(pdfFile.pdfName)).setIcon(Icon.createWithResource(this, R.drawable.ic_shortcut_pinned_file)).setIntent(action).build();

                f_2.d("Builder(this, pdfFile.pa\u2026                 .build()", shortcutInfoBuild);

                // updateShortcuts refreshes any existing shortcut with the same path ID before the
                // pin request.
                shortcutManager.updateShortcuts(java.util.Collections.singletonList(shortcutInfoBuild));

                // The shortcut ID is the file path and the broadcast uses request code 0, so each
                // pin request reuses one PendingIntent. From API 31 on, the flags must state
                // mutability: 201326592 is FLAG_IMMUTABLE plus FLAG_UPDATE_CURRENT, and older
                // releases get FLAG_UPDATE_CURRENT (134217728) alone.
                shortcutManager.requestPinShortcut(shortcutInfoBuild, PendingIntent.getBroadcast(this, 0, shortcutManager.createShortcutResultIntent(shortcutInfoBuild), Build.VERSION.SDK_INT >= 31 ? 201326592 : 134217728).getIntentSender());
            }
        }
    }

    /**
     * Starts SelectFileActivity for the given tool type. The intent is held by DeferredAction with
     * tag 0, which is handed to the interstitial call instead of being started here.
     */
    public final void launchSelectFile(int toolType, boolean enabled) {
        Intent intent = new Intent(this, SelectFileActivity.class);

        intent.addFlags(65536);
        intent.putExtra("tool_type", toolType);
        overridePendingTransition(0, 0);

        AdsManager.SingletonHolder.INSTANCE.showInterstitial(this, new DeferredAction(this, 0, intent));
    }

    /**
     * Dismissing the sheet needs no handling on this screen.
     */
    @Override
    public final void onSheetDismissed() {
    }

    /**
     * The sheet's position callback needs no handling on this screen.
     */
    @Override
    public final void onActionSelected(int position) {
    }

    /**
     * Returns true after passing this activity to AdLaunchKt.showAdThenNavigate.
     */
    @Override
    public final boolean r0() {
        AdLaunchKt.showAdThenNavigate(this);
        return true;
    }

    /**
     * The three getters cast whatever their holders return. The suppliers set in the constructor
     * must therefore produce DocumentItemBinding, PdfFileAdapter and DocumentViewModel.
     */
    public final DocumentItemBinding getBinding() {
        return (DocumentItemBinding) this.binding.a();
    }

    public final PdfFileAdapter getFileAdapter() {
        return (PdfFileAdapter) this.fileAdapter.a();
    }

    public final DocumentViewModel getViewModel() {
        return (DocumentViewModel) this.viewModel.a();
    }

    /**
     * Stores the selection and sets isFirstLoad, then sends TRUE to the loading LiveData before
     * PasswordCheckJob is launched on the IO dispatcher. Setting these first lets the UI react
     * before the background check runs. The selection is passed to the job twice, along with the
     * view model and the action ID.
     */
    @Override
    public final void onItemAction(int actionId, PdfFileSelect pdfFileSelect) {
        DocumentViewModel viewModel = getViewModel();
        viewModel.pdfFileSelectionBottomSheet = pdfFileSelect;
        viewModel.isFirstLoad = true;
        viewModel.getLoadingLiveData().j(Boolean.TRUE);
        BuildersKt.launch(o.u(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PasswordCheckJob(this, pdfFileSelect, pdfFileSelect, viewModel, actionId, null));
    }
}
