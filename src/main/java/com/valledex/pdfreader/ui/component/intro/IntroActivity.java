/*
 * Runs the intro screens: a ViewPager2 of pages with a dots indicator and two AdContainerBinding
 * containers, adBanner and adContainer. setNativeAdVisible shows one container at a time under
 * frameContainer. attachBaseContext applies the language saved under "key_language" before any
 * view exists. onCreate then inflates the layout, checks every required view, builds a
 * ViewPagerDotsBinding and wires pager, indicator, page-change callback, window flags and a click
 * listener. Last, onCreate observes the IntroViewModel's status LiveData and asks it to load a
 * native ad into adBanner; the view model is built lazily through ViewModelLazy and this package's
 * three getters.
 */
package com.valledex.pdfreader.ui.component.intro;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import adbinding.AdContainerBinding;

import e.j_2;
import app.ui.binding.ViewPagerDotsBinding;
import app.ui.click.IntroClickListener;
import app.dots.ViewPager2Attacher;
import app.dropbox.IntroLaunchObserver;
import app.util.LocaleWrapper;
import app.util.PrefsManager;

import com.zenlavo.pdfviewer.freepdfreader.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import intro.IntroLoadingObserver;
import intro.IntroPageChangeListener;
import intro.IntroPagerAdapter;
import intro.IntroViewModel;

import kotlin.jvm.internal.Reflection;

public final class IntroActivity extends j_2 {
    public static final int initialIndex = 0;
    /**
     * Set in onCreate; setNativeAdVisible reads it, so that method must only run after onCreate
     * has completed.
     */
    public ViewPagerDotsBinding binding;
    /**
     * Holds nothing until getValue is called; the first call creates the view model or takes it
     * from the activity's store, and later calls return the same instance.
     */
    public final ViewModelLazy viewModel;

    /**
     * The getters only capture the activity, and none runs before viewModel.getValue() in
     * onCreate.
     */
    public IntroActivity() {
        ComponentActivity k2 = this;
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(IntroViewModel.class),
                new ViewModelStoreGetter(k2), new ViewModelFactoryGetter(k2), new ExtrasGetter(k2));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Reads the saved language with "en" as default and wraps the base context in it, so this
        // activity's resources use that locale. String.valueOf turns a null result into the text
        // "null". PrefsManager.sharedPreferences must already be set, because this runs before
        // onCreate. A null newBase is passed on as null without reading preferences.
        super.attachBaseContext(newBase != null ? LocaleWrapper.wrapWithLocale(newBase, String.valueOf(PrefsManager.sharedPreferences.getString("key_language", "en"))) : null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is later cast to ConstraintLayout and becomes the
        // content view.
        View view = getLayoutInflater().inflate(R.layout.activity_intro, null, false);
        // id of the view looked up last, reported when it is missing from the layout
        int missingId = R.id.adsNative1;
        // Twelve lookups follow the same pattern: each id goes into missingId before its result is
        // checked, so the first null result falls through all the nested ifs to the throw. A
        // layout without tvNext, for example, fails with a message naming tvNext's resource.
        View adsNative1View = androidx.activity.o.s(view, R.id.adsNative1);
        if (adsNative1View != null) {
            // Both ad containers are bound as soon as they are found, and their bindings go into
            // ViewPagerDotsBinding.
            AdContainerBinding adsNative1 = AdContainerBinding.bind(adsNative1View);
            missingId = R.id.adsNative2;
            View adsNative2View = androidx.activity.o.s(view, R.id.adsNative2);
            if (adsNative2View != null) {
                AdContainerBinding adsNative2 = AdContainerBinding.bind(adsNative2View);
                missingId = R.id.dotsIndicator;
                DotsIndicator dotsIndicator = (DotsIndicator) androidx.activity.o.s(view, R.id.dotsIndicator);
                if (dotsIndicator != null) {
                    missingId = R.id.flFixRtl;
                    FrameLayout flFixRtl = (FrameLayout) androidx.activity.o.s(view, R.id.flFixRtl);
                    if (flFixRtl != null) {
                        missingId = R.id.ivBackGround;
                        ImageView ivBackGround = (ImageView) androidx.activity.o.s(view, R.id.ivBackGround);
                        if (ivBackGround != null) {
                            missingId = R.id.progressLoad;
                            ProgressBar progressLoad = (ProgressBar) androidx.activity.o.s(view, R.id.progressLoad);
                            if (progressLoad != null) {
                                missingId = R.id.tvMessage;
                                TextView tvMessage = (TextView) androidx.activity.o.s(view, R.id.tvMessage);
                                if (tvMessage != null) {
                                    missingId = R.id.tvNext;
                                    TextView tvNext = (TextView) androidx.activity.o.s(view, R.id.tvNext);
                                    if (tvNext != null) {
                                        missingId = R.id.tvTitle;
                                        TextView tvTitle = (TextView) androidx.activity.o.s(view, R.id.tvTitle);
                                        if (tvTitle != null) {
                                            missingId = R.id.viewPager;
                                            ViewPager2 viewPager = (ViewPager2) androidx.activity.o.s(view, R.id.viewPager);
                                            if (viewPager != null) {
                                                missingId = R.id.viewShadow;
                                                View viewShadow = androidx.activity.o.s(view, R.id.viewShadow);
                                                if (viewShadow != null) {
                                                    missingId = R.id.viewShadow2;
                                                    View viewShadow2 = androidx.activity.o.s(view, R.id.viewShadow2);
                                                    if (viewShadow2 != null) {
                                                        // All twelve views exist at this point.
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        ViewPagerDotsBinding b = new ViewPagerDotsBinding(root, adsNative1,
                                                                adsNative2, dotsIndicator, flFixRtl, ivBackGround,
                                                                progressLoad, tvMessage, tvNext, tvTitle, viewPager,
                                                                viewShadow, viewShadow2);
                                                        binding = b;
                                                        setContentView(root);

                                                        ViewPagerDotsBinding localBinding = binding;
                                                        ViewPager2 pager = (ViewPager2) localBinding.pager;
                                                        // The pager gets its adapter before the dots
                                                        // indicator is attached to it.
                                                        pager.setAdapter(new IntroPagerAdapter(this));
                                                        DotsIndicator indicator = (DotsIndicator) localBinding.dotsIndicator;
                                                        ViewPager2 attachedPager = (ViewPager2) binding.pager;
                                                        new ViewPager2Attacher().attach(indicator, attachedPager);
                                                        // The callback receives the whole binding and this
                                                        // activity, and is registered on the same pager the
                                                        // indicator follows.
                                                        IntroPageChangeListener pageChangeListener =
                                                                new IntroPageChangeListener(localBinding, this);
                                                        pager.registerOnPageChangeCallback(pageChangeListener);

                                                        // draw behind a transparent status bar with dark icons
                                                        Window window = getWindow();
                                                        // setSystemUiVisibility replaces the whole flag set
                                                        // on each call, so only the second value stays in
                                                        // effect.
                                                        window.getDecorView().setSystemUiVisibility(1280);
                                                        window.getDecorView().setSystemUiVisibility(9216);
                                                        WindowManager.LayoutParams attributes = window.getAttributes();
                                                        // ANDing with the mask clears the bits that are zero
                                                        // in it and keeps every other window flag; the
                                                        // attributes must be set back on the window for the
                                                        // change to apply.
                                                        attributes.flags &= 0xfbffffff;
                                                        window.setAttributes(attributes);
                                                        // Colour 0 has alpha 0.
                                                        window.setStatusBarColor(0);

                                                        // Clicks on subtitleText go to an IntroClickListener
                                                        // built with this activity.
                                                        binding.subtitleText.setOnClickListener(new IntroClickListener(2, this));

                                                        // The first getValue creates or fetches the
                                                        // IntroViewModel; the second call below returns the
                                                        // same instance.
                                                        IntroViewModel loadingViewModel = (IntroViewModel) viewModel.getValue();
                                                        LiveData statusLiveData = loadingViewModel.status;
                                                        IntroLoadingObserver loadingObserver = new IntroLoadingObserver(this);
                                                        // IntroLoadingObserver is wrapped in
                                                        // IntroLaunchObserver. With this activity as owner
                                                        // it receives status values only while the activity
                                                        // is at least started, and it is removed on destroy.
                                                        statusLiveData.observe(this, new IntroLaunchObserver(loadingObserver, 2));
                                                        IntroViewModel adViewModel = (IntroViewModel) viewModel.getValue();
                                                        FrameLayout adsNative1Root = ((AdContainerBinding) binding.adBanner).rootView;
                                                        // The ad request runs on every onCreate, into the
                                                        // adBanner container's root, with the string
                                                        // "screen_intro1".
                                                        adViewModel.loadNativeAd(this, adsNative1Root, "screen_intro1");
                                                        // Returning here skips the throw, which is reached
                                                        // only when a lookup came back null.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:id/name" form of the id stored last.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Chooses which ad container frameContainer sits on. With true, the frame's bottom is anchored
     * to the top of adBanner's root, adBanner is shown and adContainer is removed from layout;
     * with false, the same is done with the two containers swapped. Each call starts from a fresh
     * clone of the root's current constraints, so only the frame's bottom link changes and a
     * repeated call just replaces it.
     */
    public final void setNativeAdVisible(boolean isVisible) {
        ConstraintSet constraintSet = new ConstraintSet();
        ViewPagerDotsBinding localBinding = binding;
        ViewPagerDotsBinding resolvedBinding = localBinding != null ? localBinding : null;
        // clone copies the constraints currently held by the root's children.
        constraintSet.clone((ConstraintLayout) resolvedBinding.rootView);

        if (isVisible) {
            localBinding = binding;
            resolvedBinding = localBinding != null ? localBinding : null;
            int viewPagerId = ((FrameLayout) resolvedBinding.frameContainer).getId();
            localBinding = binding;
            resolvedBinding = localBinding != null ? localBinding : null;
            int adsNative1Id = ((AdContainerBinding) resolvedBinding.adBanner).rootView.getId();
            // In ConstraintSet, side 4 is BOTTOM and 3 is TOP, so the frame's bottom is pinned to
            // adBanner's top.
            constraintSet.connect(viewPagerId, 4, adsNative1Id, 3);

            localBinding = binding;
            resolvedBinding = localBinding != null ? localBinding : null;
            // applyTo writes the set back to the root, which lays out its children again.
            constraintSet.applyTo((ConstraintLayout) resolvedBinding.rootView);

            // Visibility 0 is VISIBLE.
            localBinding = binding;
            resolvedBinding = localBinding != null ? localBinding : null;
            ((AdContainerBinding) resolvedBinding.adBanner).rootView.setVisibility(0);

            // Visibility 8 is GONE, so adContainer takes no layout space.
            localBinding = binding;
            resolvedBinding = localBinding != null ? localBinding : null;
            ((AdContainerBinding) resolvedBinding.adContainer).rootView.setVisibility(8);
        } else {
            localBinding = binding;
            resolvedBinding = localBinding != null ? localBinding : null;
            int viewPagerId = ((FrameLayout) resolvedBinding.frameContainer).getId();
            localBinding = binding;
            resolvedBinding = localBinding != null ? localBinding : null;
            int adsNative2Id = ((AdContainerBinding) resolvedBinding.adContainer).rootView.getId();
            // Same anchoring, but to adContainer's top.
            constraintSet.connect(viewPagerId, 4, adsNative2Id, 3);

            localBinding = binding;
            resolvedBinding = localBinding != null ? localBinding : null;
            constraintSet.applyTo((ConstraintLayout) resolvedBinding.rootView);

            // Mirror of the true branch: adBanner becomes GONE and adContainer becomes VISIBLE.
            localBinding = binding;
            resolvedBinding = localBinding != null ? localBinding : null;
            ((AdContainerBinding) resolvedBinding.adBanner).rootView.setVisibility(8);

            localBinding = binding;
            resolvedBinding = localBinding != null ? localBinding : null;
            ((AdContainerBinding) resolvedBinding.adContainer).rootView.setVisibility(0);
        }
    }

    @Override
    public final void onResume() {
        // Adds nothing on resume beyond the superclass.
        super.onResume();
    }
}
