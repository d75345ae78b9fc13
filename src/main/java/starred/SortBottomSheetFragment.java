/*
 * Bottom sheet that shows and edits the sort settings of the starred list. On view creation it
 * seeds two ViewModel values from saved preferences. It then observes the matching LiveData, so
 * SortOrderObserver and SortByObserver tick the right radio buttons, and wires the OK and cancel
 * texts. The ViewModel comes through the host activity's store and factory. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package starred;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.document.ActionClickListener;
import app.ui.click.NavigationClickListener;
import app.ui.click.ObserverForwarder;
import app.ui.binding.SortPdfSheetBinding;
import app.dropbox.SearchLaunchObserver;
import kotlin.jvm.functions.Function0;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.util.PrefsManager;

public final class SortBottomSheetFragment extends com.google.android.material.bottomsheet.c_2 {
    public final String S = "SortBottomSheetFragment";
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_STATE = 0;
    /**
     * Non-null only between onCreateView and onDestroyView; the observers and click listeners read
     * it during that window.
     */
    public SortPdfSheetBinding binding;
    /**
     * The lazy gets the StarredViewModel class and two providers that return the host activity's
     * ViewModel store and default factory.
     */
    public final androidx.lifecycle.k0_2 viewModelLazy = androidx.activity.o.o(
            this, Reflection.getOrCreateKotlinClass(StarredViewModel.class),
            new StoreOwnerProvider(this),
            new FactoryProvider(this)
    );

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The bottom sheet theme is applied here so it is set before the dialog is built.
        setStyle(STYLE_NORMAL, com.zenlavo.pdfviewer.freepdfreader.R.style.BottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter("inflater", inflater);
        // Inflated first, because the observers and listeners set up below all read binding.
        binding = SortPdfSheetBinding.inflate(inflater, container);
        StarredViewModel viewModel = getViewModel();
        // Both values are seeded before any observer is attached. The order comes from
        // "prefs_sort_order", defaulting to true when nothing is stored.
        final androidx.lifecycle.u_2 sortAZ = (androidx.lifecycle.u_2) viewModel.deleteLazy.getValue();
        SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
        // PrefsManager.sharedPreferences must be set before this sheet opens, otherwise this throws.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        sortAZ.j(sharedPreferences.getBoolean("prefs_sort_order", true));

        final androidx.lifecycle.u_2 sortBy = (androidx.lifecycle.u_2) viewModel.refreshLazy.getValue();
        // The field is read and checked again before the second lookup. "prefs_sort_by" falls back
        // to "name", which SortByObserver maps to the file-name radio.
        sharedPreferences = PrefsManager.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        sortBy.j(sharedPreferences.getString("prefs_sort_by", "name"));
        SortOrderObserver orderObserver = new SortOrderObserver(this);
        // The fragment itself, not a separate view owner, is the lifecycle owner for both
        // observers.
        viewModel.deleteLiveData.observe(
                this,
                new app.dropbox.RecentLaunchObserver(orderObserver, 17)
        );
        SortByObserver byObserver = new SortByObserver(this);
        viewModel.refreshLiveData.observe(
                this,
                new SearchLaunchObserver(byObserver, 14)
        );

        SortPdfSheetBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The OK listener gets both the binding and the fragment; the cancel listener below gets
        // only the fragment.
        ActionClickListener actionClickListener = new ActionClickListener(binding, 7, this);
        binding.okText.setOnClickListener(actionClickListener);

        NavigationClickListener navigationClickListener = new NavigationClickListener(9, this);
        binding.cancelText.setOnClickListener(navigationClickListener);

        SortPdfSheetBinding rootBinding = this.binding;
        Intrinsics.checkNotNull(rootBinding);
        ConstraintLayout root = rootBinding.rootView;
        Intrinsics.checkNotNullExpressionValue("binding.root", root);
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the views be freed. An observer or listener that fires after
        // this point finds binding null.
        binding = null;
    }

    @Override
    public final Dialog e0() {
        // The dialog is built with X() and the theme set in onCreate, and its behavior is put in
        // state 3 before it is returned.
        BottomSheetDialog bVar = new BottomSheetDialog(X(), getTheme());
        bVar.getBehavior().setState(3);
        return bVar;
    }

    public final StarredViewModel getViewModel() {
        // Resolves the ViewModel through viewModelLazy each time it is called.
        return (StarredViewModel) viewModelLazy.a();
    }

    private static final class FactoryProvider extends Lambda implements Function0 {
        private final Fragment fragment;

        FactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // the lazy must only be resolved while it is attached.
            ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue("requireActivity().defaultViewModelProviderFactory", factory);
            return factory;
        }
    }

    private static final class StoreOwnerProvider extends Lambda implements Function0 {
        private final Fragment fragment;

        StoreOwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            // Using the activity's store rather than the fragment's ties the ViewModel's lifetime
            // to the activity.
            ViewModelStore store = fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue("requireActivity().viewModelStore", store);
            return store;
        }
    }
}
