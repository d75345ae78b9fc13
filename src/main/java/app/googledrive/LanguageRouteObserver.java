/*
 * Wraps a Kotlin one-argument function as a LiveData Observer and forwards each changed value to
 * it. A route index set in the constructor selects a branch in onChanged. Each branch reads one
 * static int from a screen, fragment or view model class into a local, then calls the function
 * with the value. Unlike the other two route observers in this package, it does not implement
 * ValueListener.
 */
package app.googledrive;

import androidx.lifecycle.Observer;

import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;
import com.valledex.pdfreader.ui.component.browser.localdevice.LocalDeviceBrowserFragment;
import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.premium.PremiumActivity;
import com.valledex.pdfreader.ui.component.splash.languagenew.SettingNewLanguageActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

import app.pdf.main.RecentPdfFragment;
import kotlin.jvm.functions.Function1;

public final class LanguageRouteObserver implements Observer {
    /**
     * Fixed at construction and not range-checked; indices 0 to 11 each have their own branch.
     */
    public final int routeIndex;
    public final Function1 action;

    public LanguageRouteObserver(Function1 function, int i) {
        this.routeIndex = i;
        this.action = function;
    }

    @Override
    public final void onChanged(final Object obj) {
        final int routeIndex2 = this.routeIndex;
        final Function1 function = this.action;
        // Every branch ends the same way, invoking the function with the value and ignoring its
        // result; only the static field it reads differs.
        switch (routeIndex2) {
            case 0:
                int DEFAULT_REQUEST_CODE = GoogleDriverActivity.DEFAULT_REQUEST_CODE;
                function.invoke(obj);
                break;
            case 1:
                // In this observer, the only branch that reads from a view model class, which it
                // names by its full package path.
                int INITIAL_VALUE = app.dropbox.PdfFileViewModel.INITIAL_VALUE;
                function.invoke(obj);
                break;
            case 2:
                int REQUEST_CODE = LocalDeviceBrowserFragment.REQUEST_CODE;
                function.invoke(obj);
                break;
            case 3:
                int REQUEST_CODE_NONE = DocumentActivity.REQUEST_CODE_NONE;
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
            // Cases 7 and 8 read the same field and do the same work.
            case 7:
                int DEFAULT_REQUEST_CODE2 = SelectFileActivity.DEFAULT_REQUEST_CODE;
                function.invoke(obj);
                break;
            case 8:
                int DEFAULT_REQUEST_CODE3 = SelectFileActivity.DEFAULT_REQUEST_CODE;
                function.invoke(obj);
                break;
            case 9:
                int DEFAULT_VALUE2 = PdfViewerActivity.DEFAULT_VALUE;
                function.invoke(obj);
                break;
            case 10:
                int DEFAULT_VALUE3 = PremiumActivity.DEFAULT_VALUE;
                function.invoke(obj);
                break;
            case 11:
                int DEFAULT_VALUE4 = SettingNewLanguageActivity.DEFAULT_VALUE;
                function.invoke(obj);
                break;
            // Index 12, any index above it and any negative index come here.
            default:
                int DEFAULT_VALUE5 = StarredPdfActivity.DEFAULT_VALUE;
                function.invoke(obj);
                break;
        }
    }
}
