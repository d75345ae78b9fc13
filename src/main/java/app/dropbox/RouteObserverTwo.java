/*
 * Relays each LiveData change to a stored one-argument function, after reading one screen class's
 * static classInit field chosen by a fixed index. All sixteen switch branches forward obj
 * unchanged through function.c, so the function sees the same value whatever the index is. The
 * index layout differs from the other route observers: here index 2 selects DocumentActivity and
 * index 3 selects AllPdfFileFragment. An index must therefore be matched to this particular class.
 */
package app.dropbox;

import androidx.lifecycle.Observer;
import com.valledex.pdfreader.ui.component.browser.dropbox.DropboxActivity;
import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;
import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.recent.RecentActivity;
import com.valledex.pdfreader.ui.component.search.SearchActivity;
import com.valledex.pdfreader.ui.component.splash.LauncherScreenActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;
import app.pdf.main.AllPdfFileFragment;
import app.pdf.main.RecentPdfFragment;

public final class RouteObserverTwo implements Observer {
    /**
     * Indexes 0 to 14 have explicit cases. Anything else, including negatives, reaches the default
     * case, which reads StarredPdfActivity. For example, index 5 reads RecentPdfFragment.classInit
     * and index 99 reads StarredPdfActivity.classInit.
     */
    public final int index;
    /**
     * Target for every observed value. It is handed to ci.f_2.e as "$tmp0" before each invocation.
     */
    public final bi.l_2 function;

    public RouteObserverTwo(bi.l_2 function, int index) {
        this.index = index;
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int index = this.index;
        bi.l_2 function = this.function;
        // Each case reads the owning screen's static field, then forwards the value.
        switch (index) {
            // Dropbox screen entry. Apart from which classInit field is read, every case runs the
            // same two calls.
            case 0:
                int dropboxInit = DropboxActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 1:
                int googleDriverInit = GoogleDriverActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 2:
                int documentInit = DocumentActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 3:
                int allPdfFileInit = AllPdfFileFragment.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 4:
                int mainInit = MainActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 5:
                int recentPdfInit = RecentPdfFragment.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 6:
                int pdfToolInit = PdfToolActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 7:
                int norreVoInit = NorreVoPdfActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 8:
                int selectFileInit = SelectFileActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 9:
                int pagePreviewInit = PagePreviewActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 10:
                // Cases 10 and 11 both read PdfViewerActivity.classInit, so they behave
                // identically.
                int pdfViewerInit = PdfViewerActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 11:
                int secondPdfViewerInit = PdfViewerActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 12:
                int recentInit = RecentActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 13:
                int searchInit = SearchActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 14:
                int launcherInit = LauncherScreenActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            // The default case catches every index not listed above, so no value is dropped.
            default:
                int starredInit = StarredPdfActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
        }
    }
}
