/*
 * Lists Drive PDF files in a RecyclerView and forwards user actions to the GoogleDriveViewModel
 * that getViewModel pulls from viewModelLazy. D inflates the layout and keeps the binding. O then
 * builds a PdfFileAdapter over an empty list, sends pdfFileList emissions to FileListUpdater and
 * flag emissions to LoadingVisibilityObserver, and launches LoadDataInDrive on the IO dispatcher.
 * The adapter's callbacks run the star toggle, the action sheet and the file opening. The opening
 * job is kept in downloadJob so that E can cancel it, delete lastRequestedPath and cancel the job
 * created in C.
 */
package app.googledrive;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pdf.listeners.PdfFileAdapter;
import app.imageio.AnalyticsHolder;
import app.ui.binding.FileBrowserWebBinding;
import app.ui.click.BottomSheetLongClickFragment;
import app.pdf.model.PdfFile;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;


import kotlinx.coroutines.Job;

public final class GoogleDriveFragment extends androidx.fragment.app.p_2 implements PdfFileAdapter.FileOptionListener {
    public static final int initialValue = 0;
    /**
     * Set in D; O, FileListUpdater and LoadingVisibilityObserver all read it, so they depend on D
     * having run first.
     */
    public FileBrowserWebBinding binding;
    /**
     * Stays null until O creates it; FileListUpdater skips the diff and the refill while it is
     * null.
     */
    public PdfFileAdapter adapter;
    /**
     * Created in C and cancelled in E; if E runs without C having set it, E ends in an exception.
     */
    public kotlinx.coroutines.Job job;
    public final androidx.lifecycle.k0_2 viewModelLazy;

    public GoogleDriveFragment() {
        // The two lambdas supply the ViewModelStore and the factory taken from W(), and the Kotlin
        // class of GoogleDriveViewModel names the type to build.
        viewModelLazy = androidx.activity.o.o(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GoogleDriveViewModel.class), new ViewModelStoreLambda(this), new ViewModelFactoryLambda(this));
    }

    @Override
    public final void C(Bundle bundle) {
        super.C(bundle);
        // A new Job with no parent is made each time C runs, and only E cancels it.
        job = kotlinx.coroutines.JobKt.Job(null);
    }

    @Override
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        FileBrowserWebBinding inflate;
        ci.f_2.e("inflater", layoutInflater);
        inflate = FileBrowserWebBinding.inflate(layoutInflater, viewGroup);
        binding = inflate;
        ConstraintLayout root = (ConstraintLayout) inflate.root;
        ci.f_2.d("binding.root", root);
        return root;
    }

    @Override
    public final void E() {
        final GoogleDriveViewModel viewModel = getViewModel();
        viewModel.pdfFiles.clear();
        viewModel.getLoading().j(Boolean.FALSE);
        final Job downloadJob = viewModel.downloadJob;
        if (downloadJob != null) {
            // Stops an OpenFileCoroutine started by onFileMenuRequested if its Job is still
            // stored.
            downloadJob.cancel(null);
        }
        // Remove the partially downloaded file
        if (viewModel.lastRequestedPath != null) {
            final String pathDownloading = viewModel.lastRequestedPath;
            if (pathDownloading != null) {
                new File(pathDownloading).delete();
            } else {
                ci.f_2.h("lastRequestedPath");
                throw null;
            }
        }
        // Read into a local first; a null field means C never ran, and the else branch throws
        // instead of cancelling.
        final Job job = this.job;
        if (job != null) {
            job.cancel(null);
        } else {
            ci.f_2.h("job");
            throw null;
        }
    }

    @Override
    public final void onItemSelected(PdfFile pdfFile, int n) {
        // isLoggedIn is set before the sheet is built, so later calls show nothing while it stays
        // true, and a null l() leaves it set with no sheet shown.
        if (!ci.f_2.a(getViewModel().loading.d(), Boolean.TRUE) && !getViewModel().isLoggedIn) {
            getViewModel().isLoggedIn = true;
            final androidx.fragment.app.FragmentActivity activity = l();
            if (activity != null) {
                int dialogId = BottomSheetLongClickFragment.INITIAL_STATE;
                // The sheet receives the view model's selection for this file, the screen key
                // google_drive_screen and the row position n.
                final BottomSheetLongClickFragment actionsFileBottomSheet = BottomSheetLongClickFragment.Companion.newInstance(getViewModel().createSelection(pdfFile), "google_drive_screen", n);
                actionsFileBottomSheet.show(activity.getSupportFragmentManager(), getTag());
            }
        }
    }

    @Override
    public final void onFileChecked(PdfFile pdfFile) {
        final GoogleDriveViewModel viewModel = getViewModel();
        // The toggle runs on the IO dispatcher, while the event below is chosen from
        // pdfFile.starred as passed in, not from the flipped copy, so a file that was not starred
        // logs starred_file.
        kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new OnClickStarredContinuation(pdfFile, viewModel, null));
        final Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "w"));
        if (!pdfFile.starred) {
            // A null AnalyticsHolder.firebaseAnalytics makes either branch throw, after the toggle
            // coroutine has already been launched.
            final FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.a.b(null, "starred_file", bundle, false);
            } else {
                ci.f_2.h("firebaseAnalytics");
                throw null;
            }
        } else {
            final FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.firebaseAnalytics;
            if (firebaseAnalytics2 != null) {
                firebaseAnalytics2.a.b(null, "unstarred_file", bundle, false);
            } else {
                ci.f_2.h("firebaseAnalytics");
                throw null;
            }
        }
    }

    @Override
    public final void onFileMenuRequested(PdfFile pdfFile) {
        if (ci.f_2.a(getViewModel().loading.d(), Boolean.FALSE)) {
            final GoogleDriveViewModel viewModel = getViewModel();
            final Context context = X();
            // Clears isBusy before the launch and keeps the returned Job in downloadJob, which E
            // cancels.
            viewModel.isBusy = false;
            final Job downloadJob = kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OpenFileCoroutine(viewModel, pdfFile, context));
            viewModel.downloadJob = downloadJob;
        }
    }

    @Override
    public final void K() {
        final GoogleDriveViewModel viewModel = getViewModel();
        // Clears isBusy, hands TRUE to the loading holder, then starts RefreshDataCoroutine with
        // an empty context, so it uses the launching scope's own dispatcher.
        viewModel.isBusy = false;
        viewModel.getLoading().j(Boolean.TRUE);
        kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshDataCoroutine(viewModel));
    }

    @Override
    public final void O(View view) {
        ci.f_2.e("view", view);
        final FileBrowserWebBinding currentBinding = binding;
        ci.f_2.b(currentBinding);
        final RecyclerView recyclerView = (RecyclerView) currentBinding.extra;
        n();
        recyclerView.setLayoutManager(new LinearLayoutManager(X()));
        // The adapter starts from this empty list; FileListUpdater later diffs each emitted list
        // against the adapter's files and refills them.
        final ArrayList files = new ArrayList();
        final Context context = X();
        adapter = new PdfFileAdapter(files, context, this);
        final FileBrowserWebBinding currentBinding2 = binding;
        ci.f_2.b(currentBinding2);
        ((RecyclerView) currentBinding2.extra).setAdapter(adapter);
        final GoogleDriveViewModel viewModel = getViewModel();
        final LiveData pdfFileList = viewModel.pdfFileList;
        final androidx.lifecycle.LifecycleOwner owner = t();
        final FileListUpdater fileListUpdater = new FileListUpdater(this);
        // Each pdfFileList emission goes to FileListUpdater and each flag emission goes to
        // LoadingVisibilityObserver, both tied to the owner that t() returns.
        pdfFileList.observe(owner, value -> fileListUpdater.c(value));
        final androidx.lifecycle.LifecycleOwner owner2 = t();
        final LoadingVisibilityObserver loadingVisibilityObserver = new LoadingVisibilityObserver(this);
        viewModel.flag.observe(owner2, value -> loadingVisibilityObserver.c(value));
        final GoogleDriveViewModel viewModel2 = getViewModel();
        final Context context2 = X();
        ((androidx.lifecycle.u_2) viewModel2.pathSource.a()).j(Boolean.TRUE);
        viewModel2.isDownloading = false;
        viewModel2.pdfFiles.clear();
        kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel2), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadDataInDrive(viewModel2, context2));
    }

    public final GoogleDriveViewModel getViewModel() {
        return (GoogleDriveViewModel) viewModelLazy.a();
    }
}
