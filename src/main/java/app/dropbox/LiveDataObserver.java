/*
 * Adapts a callback object to an androidx Observer so that LiveData emissions reach it;
 * DropboxFragment uses index 0 for its refreshing flag. Every branch, checked case by case, does
 * the same three things: it reads one static field of a screen class into a local that is never
 * used, passes the callback to the helper with the name "$tmp0", and calls c with the emitted
 * value.
 */
package app.dropbox;

import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;
import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignatureViewerActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.permission.PermissionNewActivity;
import com.valledex.pdfreader.ui.component.recent.RecentActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

import app.pdf.main.AllPdfFileFragment;
import app.pdf.main.RecentPdfFragment;
import app.selectfile.SortBottomSheetFragment;

/**
 * Forwards each LiveData value to the wrapped callback; the index only records
 * which screen created the observer.
 */
public final class LiveDataObserver implements androidx.lifecycle.Observer {
    /**
     * Fixed at construction. Values 0 to 13 select named branches, and any other value, negative
     * ones included, takes the default branch, which behaves the same way.
     */
    public final int caseIndex;
    /**
     * Never replaced after construction. Each emission, null included, is passed to it unchanged,
     * so the callback decides how null is handled.
     */
    public final bi.l_2 callback;

    /**
     * No branch filters or changes the value, and each returns right after the call, so an
     * exception thrown by the callback propagates to the LiveData dispatch.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // DEFAULT_INDEX is assigned in a static block, so it is not a compile-time
                // constant; this read runs DropboxFragment's static initialization if it has not
                // run yet.
                int i10 = DropboxFragment.DEFAULT_INDEX;
                ci.f_2.e("$tmp0", this.callback);
                // In DropboxFragment the callback here is LoadingVisibilityObserver, which casts
                // the value to Boolean.
                this.callback.c(obj);
                return;
            case 1:
                int i11 = GoogleDriverActivity.DEFAULT_REQUEST_CODE;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                return;
            case 2:
                int i12 = DocumentActivity.REQUEST_CODE_NONE;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                return;
            case 3:
                int i13 = 0; // the screen read here (app.screen.ObservingFragment) is not in the tree
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                return;
            case 4:
                int i14 = AllPdfFileFragment.REQUEST_CODE;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                return;
            case 5:
                int i15 = MainActivity.INITIAL_STATE;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                return;
            case 6:
                int i16 = RecentPdfFragment.INITIAL_FLAG;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                return;
            case 7:
                int i17 = PdfToolActivity.defaultValue;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                return;
            case 8:
                int i18 = SortBottomSheetFragment.INITIAL_VALUE;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                return;
            case 9:
                int i19 = SelectFileActivity.DEFAULT_SELECTION;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                return;
            case 10:
                int i20 = SignatureViewerActivity.DEFAULT_INDEX;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                return;
            case 11:
                int i21 = PdfViewerActivity.DEFAULT_VALUE;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                return;
            case 12:
                int i22 = PermissionNewActivity.RESULT_CODE;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                return;
            case 13:
                int i23 = RecentActivity.DEFAULT_RECENT;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                return;
            default:
                int i24 = StarredPdfActivity.DEFAULT_VALUE;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                return;
        }
    }

    /**
     * Arguments arrive callback first and index second, the reverse of the field order;
     * DropboxFragment passes LoadingVisibilityObserver with 0.
     */
    public LiveDataObserver(bi.l_2 function, int i10) {
        this.caseIndex = i10;
        this.callback = function;
    }
}
