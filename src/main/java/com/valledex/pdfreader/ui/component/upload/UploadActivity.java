package com.valledex.pdfreader.ui.component.upload;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.zenlavo.pdfviewer.freepdfreader.R;

import app.ads.AdLaunchKt;
import app.ads.AdsManager;
import app.ads.NativeAdLoader2;
import app.pdf.main.ActivityActionHandler;
import app.ui.click.ActionClickListener;
import app.ui.click.ToolClickListener2;
import e.j_2;

/**
 * Where to open a PDF from: this phone (LocalDeviceActivity), Google Drive (GoogleDriverActivity) or
 * Dropbox (DropboxActivity). Each choice shows an interstitial first; the shared click listeners
 * take any kind past their own cases as this screen's, and so does ActivityActionHandler (Drive).
 */
public final class UploadActivity extends j_2 {
    public static final int DEFAULT_STATE = 0;
    public static final int REQUEST_CODE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_upload);
        s0((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = q0();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        findViewById(R.id.tvOnThisPhone).setOnClickListener(new ActionClickListener(7, this));
        findViewById(R.id.tvGoogleDrive).setOnClickListener(v -> AdsManager.SingletonHolder.INSTANCE.showInterstitial(this, new ActivityActionHandler(this, 3)));
        findViewById(R.id.tvDropbox).setOnClickListener(new ToolClickListener2(5, this));
        NativeAdLoader2.SingletonHolder.INSTANCE.loadNativeAd(this, (ViewGroup) findViewById(R.id.adNative), "screen_upload");
    }

    @Override
    public final boolean r0() {
        AdLaunchKt.showAdThenNavigate(this);
        return true;
    }
}
