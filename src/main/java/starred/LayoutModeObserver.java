/*
 * Rebuilds the starred file list whenever the layout mode flips: true gives a two-column grid,
 * false a single-column list. In both cases a new PdfFileAdapter replaces the old one on the
 * activity and on the RecyclerView. The starred files then go through androidx.activity.o.d with a
 * SelectionObserver, and the resulting list is pushed into the new adapter.
 */
package starred;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

import app.pdf.list.PdfFileAdapter;

import kotlin.Unit;
import app.ui.binding.SignatureViewerBinding2;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;

public final class LayoutModeObserver extends Lambda implements Function1 {
    public final StarredPdfActivity activity;
    public final StarredViewModel viewModel;

    public LayoutModeObserver(StarredPdfActivity activity, StarredViewModel viewModel) {
        super(1);
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1) {
        // A null value fails with a NullPointerException when the if below unboxes it.
        Boolean state = (Boolean) p1;
        Intrinsics.checkNotNullExpressionValue("state", state);
        if (state) {
            // The adapter is stored in activity.adapter first, so the copy and replaceItems steps
            // further down act on this new instance.
            PdfFileAdapter gridAdapter = activity.adapter = new PdfFileAdapter(new ArrayList<>(), activity, activity);
            SignatureViewerBinding2 binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setAdapter(gridAdapter);
            // The span count of 2 makes the grid two columns wide. The layout manager is replaced
            // on every call, as is the adapter.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            // Fixed size lets RecyclerView skip remeasuring itself when items change.
            recyclerView.setHasFixedSize(true);
        } else {
            PdfFileAdapter listAdapter = activity.adapter = new PdfFileAdapter(new ArrayList<>(), activity, activity);
            SignatureViewerBinding2 binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setAdapter(listAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setHasFixedSize(true);
        }

        // The working list starts from the adapter's current items, or stays empty when the
        // adapter or its items are null.
        ArrayList<Object> currentList = new ArrayList<>();
        PdfFileAdapter adapter = activity.adapter;
        Collection<Object> items;
        if (adapter != null && (items = adapter.items) != null) {
            currentList.addAll(items);
        } else {
            currentList.addAll(new ArrayList<>());
        }

        androidx.activity.o.d(
                viewModel.starredFiles,
                currentList,
                activity,
                "screen_favourite",
                new SelectionObserver(activity)
        );

        PdfFileAdapter adapter2 = activity.adapter;
        if (adapter2 != null) {
            // currentList is the same list that was passed to androidx.activity.o.d, so whatever
            // it holds after that call becomes the adapter's content.
            adapter2.replaceItems(currentList);
        }

        return Unit.INSTANCE;
    }
}
