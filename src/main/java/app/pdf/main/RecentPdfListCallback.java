/*
 * Applies a new recent-files list to RecentPdfFragment. It toggles the empty view by list size,
 * then copies the adapter's current items. The new list, the copy, W(), the tag "screen_recent"
 * and a removal callback go to a helper. Finally, the adapter's items are replaced with the copy.
 * A null list leaves everything untouched.
 */
package app.pdf.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.pdf.list.PdfFileAdapter;
import app.ui.binding.RecentFilesBinding;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RecentPdfListCallback extends Lambda implements Function1 {
    public final RecentPdfFragment fragment;

    public RecentPdfListCallback(RecentPdfFragment recentPdfFragment) {
        super(1);
        this.fragment = recentPdfFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        RecentPdfFragment recentPdfFragment = fragment;
        // A null delivery is skipped entirely, with no change to the empty view or the adapter.
        if (list != null) {
            if (list.isEmpty()) {
                // binding is dereferenced with no null branch here, so this must only run while
                // the fragment's views exist.
                RecentFilesBinding recentFilesBinding = recentPdfFragment.binding;
                Intrinsics.b(recentFilesBinding);
                recentFilesBinding.emptyView.setVisibility(0);
            } else {
                RecentFilesBinding recentFilesBinding2 = recentPdfFragment.binding;
                Intrinsics.b(recentFilesBinding2);
                recentFilesBinding2.emptyView.setVisibility(8);
            }
            // Before the adapter is set, only the empty view changes. The nested checks re-read
            // the field on each use.
            if (recentPdfFragment.adapter != null) {
                ArrayList arrayList = new ArrayList();
                PdfFileAdapter pdfFileAdapter = recentPdfFragment.adapter;
                if (pdfFileAdapter != null) {
                    arrayList.addAll((Collection) pdfFileAdapter.items);
                    // The removal callback changes the live adapter while the copy is pending, and
                    // replaceItems below then overwrites the adapter with arrayList. What ends up
                    // on screen is therefore arrayList as the helper left it.
                    androidx.activity.o.d(list, arrayList, recentPdfFragment.W(), "screen_recent", new Function1() {
                        @Override
                        public final Object invoke(Object obj2) {
                            int intValue = ((Number) obj2).intValue();
                            PdfFileAdapter removingAdapter = fragment.adapter;
                            if (removingAdapter != null) {
                                removingAdapter.removeItem(intValue);
                                return Unit.INSTANCE;
                            }
                            Intrinsics.h("recentPdfFileAdapter");
                            throw null;
                        }
                    });
                    // Re-read after the helper returns; a null here ends in a throw naming
                    // "recentPdfFileAdapter".
                    PdfFileAdapter pdfFileAdapter2 = recentPdfFragment.adapter;
                    if (pdfFileAdapter2 != null) {
                        pdfFileAdapter2.replaceItems(arrayList);
                    } else {
                        Intrinsics.h("recentPdfFileAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.h("recentPdfFileAdapter");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
