/*
 * Reacts to a new list of recent files. A null list is ignored. An empty list makes emptyView
 * VISIBLE (0), and a non-empty one makes it GONE (8). If the adapter exists, the adapter's current
 * items are copied, the new list and that copy are passed to androidx.activity.o.d, and
 * replaceItems installs the copy.
 */
package app.recent;

import com.valledex.pdfreader.ui.component.recent.RecentActivity;

import app.pdf.list.PdfFileAdapter;
import app.ui.binding.RecentActivityBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Observes the recent file list: toggles the empty view and merges the new list into the adapter items.
 */
public final class RecentFileListObserver extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final RecentActivity activity;

    public RecentFileListObserver(RecentActivity recentActivity) {
        super(1);
        this.activity = recentActivity;
    }

    @Override
    public final Object c(Object obj) {
        List list = (List) obj;
        if (list != null) {
            if (list.isEmpty()) {
                RecentActivityBinding recentActivityBinding = this.activity.binding;
                if (recentActivityBinding != null) {
                    recentActivityBinding.emptyView.setVisibility(0);
                } else {
                    ci.f_2.h("binding");
                    throw null;
                }
            } else {
                RecentActivityBinding recentActivityBinding2 = this.activity.binding;
                if (recentActivityBinding2 != null) {
                    recentActivityBinding2.emptyView.setVisibility(8);
                } else {
                    ci.f_2.h("binding");
                    throw null;
                }
            }
            // With no adapter yet, the list only drives the empty view, and no items are merged.
            if (this.activity.recentPdfFileAdapter != null) {
                // o.d receives this copy, not the adapter's items field; the copy, in whatever
                // state o.d leaves it, is what replaceItems installs.
                ArrayList arrayList = new ArrayList();
                PdfFileAdapter pdfFileAdapter = this.activity.recentPdfFileAdapter;
                if (pdfFileAdapter != null) {
                    arrayList.addAll((Collection) pdfFileAdapter.items);
                    // The screen tag "screen_recent" and a RecentItemChangedHandler, which removes
                    // adapter items by position, go in along with the activity.
                    androidx.activity.o.d(list, arrayList, this.activity, "screen_recent", new RecentItemChangedHandler(this.activity));
                    PdfFileAdapter pdfFileAdapter2 = this.activity.recentPdfFileAdapter;
                    if (pdfFileAdapter2 != null) {
                        pdfFileAdapter2.replaceItems(arrayList);
                    } else {
                        ci.f_2.h("recentPdfFileAdapter");
                        throw null;
                    }
                } else {
                    ci.f_2.h("recentPdfFileAdapter");
                    throw null;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
