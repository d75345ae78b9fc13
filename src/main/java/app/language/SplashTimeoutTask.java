/*
 * When a() is called, checks whether this task's start time is still current and the shared owner
 * flag is clear. If so, it records on the view model that the timeout elapsed. If the splash is
 * also ready, it cancels any timeoutJob and passes TRUE to loadingMutable.j.
 */
package app.language;

import bi.a_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.Job;

public final class SplashTimeoutTask extends Lambda implements a_2 {

    public final Ref.BooleanRef owner;
    public final long timestamp;
    public final SplashViewModel viewModel;

    public SplashTimeoutTask(Ref.BooleanRef owner, long timestamp, SplashViewModel splashViewModel) {
        super(0);
        this.owner = owner;
        this.timestamp = timestamp;
        this.viewModel = splashViewModel;
    }

    @Override
    public final Object a() {
        // Skipped when the flag is set or a newer start time has replaced this one
        if (this.owner.element || this.timestamp != this.viewModel.startTime) {
            return kotlin.Unit.INSTANCE;
        }
        // For example, a task built with timestamp 5000 does nothing once startTime has become
        // 7000. When splashReady is still false, only timeoutElapsed is set and loadingMutable is
        // left unchanged.
        SplashViewModel splashViewModel = this.viewModel;
        splashViewModel.timeoutElapsed = true;
        if (splashViewModel.splashReady) {
            Job job = splashViewModel.timeoutJob;
            if (job != null) {
                job.cancel(null);
            }
            splashViewModel.loadingMutable.j(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
