/*
 * Ticks the ascending or descending radio button in the sort sheet from a Boolean sort order.
 */
package starred;

import kotlin.Unit;
import app.ui.binding.SortPdfSheetBinding;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortOrderObserver extends Lambda implements Function1 {
    public final SortBottomSheetFragment fragment;

    public SortOrderObserver(SortBottomSheetFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        Boolean bool = (Boolean) p1;
        SortPdfSheetBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        Intrinsics.checkNotNullExpressionValue("ascending", bool);
        // True checks ascendingRadio and false checks descendingRadio. A null value fails with a
        // NullPointerException at this unboxing.
        if (bool) {
            binding.ascendingRadio.setChecked(true);
        } else {
            binding.descendingRadio.setChecked(true);
        }
        return Unit.INSTANCE;
    }
}
