/*
 * A LiveData Observer that passes every changed value straight to a stored one-argument function.
 * The index fixed at construction selects a switch case. Each case reads a different screen
 * class's static classInit field into a local and then calls function.c with the value unchanged.
 * What reaches the function therefore never depends on the index; only which class field is
 * touched differs. The numbering is specific to this class, so an index means nothing outside it.
 */
package app.dropbox;

import androidx.lifecycle.Observer;
import com.valledex.pdfreader.ui.component.browser.dropbox.DropboxActivity;
import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;
import com.valledex.pdfreader.ui.component.browser.localdevice.LocalDeviceActivity;
import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.recent.RecentActivity;
import com.valledex.pdfreader.ui.component.search.SearchActivity;
import com.valledex.pdfreader.ui.component.splash.LauncherScreenActivity;
import app.pdf.main.AllPdfFileFragment;

public final class RouteObserverOne implements Observer {
    /**
     * Values 0 to 12 select a named screen class. Any other value, including negative ones and 13
     * and up, falls to the default case, which reads LauncherScreenActivity. For example, index 4
     * reads AllPdfFileFragment.classInit and then forwards obj.
     */
    public final int index;
    /**
     * Receives every value this observer is notified with. Before each call it is passed to
     * ci.f_2.e under the name "$tmp0".
     */
    public final bi.l_2 function;

    public RouteObserverOne(bi.l_2 function, int index) {
        this.index = index;
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int index = this.index;
        bi.l_2 function = this.function;
        // Each case reads the owning screen's static field, then forwards the value.
        switch (index) {
            // The local read from classInit is never passed on; only the call to function.c
            // affects anything outside this method.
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
                int localDeviceInit = LocalDeviceActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 3:
                int documentInit = DocumentActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 4:
                int allPdfFileInit = AllPdfFileFragment.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 5:
                int mainInit = MainActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 6:
                int pdfToolInit = PdfToolActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 7:
                int extractTextInit = ExtractTextActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 8:
                int norreVoInit = NorreVoPdfActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 9:
                int selectFileInit = SelectFileActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 10:
                int pdfViewerInit = PdfViewerActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 11:
                int recentInit = RecentActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 12:
                int searchInit = SearchActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            // The default case also covers out-of-range indexes, so this observer never skips a
            // value.
            default:
                int launcherInit = LauncherScreenActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
        }
    }
}
