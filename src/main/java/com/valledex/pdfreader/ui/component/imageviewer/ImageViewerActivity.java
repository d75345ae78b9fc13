/*
 * Lists the entries of one folder in a vertical RecyclerView backed by ImageAdapter, under a
 * toolbar and a banner ad. onCreate inflates the layout, checks that every required view exists,
 * builds the binding and wires toolbar, adapter and layout manager. It then observes the view
 * model's status and images LiveData and fills them itself: it reads the folder path from the
 * "extra_path" intent extra, lists that folder and posts the absolute paths. The
 * ImageViewerViewModel is built lazily through ViewModelLazy and this package's three getter
 * classes, on the first getValue call in onCreate.
 */
package com.valledex.pdfreader.ui.component.imageviewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BannerAdLoader;
import app.ui.binding.BannerBinding;
import binding.ImageViewerBinding;
import app.ui.click.FeatureClickListener;
import app.googledrive.ExtendedRouteObserver;
import app.googledrive.MainRouteObserver;
import app.imageviewer.ImageAdapter;
import app.imageviewer.ImageListObserver;
import app.imageviewer.ImageLoadingObserver;
import app.imageviewer.ImageViewerViewModel;

import com.zenlavo.pdfviewer.freepdfreader.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import java.io.File;
import java.util.ArrayList;

public final class ImageViewerActivity extends AppCompatActivity {
    public static final int initialIndex = 0;
    public static final int INITIAL_STATE = 0;
    /**
     * Set in onCreate once all required views are found; null until then.
     */
    public ImageViewerBinding binding;
    /**
     * Created in onCreate with an empty list, so the RecyclerView has an adapter before any paths
     * are posted.
     */
    public ImageAdapter adapter;
    /**
     * Holds nothing until getValue is called; the first call creates the view model or takes it
     * from the activity's store, and later calls return that same instance.
     */
    public final ViewModelLazy viewModel;

    /**
     * The three getters only capture the activity. None of them runs until viewModel.getValue() is
     * called in onCreate, so the constructor reads nothing from the activity itself.
     */
    public ImageViewerActivity() {
        final ComponentActivity componentActivity = this;
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ImageViewerViewModel.class),
                new ViewModelStoreGetter(componentActivity),
                new ViewModelFactoryGetter(componentActivity),
                new ExtrasGetter(componentActivity));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is later cast to ConstraintLayout and becomes the
        // content view.
        View view = getLayoutInflater().inflate(R.layout.activity_image_viewer, null, false);
        // id of the view looked up last, reported when it is missing from the layout
        int missingId = R.id.bannerAd;
        // Each lookup first stores its id in missingId, so the first null result falls through the
        // nested ifs to the throw with that id; a layout without rcvPdfImage, for example, fails
        // with a message naming rcvPdfImage's resource.
        View bannerView = androidx.activity.o.s(view, R.id.bannerAd);
        if (bannerView != null) {
            // The banner view only has to exist and bind; its binding is not kept.
            BannerBinding.bind(bannerView);
            missingId = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) androidx.activity.o.s(view, R.id.progressBar);
            if (progressBar != null) {
                missingId = R.id.rcvPdfImage;
                RecyclerView recyclerView = (RecyclerView) androidx.activity.o.s(view, R.id.rcvPdfImage);
                if (recyclerView != null) {
                    missingId = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) androidx.activity.o.s(view, R.id.toolbar);
                    if (toolbar != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        ImageViewerBinding b = new ImageViewerBinding(root, progressBar, recyclerView, toolbar);
                        binding = b;
                        setContentView(root);
                        BannerAdLoader.BannerLoaderHolder.INSTANCE.loadBanner(this, null, null);

                        ImageViewerBinding localBinding = binding;
                        ImageViewerBinding resolvedBinding = localBinding != null ? localBinding : null;
                        setSupportActionBar(resolvedBinding.toolbar);
                        // The up arrow is enabled only when an action bar is actually present.
                        ActionBar actionBar = getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.setDisplayHomeAsUpEnabled(true);
                        }

                        localBinding = binding;
                        resolvedBinding = localBinding != null ? localBinding : null;
                        setSupportActionBar(resolvedBinding.toolbar);
                        localBinding = binding;
                        resolvedBinding = localBinding != null ? localBinding : null;
                        // Clicks on the toolbar's navigation icon go to a FeatureClickListener
                        // built with this activity.
                        resolvedBinding.toolbar.setNavigationOnClickListener(new FeatureClickListener(2, this));

                        adapter = new ImageAdapter(this, new ArrayList<>());
                        localBinding = binding;
                        resolvedBinding = localBinding != null ? localBinding : null;
                        ImageAdapter localAdapter = adapter != null ? adapter : null;
                        resolvedBinding.recyclerView.setAdapter(localAdapter);
                        // Orientation 1 is vertical, and the layout is not reversed.
                        resolvedBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
                        // With a fixed size, RecyclerView skips measuring itself again when the
                        // adapter's items change.
                        resolvedBinding.recyclerView.setHasFixedSize(true);

                        ImageViewerViewModel resolvedViewModel = (ImageViewerViewModel) viewModel.getValue();
                        LiveData statusLiveData = resolvedViewModel.status;
                        // Observers are registered before any value is posted below. With this
                        // activity as LifecycleOwner they receive values only while it is at least
                        // started, get the latest value when it becomes started, and are removed
                        // on destroy.
                        MainRouteObserver statusObserver = new MainRouteObserver(new ImageLoadingObserver(this), 2);
                        statusLiveData.observe(this, statusObserver);

                        LiveData imagesLiveData = resolvedViewModel.images;
                        ExtendedRouteObserver imagesObserver = new ExtendedRouteObserver(new ImageListObserver(this), 3);
                        imagesLiveData.observe(this, imagesObserver);

                        // Without an intent or the "extra_path" extra, nothing is posted to the
                        // view model's LiveData.
                        Intent intent = getIntent();
                        if (intent != null) {
                            String inputFilePath = intent.getStringExtra("extra_path");
                            if (inputFilePath != null) {
                                ImageViewerViewModel pathViewModel = (ImageViewerViewModel) viewModel.getValue();
                                // The status LiveData is set to TRUE before the folder is read and
                                // back to FALSE afterwards. Both calls run on the main thread
                                // inside onCreate.
                                Lazy statusData = pathViewModel.statusLazy;
                                ((MutableLiveData) statusData.getValue()).setValue(Boolean.TRUE);
                                File folder = new File(inputFilePath);
                                ArrayList<String> imagePaths = new ArrayList<>();
                                // listFiles returns null when the path is not a directory or
                                // cannot be read, which leaves the list empty. Otherwise every
                                // entry, subfolders included, is added in the order File returns,
                                // which it does not define.
                                File[] files = folder.listFiles();
                                if (files != null) {
                                    for (int index = 0; index < files.length; index++) {
                                        imagePaths.add(files[index].getAbsolutePath());
                                    }
                                }
                                ((MutableLiveData) statusData.getValue()).setValue(Boolean.FALSE);
                                ((MutableLiveData) pathViewModel.imagesLazy.getValue()).setValue(imagePaths);
                            }
                        }
                        // Returning here skips the throw, which is reached only when a lookup came
                        // back null.
                        return;
                    }
                }
            }
        }
        // getResourceName gives the full "package:id/name" form of the id stored last.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
