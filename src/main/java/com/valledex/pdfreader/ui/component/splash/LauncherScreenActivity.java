/*
 * Drives the launch screen. onCreate inflates the splash layout, checks eight child views, binds
 * them and tints the start of one text. It records a storage-permission result and subscribes
 * navigation handlers on a LauncherViewModel. It then gives Firebase Remote Config a zero fetch
 * interval, loads defaults parsed from an XML resource and starts a fetch. Finally it clears the
 * AdsManager initStarted flag, launches RequestConsentFormCoroutine on a scope built over the IO
 * dispatcher and starts the entry animations; onDestroy cancels that scope so the coroutine does
 * not outlive the activity.
 */
package com.valledex.pdfreader.ui.component.splash;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.o;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.u_2;

import app.ads.AdsManager;
import app.ads.RequestConsentFormCoroutine;

import e.j_2;

import app.ui.binding.ScreenContentBinding;

import androidx.core.content.ContextCompat;



import com.airbnb.lottie.LottieAnimationView;
import com.zenlavo.pdfviewer.freepdfreader.R;
import com.google.android.gms.internal.ads.p9_2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import kotlinx.coroutines.Dispatchers;

import app.launcher.LauncherReadyHandler;
import app.launcher.LauncherViewModel;
import app.launcher.LoginTimeCounter;
import app.launcher.LauncherNavigator;

import app.dropbox.ActivityLaunchObserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.util.PrefsManager;

public final class LauncherScreenActivity extends j_2 {

    public boolean isStarted;
    public ScreenContentBinding binding;
    /**
     * Created in onCreate and cancelled then cleared in onDestroy; null before creation and after
     * cleanup.
     */
    private kotlinx.coroutines.CoroutineScope consentScope;

    /**
     * Used below as the Remote Config minimum fetch interval, in seconds.
     */
    public static final int DEFAULT_VALUE = 0;
    public static final int classInit = 0;

    /**
     * Built from the LauncherViewModel class plus three producers returning this activity's
     * ViewModelStore, default factory and default creation extras; each a() result below is cast
     * to LauncherViewModel.
     */
    public final k0_2 viewModel =
            new k0_2<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LauncherViewModel.class),
                    new ViewModelStoreProducer(this),
                    new ViewModelFactoryProducer(this),
                    new ExtrasProducer(this));

    /**
     * All setup runs here in one pass; if any required view is missing, nothing after inflation
     * runs and NullPointerException is thrown.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent; the root is later cast to ConstraintLayout, so the layout's
        // root must be one.
        View view = layoutInflater.inflate(R.layout.activity_splash_copy, null, false);
        // missingId always names the id about to be looked up, so a null result leads to an
        // exception message naming exactly that view.
        int missingId = R.id.guideIcon;
        if ((Guideline) o.s(view, R.id.guideIcon) != null) {
            missingId = R.id.ivIcon;
            ImageView iconImage = (ImageView) o.s(view, R.id.ivIcon);
            if (iconImage != null) {
                missingId = R.id.ivLine;
                ImageView lineImage = (ImageView) o.s(view, R.id.ivLine);
                if (lineImage != null) {
                    missingId = R.id.laPermission;
                    LottieAnimationView permissionAnimation = (LottieAnimationView) o.s(view, R.id.laPermission);
                    if (permissionAnimation != null) {
                        missingId = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) o.s(view, R.id.progressBar);
                        if (progressBar != null) {
                            missingId = R.id.tvAction;
                            TextView actionText = (TextView) o.s(view, R.id.tvAction);
                            if (actionText != null) {
                                missingId = R.id.tvSplash;
                                TextView splashText = (TextView) o.s(view, R.id.tvSplash);
                                if (splashText != null) {
                                    missingId = R.id.tvYear;
                                    TextView yearText = (TextView) o.s(view, R.id.tvYear);
                                    if (yearText != null) {
                                        ConstraintLayout layout = (ConstraintLayout) view;
                                        binding = new ScreenContentBinding(layout, iconImage, lineImage,
                                                permissionAnimation, progressBar, actionText, splashText, yearText);
                                        setContentView(layout);
                                        // The view held in binding.recyclerView has its text
                                        // wrapped in a SpannableString so a color span can be
                                        // applied.
                                        CharSequence text = ((TextView) binding.recyclerView).getText();
                                        SpannableString spannableString = new SpannableString(text);
                                        int color = ContextCompat.getColor(this, R.color.red_F14545);
                                        // Colors characters 0 to 2; setSpan throws
                                        // IndexOutOfBoundsException if the text is shorter than
                                        // three characters. For a text like "PDF Reader" only
                                        // "PDF" turns red.
                                        spannableString.setSpan(new ForegroundColorSpan(color), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        ((TextView) binding.recyclerView).setText(spannableString);
                                        // Glide loads ic_splash into binding.imageView, the same
                                        // view that gets the icon animation at the end.
                                        com.bumptech.glide.Glide.with(this).load(R.drawable.ic_splash).into(binding.imageView);
                                        p9_2.g(PrefsManager.sharedPreferences, "prefs_show_rate_us", false);

                                        LauncherViewModel viewModel = ((LauncherViewModel) this.viewModel.a());

                                        u_2 permissionStatus = (u_2) viewModel.adState.a();
                                        Application application = viewModel.getApplication();
                                        // A result of 0 is PackageManager.PERMISSION_GRANTED.
                                        boolean readExternalStorage = ContextCompat.checkSelfPermission(application, "android.permission.READ_EXTERNAL_STORAGE") == 0;
                                        boolean writeExternalStorage = ContextCompat.checkSelfPermission(application, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
                                        // On API 30 and later only all-files access decides,
                                        // ignoring the two legacy grants; below 30 both must be
                                        // granted. Example: API 29 with read granted and write
                                        // denied gives false.
                                        if (Build.VERSION.SDK_INT >= 30) {
                                            permissionStatus.k(Environment.isExternalStorageManager());
                                        } else if (readExternalStorage && writeExternalStorage) {
                                            permissionStatus.k(true);
                                        } else {
                                            permissionStatus.k(false);
                                        }

                                        LauncherViewModel launcherViewModel = (LauncherViewModel) this.viewModel.a();
                                        LiveData adState = launcherViewModel.adStateData;
                                        LauncherReadyHandler launchedNextScreenListener = new LauncherReadyHandler(this);
                                        // adStateData updates reach LauncherReadyHandler through
                                        // an ActivityLaunchObserver, with this activity as
                                        // lifecycle owner so delivery stops once it is destroyed.
                                        adState.observe(this, new ActivityLaunchObserver(launchedNextScreenListener, 13));
                                        LauncherNavigator nextScreenListener = new LauncherNavigator(this);
                                        // loginStateData is wired to LauncherNavigator the same
                                        // way through loginObserver.
                                        ActivityLaunchObserver loginObserver = new ActivityLaunchObserver(nextScreenListener, 14);
                                        launcherViewModel.loginStateData.e(this, loginObserver);
                                        FirebaseRemoteConfig firebaseConfig = FirebaseRemoteConfig.getInstance();
                                        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
                                        // A zero interval lets every fetch go to the backend
                                        // instead of being answered from a cached result.
                                        configSettings.setMinimumFetchIntervalInSeconds(DEFAULT_VALUE);
                                        FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = configSettings.build();
                                        // The settings task is not awaited; the defaults and fetch
                                        // below are issued right after.
                                        firebaseConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings);

                                        Context context = getApplicationContext();

                                        // Collects key to value strings from the defaults XML;
                                        // stays empty if resources are missing or parsing fails
                                        // before the first complete entry.
                                        HashMap map = new HashMap();

                                        try {
                                            Resources resources = context.getResources();
                                            if (resources == null) {
                                                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                                            } else {
                                                // Expected shape is a series of entry elements, each
                                                // holding one key and one value child.
                                                XmlPullParser xmlDefaultsPullParser = resources.getXml(R.xml.remote_config_defaults);
                                                // currentKey and currentValue hold the pair of the
                                                // entry being read; currentTag is the innermost open
                                                // tag whose text is still wanted.
                                                String currentKey = null;
                                                String currentValue = null;
                                                String currentTag = null;

                                                // Walks parser events until the end-of-document
                                                // event; every pass, including those ended by
                                                // continue, advances through next().
                                                for (int xmlEvent = xmlDefaultsPullParser.getEventType(); xmlEvent != 1; xmlEvent = xmlDefaultsPullParser.next()) {
                                                    if (xmlEvent == 2) {
                                                        // Encountered a new starting tag, keep track of it.
                                                        currentTag = xmlDefaultsPullParser.getName();

                                                    } else if (xmlEvent == XmlPullParser.END_TAG) {
                                                        // Encountered a closing tag. If the tag name is "entry", we've reached the end of a <key:value> pair.
                                                        // If we have valid values for the key and value fields, they are added to the map. Otherwise, a
                                                        // warning is logged.
                                                        String endingTagName = xmlDefaultsPullParser.getName();
                                                        if (endingTagName.equals("entry")) {
                                                            // Example: an entry holding only a key element with
                                                            // text "theme" leaves currentValue null, so the
                                                            // warning is logged and nothing is stored.
                                                            if (currentKey != null && currentValue != null) {
                                                                map.put(currentKey, currentValue);
                                                            } else {
                                                                Log.w(
                                                                        "FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                                            }

                                                            // Cleared after each entry so a key or value cannot
                                                            // carry over into the next entry.
                                                            currentKey = null;
                                                            currentValue = null;
                                                        }

                                                        // Reset on every closing tag so text between
                                                        // elements, such as whitespace after a closing key
                                                        // tag, is not credited to a stale tag.
                                                        currentTag = null;
                                                    } else if (xmlEvent == XmlPullParser.TEXT && currentTag != null) {
                                                        // Encountered a text element. If an open <key> or <value> tag was the last one encountered, the text value is
                                                        // recorded for the respective field.
                                                        int tagIndex = -1;
                                                        // The hash switch only preselects; equals confirms
                                                        // the name, and any other tag leaves tagIndex at -1.
                                                        switch (currentTag.hashCode()) {
                                                            case 106079:
                                                                if (currentTag.equals("key")) {
                                                                    tagIndex = 0;
                                                                }
                                                                break;
                                                            case 111972721:
                                                                if (currentTag.equals("value")) {
                                                                    tagIndex = 1;
                                                                }
                                                        }

                                                        switch (tagIndex) {
                                                            case 0:
                                                                currentKey = xmlDefaultsPullParser.getText();
                                                                // continue skips the warning while the loop's update
                                                                // step still calls next().
                                                                continue;
                                                            case 1:
                                                                currentValue = xmlDefaultsPullParser.getText();
                                                                continue;
                                                        }

                                                        // Reached for text whose innermost open tag is
                                                        // neither key nor value, such as text directly
                                                        // inside entry; that text is dropped.
                                                        Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                                    }
                                                }
                                            }
                                        } catch (IOException | XmlPullParserException e) {
                                            // A parse error stops the walk; entries stored before
                                            // it stay in the map.
                                            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
                                        }

                                        // The parsed map, possibly empty, becomes the defaults.
                                        firebaseConfig.setDefaultsAsync(map);

                                        // The returned task is not observed here.
                                        firebaseConfig.fetchAndActivate();

                                        LauncherViewModel splashViewModel = (LauncherViewModel) this.viewModel.a();
                                        // These getClass() calls only throw NullPointerException
                                        // on a null reference; their results are discarded.
                                        splashViewModel.getClass();
                                        String adsTag = AdsManager.TAG;
                                        AdsManager adsManager = AdsManager.SingletonHolder.INSTANCE;
                                        Application adsApplication = splashViewModel.getApplication();

                                        adsManager.getClass();
                                        // initStarted is cleared before the consent coroutine
                                        // below is launched.
                                        adsManager.initStarted.set(false);

                                        // Wraps the view model and is handed to the coroutine as
                                        // its last argument.
                                        LoginTimeCounter loginTimeCounter = new LoginTimeCounter(splashViewModel);

                                        kotlinx.coroutines.CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                                        kotlin.coroutines.CoroutineContext dispatcher = ioDispatcher;
                                        // The IO dispatcher is used as-is when it already carries
                                        // a Job element. Otherwise it is combined with
                                        // the result of
                                        // a new Job().
                                        if (ioDispatcher.get(kotlinx.coroutines.Job.Key) == null) {
                                            // Job(null) makes a job with no parent, so cancelling
                                            // consentScope affects only coroutines started in it.
                                            dispatcher = ioDispatcher.plus(kotlinx.coroutines.JobKt.Job(null));
                                        }

                                        // Kept in a field so onDestroy can cancel it.
                                        consentScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher);
                                        // EmptyCoroutineContext adds nothing to the scope's
                                        // context and DEFAULT start schedules the block at once on
                                        // the IO dispatcher; the activity, application, AdsManager
                                        // instance and counter go to RequestConsentFormCoroutine.
                                        kotlinx.coroutines.BuildersKt.launch(consentScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RequestConsentFormCoroutine(this, adsApplication, adsManager, null, loginTimeCounter));

                                        Animation iconAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_icon_splash);
                                        binding.imageView.startAnimation(iconAnimation);

                                        // One AlphaAnimation from transparent to opaque over 1000
                                        // ms is started on two views, so both fade in together.
                                        Animation animText = new AlphaAnimation(0.0f, 1.0f);
                                        animText.setDuration(1000);
                                        ((View) binding.secondaryView).startAnimation(animText);
                                        binding.recyclerView.startAnimation(animText);
                                        // Returning here is the only way past the exception below.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns missingId into its full resource
        // name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        // Null when onCreate threw before the scope was built or after an earlier cleanup;
        // clearing it drops the reference to the cancelled scope.
        if (consentScope != null) {
            // The scope carries the Job added at creation, which cancel needs; cancelling stops
            // RequestConsentFormCoroutine if it is still running.
            kotlinx.coroutines.CoroutineScopeKt.cancel(consentScope, null);
            consentScope = null;
        }
        super.onDestroy();
    }
}
