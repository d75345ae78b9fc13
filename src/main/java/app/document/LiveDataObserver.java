/*
 * Connects a LiveData to a one-argument callback. onChanged passes each new value straight through
 * to callback.c without filtering or changing it, so the callback sees every emission. That
 * includes null if the LiveData holds null, since only the callback, not the value, is passed to
 * ci.f_2.e first.
 */
package app.document;

import app.pdf.main.AllPdfFileFragment;
import app.pdf.main.RecentPdfFragment;
import app.selectfile.SortBottomSheetFragment;
import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignatureViewerActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.recent.RecentActivity;
import com.valledex.pdfreader.ui.component.splash.language.SettingLanguageActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

public final class LiveDataObserver implements androidx.lifecycle.Observer {
    /**
     * Indexes 0 to 13 each have their own case. Any other value, negative or above 13, takes the
     * default branch tied to the starred screen.
     */
    public final int index;
    /**
     * LiveData calls observers on the main thread, so the callback runs there as well.
     */
    public final bi.l_2 callback;

    /**
     * The index is fixed when the observer is built, and one instance serves one registration.
     */
    public LiveDataObserver(bi.l_2 function1, int i) {
        this.index = i;
        this.callback = function1;
    }

    // The index only tells which screen registered the observer; every branch forwards the value.
    @Override
    public final void onChanged(Object obj) {
        // Each case reads one screen's constant, except case 1, which reads none. The forwarding
        // call is the same in all fifteen branches.
        switch (this.index) {
            case 0:
                int i = DocumentActivity.REQUEST_CODE_NONE;
                // Every branch passes the callback to ci.f_2.e under the label "$tmp0" before
                // calling it.
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                break;
            // Index 1 reads no screen constant but forwards the value exactly like the other
            // cases.
            case 1:
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                break;
            case 2:
                // Index 2 is tied to the all-files fragment by the constant it reads.
                int i3 = AllPdfFileFragment.REQUEST_CODE;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                break;
            case 3:
                // Index 3 is tied to the main screen.
                int i4 = MainActivity.INITIAL_STATE;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                break;
            case 4:
                int i5 = RecentPdfFragment.INITIAL_FLAG;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                break;
            case 5:
                int i6 = PdfToolActivity.defaultValue;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                break;
            case 6:
                int i7 = ExtractTextActivity.DEFAULT_FLAG;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                break;
            case 7:
                // Index 7 is tied to the NorreVo screen by the constant it reads.
                int i8 = NorreVoPdfActivity.DEFAULT_INDEX;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                break;
            case 8:
                int i9 = SortBottomSheetFragment.INITIAL_VALUE;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                break;
            case 9:
                int i10 = SelectFileActivity.DEFAULT_INDEX;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                break;
            case 10:
                int i11 = SignatureViewerActivity.DEFAULT_INDEX;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                break;
            case 11:
                int i12 = PdfViewerActivity.DEFAULT_VALUE;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                break;
            case 12:
                // Index 12 is tied to the recent-files screen.
                int i13 = RecentActivity.DEFAULT_INDEX;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                break;
            case 13:
                int i14 = SettingLanguageActivity.DEFAULT_POSITION;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                break;
            // Reached for 14 and for every value outside 0 to 13.
            default:
                int i15 = StarredPdfActivity.DEFAULT_VALUE;
                ci.f_2.e("$tmp0", this.callback);
                this.callback.c(obj);
                break;
        }
    }
}
