package app.callback;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;

import app.ads.AdsManager;

/**
 * What follows an interstitial that a fragment asked for. Kind 0 is the Google Drive entry of the
 * home screen's cloud tab (CloudSourceFragment): the Drive browser opens.
 */
public final class FragmentAdCallback implements AdsManager.AdCallback {
    public final int kind;
    public final Fragment fragment;

    public FragmentAdCallback(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFinished() {
        this.fragment.startActivity(new Intent(this.fragment.requireContext(), GoogleDriverActivity.class));
    }
}
