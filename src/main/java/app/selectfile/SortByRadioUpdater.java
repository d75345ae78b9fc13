/*
 * Checks the sort-field radio on the fragment's binding that matches one of four keys: "name",
 * "date modified", "size" or "date added". A null or unknown key leaves every radio as it is.
 */
package app.selectfile;

import app.ui.binding.SortPdfSheetBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortByRadioUpdater extends Lambda implements Function1 {
  public final SortBottomSheetFragment fragment;

  @Override
  public final Object invoke(Object p1) {
    String sortType = (String) p1;
    SortPdfSheetBinding binding = fragment.binding;
    // Fails if the sheet's view is gone, since binding is cleared in onDestroyView.
    Intrinsics.checkNotNull(binding);
    if (sortType != null) {
      // Matching is exact and case-sensitive; for example, "Name" or "date_added" matches no case.
      switch (sortType) {
        case "name" -> binding.fileNameRadio.setChecked(true);
        case "date modified" -> binding.modifiedDateRadio.setChecked(true);
        case "size" -> binding.fileSizeRadio.setChecked(true);
        case "date added" -> binding.createDateRadio.setChecked(true);
      }
    }
    return Unit.INSTANCE;
  }

  public SortByRadioUpdater(SortBottomSheetFragment fragment) {
    super(1);
    this.fragment = fragment;
  }
}
