/*
 * Applies a new starred file list to the screen and ignores a null list. Otherwise it shows or
 * hides the empty placeholder and merges the list into a copy of the adapter's items through
 * androidx.activity.o.d with an AdapterSelectionHandler. The copy then replaces the adapter
 * contents and the list scrolls to the top.
 */
package starred;

import android.view.View;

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
import java.util.List;

public final class ListUpdateObserver extends Lambda implements Function1 {
    public final StarredPdfActivity activity;

    public ListUpdateObserver(StarredPdfActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        List droppedFilesList = (List) p1;
        if (droppedFilesList != null) {
            // An empty list still goes through every step below, so the adapter is refreshed while
            // the placeholder is visible.
            if (droppedFilesList.isEmpty()) {
                SignatureViewerBinding2 binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                SignatureViewerBinding2 binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.emptyLayout.setVisibility(View.GONE);
            }

            // The adapter's items are copied into a separate ArrayList; only replaceItems hands
            // the result back to the adapter.
            ArrayList<Object> currentList = new ArrayList<>();
            PdfFileAdapter adapter = activity.adapter;
            Collection<Object> items;
            if (adapter != null && (items = adapter.items) != null) {
                currentList.addAll(items);
            } else {
                currentList.addAll(new ArrayList<>());
            }

            androidx.activity.o.d(
                    droppedFilesList,
                    currentList,
                    activity,
                    "screen_favourite",
                    new AdapterSelectionHandler(activity)
            );

            PdfFileAdapter adapter2 = activity.adapter;
            if (adapter2 != null) {
                adapter2.replaceItems(currentList);
            }

            SignatureViewerBinding2 binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Scrolling to 0 after the replace keeps the first entry in view. With no layout
            // manager set, the scroll is skipped.
            RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }
        }
        return Unit.INSTANCE;
    }
}
