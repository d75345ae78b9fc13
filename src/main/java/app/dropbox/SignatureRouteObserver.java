/*
 * Forwards every value a LiveData source emits to a stored function, first touching a screen
 * class's static classInit field picked by a constructor-supplied index. Each of the fifteen
 * branches ends in the same function.c(obj) call, so the delivered value does not vary with the
 * index. This class has its own numbering. Index 1 reads DropboxFragment from this package, and
 * index 10 reads SignatureViewerActivity, which appears in neither sibling observer.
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
import com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignatureViewerActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.recent.RecentActivity;
import com.valledex.pdfreader.ui.component.search.SearchActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;
import app.pdf.main.AllPdfFileFragment;
import app.pdf.main.RecentPdfFragment;

public final class SignatureRouteObserver implements Observer {
    /**
     * 0 to 13 are listed explicitly. Any other integer lands on the default case and reads
     * StarredPdfActivity. For example, index 7 reads PdfToolActivity.classInit before forwarding.
     */
    public final int index;
    /**
     * Called once per notification. It is first checked by ci.f_2.e under the label "$tmp0".
     */
    public final bi.l_2 function;

    public SignatureRouteObserver(bi.l_2 function, int index) {
        this.index = index;
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int index = this.index;
        bi.l_2 function = this.function;
        // Each case reads the owning screen's static field, then forwards the value.
        switch (index) {
            case 0:
                int dropboxInit = DropboxActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 1:
                // The only case that reads a class from this package rather than a screen activity
                // or a main fragment.
                int dropboxFragmentInit = DropboxFragment.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 2:
                int googleDriverInit = GoogleDriverActivity.classInit;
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
                int recentPdfInit = RecentPdfFragment.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 7:
                int pdfToolInit = PdfToolActivity.classInit;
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
                int signatureViewerInit = SignatureViewerActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
            case 11:
                int pdfViewerInit = PdfViewerActivity.classInit;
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
            // Out-of-range indexes land here too, so the value is still forwarded rather than
            // lost.
            default:
                int starredInit = StarredPdfActivity.classInit;
                ci.f_2.e("$tmp0", function);
                function.c(obj);
                return;
        }
    }
}
