/*
 * Shows the main screen's recent PDF list and shares its MainViewModel through the providers
 * below, which take the store and default factory from W(). D inflates and binds the layout,
 * attaches observers for the list, loading, count, password and opened-file streams, then starts
 * loadRecentPdfFiles and wires pull-to-refresh. G drops the binding and K re-notifies the rows on
 * screen. A click opens an options sheet, while a long click goes through the view model's
 * password check.
 */
package app.pdf.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dropbox.LiveDataObserver;
import app.dropbox.RouteObserverTwo;
import app.dropbox.SignatureRouteObserver;
import app.googledrive.ExtendedRouteObserver;
import app.googledrive.LanguageRouteObserver;
import app.googledrive.MainRouteObserver;
import app.pdf.list.BaseFileFragment;
import app.pdf.list.PdfFileAdapter;
import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import app.ui.binding.RecentFilesBinding;
import app.ui.click.BottomSheetLongClickFragment;

import com.zenlavo.pdfviewer.freepdfreader.R;

public final class RecentPdfFragment extends BaseFileFragment implements PdfFileAdapter.ItemClickListener {
    public static final int INITIAL_FLAG = 0;
    public static final int classInit = 0;
    /**
     * K throws if this is still null when at least one row is attached.
     */
    public PdfFileAdapter adapter;
    /**
     * Set by D and cleared by G; K and the refresh wiring assume it is non-null.
     */
    public RecentFilesBinding binding;
    /**
     * Turned on by onItemLongClick.
     */
    public boolean selectionMode;
    /**
     * getViewModel casts a() to MainViewModel; the model comes from the store and factory supplied
     * by the two provider classes below.
     */
    public final androidx.lifecycle.k0_2 viewModelStore = androidx.activity.o.o(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelStore.a();
    }

    @Override
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ci.f_2.e("inflater", layoutInflater);
        // Each required view is looked up in turn while i holds the ID being checked, so a failure
        // reports the first missing view.
        View inflate = layoutInflater.inflate(R.layout.fragment_recent_pdf, viewGroup, false);
        int i = R.id.ivRecent;
        // ivRecent and tvRecentPdf are checked only for presence and are not kept in the binding.
        if (((ImageView) androidx.activity.o.s(inflate, i)) != null) {
            i = R.id.lnNoPdfRecent;
            LinearLayout linearLayout = (LinearLayout) androidx.activity.o.s(inflate, i);
            if (linearLayout != null) {
                i = R.id.rvRecentPdfFile;
                RecyclerView recyclerView = (RecyclerView) androidx.activity.o.s(inflate, i);
                if (recyclerView != null) {
                    i = R.id.swipeRecentPdfRefresh;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.activity.o.s(inflate, i);
                    if (swipeRefreshLayout != null) {
                        i = R.id.tvRecentPdf;
                        if (((TextView) androidx.activity.o.s(inflate, i)) != null) {
                            this.binding = new RecentFilesBinding((ConstraintLayout) inflate, linearLayout, recyclerView, swipeRefreshLayout);
                            ((androidx.lifecycle.u_2) getViewModel().notificationHolder.a()).k(app.util.PrefsManager.getBoolean("prefs_grid_view_enabled", false));
                            final MainViewModel viewModel = getViewModel();
                            viewModel.getRecentPdfFiles().observe(t(), new app.dropbox.SearchLaunchObserver(new RecentPdfListCallback(this), 5));
                            viewModel.notificationLiveData.e(t(), new app.dropbox.SearchLaunchObserver(new RecentPdfListSetup(this), 6));
                            viewModel.passwordRequiredLiveData.e(t(), new LiveDataObserver(new PasswordDialogHandler2(this), 6));
                            getViewModel().manageStorageLiveData.e(t(), new app.document.LiveDataObserver(new RefreshStopHandler(this), 4));
                            getViewModel().recentLoadingLiveData.e(t(), new MainRouteObserver(new ResetStateHandler(this), 5));
                            viewModel.recentFileCountLiveData.e(t(), new ExtendedRouteObserver(new RecentPdfPositionHandler(this), 6));
                            viewModel.pdfOpenedLiveData.e(t(), new LanguageRouteObserver(new FileInfoHandler(this), 5));
                            // Loading starts only after all the observers above are attached;
                            // results come back through the getRecentPdfFiles stream observed with
                            // RecentPdfListCallback.
                            getViewModel().loadRecentPdfFiles();
                            RecentFilesBinding recentFilesBinding = this.binding;
                            ci.f_2.b(recentFilesBinding);
                            // MultiCallback kind 1 handles pull-to-refresh; it is set after the
                            // first load request, so that load does not pass through the listener.
                            recentFilesBinding.swipeRefresh.setOnRefreshListener(new MultiCallback(1, this));
                            RecentFilesBinding recentFilesBinding2 = this.binding;
                            ci.f_2.b(recentFilesBinding2);
                            ConstraintLayout constraintLayout = recentFilesBinding2.root;
                            ci.f_2.d("binding.root", constraintLayout);
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the message names that view's resource.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void G() {
        // After G the binding is null, and K's binding check throws until D runs again.
        this.X = true;
        this.binding = null;
    }

    @Override
    public final void K() {
        this.X = true;
        RecentFilesBinding recentFilesBinding = this.binding;
        ci.f_2.b(recentFilesBinding);
        ViewGroup viewGroup = recentFilesBinding.recyclerView;
        // Refresh every item currently attached to the list.
        int position = viewGroup.getChildCount() == 0 ? 0 : ((RecyclerView) viewGroup).getChildAdapterPosition(viewGroup.getChildAt(0));
        int childCount = viewGroup.getChildCount() + position;
        while (position < childCount) {
            PdfFileAdapter pdfFileAdapter = this.adapter;
            if (pdfFileAdapter != null) {
                // A null adapter throws only once at least one row is attached.
                pdfFileAdapter.notifyAdAwareItemChanged(position);
                position++;
            } else {
                ci.f_2.h("recentPdfFileAdapter");
                throw null;
            }
        }
    }

    @Override
    public final void onItemClick(PdfFile pdfFile, int i) {
        MainViewModel viewModel = getViewModel();
        // isFirstLoad is set on every click, whether or not the sheet opens.
        viewModel.isFirstLoad = true;
        // The sheet opens only while isRefreshing is false; every click sets it true below, and
        // this method never clears it.
        if (!viewModel.isRefreshing) {
            PdfFileSelect pdfFileSelect = new PdfFileSelect(pdfFile, true, null);
            androidx.fragment.app.FragmentActivity activity = l();
            // If l() returns null no sheet is shown, but isRefreshing is still set below.
            if (activity != null) {
                int i2 = BottomSheetLongClickFragment.INITIAL_STATE;
                // The sheet gets the file, the source tag recent_file_fragment and the row
                // position, and is shown under this fragment's tag.
                BottomSheetLongClickFragment.Companion.newInstance(pdfFileSelect, "recent_file_fragment", i).j0(activity.getSupportFragmentManager(), getTag());
            }
        }
        viewModel.isRefreshing = true;
    }

    @Override
    public final void onItemLongClick(PdfFile pdfFile, int i) {
        MainViewModel viewModel = getViewModel();
        this.selectionMode = true;
        viewModel.isFirstLoad = true;
        // A long click skips the sheet and goes straight to the password check, with null as the
        // second argument.
        viewModel.checkPasswordRecent(pdfFile, null);
    }

    /**
     * Returns W()'s default ViewModelProvider factory, used whenever the model has to be created.
     */
    public static final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements bi.a_2 {
        public final androidx.fragment.app.p_2 fragment;

        public ViewModelFactoryProvider(androidx.fragment.app.p_2 p2) {
            super(0);
            this.fragment = p2;
        }

        @Override
        public final Object a() {
            androidx.lifecycle.ViewModelProvider.Factory factory = this.fragment.W().getDefaultViewModelProviderFactory();
            ci.f_2.d("requireActivity().defaultViewModelProviderFactory", factory);
            return factory;
        }
    }

    /**
     * Returns W()'s ViewModelStore, so the model belongs to that owner rather than to this
     * fragment and outlives this fragment's view being rebuilt.
     */
    public static final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements bi.a_2 {
        public final androidx.fragment.app.p_2 fragment;

        public ViewModelStoreProvider(androidx.fragment.app.p_2 p2) {
            super(0);
            this.fragment = p2;
        }

        @Override
        public final Object a() {
            androidx.lifecycle.ViewModelStore store = this.fragment.W().getViewModelStore();
            ci.f_2.d("requireActivity().viewModelStore", store);
            return store;
        }
    }
}
