/*
 * Keeps the sort sheet's direction radios in step with the view model: given the ascending flag,
 * it checks either the ascending or the descending radio on the fragment's current binding.
 */
package app.selectfile;

import app.ui.binding.SortPdfSheetBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AscendingRadioUpdater extends Lambda implements Function1 {
  public final SortBottomSheetFragment fragment;

  @Override
  public final Object invoke(Object p1) {
    Boolean ascending = (Boolean) p1;
    SortPdfSheetBinding binding = fragment.binding;
    // binding is cleared in onDestroyView, so a call after the sheet's view is gone fails here.
    Intrinsics.checkNotNull(binding);
    // A null flag fails here before it is unboxed.
    Intrinsics.checkNotNullExpressionValue(ascending, "ascending");
    if (ascending.booleanValue()) {
      binding.ascendingRadio.setChecked(true);
    } else {
      binding.descendingRadio.setChecked(true);
    }
    return Unit.INSTANCE;
  }

  public AscendingRadioUpdater(SortBottomSheetFragment fragment) {
    super(1);
    this.fragment = fragment;
  }
}
