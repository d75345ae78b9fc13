/*
 * Adapts a Kotlin one-argument function to both a LiveData Observer and a ValueListener and
 * forwards each value it receives. The route index given to the constructor picks one of fifteen
 * branches in onChanged: indices 0 to 13 and a default. Each branch reads a static int from a
 * screen or fragment class before it calls the function with the value. onValue skips the index
 * and reads the same field as the default branch.
 */
package app.googledrive;

import androidx.lifecycle.Observer;

import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;
import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.imageviewer.ImageViewerActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignatureViewerActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.premium.PremiumActivity;
import com.valledex.pdfreader.ui.component.recent.RecentActivity;
import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

import app.pdf.main.AllPdfFileFragment;
import app.pdf.main.RecentPdfFragment;
import callback.ValueListener;
import kotlin.jvm.functions.Function1;

public final class MainRouteObserver implements Observer, ValueListener {
    /**
     * Fixed at construction and never range-checked.
     */
    public final int routeIndex;
    /**
     * Receives each value; whatever it returns is discarded.
     */
    public final Function1 action;

    public MainRouteObserver(Function1 function, int i) {
        this.routeIndex = i;
        this.action = function;
    }

    @Override
    public final void onChanged(final Object obj) {
        final int routeIndex2 = this.routeIndex;
        final Function1 function = this.action;
        switch (routeIndex2) {
            case 0:
                int DEFAULT_REQUEST_CODE = GoogleDriverActivity.DEFAULT_REQUEST_CODE;
                function.invoke(obj);
                break;
            case 1:
                int REQUEST_CODE_NONE = DocumentActivity.REQUEST_CODE_NONE;
                function.invoke(obj);
                break;
            case 2:
                int initialIndex2 = ImageViewerActivity.initialIndex;
                function.invoke(obj);
                break;
            case 3:
                int REQUEST_CODE2 = AllPdfFileFragment.REQUEST_CODE;
                function.invoke(obj);
                break;
            case 4:
                int INITIAL_STATE = MainActivity.INITIAL_STATE;
                function.invoke(obj);
                break;
            case 5:
                int INITIAL_FLAG = RecentPdfFragment.INITIAL_FLAG;
                function.invoke(obj);
                break;
            case 6:
                int defaultValue = PdfToolActivity.defaultValue;
                function.invoke(obj);
                break;
            case 7:
                // Case 7 reads from NorreVoPdfActivity, a class that the other two route observers
                // do not reference.
                int DEFAULT_REQUEST_CODE2 = NorreVoPdfActivity.DEFAULT_REQUEST_CODE;
                function.invoke(obj);
                break;
            case 8:
                int DEFAULT_REQUEST_CODE3 = SelectFileActivity.DEFAULT_REQUEST_CODE;
                function.invoke(obj);
                break;
            case 9:
                int DEFAULT_INDEX = SignatureViewerActivity.DEFAULT_INDEX;
                function.invoke(obj);
                break;
            case 10:
                int DEFAULT_VALUE = PdfViewerActivity.DEFAULT_VALUE;
                function.invoke(obj);
                break;
            case 11:
                int DEFAULT_VALUE2 = PremiumActivity.DEFAULT_VALUE;
                function.invoke(obj);
                break;
            case 12:
                int DEFAULT_VALUE3 = RecentActivity.DEFAULT_VALUE;
                function.invoke(obj);
                break;
            case 13:
                int defaultValue2 = ShareAsPictureActivity.defaultValue;
                function.invoke(obj);
                break;
            // Index 14, any larger index and any negative index reach this branch.
            default:
                int DEFAULT_VALUE4 = StarredPdfActivity.DEFAULT_VALUE;
                function.invoke(obj);
                break;
        }
    }

    @Override

    public final void onValue(Object obj) {
        // Reads the same field as the default branch of onChanged, whereas the onValue of
        // ExtendedRouteObserver matches its case 0.
        int DEFAULT_VALUE = StarredPdfActivity.DEFAULT_VALUE;
        Function1 function1 = this.action;
        function1.invoke(obj);
    }
}
