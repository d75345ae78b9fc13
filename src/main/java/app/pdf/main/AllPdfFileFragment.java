/*
 * Shows every PDF file in a list and keeps that list in step with a MainViewModel shared through
 * viewModelLazy. onCreateView inflates the layout and binds its views into a SwitchRootBinding. It
 * then subscribes one handler object per view-model stream, each wrapped in a forwarding observer,
 * so list, refresh, password, preview, visibility and rename events update the adapter and views.
 * The coroutine scope combines the main dispatcher with a Job that C creates, so C must run before
 * getCoroutineContext is used. Taps and long taps write back into the same view model through
 * isFirstLoad, isRefreshing and checkPasswordRecent.
 */
package app.pdf.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlavo.pdfviewer.freepdfreader.R;

import app.document.ActionClickListener;
import app.document.LiveDataObserver;
import app.dropbox.RouteObserverOne;
import app.dropbox.RouteObserverTwo;
import app.dropbox.SearchLaunchObserver;
import app.dropbox.SignatureRouteObserver;
import app.googledrive.ExtendedRouteObserver;
import app.googledrive.MainRouteObserver;
import app.pdf.list.BaseFileFragment;
import app.pdf.list.PdfFileAdapter;
import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import app.ui.binding.SwitchRootBinding;
import app.ui.click.BottomSheetLongClickFragment;
import app.ui.click.ObserverForwarder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

/**
 * Acts as its own coroutine scope and as the click listener for the rows of the PDF adapter.
 */
public final class AllPdfFileFragment extends BaseFileFragment implements CoroutineScope, PdfFileAdapter.ItemClickListener {
    public static final int REQUEST_CODE = 0;
    public static final int classInit = 0;
    /**
     * Assigned at the end of a successful onCreateView and set back to null in G. Code that reads
     * it outside that window finds no views; K dereferences it directly.
     */
    public SwitchRootBinding binding;
    /**
     * Every read in this class null-checks it and ends in a throw when it is absent. It must
     * therefore be set before K, a rename result or a removal callback touches it.
     */
    public PdfFileAdapter fileAdapter;
    /**
     * Set to true only by onItemLongClick in this class.
     */
    public boolean isLoaded;
    /**
     * Created in C and joined with the main dispatcher in getCoroutineContext; reading the context
     * before C has run reaches the throw there.
     */
    public Job job;
    /**
     * Lazy holder for the MainViewModel. The first function supplies the ViewModelStore and the
     * second the default factory, both taken from the object returned by W(). Any holder built on
     * that same store therefore resolves to one shared view model instance.
     */
    public final androidx.lifecycle.k0_2 viewModelLazy = androidx.activity.o.o(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new Function0() {
        @Override
        public final Object invoke() {
            androidx.fragment.app.p_2 fragment = AllPdfFileFragment.this;
            androidx.lifecycle.ViewModelStore viewModelStore = fragment.W().getViewModelStore();
            Intrinsics.d("requireActivity().viewModelStore", viewModelStore);
            return viewModelStore;
        }
    }, new Function0() {
        @Override
        public final Object invoke() {
            androidx.fragment.app.p_2 fragment = AllPdfFileFragment.this;
            androidx.lifecycle.ViewModelProvider.Factory factory = fragment.W().getDefaultViewModelProviderFactory();
            Intrinsics.d("requireActivity().defaultViewModelProviderFactory", factory);
            return factory;
        }
    });

    /**
     * Each call goes through viewModelLazy.a(); the cast relies on the holder having been built
     * for the MainViewModel class passed to it.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelLazy.a();
    }

    @Override
    public final void C(Bundle bundle) {
        super.C(bundle);
        this.job = kotlinx.coroutines.JobKt.Job(null);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.e("inflater", layoutInflater);
        // Inflated without attaching to viewGroup, which only supplies layout parameters; the
        // returned root is attached by the caller.
        View inflate = layoutInflater.inflate(R.layout.fragment_all_pdf_file, viewGroup, false);
        // id is reassigned before each lookup. If any lookup returns null, the nested ifs fall
        // through and the final throw names the resource of the view that was missing.
        int id = R.id.imgTapClose;
        ImageView imageView = (ImageView) androidx.activity.o.s(inflate, id);
        if (imageView != null) {
            id = R.id.llPermissionRequired;
            LinearLayout linearLayout = (LinearLayout) androidx.activity.o.s(inflate, id);
            if (linearLayout != null) {
                id = R.id.llTapMore;
                LinearLayout linearLayout2 = (LinearLayout) androidx.activity.o.s(inflate, id);
                if (linearLayout2 != null) {
                    id = R.id.lnNoPdfRecent;
                    LinearLayout linearLayout3 = (LinearLayout) androidx.activity.o.s(inflate, id);
                    if (linearLayout3 != null) {
                        id = R.id.rvAllPdfFile;
                        RecyclerView recyclerView = (RecyclerView) androidx.activity.o.s(inflate, id);
                        if (recyclerView != null) {
                            id = R.id.swipeAllPdfRefresh;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.activity.o.s(inflate, id);
                            if (swipeRefreshLayout != null) {
                                // The binding receives the root followed by the six found views in
                                // lookup order.
                                this.binding = new SwitchRootBinding((RelativeLayout) inflate, imageView, linearLayout, linearLayout2, linearLayout3, recyclerView, swipeRefreshLayout, 1);
                                ((androidx.lifecycle.u_2) getViewModel().notificationHolder.a()).k(app.util.PrefsManager.getBoolean("prefs_grid_view_enabled", false));
                                final MainViewModel viewModel = getViewModel();
                                // From here on, each view-model stream gets a handler built with
                                // this fragment, wrapped in an observer class. Registration
                                // happens on every onCreateView, tied to the owner returned by
                                // t().
                                LiveData pdfFilesLiveData = viewModel.getPdfFiles();
                                androidx.lifecycle.LifecycleOwner pdfFilesOwner = t();
                                FileListUpdater fileListUpdater = new FileListUpdater(this);
                                pdfFilesLiveData.observe(pdfFilesOwner, new ObserverForwarder(fileListUpdater, 5));
                                androidx.lifecycle.LifecycleOwner notificationOwner = t();
                                RecyclerSetupAction recyclerSetupAction = new RecyclerSetupAction(this);
                                SearchLaunchObserver searchLaunchObserver = new SearchLaunchObserver(recyclerSetupAction, 4);
                                viewModel.notificationLiveData.e(notificationOwner, searchLaunchObserver);
                                androidx.lifecycle.LifecycleOwner passwordOwner = t();
                                PasswordDialogHandler passwordDialogHandler = new PasswordDialogHandler(this);
                                RouteObserverOne routeObserverOne = new RouteObserverOne(passwordDialogHandler, 4);
                                viewModel.passwordRequiredLiveData.e(passwordOwner, routeObserverOne);
                                androidx.lifecycle.LifecycleOwner pdfOpenedOwner = t();
                                PreviewResultHandler previewResultHandler = new PreviewResultHandler(this);
                                RouteObserverTwo routeObserverTwo = new RouteObserverTwo(previewResultHandler, 3);
                                viewModel.pdfOpenedLiveData.e(pdfOpenedOwner, routeObserverTwo);
                                androidx.lifecycle.LifecycleOwner manageStorageOwner = t();
                                StopRefreshHandler stopRefreshHandler = new StopRefreshHandler(this);
                                SignatureRouteObserver signatureRouteObserver = new SignatureRouteObserver(stopRefreshHandler, 4);
                                viewModel.manageStorageLiveData.e(manageStorageOwner, signatureRouteObserver);
                                androidx.lifecycle.LifecycleOwner readPermissionOwner = t();
                                ScrollToTopHandler scrollToTopHandler = new ScrollToTopHandler(this);
                                SearchLaunchObserver forwardingObserver = new SearchLaunchObserver(scrollToTopHandler, 4);
                                viewModel.readPermissionLiveData.e(readPermissionOwner, forwardingObserver);
                                androidx.lifecycle.LifecycleOwner recentCountOwner = t();
                                RefreshItemHandler refreshItemHandler = new RefreshItemHandler(this);
                                LiveDataObserver liveDataObserver = new LiveDataObserver(refreshItemHandler, 2);
                                viewModel.recentFileCountLiveData.e(recentCountOwner, liveDataObserver);
                                androidx.lifecycle.LifecycleOwner visibilityOwner = t();
                                VisibilityHandler visibilityHandler = new VisibilityHandler(this);
                                MainRouteObserver mainRouteObserver = new MainRouteObserver(visibilityHandler, 3);
                                viewModel.visibilityLiveData.e(visibilityOwner, mainRouteObserver);
                                androidx.lifecycle.LifecycleOwner renameOwner = t();
                                // On a rename result, the adapter's current items are copied into
                                // a new list. That copy, the incoming list, W(), the tag
                                // "screen_all_file" and a removal callback go to a helper, and the
                                // adapter is then given the copy.
                                ExtendedRouteObserver extendedRouteObserver = new ExtendedRouteObserver(new Function1() {
                                    @Override
                                    public final Object invoke(Object obj) {
                                        List list = (List) obj;
                                        AllPdfFileFragment allPdfFileFragment = AllPdfFileFragment.this;
                                        ArrayList arrayList = new ArrayList();
                                        // Without an adapter, the handler throws instead of
                                        // updating, so rename results must not arrive before the
                                        // adapter is set.
                                        PdfFileAdapter currentAdapter = allPdfFileFragment.fileAdapter;
                                        if (currentAdapter != null) {
                                            arrayList.addAll((Collection) currentAdapter.items);
                                            Intrinsics.d("it", list);
                                            androidx.activity.o.d(list, arrayList, allPdfFileFragment.W(), "screen_all_file", new Function1() {
                                                @Override
                                                public final Object invoke(Object obj2) {
                                                    // Removes the row at the index the helper supplies,
                                                    // straight from the live adapter rather than from
                                                    // the copy.
                                                    int intValue = ((Number) obj2).intValue();
                                                    PdfFileAdapter removingAdapter = AllPdfFileFragment.this.fileAdapter;
                                                    if (removingAdapter == null) {
                                                        Intrinsics.h("fileAdapter");
                                                        throw null;
                                                    }
                                                    removingAdapter.removeItem(intValue);
                                                    return Unit.INSTANCE;
                                                }
                                            });
                                            // The adapter is re-read after the helper returns.
                                            // replaceItems receives arrayList as the helper left
                                            // it, so the adapter ends up showing that list even
                                            // after any removeItem calls made during the helper.
                                            PdfFileAdapter updatingAdapter = allPdfFileFragment.fileAdapter;
                                            if (updatingAdapter != null) {
                                                updatingAdapter.replaceItems(arrayList);
                                                return Unit.INSTANCE;
                                            }
                                            Intrinsics.h("fileAdapter");
                                            throw null;
                                        }
                                        Intrinsics.h("fileAdapter");
                                        throw null;
                                    }
                                }, 4);
                                viewModel.renameResultLiveData.e(renameOwner, extendedRouteObserver);
                                // The close icon gets a listener built from the binding and this
                                // fragment.
                                SwitchRootBinding switchRootBinding = this.binding;
                                Intrinsics.b(switchRootBinding);
                                ((ImageView) switchRootBinding.firstView).setOnClickListener(new ActionClickListener(switchRootBinding, 1, this));
                                // Pull-to-refresh on the swipe layout is routed to RefreshListener
                                // with this fragment.
                                SwitchRootBinding switchRootBinding2 = this.binding;
                                Intrinsics.b(switchRootBinding2);
                                ((SwipeRefreshLayout) switchRootBinding2.fifthView).setOnRefreshListener(new RefreshListener(this));
                                SwitchRootBinding switchRootBinding3 = this.binding;
                                Intrinsics.b(switchRootBinding3);
                                RelativeLayout root = (RelativeLayout) switchRootBinding3.rootView;
                                Intrinsics.d("binding.root", root);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null; id still holds the last id
        // tried.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void G() {
        this.X = true;
        this.binding = null;
    }

    @Override
    public final void K() {
        this.X = true;
        SwitchRootBinding switchRootBinding = this.binding;
        Intrinsics.b(switchRootBinding);
        RecyclerView recyclerView = (RecyclerView) switchRootBinding.fourthView;
        // Refresh every row that is currently laid out on screen
        int firstPosition = recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        // Exclusive end of the range: the first position plus the number of attached children.
        // Example: six children starting at position 12 give 12 + 6 = 18, so positions 12 to 17
        // are refreshed.
        int childCount = recyclerView.getChildCount() + firstPosition;
        for (int position = firstPosition; position < childCount; position++) {
            PdfFileAdapter pdfFileAdapter = this.fileAdapter;
            if (pdfFileAdapter != null) {
                pdfFileAdapter.notifyAdAwareItemChanged(position);
            } else {
                Intrinsics.h("fileAdapter");
                throw null;
            }
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        Job job = this.job;
        if (job != null) {
            mainDispatcher.getClass();
            return mainDispatcher.plus(job);
        }
        Intrinsics.h("job");
        throw null;
    }

    @Override
    public final void onItemClick(PdfFile pdfFile, int position) {
        getViewModel().isFirstLoad = true;
        if (!getViewModel().isRefreshing) {
            PdfFileSelect pdfFileSelect = new PdfFileSelect(pdfFile, true, null);
            androidx.fragment.app.FragmentActivity activity = l();
            // With no activity, no sheet is built, yet isRefreshing below is still set.
            if (activity != null) {
                int argKey = BottomSheetLongClickFragment.INITIAL_STATE;
                // The sheet gets the selection, the source tag "all_file_fragment" and the row
                // position; j0 then receives the activity's support FragmentManager and this
                // fragment's tag.
                BottomSheetLongClickFragment.Companion.newInstance(pdfFileSelect, "all_file_fragment", position).j0(activity.getSupportFragmentManager(), getTag());
            }
        }
        getViewModel().isRefreshing = true;
    }

    @Override
    public final void onItemLongClick(PdfFile pdfFile, int position) {
        MainViewModel viewModel = getViewModel();
        this.isLoaded = true;
        viewModel.isFirstLoad = true;
        viewModel.checkPasswordRecent(pdfFile, null);
    }
}
