package com.valledex.pdfreader.ui.component.welcome;

import android.content.Context;
import android.os.Bundle;

import com.zenlavo.pdfviewer.freepdfreader.R;

import app.ui.click.FeatureClickListener;
import app.util.LocaleWrapper;
import app.util.PrefsManager;

import e.j_2;

/**
 * Welcome screen: its start button (FeatureClickListener's default kind) stores set_welcome=true,
 * shows an interstitial, then opens PermissionActivity and closes this screen (NavigationAction).
 */
public final class WelcomeActivity extends j_2 {
    public static final int INITIAL_STATE = 0;
    public static final int DEFAULT_VALUE = 0;
    /** FeatureClickListener kind that takes its default (welcome) branch. */
    private static final int KIND_WELCOME = 10;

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
        setContentView(R.layout.activity_welcome);
        findViewById(R.id.tvStart).setOnClickListener(new FeatureClickListener(KIND_WELCOME, this));
    }
}
