/*
 * One-argument callback that brings the activity's SignaturePdfAdapter up to date with a new list
 * of bitmaps. It diffs the new list against the adapter's current one, dispatches the resulting
 * change notifications, and then replaces the adapter's contents.
 */
package app.signature;

import androidx.recyclerview.widget.DiffUtil;

import bi.l_2;

import kotlin.jvm.internal.Lambda;

import app.util.BitmapDiffCallback;

import com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignatureViewerActivity;
import com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignaturePdfAdapter;

import java.util.Collection;
import java.util.List;

public final class SignatureListUpdater extends Lambda implements l_2 {

    public final SignatureViewerActivity activity;

    public SignatureListUpdater(SignatureViewerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object c(Object value) {
        List list = (List)value;
        SignaturePdfAdapter adapter = activity.signatureViewerAdapter;
        // The diff must run while adapter.bitmaps still holds the old contents; replacing the list
        // first would make both sides equal, and no change would be dispatched.
        DiffUtil.calculateDiff(new BitmapDiffCallback(list, adapter.bitmaps)).dispatchUpdatesTo(adapter);
        adapter.bitmaps.clear();
        // Clearing and refilling keeps the adapter's own list object and copies the new elements
        // into it.
        adapter.bitmaps.addAll((Collection)list);
        return kotlin.Unit.INSTANCE;
    }
}
