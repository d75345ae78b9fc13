package com.valledex.pdfreader.ui.component.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.k0_2;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.ads.AdLaunchKt;
import app.ads.NativeAdLoader2;
import app.imageio.AnalyticsHolder;
import app.permission.PermissionViewModel;
import app.ui.binding.ActivityPermissionBinding;
import app.util.LocaleWrapper;
import app.util.PrefsManager;

import e.j_2;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

/**
 * The storage permission screen that PermissionActivity and PermissionNewActivity (the variants
 * that remote config case_screen_permission chooses) both are, opened after the intro (extra
 * from_intro) or by the launcher while access is missing. Turning the switch on asks for access
 * (PermissionSwitchListener -> PermissionViewModel -> each screen's callback): all-files access in
 * the system settings on API 30+, the
 * WRITE_EXTERNAL_STORAGE request below. The status text and switch follow a fresh check on every
 * return (onResume and the launchers' results). Continue shows an interstitial, then opens the main
 * screen and closes this one.
 */
public abstract class StoragePermissionActivity<B extends ActivityPermissionBinding> extends j_2 {
    public B binding;
    public final k0_2 viewModelLazy;
    /** Opens the system settings pages (all-files access, app details); a fresh check follows. */
    public final ActivityResultLauncher<Intent> permissionLauncher;
    /** Requests a runtime permission (WRITE_EXTERNAL_STORAGE below API 30). */
    public final ActivityResultLauncher<String> settingsLauncher;
    public boolean fromIntro;

    protected StoragePermissionActivity() {
        viewModelLazy = new k0_2(Reflection.getOrCreateKotlinClass(PermissionViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory,
                this::getDefaultViewModelCreationExtras);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onAccessResult());
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                this::onStoragePermissionResult);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        if (newBase != null) {
            PrefsManager.init(newBase);
            newBase = LocaleWrapper.wrapWithLocale(newBase, PrefsManager.getString("key_language", "en"));
        }
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding();
        setContentView(binding.root);
        fromIntro = getIntent().getBooleanExtra("from_intro", false);

        // Only PermissionSwitchListener asks the view model for a check: false opens the grant flow.
        bindSwitch((PermissionViewModel) viewModelLazy.a());
        refreshStatus();
        binding.tvContinue.setOnClickListener(v -> goToMain());
        NativeAdLoader2.SingletonHolder.INSTANCE.loadNativeAd(this, binding.adNative, "screen_permission");
    }

    protected abstract B inflateBinding();

    /** Observes the view model's check with the screen's callback and sets the switch's listener. */
    protected abstract void bindSwitch(PermissionViewModel viewModel);

    @Override
    protected void onResume() {
        super.onResume();
        refreshStatus();
    }

    /** Back after the intro goes on like Continue; otherwise the screen just closes. */
    @Override
    public void onBackPressed() {
        if (fromIntro) {
            goToMain();
        } else {
            super.onBackPressed();
        }
    }

    private void goToMain() {
        AdLaunchKt.showAdThenStartAndClose(this, new Intent(this, MainActivity.class));
    }

    /** All-files access from API 30, otherwise both read and write storage permissions. */
    public final boolean isStorageGranted() {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0
                && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    /**
     * Granted: switch and check box on and locked, status green. Missing: both off, status red, the
     * switch stays usable. The switch listener ignores these changes (on only when granted).
     */
    public final void refreshStatus() {
        boolean granted = isStorageGranted();
        binding.permissionSwitch.setChecked(granted);
        binding.permissionSwitch.setEnabled(!granted);
        binding.checkBox.setChecked(granted);
        binding.statusText.setTextColor(ContextCompat.getColor(this, granted ? R.color.green_0E9F00 : R.color.red_F14545));
    }

    private void onAccessResult() {
        refreshStatus();
        logEvent(isStorageGranted() ? "granted_all_file_permission" : "denied_all_file_permission");
    }

    /**
     * Result of the WRITE_EXTERNAL_STORAGE request. Once the system stops asking (denied for good), a
     * snackbar offers the app's settings page.
     */
    private void onStoragePermissionResult(Boolean granted) {
        onAccessResult();
        if (!Boolean.TRUE.equals(granted)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            Snackbar.make(binding.root, R.string.tv_storage_permission_denied, Snackbar.LENGTH_LONG)
                    .setAction(R.string.tv_open_settings, v -> openAppDetails())
                    .show();
        }
    }

    /** The app's details page in the system settings, announced like the other settings trips. */
    public final void openAppDetails() {
        sendBroadcast(new Intent("send_requesting_permission"));
        permissionLauncher.launch(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", getPackageName(), null)));
    }

    private void logEvent(String name) {
        FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent(name, androidx.activity.o.j(new Pair<>("activity_viewer", getClass().getSimpleName())));
        }
    }
}
