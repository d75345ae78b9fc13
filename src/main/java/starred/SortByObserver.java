/*
 * Ticks the radio button in the sort sheet that matches a sort field name.
 */
package starred;

import kotlin.Unit;
import app.ui.binding.SortPdfSheetBinding;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortByObserver extends Lambda implements Function1 {
    public final SortBottomSheetFragment fragment;

    public SortByObserver(SortBottomSheetFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        String str = (String) p1;
        SortPdfSheetBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        // Only the four exact strings below match; "date added", for example, checks
        // createDateRadio. Null or any other string, such as "Name", leaves the buttons as they
        // are.
        if (str != null) {
            switch (str) {
                case "size":
                    binding.fileSizeRadio.setChecked(true);
                    break;
                case "name":
                    binding.fileNameRadio.setChecked(true);
                    break;
                case "date added":
                    binding.createDateRadio.setChecked(true);
                    break;
                case "date modified":
                    binding.modifiedDateRadio.setChecked(true);
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
