/*
 * Lists the user's linked Google Drive accounts and hosts a Drive browser fragment in a frame
 * above that list. onCreate binds the layout, sets up the toolbar, connects each
 * GoogleDriveViewModel LiveData field to an action object that updates this activity, installs an
 * account adapter over an empty list and launches the first account load in the view model's
 * scope. User input comes back through the listener callbacks and menu handlers. These launch
 * view-model coroutines or, for file actions, check storage permission first and show a toast when
 * it is missing. addAccountMenuItem is set only in onCreateOptionsMenu, and each later reader ends
 * in a throw if it is still null.
 */
package com.valledex.pdfreader.ui.component.browser.googledriver;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.k0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsManager;
import app.ads.BannerAdLoader;
import app.dropbox.ActivityLaunchObserver;
import app.dropbox.IntroLaunchObserver;
import app.dropbox.LiveDataObserver;
import app.dropbox.PermissionLaunchObserver;
import app.dropbox.RecentLaunchObserver;
import app.dropbox.RouteObserverOne;
import app.dropbox.RouteObserverTwo;
import app.dropbox.SearchLaunchObserver;
import app.dropbox.SignatureRouteObserver;
import app.googledrive.ActivityNavigationTask;
import app.googledrive.ActivityResultHandler;
import app.googledrive.ClickAccountCoroutine;
import app.googledrive.ExtendedRouteObserver;
import app.googledrive.FirstLoadGoogleAccountCoroutine;
import app.googledrive.LanguageRouteObserver;
import app.googledrive.LauncherActivity;
import app.googledrive.MainRouteObserver;
import app.googledrive.OnClickStarredContinuation;
import app.googledrive.OptionShortcutAction;
import app.googledrive.PdfFolderActions;
import app.googledrive.GoogleDriveViewModel;
import app.googledrive.ProgressBarVisibility;
import app.googledrive.SetGoogleSignInClient;
import app.googledrive.ShowContentViewsAction;
import app.googledrive.ShowDriveListFrame;
import app.googledrive.ShowPasswordDialogAction;
import app.googledrive.ShowSignInProgressAction;
import app.googledrive.SignInLauncher;
import app.googledrive.ToastMessageShower;
import app.googledrive.ToggleViewsVisibility;
import app.googledrive.ToolbarTitleSetter;
import app.googledrive.UpdateDriveListAction;
import app.imageio.AnalyticsHolder;
import app.pdf.listeners.AccountBrowserAdapter;
import app.pdf.listeners.PdfActionListener;
import app.pdf.model.AccountBrowser;
import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import app.ui.binding.BannerBinding;
import app.ui.binding.GoogleDriverBinding;
import app.ui.click.BottomSheetLongClickListener;
import app.ui.click.ObserverForwarder;
import app.util.PdfFileUtils;
import app.util.PrefsManager;

import kotlinx.coroutines.BuildersKt;

import ci.f_2;
import kotlin.jvm.internal.Reflection;

import com.zenlavo.pdfviewer.freepdfreader.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import e.j_2;

import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

/**
 * Implements PdfActionListener and BottomSheetLongClickListener. Several of their callbacks are
 * left empty, and the rest forward to GoogleDriveViewModel, with file actions gated on storage
 * permission.
 */
public final class GoogleDriverActivity extends j_2 implements PdfActionListener, BottomSheetLongClickListener {

    // Referenced statically by the sign-in callback
    public static final int DEFAULT_REQUEST_CODE;
    public static final int classInit = 0;

    static {
        DEFAULT_REQUEST_CODE = 0;
    }

    /**
     * Built once in the constructor from the view-model class and the three provider callbacks;
     * getViewModel reads through it on every call instead of caching the view model in a field.
     */
    public final k0_2 viewModelLazy;

    /**
     * Null until onCreateOptionsMenu runs. onBackPressed, the hide observer and
     * SignInResultHandler all read it and end in a throw when it is still null.
     */
    public MenuItem addAccountMenuItem;

    public GoogleSignInClient googleSignInClient;
    public GoogleDriverBinding binding;
    public AccountBrowserAdapter accountAdapter;

    public final androidx.activity.result.ActivityResultLauncher activityResultLauncher;

    /**
     * Only stores callbacks and builds the launcher. The three providers keep the activity
     * reference and read its store, factory and extras later, so nothing here depends on onCreate
     * having run.
     */
    public GoogleDriverActivity() {
        // Initialize ViewModel
        viewModelLazy = new k0_2(
                Reflection.getOrCreateKotlinClass(GoogleDriveViewModel.class),
                new ViewModelStoreProvider(this),
                new ViewModelFactoryProvider(this),
                new ActivityStoreProvider(this)
        );

        // Initialize activity result launcher
        activityResultLauncher = l0(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(0, this)
        );
    }

    /**
     * Casts the value from viewModelLazy.a() to GoogleDriveViewModel; every handler below goes
     * through here.
     */
    public final GoogleDriveViewModel getViewModel() {
        return (GoogleDriveViewModel) viewModelLazy.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate layout and bind its views
        View view = getLayoutInflater().inflate(R.layout.activity_account, null, false);
        // missingId is moved forward before each lookup. If any lookup yields null, control falls
        // out of every nested if to the end of the method, and the exception names the view not
        // found. For example, a missing toolbar leaves missingId at R.id.toolbar.
        int missingId = R.id.bannerAd;
        View bannerView = androidx.activity.o.s(view, R.id.bannerAd);
        if (bannerView != null) {
            BannerBinding bannerBinding = BannerBinding.bind(bannerView);
            missingId = R.id.frameGoogleDriveList;
            FrameLayout frameLayout = (FrameLayout) androidx.activity.o.s(view, R.id.frameGoogleDriveList);
            if (frameLayout != null) {
                missingId = R.id.progressLoadPassword;
                ProgressBar progressBar = (ProgressBar) androidx.activity.o.s(view, R.id.progressLoadPassword);
                if (progressBar != null) {
                    missingId = R.id.rvAccountGoogleDrive;
                    RecyclerView recyclerView = (RecyclerView) androidx.activity.o.s(view, R.id.rvAccountGoogleDrive);
                    if (recyclerView != null) {
                        missingId = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) androidx.activity.o.s(view, R.id.toolbar);
                        if (toolbar != null) {
                            missingId = R.id.tvMessageNoAccountGoogleDrive;
                            TextView messageView = (TextView) androidx.activity.o.s(view,
                                    R.id.tvMessageNoAccountGoogleDrive);
                            if (messageView != null) {
                                missingId = R.id.tvNoAccountGoogleDrive;
                                TextView noAccountView = (TextView) androidx.activity.o.s(view,
                                        R.id.tvNoAccountGoogleDrive);
                                if (noAccountView != null) {
                                    // Reached only when all seven lookups are non-null; the root
                                    // view is cast to ConstraintLayout, so the layout's root must
                                    // be that type.
                                    binding = new GoogleDriverBinding((ConstraintLayout) view, bannerBinding,
                                            frameLayout, progressBar, recyclerView, toolbar, messageView,
                                            noAccountView);
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                                    // Initialize shared preferences
                                    if (PrefsManager.sharedPreferences == null) {
                                        SharedPreferences sharedPreferences = getSharedPreferences(
                                                "shared_prefs_key", 0);
                                        PrefsManager.sharedPreferences = sharedPreferences;
                                    }

                                    // Set content view
                                    setContentView(binding.root);

                                    // Setup toolbar
                                    s0((Toolbar) binding.toolbar);
                                    // Both q0() results are null-checked separately. When present,
                                    // the first gets the up arrow enabled and the second gets the
                                    // Drive title, which is the same string onBackPressed puts
                                    // back on the toolbar.
                                    androidx.appcompat.app.ActionBar actionBar = q0();
                                    if (actionBar != null) {
                                        actionBar.setDisplayHomeAsUpEnabled(true);
                                    }

                                    androidx.appcompat.app.ActionBar actionBar2 = q0();
                                    if (actionBar2 != null) {
                                        actionBar2.setTitle(getString(R.string.title_google_drive));
                                    }

                                    // Setup observers for ViewModel
                                    GoogleDriveViewModel viewModel = getViewModel();
                                    LiveData recentData = viewModel.recent;
                                    ShowContentViewsAction showContentViews = new ShowContentViewsAction(this, viewModel);
                                    recentData.observe(this, new ExtendedRouteObserver(showContentViews, 0));

                                    // Set up other observers...
                                    UpdateDriveListAction updateDriveList = new UpdateDriveListAction(this);
                                    viewModel.folderList.e(this, new IntroLaunchObserver(updateDriveList, 1));

                                    ToggleViewsVisibility toggleViews = new ToggleViewsVisibility(this);
                                    viewModel.error.e(this, new PermissionLaunchObserver(toggleViews, 1));

                                    ProgressBarVisibility progressBarVisibility = new ProgressBarVisibility(this);
                                    viewModel.loading.e(this, new RecentLaunchObserver(progressBarVisibility, 1));

                                    ShowDriveListFrame showDriveListFrame = new ShowDriveListFrame(this, viewModel);
                                    viewModel.status.e(this, new ObserverForwarder(showDriveListFrame, 2));

                                    SignInLauncher signInLauncher = new SignInLauncher(this, viewModel);
                                    viewModel.message.e(this, new SearchLaunchObserver(signInLauncher, 1));

                                    ToastMessageShower toastShower = new ToastMessageShower(this, viewModel);
                                    viewModel.account.e(this, new RouteObserverOne(toastShower, 1));

                                    SetGoogleSignInClient setGoogleSignInClient = new SetGoogleSignInClient(this);
                                    viewModel.recentFiles.e(this, new RouteObserverTwo(setGoogleSignInClient, 1));

                                    ToolbarTitleSetter toolbarTitleSetter = new ToolbarTitleSetter(this);
                                    viewModel.toast.e(this, new SignatureRouteObserver(toolbarTitleSetter, 2));

                                    OptionShortcutAction optionShortcut = new OptionShortcutAction(this, viewModel);
                                    viewModel.progress.e(this, new LiveDataObserver(optionShortcut, 1));

                                    ShowPasswordDialogAction showPasswordDialog = new ShowPasswordDialogAction(this, viewModel);
                                    viewModel.selection.e(this, new LanguageRouteObserver(showPasswordDialog, 0));

                                    ShowSignInProgressAction showSignInProgress = new ShowSignInProgressAction(this, viewModel);
                                    viewModel.sync.e(this, new ActivityLaunchObserver(showSignInProgress, 1));

                                    // Setup RecyclerView
                                    ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
                                    accountAdapter = new AccountBrowserAdapter(this, new ArrayList<>(), this);
                                    ((RecyclerView) binding.recyclerView).setAdapter(accountAdapter);

                                    // Load initial Google account data
                                    GoogleDriveViewModel accountViewModel = getViewModel();
                                    // Runs in the scope obtained for the view model with
                                    // EmptyCoroutineContext added, so that scope's own dispatcher
                                    // applies, unlike the star toggle in onSelectedFile, which
                                    // asks for Dispatchers.getIO().
                                    BuildersKt.launch(androidx.activity.o.u(accountViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                            new FirstLoadGoogleAccountCoroutine(accountViewModel));

                                    // Load banner
                                    int marker = BannerAdLoader.STABLE;
                                    // Loads the banner with the placement label bottom through the
                                    // BannerAdLoader holder singleton; the return after it skips
                                    // the exception below.
                                    BannerAdLoader.loadBannerDefault$default(BannerAdLoader.BannerLoaderHolder.INSTANCE, this,
                                            "bottom", 4);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup above returned null; getResourceName turns missingId into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reverses what SignInResultHandler shows. After the default back handling it pops the
     * fragment back stack, hides the drive-list frame, re-shows the add-account item and restores
     * the Drive title.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        FragmentManager fragmentManager = m0();
        fragmentManager.popBackStack();
        ((FrameLayout) binding.frameGoogleDriveList).setVisibility(View.GONE);
        // If the options menu was never created, the item is null and the method ends in a throw,
        // after the back-stack pop and frame hide have already happened.
        MenuItem menuItem = this.addAccountMenuItem;
        if (menuItem != null) {
            menuItem.setVisible(true);
            ((Toolbar) this.binding.toolbar).setTitle(getString(R.string.title_google_drive));
        } else {
            f_2.h("itemMenuAdd");
            throw null;
        }
    }

    /**
     * Inflates the account menu and keeps the add-account item for the other handlers. It then
     * observes the view model's path LiveData with this activity as owner, so the item is hidden
     * once a value arrives. Returning true lets the menu be shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        f_2.e("menu", menu);
        getMenuInflater().inflate(R.menu.menu_account, menu);
        MenuItem findItem = menu.findItem(R.id.itemAddAccount);
        f_2.d("menu.findItem(R.id.itemAddAccount)", findItem);
        this.addAccountMenuItem = findItem;
        LiveData liveData = getViewModel().path;
        // Hides the add-account item when the observed value arrives
        final class HideAddAccountItem extends kotlin.jvm.internal.Lambda implements bi.l_2 {
            @Override
            public final Object c(Object obj) {
                // The emitted Boolean is cast but not tested, so any emission, true, false or
                // null, hides the item.
                Boolean value = (Boolean) obj;
                MenuItem menuItem = GoogleDriverActivity.this.addAccountMenuItem;
                if (menuItem == null) {
                    f_2.h("itemMenuAdd");
                    throw null;
                }
                menuItem.setVisible(false);
                return kotlin.Unit.INSTANCE;
            }

            public HideAddAccountItem() {
                super(1);
            }
        }
        HideAddAccountItem hideAddAccountItem = new HideAddAccountItem();
        liveData.observe(this, new MainRouteObserver(hideAddAccountItem, 0));
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Set after destruction; onOptionsItemSelected and onPrimaryAction clear it again before
        // launching their jobs.
        getViewModel().isBusy = true;
    }

    /**
     * Only the add-account item is handled here. It clears isBusy, launches LauncherActivity with
     * the view model and this activity, and returns true. Any other item, including the up arrow,
     * goes to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        f_2.e("item", item);
        if (item.getItemId() == R.id.itemAddAccount) {
            GoogleDriveViewModel viewModel = getViewModel();
            viewModel.getClass();
            viewModel.isBusy = false;
            BuildersKt.launch(androidx.activity.o.u(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LauncherActivity(viewModel, this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean r0() {
        String tag = AdsManager.TAG;
        AdsManager.SingletonHolder.INSTANCE.showInterstitial(this, new ActivityNavigationTask(this, 0));
        return true;
    }

    @Override
    public void onNameChosen(String str) {
        f_2.e("path", str);
    }

    @Override
    public void onFileAction(final PdfFileSelect pdfFileSelect) {
    }

    @Override
    public void onActionSelected(int i) {

    }

    @Override
    public void onPdfSelected(PdfFile pdfFile) {
        f_2.e("pdfFile", pdfFile);
        if (getViewModel().hasStoragePermission()) {
            getViewModel().processSelection(5, this, new PdfFileSelect(pdfFile, false, null));
            return;
        }
        String string = getString(R.string.message_permission_deni);
        f_2.d("getString(R.string.message_permission_deni)", string);
        // The previous toast kept in the static PdfFileUtils.currentToast is cancelled first, so
        // repeated denials replace the message instead of queueing. The new toast, length 0
        // (Toast.LENGTH_SHORT), is stored there for the next caller to cancel.
        Toast toast = PdfFileUtils.currentToast;
        if (toast != null) {
            toast.cancel();
        }
        Toast toast2 = Toast.makeText(this, string, 0);
        PdfFileUtils.currentToast = toast2;
        if (toast2 != null) {
            toast2.show();
        }
    }

    @Override
    public void onItemAction(final int i, final PdfFileSelect pdfFileSelect) {
        if (getViewModel().hasStoragePermission()) {
            getViewModel().processSelection(i, this, pdfFileSelect);
            return;
        }
        String string = getString(R.string.message_permission_deni);
        f_2.d("getString(R.string.message_permission_deni)", string);
        Toast toast = PdfFileUtils.currentToast;
        if (toast != null) {
            toast.cancel();
        }
        Toast toast2 = Toast.makeText(this, string, 0);
        PdfFileUtils.currentToast = toast2;
        if (toast2 != null) {
            toast2.show();
        }
    }

    @Override
    public void onSheetDismissed() {
        getViewModel().isLoggedIn = false;
    }

    @Override
    public void onPrimaryAction(AccountBrowser account) {
        if (f_2.a(getViewModel().loading.d(), Boolean.FALSE)) {
            GoogleDriveViewModel viewModel = getViewModel();
            viewModel.getClass();
            viewModel.getLoading().j(Boolean.TRUE);
            viewModel.isBusy = false;
            BuildersKt.launch(androidx.activity.o.u(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClickAccountCoroutine(this, account, viewModel));
        }
    }

    @Override
    public void onSelectedFile(PdfFileSelect pdfFileSelect) {
        GoogleDriveViewModel viewModel = getViewModel();
        viewModel.getClass();
        PdfFile pdfFile = pdfFileSelect.pdfFile;
        f_2.e("pdfFile", pdfFile);
        BuildersKt.launch(androidx.activity.o.u(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new OnClickStarredContinuation(pdfFile, viewModel, null));
        if (!pdfFile.starred) {
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
            if (firebaseAnalytics != null) {
                Bundle j = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "GoogleDriverActivity"));
                firebaseAnalytics.a.b(null, "starred_file", j, false);
            } else {
                // A null shared analytics instance ends either branch in a throw, after the toggle
                // has already been launched.
                f_2.h("firebaseAnalytics");
                throw null;
            }
        } else {
            FirebaseAnalytics firebaseAnalytics3 = AnalyticsHolder.firebaseAnalytics;
            if (firebaseAnalytics3 != null) {
                Bundle j3 = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "GoogleDriverActivity"));
                firebaseAnalytics3.a.b(null, "unstarred_file", j3, false);
            } else {
                f_2.h("firebaseAnalytics");
                throw null;
            }
        }
    }

    @Override
    public void onSecondaryAction(final AccountBrowser accountBrowser) {
        GoogleDriveViewModel viewModel = getViewModel();
        viewModel.getClass();
        PdfFolderActions folderActions = new PdfFolderActions(viewModel, this);
        viewModel.repository.removeAccount(this, accountBrowser, folderActions);
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            Bundle j = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "GoogleDriverActivity"));
            firebaseAnalytics.a.b(null, "delete_driver_account", j, false);
        } else {
            f_2.h("firebaseAnalytics");
            throw null;
        }
    }

}
