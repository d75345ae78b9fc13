/*
 * Adapts a Kotlin one-argument function to both a LiveData Observer and a ValueListener and passes
 * every delivered value to it. The route index fixed at construction picks a branch in onChanged.
 * Each branch reads one static int from a screen or fragment class into a local, then invokes the
 * function with the value and discards its result. onValue ignores the index and does the same
 * work as branch 0.
 */
package app.googledrive;

import androidx.lifecycle.Observer;

import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;
import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.imageviewer.ImageViewerActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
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

public final class ExtendedRouteObserver implements Observer, ValueListener {
    /**
     * Chooses the branch in onChanged and never changes after construction.
     */
    public final int routeIndex;
    /**
     * Called with each observed value; its return value is ignored.
     */
    public final Function1 action;

    /**
     * The index is not checked, so values outside 0 to 15 simply reach the default branch.
     */
    public ExtendedRouteObserver(Function1 function, int i) {
        this.routeIndex = i;
        this.action = function;
    }

    @Override
    public final void onChanged(Object obj) {
        final int routeIndex2 = this.routeIndex;
        final Function1 function = this.action;
        switch (routeIndex2) {
            case 0:
                int DEFAULT_REQUEST_CODE = GoogleDriverActivity.DEFAULT_REQUEST_CODE;
                function.invoke(obj);
                break;
            // Index 1, any index above 15 and any negative index land here.
            default:
                int DEFAULT_VALUE = StarredPdfActivity.DEFAULT_VALUE;
                function.invoke(obj);
                break;
            case 2:
                int REQUEST_CODE_NONE = DocumentActivity.REQUEST_CODE_NONE;
                function.invoke(obj);
                break;
            case 3:
                int initialIndex2 = ImageViewerActivity.initialIndex;
                function.invoke(obj);
                break;
            case 4:
                int REQUEST_CODE2 = AllPdfFileFragment.REQUEST_CODE;
                function.invoke(obj);
                break;
            case 5:
                int INITIAL_STATE = MainActivity.INITIAL_STATE;
                function.invoke(obj);
                break;
            case 6:
                int INITIAL_FLAG = RecentPdfFragment.INITIAL_FLAG;
                function.invoke(obj);
                break;
            case 7:
                int defaultValue = PdfToolActivity.defaultValue;
                function.invoke(obj);
                break;
            case 8:
                int DEFAULT_FLAG = ExtractTextActivity.DEFAULT_FLAG;
                function.invoke(obj);
                break;
            // Cases 9 and 10 read the same field and do the same work.
            case 9:
                int DEFAULT_REQUEST_CODE2 = SelectFileActivity.DEFAULT_REQUEST_CODE;
                function.invoke(obj);
                break;
            case 10:
                int DEFAULT_REQUEST_CODE3 = SelectFileActivity.DEFAULT_REQUEST_CODE;
                function.invoke(obj);
                break;
            case 11:
                int DEFAULT_INDEX = SignatureViewerActivity.DEFAULT_INDEX;
                function.invoke(obj);
                break;
            case 12:
                int DEFAULT_VALUE2 = PdfViewerActivity.DEFAULT_VALUE;
                function.invoke(obj);
                break;
            case 13:
                int DEFAULT_VALUE3 = PremiumActivity.DEFAULT_VALUE;
                function.invoke(obj);
                break;
            case 14:
                int DEFAULT_VALUE4 = RecentActivity.DEFAULT_VALUE;
                function.invoke(obj);
                break;
            case 15:
                int defaultValue2 = ShareAsPictureActivity.defaultValue;
                function.invoke(obj);
                break;
        }
    }

    @Override

    public final void onValue(Object obj) {
        // Reads the same field as case 0 of onChanged, then passes the value on.
        int DEFAULT_REQUEST_CODE = GoogleDriverActivity.DEFAULT_REQUEST_CODE;
        Function1 function1 = this.action;
        function1.invoke(obj);
    }
}
