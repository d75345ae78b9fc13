/*
 * Hosts the Dropbox file list over a PdfFileViewModel kept in the host activity's ViewModelStore.
 * O attaches a PdfFileAdapter, observes the view model's file list and refreshing flag, and
 * launches a load coroutine; K launches a refresh, and E clears the list and cancels the Job. C
 * must run before E, which throws while that Job is still null, and D must run before O, which
 * reads the binding that D inflates. Taps, star toggles and menu requests all act through the view
 * model, and taps and menu requests do nothing while its password-required flag reads TRUE.
 */
package app.dropbox;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;

import app.imageio.AnalyticsHolder;
import app.pdf.listeners.PdfFileAdapter;
import app.pdf.model.PdfFile;
import app.ui.binding.FileBrowserWebBinding;
import app.ui.click.BottomSheetLongClickFragment;

import kotlinx.coroutines.Job;

public final class DropboxFragment extends androidx.fragment.app.p_2 implements PdfFileAdapter.FileOptionListener {
    public static final int DEFAULT_INDEX;
    public static final int classInit = 0;
    public FileBrowserWebBinding binding;
    public PdfFileAdapter adapter;
    public kotlinx.coroutines.Job job;
    /**
     * Resolved through ViewModelStoreGetter and ViewModelFactoryGetter, so the view model lives at
     * activity scope and outlasts this fragment's views.
     */
    public final androidx.lifecycle.k0_2 viewModelDelegate = androidx.activity.o.o(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PdfFileViewModel.class), new ViewModelStoreGetter(this), new ViewModelFactoryGetter(this));

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void C(Bundle bundle) {
        super.C(bundle);
        this.job = kotlinx.coroutines.JobKt.Job(null);
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        ci.f_2.e("inflater", inflater);
        this.binding = FileBrowserWebBinding.inflate(inflater, viewGroup);
        ConstraintLayout root = (ConstraintLayout) this.binding.root;
        ci.f_2.d("binding.root", root);
        return root;
    }

    @Override
    public final void E() {
        PdfFileViewModel sh = getSharedViewModel();
        sh.pdfFiles.clear();
        // Setting password-required back to FALSE undoes what K set, so taps and menu requests
        // through the shared view model are no longer blocked.
        sh.getPasswordRequiredLiveData().j(Boolean.FALSE);
        ((androidx.lifecycle.u_2) sh.titleLazy.a()).j(sh.getApplication().getString(com.zenlavo.pdfviewer.freepdfreader.R.string.text_dropbox));
        // When currentPath is set, the file it names is deleted; File.delete reports failure by
        // returning false, and that result is ignored here.
        if (sh.currentPath != null) {
            String downloadingPath = sh.currentPath;
            if (downloadingPath != null) {
                new File(downloadingPath).delete();
            } else {
                ci.f_2.h("pathDownloading");
                throw null;
            }
        }
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        } else {
            ci.f_2.h("job");
            throw null;
        }
    }

    @Override
    public final void K() {
        PdfFileViewModel sh = getSharedViewModel();
        // Clearing isStopped lets DropboxActionHandler and DropboxPasswordDialogHandler act again,
        // since both return at once while it is set. Setting password-required to TRUE blocks
        // onItemSelected and onFileMenuRequested until something sets it back to FALSE.
        sh.isStopped = false;
        sh.getPasswordRequiredLiveData().j(Boolean.TRUE);
        kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(sh), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshDataCoroutine(sh));
    }

    @Override
    public final void O(View view) {
        ci.f_2.e("view", view);
        RecyclerView recyclerViewFile = (RecyclerView) this.binding.extra;
        n();
        recyclerViewFile.setLayoutManager(new LinearLayoutManager(X()));
        ArrayList arrayList = new ArrayList();
        Context contextX = X();
        // The adapter starts with an empty list and is stored in the field before the observers
        // are registered, because FileListObserver skips its update while the field is null.
        this.adapter = new PdfFileAdapter(arrayList, contextX, this);
        ((RecyclerView) this.binding.extra).setAdapter(this.adapter);
        PdfFileViewModel sh = getSharedViewModel();
        sh.pdfFileListLiveData.e(t(), new SignatureRouteObserver(new FileListObserver(this), 1));
        sh.refreshingLiveData.e(t(), new LiveDataObserver(new LoadingVisibilityObserver(this), 0));
        PdfFileViewModel sh2 = getSharedViewModel();
        Context context2 = X();
        sh2.getClass();
        ((androidx.lifecycle.u_2) sh2.loadingLazy.a()).j(Boolean.TRUE);
        kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(sh2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadDataCoroutine(sh2, context2));
    }

    @Override 
    public final void onItemSelected(PdfFile pdfFile, int i10) {
        PdfFileViewModel sh = getSharedViewModel();
        if (ci.f_2.a(sh.getPasswordRequiredLiveData().d(), Boolean.TRUE) || sh.dialogShown) {
            return;
        }
        // Set before the sheet is shown, so a second tap that arrives before the sheet is handled
        // returns at the check above.
        sh.dialogShown = true;
        androidx.fragment.app.FragmentActivity _activity = l();
        if (_activity != null) {
            int i11 = BottomSheetLongClickFragment.INITIAL_STATE;
            BottomSheetLongClickFragment.Companion.newInstance(sh.toSelectedPdfFile(pdfFile), "google_drive_screen", i10).show(_activity.getSupportFragmentManager(), getTag());
        }
    }

    @Override 
    public final void onFileChecked(PdfFile pdfFile) {
        PdfFileViewModel sh = getSharedViewModel();
        sh.getClass();
        kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(sh), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StarredClickCoroutine(pdfFile, sh, null));
        // The star change runs in the view model's scope, while the event below is chosen at once
        // from pdfFile.starred as read here: false logs starred_file and true logs unstarred_file.
        if (!pdfFile.starred) {
            // Both events carry activity_viewer set to "u", not the "DropboxActivity" value that
            // DropboxActionHandler sends.
            Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "u"));
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.a.b(null, "starred_file", bundle, false);
                return;
            } else {
                ci.f_2.h("firebaseAnalytics");
                throw null;
            }
        }
        Bundle bundle2 = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "u"));
        FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.firebaseAnalytics;
        if (firebaseAnalytics2 != null) {
            firebaseAnalytics2.a.b(null, "unstarred_file", bundle2, false);
        } else {
            ci.f_2.h("firebaseAnalytics");
            throw null;
        }
    }

    @Override 
    public final void onFileMenuRequested(PdfFile pdfFile) {
        if (ci.f_2.a(getSharedViewModel().getPasswordRequiredLiveData().d(), Boolean.TRUE)) {
            return;
        }
        PdfFileViewModel sh = getSharedViewModel();
        Context contextX = X();
        sh.getClass();
        // isStopped is cleared before the open coroutine starts, so DropboxActionHandler and
        // DropboxPasswordDialogHandler act on options while this open runs.
        sh.isStopped = false;
        kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(sh), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OpenFileCoroutine(pdfFile, sh, contextX));
    }

    public final PdfFileViewModel getSharedViewModel() {
        // Every handler in this fragment reaches the view model only through this cast of the
        // delegate's result.
        return (PdfFileViewModel) this.viewModelDelegate.a();
    }
}
