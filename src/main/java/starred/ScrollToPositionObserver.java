/*
 * Refreshes one row of the starred list from its adapter position, but only when that row is
 * currently attached to the RecyclerView.
 */
package starred;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

import app.pdf.list.PdfFileAdapter;

import kotlin.Unit;
import app.ui.binding.SignatureViewerBinding2;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScrollToPositionObserver extends Lambda implements Function1 {
    public final StarredPdfActivity activity;

    public ScrollToPositionObserver(StarredPdfActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        // A null position fails with a NullPointerException when unboxed in the comparisons below.
        Integer position = (Integer) p1;

        SignatureViewerBinding2 binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.recyclerView;

        Intrinsics.checkNotNullExpressionValue("position", position);
        // Only refresh the item when it lies between the first and last attached child
        if (recyclerView.getChildCount() > 0 &&
                position >= recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) &&
                position <= recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1))) {

            // For example, with attached children at adapter positions 4 to 9, position 7 is
            // refreshed and position 12 is not. With no children attached, nothing happens.
            PdfFileAdapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.notifyAdAwareItemChanged(position);
            }
        }

        return Unit.INSTANCE;
    }
}
