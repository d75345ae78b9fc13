/*
 * A click handler that casts its owner to NorreVoPdfActivity and its target to
 * DownloadProgressDialogBinding. It then asks the shared AdsManager to show an interstitial with
 * an ActivityCompletionCallback built from both.
 */
package app.tools;

import android.view.View;

import app.ads.AdsManager;
import app.norrevo.ActivityCompletionCallback;
import app.ui.binding.DownloadProgressDialogBinding;
import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;

/** Close icon of the merge result: after the interstitial the merge screen finishes. */
public final class ToolClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object target;

    public ToolClickListener(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // The casts expect these exact types; any other owner or target object throws
        // ClassCastException on click.
        NorreVoPdfActivity activity = (NorreVoPdfActivity) owner;
        DownloadProgressDialogBinding binding = (DownloadProgressDialogBinding) target;
        AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, new ActivityCompletionCallback(binding, activity, 0));
    }
}
