package app.extracttext;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.valledex.pdfreader.ui.component.splash.LauncherScreenActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.ads.AppOpenAdLoader;
import databinding.RateDialogBinding;

import java.util.Date;

/**
 * Serves several callback interfaces; what first and second hold depends on the method called and,
 * in i, on kind.
 */
public final class MultiCallback implements AppOpenAdLoader.AppOpenListener {

  public final int kind;
  public final Object first;
  public final Object second;

  public MultiCallback(Object first, int kind, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onContinue() {
    // Launcher is finished after starting the intent so it is not left in the back stack.
    LauncherScreenActivity activity = (LauncherScreenActivity) this.first;
    Intent intent = (Intent) this.second;
    ci.f_2.e("this$0", activity);
    ci.f_2.e("$intent", intent);
    activity.startActivity(intent);
    activity.finish();
  }

  public final void c(float rating) {
    RateDialogBinding binding = (RateDialogBinding) this.first;
    Context context = (ExtractTextActivity) this.second;
    int flag = ExtractTextActivity.DEFAULT_FLAG;
    ci.f_2.e("$this_with", binding);
    ci.f_2.e("this$0", context);
    // Rating is truncated: 0 is low, 1 to 3 mid, 4 and above high; 3.5 counts as 3.
    int i = (int) rating;

    binding.rateText.setSelected(i != 0);

    if (i == 0) {
      binding.rateText.setSelected(true);
      ((LottieAnimationView) binding.lowRateAnimation).setVisibility(View.VISIBLE);
      ((LottieAnimationView) binding.midRateAnimation).setVisibility(View.INVISIBLE);
      ((LottieAnimationView) binding.highRateAnimation).setVisibility(View.INVISIBLE);
      ((TextView) binding.titleText).setText(context.getString(R.string.title_rate1));
      binding.messageText.setText(context.getString(R.string.mes_rate1));
    } else {
      binding.rateText.setSelected(false);
      if (i <= 3) {
        ((LottieAnimationView) binding.lowRateAnimation).setVisibility(View.INVISIBLE);
        ((LottieAnimationView) binding.midRateAnimation).setVisibility(View.VISIBLE);
        ((LottieAnimationView) binding.highRateAnimation).setVisibility(View.INVISIBLE);
        ((TextView) binding.titleText).setText(context.getString(R.string.title_rate2));
        binding.messageText.setText(context.getString(R.string.mes_rate2));
      } else {
        // Both high ratings share the animation but 4 and 5 get different texts.
        if (i == 4) {
          ((TextView) binding.titleText).setText(context.getString(R.string.title_rate3));
          binding.messageText.setText(context.getString(R.string.mes_rate3));
        } else {
          ((TextView) binding.titleText).setText(context.getString(R.string.title_rate4));
          binding.messageText.setText(context.getString(R.string.mes_rate4));
        }
        ((LottieAnimationView) binding.lowRateAnimation).setVisibility(View.INVISIBLE);
        ((LottieAnimationView) binding.midRateAnimation).setVisibility(View.INVISIBLE);
        ((LottieAnimationView) binding.highRateAnimation).setVisibility(View.VISIBLE);
      }
    }
  }

  /* R8-merged datatransport, Firebase Messaging and Remote Config internals that no app code reaches.
  @Override
  public final Object f() {
    q7.n_2 loader = (q7.n_2) this.first;
    k7.s_2 request = (k7.s_2) this.second;
    return loader.c.Z(request);
  }

  @Override
  public final Object i(x9.i_2 task) {
    // Kind 3 re-processes an intent; any other kind records a remote config fetch result.
    switch (kind) {
      case 3 -> {
        Intent currentIntent = (Intent) this.second;
        Context context = (Context) this.first;
        Object lock = od.k_2.c;
        // Only on result 402 and when the platform check passes is the intent processed again.
        if (!d9.h_2.a()) return task;
        if (((Integer) task.j()).intValue() != 402) return task;
        return od.k_2.a(context, currentIntent).f(new od.h_2(0), new r7.m_2(2));
      }
      default -> {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler scheduleFetchContinuationHandler =
            (com.google.firebase.remoteconfig.internal.ConfigFetchHandler) this.first;
        Date uptimeWhenFetchStarted = (Date) this.second;
        int[] backoffDurations = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.j;
        scheduleFetchContinuationHandler.getClass();
        // On success the status and fetch start time are written under the metadata lock.
        if (task.n()) {
          com.google.firebase.remoteconfig.internal.ConfigMetadataClient fetchMetadata =
              scheduleFetchContinuationHandler.g;
          synchronized (fetchMetadata.b) {
            fetchMetadata.a.edit().putInt("last_fetch_status", -1)
                .putLong("last_fetch_time_in_millis", uptimeWhenFetchStarted.getTime())
                .apply();
          }
        } else {
          // Failures of type ee.i_2 go to g(), others to f(); no exception changes nothing.
          Exception e = task.i();
          if (e != null) {
            if (e instanceof ee.i_2) {
              scheduleFetchContinuationHandler.g.g();
            } else {
              scheduleFetchContinuationHandler.g.f();
            }
          }
        }
        // The task is returned unchanged in every case.
        return task;
      }
    }
  }
  */
}
