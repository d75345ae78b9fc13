/*
 * Reacts to a new list of PDF items for the all-files fragment by switching its empty-state views
 * and then rebuilding the adapter's contents. The list's size decides which views show. When the
 * fragment's adapter exists, its current items are copied into a new list. That copy is passed to
 * androidx.activity.o.d together with the new items, the activity, the screen tag
 * "screen_all_file" and a FileSelectionObserver, and then replaces the adapter's items.
 */
package app.pdf.main;

import android.widget.LinearLayout;

import app.pdf.list.PdfFileAdapter;
import app.ui.binding.SwitchRootBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FileListUpdater extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final AllPdfFileFragment viewModel;

    public FileListUpdater(AllPdfFileFragment allPdfFileFragment) {
        super(1);
        this.viewModel = allPdfFileFragment;
    }

    @Override
    public final Object c(Object obj) {
        List items = (List) obj;
        AllPdfFileFragment allPdfFileFragment = this.viewModel;
        // A non-empty list hides linearContainer and secondView (8 is View.GONE); an empty list
        // shows linearContainer (0 is View.VISIBLE) and leaves secondView as it was.
        if (items.size() != 0) {
            SwitchRootBinding switchRootBinding = allPdfFileFragment.binding;
            ci.f_2.b(switchRootBinding);
            switchRootBinding.linearContainer.setVisibility(8);
            SwitchRootBinding switchRootBinding2 = allPdfFileFragment.binding;
            ci.f_2.b(switchRootBinding2);
            ((LinearLayout) switchRootBinding2.secondView).setVisibility(8);
        } else {
            SwitchRootBinding switchRootBinding3 = allPdfFileFragment.binding;
            ci.f_2.b(switchRootBinding3);
            switchRootBinding3.linearContainer.setVisibility(0);
        }
        // With no adapter created yet, only the visibility changes above apply.
        if (allPdfFileFragment.fileAdapter != null) {
            // The adapter's items go into a fresh list, which is handed to replaceItems
            // afterwards.
            ArrayList arrayList = new ArrayList();
            PdfFileAdapter pdfFileAdapter = allPdfFileFragment.fileAdapter;
            if (pdfFileAdapter == null) {
                ci.f_2.h("fileAdapter");
                throw null;
            }
            arrayList.addAll((Collection) pdfFileAdapter.items);
            androidx.activity.o.d(items, arrayList, allPdfFileFragment.requireActivity(), "screen_all_file", new FileSelectionObserver(allPdfFileFragment));
            PdfFileAdapter pdfFileAdapter2 = allPdfFileFragment.fileAdapter;
            if (pdfFileAdapter2 != null) {
                pdfFileAdapter2.replaceItems(arrayList);
                return kotlin.Unit.INSTANCE;
            }
            ci.f_2.h("fileAdapter");
            throw null;
        }
        return kotlin.Unit.INSTANCE;
    }
}
