/*
 * Shows one page image above a horizontal strip of saved signatures and lets the user drop
 * signature bitmaps onto an overlay frame as separate views. It reacts to a SignatureViewModel
 * that loads the page, lists the signatures and reports saving, messages and loading. onCreate
 * copies the signature position and request path from the intent into the view model, starts the
 * page load on the IO dispatcher, fills the strip, wires two click targets and attaches five
 * observers. The adapter calls back through addSignatureView and deleteSignature, which index into
 * the view model's bitmap lists. selectedSignatureView tracks the overlay view that is currently
 * in edit mode.
 */
package com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.u_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdLaunchKt;
import app.ads.AdsManager;
import app.dropbox.LiveDataObserver;
import app.dropbox.SignatureRouteObserver;
import app.googledrive.ExtendedRouteObserver;
import app.googledrive.MainRouteObserver;
import app.pdf.main.ActivityActionHandler;
import app.pdf.main.ClickActionHandler;
import app.signature.ImageLayoutAction;
import app.signature.LoadImageCoroutine;
import app.signature.ProgressVisibilityUpdater;
import app.signature.ResultSender;
import app.signature.SignatureListUpdater;
import app.signature.SignatureViewModel;
import app.signature.ToastShower;
import app.ui.binding.SignatureViewerBinding;
import app.ui.click.FeatureClickListener;
import app.ui.click.IntroClickListener;
import app.util.LocaleWrapper;
import app.util.PrefsManager;

import androidx.activity.result.contract.ActivityResultContracts;

import ci.f_2;
import kotlin.jvm.internal.Reflection;

import com.zenlavo.pdfviewer.freepdfreader.R;

import androidx.appcompat.app.ActionBar;
import e.j_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import kotlinx.coroutines.Dispatchers;

/**
 * Serves as the adapter's SignatureItemListener, so taps in the strip arrive here as indexes into
 * the view model's lists.
 */
public final class SignatureViewerActivity extends j_2 implements SignaturePdfAdapter.SignatureItemListener {
    public static final int DEFAULT_INDEX = 0;
    public static final int INITIAL_STATE = 0;
    public static final int classInit = 0;


    /**
     * Created in onCreate with an empty list and this activity as its listener, and attached to
     * the RecyclerView before signatures are loaded.
     */
    public SignaturePdfAdapter signatureViewerAdapter;
    /**
     * The overlay view currently in edit mode. Every path that changes the selection turns the old
     * view off before turning the new one on, so these paths leave at most one view in edit.
     */
    public SignatureView selectedSignatureView;
    /**
     * Set in onCreate; the callbacks and listeners read it and check it for null before use.
     */
    public SignatureViewerBinding binding;

    /**
     * Built with three providers that return this activity's ViewModelStore, its default factory
     * and its default creation extras; getViewModel casts what this holder yields to
     * SignatureViewModel.
     */
    public final k0_2 viewModel = new k0_2<>(Reflection.getOrCreateKotlinClass(SignatureViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new ViewModelExtrasProvider(this));

        /**
         * Set in the constructor from an ActivityActionHandler and the StartActivityForResult
         * contract, so it exists before onCreate runs.
         */
        public final androidx.activity.result.ActivityResultLauncher resultLauncher;

        public SignatureViewerActivity() {
            super();
            this.resultLauncher = l0(new ActivityActionHandler(this, 1), new ActivityResultContracts.StartActivityForResult());
        }

        @Override
        public final void addSignatureView(int i) {
            // Indexes outside the view model's bitmaps list are ignored; with three bitmaps, for
            // example, 3 or -1 return without adding anything.
            if (i < 0 || i >= getViewModel().bitmaps.size()) {
                return;
            }
            SignatureView signatureView = new SignatureView(this);
            signatureView.setBitmap((Bitmap) getViewModel().bitmaps.get(i));
            // Each signature view gets its own listener that reaches back into this activity.
            signatureView.setOperationListener(new SignatureView.OperationListener() {
                @Override
                public final void onDelete(SignatureView signatureView2) {
                    f_2.e("signatureView", signatureView2);
                    SignatureViewerBinding viewBinding = SignatureViewerActivity.this.binding;
                    if (viewBinding == null) {
                        f_2.h("binding");
                        throw null;
                    }
                    // Delete removes the view only from the overlay frame; the bitmap list and the
                    // files on disk stay as they are.
                    viewBinding.stickViewSignatureViewer.removeView(signatureView2);
                }

                @Override
                public final void onSelect(SignatureView signatureView2) {
                    f_2.e("signatureView", signatureView2);
                    // Select moves edit mode: the previously selected view leaves it before the
                    // tapped view enters it.
                    SignatureView signatureView3 = SignatureViewerActivity.this.selectedSignatureView;
                    if (signatureView3 != null) {
                        signatureView3.setInEdit(false);
                    }
                    SignatureViewerActivity.this.selectedSignatureView = signatureView2;
                    signatureView2.setInEdit(true);
                }
            });
            SignatureViewerBinding viewBinding = this.binding;
            if (viewBinding == null) {
                f_2.h("binding");
                throw null;
            }
            // -1 for width and height is MATCH_PARENT, so every signature view covers the whole
            // overlay frame.
            viewBinding.stickViewSignatureViewer.addView(signatureView, new RelativeLayout.LayoutParams(-1, -1));
            // A newly added view becomes the selection and takes edit mode from whichever view had
            // it.
            SignatureView signatureView2 = this.selectedSignatureView;
            if (signatureView2 != null) {
                signatureView2.setInEdit(false);
            }
            this.selectedSignatureView = signatureView;
            signatureView.setInEdit(true);
        }

        @Override
        public final void deleteSignature(int i) {
            SignatureViewModel viewModel = getViewModel();
            viewModel.getClass();
            // Negative or too-large indexes do nothing and post no message.
            if (i >= 0) {
                ArrayList bitmapPaths = viewModel.bitmapPaths;
                if (i < bitmapPaths.size()) {
                    // The file is deleted first, and the in-memory lists change only if that
                    // succeeds; on failure the lists stay as they were and an error message is
                    // posted instead.
                    if (new File((String) bitmapPaths.get(i)).delete()) {
                        ArrayList bitmaps = viewModel.bitmaps;
                        // bitmaps and bitmapPaths lose the entry at the same index, which keeps
                        // the two lists aligned position by position.
                        bitmaps.remove(i);
                        bitmapPaths.remove(i);
                        ((u_2) viewModel.bitmapsLazy.a()).k(bitmaps);
                    } else {
                        ((u_2) viewModel.messageLazy.a()).j(viewModel.getApplication().getString(R.string.message_something_wrong));
                    }
                }
            }
        }

        @Override
        public final void attachBaseContext(Context context) {
            // A null context skips the language handling and goes straight to the superclass.
            if (context != null) {
                Locale locale = Locale.ENGLISH;
                String language = locale.getLanguage();
                f_2.d("ENGLISH.language", language);
                // Stores the saved language as key_current_language, or the English code if none
                // is saved.
                PrefsManager.putString("key_current_language", String.valueOf(PrefsManager.getString("key_language", language)));
                String language2 = locale.getLanguage();
                f_2.d("ENGLISH.language", language2);
                // Wraps the base context with that language so this activity's resources resolve
                // in it.
                ContextWrapper context2 = LocaleWrapper.wrapWithLocale(context, String.valueOf(PrefsManager.getString("key_language", language2)));
                String language3 = locale.getLanguage();
                f_2.d("ENGLISH.language", language3);
                // Copies the value back to key_language, which leaves that key unchanged, or sets
                // it to the English code when it was unset.
                PrefsManager.putString("key_language", String.valueOf(PrefsManager.getString("key_current_language", language3)));
                super.attachBaseContext(context2);
                return;
            }
            super.attachBaseContext(context);
        }

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // Inflated detached; each required child is checked before the binding is built.
            View inflate = getLayoutInflater().inflate(R.layout.activity_signature_viewer, null, false);

            // i follows the ID under check, so the exception at the end names the first missing
            // view.
            int i = R.id.bgAddSignatureViewer;
            View findChildView = androidx.activity.o.s(inflate, R.id.bgAddSignatureViewer);
            if (findChildView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i = R.id.frameSignatureViewer;
                FrameLayout frameLayout = (FrameLayout) androidx.activity.o.s(inflate, R.id.frameSignatureViewer);
                if (frameLayout != null) {
                    i = R.id.imgSignatureViewer;
                    ImageView imageView = (ImageView) androidx.activity.o.s(inflate, R.id.imgSignatureViewer);
                    if (imageView != null) {
                        i = R.id.ivAddSignatureViewer;
                        ImageView imageView2 = (ImageView) androidx.activity.o.s(inflate, R.id.ivAddSignatureViewer);
                        if (imageView2 != null) {
                            i = R.id.ivStickSignatureViewer;
                            // The stick icon and the add label must exist but are not passed to
                            // the binding.
                            if (((ImageView) androidx.activity.o.s(inflate, R.id.ivStickSignatureViewer)) != null) {
                                i = R.id.progressBarSignatureViewer;
                                ProgressBar progressBar = (ProgressBar) androidx.activity.o.s(inflate, R.id.progressBarSignatureViewer);
                                if (progressBar != null) {
                                    i = R.id.rcvSignatureViewer;
                                    RecyclerView recyclerView = (RecyclerView) androidx.activity.o.s(inflate, R.id.rcvSignatureViewer);
                                    if (recyclerView != null) {
                                        i = R.id.stickViewSignatureViewer;
                                        FrameLayout frameLayout2 = (FrameLayout) androidx.activity.o.s(inflate, R.id.stickViewSignatureViewer);
                                        if (frameLayout2 != null) {
                                            i = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) androidx.activity.o.s(inflate, R.id.toolbar);
                                            if (toolbar != null) {
                                                i = R.id.tvAddSignatureViewer;
                                                if (((TextView) androidx.activity.o.s(inflate, R.id.tvAddSignatureViewer)) != null) {

                                                    this.binding = new SignatureViewerBinding(constraintLayout, findChildView, constraintLayout, frameLayout, imageView, imageView2, progressBar, recyclerView, frameLayout2, toolbar);
                                                    setContentView(constraintLayout);

                                                    SignatureViewerBinding viewBinding = this.binding;
                                                    if (viewBinding != null) {
                                                        s0(viewBinding.toolbar);
                                                        ActionBar supportActionBar = q0();
                                                        if (supportActionBar != null) {
                                                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                        }
                                                        SignatureViewModel viewModel = getViewModel();
                                                        // signature_position_data defaults to 0 when absent
                                                        // and is stored as the view model's signatureIndex.
                                                        int intExtra = getIntent().getIntExtra("signature_position_data", 0);
                                                        // String.valueOf turns a missing
                                                        // request_signature_data extra into the text "null"
                                                        // rather than a null path.
                                                        String stringExtra = String.valueOf(getIntent().getStringExtra("request_signature_data"));

                                                        viewModel.getClass();
                                                        viewModel.signatureIndex = intExtra;
                                                        viewModel.imagePath = stringExtra;
                                                        // The title uses a one-based page number: position 0
                                                        // reads page-1, and position 4 reads page-5.
                                                        int intExtra2 = 1 + getIntent().getIntExtra("signature_position_data", 0);
                                                        ActionBar supportActionBar2 = q0();
                                                        if (supportActionBar2 != null) {
                                                            // A missing signature_name_file_data extra is
                                                            // concatenated as "null" before the page suffix.
                                                            supportActionBar2.setTitle(getIntent().getStringExtra("signature_name_file_data") + " page-" + intExtra2);
                                                        }
                                                        // The image load starts only after signatureIndex
                                                        // and imagePath have been assigned above, and it
                                                        // runs on the IO dispatcher rather than the main
                                                        // thread.
                                                        LoadImageCoroutine loadImageCoroutine = new LoadImageCoroutine(this, viewModel, null);
                                                        kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, loadImageCoroutine);

                                                        this.signatureViewerAdapter = new SignaturePdfAdapter(new ArrayList<>(), this);
                                                        SignatureViewerBinding viewBinding4 = this.binding;
                                                        if (viewBinding4 == null) {
                                                            f_2.h("binding");
                                                            throw null;
                                                        }
                                                        // Orientation 0 is LinearLayoutManager.HORIZONTAL
                                                        // and the layout is not reversed, so the strip
                                                        // scrolls sideways from the left.
                                                        viewBinding4.rcvSignatureViewer.setLayoutManager(new LinearLayoutManager(this, 0, false));
                                                        SignatureViewerBinding viewBinding5 = this.binding;
                                                        if (viewBinding5 == null) {
                                                            f_2.h("binding");
                                                            throw null;
                                                        }
                                                        RecyclerView recyclerView2 = viewBinding5.rcvSignatureViewer;
                                                        SignaturePdfAdapter signaturePdfAdapter = this.signatureViewerAdapter;

                                                        // The adapter is attached to the list before
                                                        // loadSignatures is called.
                                                        if (signaturePdfAdapter != null) {
                                                            recyclerView2.setAdapter(signaturePdfAdapter);
                                                            getViewModel().loadSignatures(this);

                                                            SignatureViewerBinding viewBinding2 = this.binding;
                                                            if (viewBinding2 != null) {
                                                                // The add icon and the layoutSignatureViewer area
                                                                // each get a click listener constructed with this
                                                                // activity.
                                                                FeatureClickListener featureClickListener = new FeatureClickListener(6, this);
                                                                viewBinding2.ivAddSignatureViewer.setOnClickListener(featureClickListener);

                                                                SignatureViewerBinding viewBinding3 = this.binding;
                                                                if (viewBinding3 != null) {
                                                                    IntroClickListener introClickListener = new IntroClickListener(6, this);
                                                                    viewBinding3.layoutSignatureViewer.setOnClickListener(introClickListener);

                                                                    SignatureViewModel viewModel2 = getViewModel();

                                                                    // Five view-model streams feed the screen: the page
                                                                    // bitmap, the signature list, the saved signal,
                                                                    // toast messages and the loading flag, each handled
                                                                    // by a helper built with this activity.
                                                                    LiveData currentBitmap = viewModel2.bitmapLiveData;
                                                                    // This stream is attached through LiveData.observe
                                                                    // with this activity as lifecycle owner, so its
                                                                    // updates are delivered only while the activity is
                                                                    // active and stop once it is destroyed.
                                                                    currentBitmap.observe(this, new SignatureRouteObserver(new ImageLayoutAction(this), 10));
                                                                    viewModel2.bitmapsLiveData.e(this, new LiveDataObserver(new SignatureListUpdater(this), 10));
                                                                    viewModel2.savedLiveData.e(this, new app.document.LiveDataObserver(new ResultSender(this), 10));
                                                                    viewModel2.messageLiveData.e(this, new MainRouteObserver(new ToastShower(this), 9));
                                                                    viewModel2.loadingLiveData.e(this, new ExtendedRouteObserver(new ProgressVisibilityUpdater(this), 11));
                                                                    return;
                                                                }
                                                            }
                                                            f_2.h("binding");
                                                            throw null;
                                                        } else {
                                                            f_2.h("signatureViewerAdapter");
                                                            throw null;
                                                        }
                                                    }
                                                    f_2.h("binding");
                                                    throw null;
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
            // Reached only if a required child is missing; the message names the resource ID left
            // in i.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        @Override
        public final boolean onCreateOptionsMenu(Menu menu) {
            f_2.e("menu", menu);
            // Inflates the selected_pdfs menu; only its action_select item is handled specially
            // below.
            getMenuInflater().inflate(R.menu.selected_pdfs, menu);
            return super.onCreateOptionsMenu(menu);
        }

        @Override
        public final boolean onOptionsItemSelected(MenuItem menuItem) {
            f_2.e("item", menuItem);
            // action_select shows an interstitial through the AdsManager singleton, passing a
            // ClickActionHandler for this activity, and then also passes the item to the
            // superclass.
            if (menuItem.getItemId() == R.id.action_select) {
                String str = AdsManager.TAG;
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(this, new ClickActionHandler(2, this));
                return super.onOptionsItemSelected(menuItem);
            }
            // Every other item, the up arrow included, goes to AdLaunchKt.showAd and is reported
            // as handled, so the superclass never sees it.
            AdLaunchKt.showAd(this);
            return true;
        }

        /**
         * Each call goes through the viewModel field and casts the result; addSignatureView,
         * deleteSignature and onCreate call this method rather than keeping the instance
         * themselves.
         */
        public final SignatureViewModel getViewModel() {
            return (SignatureViewModel) viewModel.a();
        }
}
