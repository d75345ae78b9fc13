package intro;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.u_2;

import app.ads.NativeAdLoader2;

import kotlin.Unit;

/**
 * The intro's loading state: status is false while a native ad is being requested and turns true
 * once the ad has loaded or failed (or ads are off), which lets the user move on
 * (IntroLoadingObserver).
 */
public final class IntroViewModel extends AndroidViewModel {
    public final u_2<Boolean> status = new u_2<>();

    public IntroViewModel(Application application) {
        super(application);
    }

    /** Requests the native ad of key (screen_intro1 or screen_intro2) into view. */
    public final void loadNativeAd(Activity activity, FrameLayout view, String key) {
        status.k(Boolean.FALSE);
        NativeAdLoader2.SingletonHolder.INSTANCE.loadNativeAdWithCallback(activity, view, key, new AdFinished(this));
    }

    /** Called by the ad loader when the request is over, whatever its outcome. */
    public static final class AdFinished implements bi.a_2<Unit> {
        public final IntroViewModel viewModel;

        public AdFinished(IntroViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public Object a() {
            viewModel.status.k(Boolean.TRUE);
            return Unit.INSTANCE;
        }
    }
}
