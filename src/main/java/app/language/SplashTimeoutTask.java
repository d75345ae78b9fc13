package app.language;

import bi.a_2;

import ci.g_2;
import ci.k_2;

import coroutines.loop.d1_2;

/**
 * Runs when a splash timeout fires. It always records the timeout, and emits true only if the
 * splash is already ready.
 */
public final class SplashTimeoutTask extends g_2 implements a_2 {

    public final k_2 owner;
    public final long timestamp;
    public final SplashViewModel viewModel;

    public SplashTimeoutTask(k_2 owner, long timestamp, SplashViewModel splashViewModel) {
        super(0);
        this.owner = owner;
        this.timestamp = timestamp;
        this.viewModel = splashViewModel;
    }

    @Override
    public final Object a() {
        // Skipped when the flag is set or a newer start time has replaced this one
        if (this.owner.q || this.timestamp != this.viewModel.startTime) {
            return rh.g_2.a;
        }
        SplashViewModel splashViewModel = this.viewModel;
        // Set even when not ready, so the readiness side can see the timeout has passed.
        splashViewModel.timeoutElapsed = true;
        if (splashViewModel.splashReady) {
            d1_2 job = splashViewModel.timeoutJob;
            if (job != null) {
                job.B(null);
            }
            splashViewModel.loadingMutable.j(Boolean.TRUE);
        }
        return rh.g_2.a;
    }
}
