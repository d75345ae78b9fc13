/*
 * Applies a new recent-files list to MainActivity. It shows the empty view (VISIBLE, 0) when the
 * list has no items, hides it (GONE, 8) otherwise, and then hands a copy of the list to the
 * recent-files adapter.
 */
package app.pdf.main;

import com.valledex.pdfreader.ui.component.main.MainActivity;

import app.pdf.list.PdfFileAdapter;
import app.ui.binding.MainBinding;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;

public final class MainRecentListCallback extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainRecentListCallback(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        MainActivity mainActivity = activity;
        // A null list fails here with a NullPointerException before any view changes. A missing
        // binding ends in a throw naming "binding".
        if (list.isEmpty()) {
            MainBinding mainBinding = mainActivity.binding;
            if (mainBinding != null) {
                mainBinding.emptyView.setVisibility(0);
            } else {
                Intrinsics.h("binding");
                throw null;
            }
        } else {
            MainBinding mainBinding2 = mainActivity.binding;
            if (mainBinding2 != null) {
                mainBinding2.emptyView.setVisibility(8);
            } else {
                Intrinsics.h("binding");
                throw null;
            }
        }
        // The adapter is updated only once it exists; earlier lists change only the empty view.
        // replaceItems receives a new ArrayList, not the delivered list object.
        if (mainActivity.recentFilesAdapter != null) {
            ArrayList arrayList = new ArrayList();
            arrayList.addAll((Collection) list);
            PdfFileAdapter pdfFileAdapter = mainActivity.recentFilesAdapter;
            if (pdfFileAdapter == null) {
                Intrinsics.h("recentPdfFileAdapter");
                throw null;
            }
            pdfFileAdapter.replaceItems(arrayList);
        }
        return Unit.INSTANCE;
    }
}
