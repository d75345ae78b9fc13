/*
 * Bottom sheet for choosing the sort field and sort direction, backed by a FileListViewModel taken
 * from the host activity's store. When the view is built, it seeds two live data holders from
 * preferences: prefs_sort_order, defaulting to true, and prefs_sort_by, defaulting to "name". It
 * observes the view model so that AscendingRadioUpdater and SortByRadioUpdater check the matching
 * radios, and it wires the OK and cancel texts. binding exists only between onCreateView and
 * onDestroyView, and the dialog opens in the expanded state.
 */
package app.selectfile;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.lifecycle.Observer;
import app.pdf.listeners.DialogActionClickListener;
import app.ui.binding.SortPdfSheetBinding;
import app.ui.click.MultiActionClickListener;
import app.util.PrefsManager;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SortBottomSheetFragment extends BottomSheetDialogFragment {
  public static final int INITIAL_VALUE = 0;
  public final String bottomSheetTag = "SortBottomSheet";

  /**
   * Set in onCreateView and cleared in onDestroyView; both radio updaters read it and fail on
   * null.
   */
  public SortPdfSheetBinding binding;
  /**
   * Built by androidx.activity.o.o from the FileListViewModel class and two suppliers. One
   * supplier returns the activity's ViewModelStore and the other the activity's default factory,
   * so the view model is scoped to the activity rather than to this sheet.
   */
  public final androidx.lifecycle.k0_2 viewModelDelegate =
      androidx.activity.o.o(
          this,
          Reflection.getOrCreateKotlinClass(FileListViewModel.class),
          new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
              // requireActivity throws IllegalStateException if the fragment is not attached, so
              // this supplier must only run while it is attached.
              ViewModelStore viewModelStore = SortBottomSheetFragment.this.requireActivity().getViewModelStore();
              Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
              return viewModelStore;
            }
          },
          new Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
              ViewModelProvider.Factory defaultViewModelProviderFactory = SortBottomSheetFragment.this.requireActivity().getDefaultViewModelProviderFactory();
              Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
              return defaultViewModelProviderFactory;
            }
          });

  public final FileListViewModel getViewModel() {
    return (FileListViewModel) viewModelDelegate.a();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // STYLE_NORMAL with theme 0 keeps the default theme, which onCreateDialog reads back through
    // getTheme.
    setStyle(STYLE_NORMAL, 0);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The binding is stored on the field before any observer is registered, because both updaters
    // read fragment.binding.
    SortPdfSheetBinding binding = SortPdfSheetBinding.inflate(inflater, container);
    this.binding = binding;
    FileListViewModel viewModel = getViewModel();
    // setValue must run on the main thread; onCreateView runs there.
    MutableLiveData<Boolean> sortOrderLiveData = (MutableLiveData<Boolean>) viewModel.countLazy.getValue();
    SharedPreferences preferences = PrefsManager.sharedPreferences;
    // PrefsManager.sharedPreferences must be set before this sheet builds its view, or the call below
    // throws.
    if (preferences == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
      throw null;
    }
    // A missing key yields true, so the ascending radio is checked when nothing has been saved
    // yet.
    sortOrderLiveData.setValue(preferences.getBoolean("prefs_sort_order", true));
    MutableLiveData<String> sortByLiveData = (MutableLiveData<String>) viewModel.renameLazy.getValue();
    SharedPreferences preferences2 = PrefsManager.sharedPreferences;
    if (preferences2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
      throw null;
    }
    // A missing key yields "name", which SortByRadioUpdater maps to the file-name radio.
    sortByLiveData.setValue(preferences2.getString("prefs_sort_by", "name"));
    AscendingRadioUpdater ascendingRadioUpdater = new AscendingRadioUpdater(this);
    Observer liveDataObserver = ascendingRadioUpdater::invoke;
    // The fragment is the lifecycle owner, so updates are delivered only while the fragment is at
    // least started.
    viewModel.countLiveData.observe(this, liveDataObserver);
    SortByRadioUpdater sortByRadioUpdater = new SortByRadioUpdater(this);
    Observer lambdaObserver = sortByRadioUpdater::invoke;
    viewModel.renameLiveData.observe(this, lambdaObserver);
    SortPdfSheetBinding sortPdfSheetBinding = this.binding;
    Intrinsics.checkNotNull(sortPdfSheetBinding);
    // The OK listener receives the binding, code 3 and the fragment; the cancel listener receives
    // code 4 and the fragment.
    sortPdfSheetBinding.okText.setOnClickListener(new DialogActionClickListener(sortPdfSheetBinding, 3, this));
    sortPdfSheetBinding.cancelText.setOnClickListener(new MultiActionClickListener(4, this));
    SortPdfSheetBinding sortPdfSheetBinding2 = this.binding;
    Intrinsics.checkNotNull(sortPdfSheetBinding2);
    ConstraintLayout root = sortPdfSheetBinding2.rootView;
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Dropping the reference releases the view hierarchy; any later read of binding sees null.
    this.binding = null;
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = new BottomSheetDialog(requireContext(), getTheme());
    ((BottomSheetDialog) dialog).getBehavior().setState(3);
    return dialog;
  }
}
