/*
 * Hosts a folder browser over external storage, showing each folder as a
 * LocalDeviceBrowserFragment in the framePdfFileList container, starting at the storage root.
 * State that must survive re-creation lives in LocalDeviceViewModel, chiefly pendingFiles, a stack
 * of opened folder paths that openItem pushes and onBackPressed pops. onCreate builds the views
 * and wires the view model's LiveData streams to handlers tied to this activity's lifecycle; when
 * isChecking is set it rebuilds the root fragment and replays the stacked paths. Clicks arrive
 * through onItemClick: folders open after an interstitial request, files go to the view model's
 * password check.
 */
package com.valledex.pdfreader.ui.component.browser.localdevice;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.u_2;

import app.ads.AdsManager;
import app.ads.BannerAdLoader;
import app.browser.localdevice.ActionRunnable;
import app.browser.localdevice.LocalDeviceViewModel;
import app.browser.localdevice.ObjectPasswordHandler;
import app.browser.localdevice.PasswordDialogHandler;
import app.browser.localdevice.ProgressVisibilityHandler;
import app.browser.localdevice.ToastMessageHandler;
import app.ui.binding.BannerBinding;
import app.ui.binding.LocalDeviceBinding;
import app.ui.click.ObserverForwarder;
import app.pdf.model.PdfFile;
import observers.CallbackObserver;
import observers.DelegateObserver;
import observers.FunctionObserver;
import observers.LambdaObserver;
import app.util.LocaleWrapper;
import app.util.PrefsManager;

import ci.f_2;
import kotlin.jvm.internal.Reflection;

import com.zenlavo.pdfviewer.freepdfreader.R;

import androidx.appcompat.app.ActionBar;
import e.j_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.NoSuchElementException;

public final class LocalDeviceActivity extends j_2 implements FileListAdapter.ItemClickListener {
    public static final int DEFAULT_VALUE;
    public static final int classInit = 0;
    /**
     * Assigned in onCreate; each later read checks it for null first.
     */
    public LocalDeviceBinding binding;
    /**
     * Built from the view-model class and the three provider callbacks in this package, which
     * supply this activity's store, default factory and default creation extras. Because the
     * activity's ViewModelStore outlives configuration changes, a re-created activity gets the
     * same LocalDeviceViewModel with its pendingFiles and isChecking values.
     */
    public final k0_2 viewModel = new k0_2(Reflection.getOrCreateKotlinClass(LocalDeviceViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new DefaultExtrasProvider(this));

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * A null context skips all language handling and goes straight to the base class.
     */
    @Override
    public final void attachBaseContext(Context context) {
        if (context != null) {
            PrefsManager.init(context);
            String str = Locale.ENGLISH.getLanguage();
            f_2.d("ENGLISH.language", str);
            // Copies the stored language, or English's code when none is stored, into
            // key_current_language before wrapping. Example: with key_language "fr",
            // key_current_language becomes "fr", the context is wrapped for "fr" and "fr" is
            // written back; with nothing stored both keys end up holding "en".
            PrefsManager.putString("key_current_language", String.valueOf(PrefsManager.getString("key_language", str)));
            String str2 = Locale.ENGLISH.getLanguage();
            f_2.d("ENGLISH.language", str2);
            ContextWrapper wrapWithLocale = LocaleWrapper.wrapWithLocale(context, String.valueOf(PrefsManager.getString("key_language", str2)));
            String str3 = Locale.ENGLISH.getLanguage();
            f_2.d("ENGLISH.language", str3);
            // Restores key_language from the copy, so it leaves this method with the value it
            // started with, or English's code if it had none.
            PrefsManager.putString("key_language", String.valueOf(PrefsManager.getString("key_current_language", str3)));
            super.attachBaseContext(wrapWithLocale);
            return;
        }
        super.attachBaseContext(context);
    }

    /**
     * openItem appends a path each time it opens a folder, so back removes the newest path before
     * the base class handles navigation; an empty stack is left untouched.
     */
    @Override
    public final void onBackPressed() {
        ArrayList<String> arrayList = getViewModel().pendingFiles;
        if (!(arrayList.size() == 0)) {
            f_2.e("<this>", arrayList);
            if (arrayList.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            arrayList.remove(arrayList.size() - 1);
        }
        // Runs whether or not a path was removed, so back at the root falls through to the default
        // behaviour.
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_file_browser, null, false);
        int i = R.id.bannerAd;
        // Each required view is looked up in turn while i holds its id, so the final exception
        // names the first one missing.
        View bannerView = androidx.activity.o.s(inflate, R.id.bannerAd);
        if (bannerView != null) {
            // The returned banner binding is not kept.
            BannerBinding.bind(bannerView);
            i = R.id.framePdfFileList;
            FrameLayout frameLayout = (FrameLayout) androidx.activity.o.s(inflate, R.id.framePdfFileList);
            if (frameLayout != null) {
                i = R.id.progressLoadPassword;
                ProgressBar progressBar = (ProgressBar) androidx.activity.o.s(inflate, R.id.progressLoadPassword);
                if (progressBar != null) {
                    i = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) androidx.activity.o.s(inflate, R.id.toolbar);
                    if (toolbar != null) {
                        this.binding = new LocalDeviceBinding((ConstraintLayout) inflate, frameLayout, progressBar, toolbar);
                        // FileListAdapter throws if PrefsManager.sharedPreferences is null, so it must
                        // be set before any list fragment builds an adapter.
                        if (PrefsManager.sharedPreferences == null) {
                            SharedPreferences sharedPreferences = getSharedPreferences("shared_prefs_key", 0);
                            f_2.d("context.getSharedPrefere\u2026ODE_PRIVATE\n            )", sharedPreferences);
                            PrefsManager.sharedPreferences = sharedPreferences;
                        }
                        LocalDeviceBinding localDeviceBinding = this.binding;
                        if (localDeviceBinding == null) {
                            f_2.h("binding");
                            throw null;
                        }
                        setContentView(localDeviceBinding.root);
                        LocalDeviceBinding localDeviceBinding2 = this.binding;
                        if (localDeviceBinding2 == null) {
                            f_2.h("binding");
                            throw null;
                        }
                        s0(localDeviceBinding2.toolbar);
                        ActionBar actionBar = q0();
                        if (actionBar != null) {
                            actionBar.setDisplayHomeAsUpEnabled(true);
                        }
                        // The first fragment always opens at the external storage root.
                        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        f_2.d("getExternalStorageDirectory().absolutePath", absolutePath);
                        FragmentManager fragmentManager = m0();
                        fragmentManager.getClass();
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                        int i2 = LocalDeviceBrowserFragment.DEFAULT_VALUE;
                        transaction.h(R.id.framePdfFileList, LocalDeviceBrowserFragment.Factory.newInstance(absolutePath), null, 2);
                        transaction.e();
                        LocalDeviceViewModel viewModel = getViewModel();
                        // Each stream gets its own handler wrapped in an observer with this
                        // activity as lifecycle owner, so callbacks stop when it is destroyed and
                        // a re-created activity subscribes afresh to the same view model.
                        LiveData liveData = viewModel.pagesLiveData;
                        ToastMessageHandler toastMessageHandler = new ToastMessageHandler(this);
                        FunctionObserver functionObserver = new FunctionObserver(toastMessageHandler, 2);
                        liveData.observe(this, functionObserver);
                        ProgressVisibilityHandler progressVisibilityHandler = new ProgressVisibilityHandler(this);
                        CallbackObserver callbackObserver = new CallbackObserver(progressVisibilityHandler, 2);
                        viewModel.loadingLiveData.observe(this, callbackObserver);
                        PasswordDialogHandler passwordDialogHandler = new PasswordDialogHandler(viewModel, this);
                        ObserverForwarder observerForwarder = new ObserverForwarder(passwordDialogHandler, 3);
                        viewModel.unlockLiveData.observe(this, observerForwarder);
                        ObjectPasswordHandler objectPasswordHandler = new ObjectPasswordHandler(viewModel, this);
                        LambdaObserver lambdaObserver = new LambdaObserver(objectPasswordHandler, 2);
                        viewModel.errorLiveData.observe(this, lambdaObserver);
                        // onDestroy sets isChecking and the view model survives re-creation, so
                        // true here means an earlier instance was torn down. The back stack is
                        // then popped, a fresh root fragment is added, and every path in
                        // pendingFiles is pushed into lazyPassword's MutableLiveData.
                        if (viewModel.isChecking) {
                            androidx.fragment.app.FragmentManager supportFragmentManager = m0();
                            supportFragmentManager.popBackStack();
                            String absolutePath2 = Environment.getExternalStorageDirectory().getAbsolutePath();
                            f_2.d("getExternalStorageDirectory().absolutePath", absolutePath2);
                            FragmentManager fragmentManager2 = m0();
                            fragmentManager2.getClass();
                            androidx.fragment.app.a_2 transaction2 = new androidx.fragment.app.a_2(fragmentManager2);
                            transaction2.h(R.id.framePdfFileList, LocalDeviceBrowserFragment.Factory.newInstance(absolutePath2), null, 2);
                            transaction2.e();
                            LocalDeviceViewModel viewModel2 = getViewModel();
                            Iterator it = viewModel2.pendingFiles.iterator();
                            // Paths go in list order, oldest first: with pendingFiles ["A",
                            // "A/B"], setValue runs for "A" then "A/B"; pendingFiles itself is not
                            // changed.
                            while (it.hasNext()) {
                                ((androidx.lifecycle.MutableLiveData) viewModel2.lazyPassword.a()).setValue((String) it.next());
                            }
                        }
                        // passwordLiveData is observed only after the replay above; its handler
                        // opens a folder fragment for each String it receives.
                        PathSelectionHandler pathSelectionHandler = new PathSelectionHandler(this);
                        DelegateObserver delegateObserver = new DelegateObserver(pathSelectionHandler, 2);
                        viewModel.passwordLiveData.observe(this, delegateObserver);
                        int i3 = BannerAdLoader.STABLE;
                        BannerAdLoader.loadBannerDefault$default(BannerAdLoader.BannerLoaderHolder.INSTANCE, this, null, 4);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Setting the flag on the view model rather than the activity lets the next instance's
     * onCreate see it and rebuild its fragments from pendingFiles.
     */
    @Override
    public final void onDestroy() {
        getViewModel().isChecking = true;
        super.onDestroy();
    }

    /**
     * Returns true at once; the activity finishes only when the interstitial callback's onFinished
     * runs, so closing waits on the ad flow.
     */
    @Override
    public final boolean r0() {
        String tag = AdsManager.TAG;
        AdsManager.SingletonHolder.INSTANCE.showInterstitial(this, new AdsManager.AdCallback() {
            @Override
            public final void onFinished() {
                LocalDeviceActivity.this.finish();
            }
        });
        return true;
    }

    /**
     * For files, the view model's password is cleared and isPasswordValid set to true before
     * checkPasswordBrowserScreen, so values left from an earlier file do not carry over.
     */
    public final void openItem(final PdfFile pdfFile) {
        if (!new File(pdfFile.pdfPath).isDirectory()) {
            LocalDeviceViewModel viewModel = getViewModel();
            viewModel.password = null;
            viewModel.isPasswordValid = true;
            viewModel.checkPasswordBrowserScreen(pdfFile, this);
            return;
        }
        LocalDeviceViewModel viewModel2 = getViewModel();
        String path = pdfFile.pdfPath;
        viewModel2.getClass();
        f_2.e("path", path);
        // The path is pushed before the fragment is shown, keeping one stack entry per opened
        // folder for onBackPressed and for the replay in onCreate.
        viewModel2.pendingFiles.add(path);
        FragmentManager fragmentManager = m0();
        fragmentManager.getClass();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        int i = LocalDeviceBrowserFragment.DEFAULT_VALUE;
        transaction.h(R.id.framePdfFileList, LocalDeviceBrowserFragment.Factory.newInstance(pdfFile.pdfPath), null, 1);
        transaction.c();
        transaction.e();
    }

    @Override
    public final void onItemClick(PdfFile pdfFile) {
        f_2.e("pdfDataType", pdfFile);
        // Folders wait on the interstitial with an ActionRunnable built from this activity and the
        // entry; files open straight away through openItem.
        if (new File(pdfFile.pdfPath).isDirectory()) {
            String tag = AdsManager.TAG;
            AdsManager.SingletonHolder.INSTANCE.showInterstitial(this, new ActionRunnable(this, 0, pdfFile));
        } else {
            openItem(pdfFile);
        }
    }

    /**
     * Each call goes through the viewModel holder and casts its result to LocalDeviceViewModel.
     */
    public final LocalDeviceViewModel getViewModel() {
        return (LocalDeviceViewModel) this.viewModel.a();
    }
}
