package app.language;

import android.app.Application;

import androidx.lifecycle.u_2;

import app.pdf.list.BaseViewModel;

import ci.f_2;

import kotlinx.coroutines.Job;

public final class SplashViewModel extends BaseViewModel {

    /**
     * Loading turns true only after both splashReady and timeoutElapsed are set. A timeout task
     * acts only if its timestamp still equals startTime.
     */
    public boolean splashReady;
    public boolean timeoutElapsed;
    public Job timeoutJob;
    public long startTime;
    public final rh.e_2 loadingLazy;
    public final u_2<Boolean> loading;
    public final u_2<Boolean> loadingMutable;
    // Same instance as loadingMutable, exposed for observers
    public final u_2 loadingState;
    // Storage access as checked when a language screen opens
    public final u_2<Boolean> permissionStatus = new u_2<>();
    // The language screen's native ad state: whether an ad has loaded, and whether a load is running
    public final u_2<Boolean> nativeAdLoaded = new u_2<>();
    public boolean isLoadingAd;

    public SplashViewModel(Application application) {
        super(application);
        f_2.e("application", application);
        SplashLiveDataInitializer splashLiveDataInitializer = SplashLiveDataInitializer.INSTANCE;
        this.loadingLazy = new rh.e_2<>(splashLiveDataInitializer);
        // A separate instance from loadingMutable; the timeout task never writes to it.
        this.loading = (u_2) loadingLazy.a();
        this.loadingMutable = new u_2();
        this.loadingState = (u_2) loadingMutable;
    }
}
