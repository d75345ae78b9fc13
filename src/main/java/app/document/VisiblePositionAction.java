/*
 * Callback that receives an adapter position. If that row is currently laid out in the document
 * list, it asks the file adapter to refresh it through notifyAdAwareItemChanged.
 */
package app.document;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;

public final class VisiblePositionAction extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final DocumentActivity activity;

    public VisiblePositionAction(DocumentActivity documentActivity) {
        super(1);
        this.activity = documentActivity;
    }

    @Override
    public final Object c(Object obj) {
        Integer num = (Integer) obj;
        int i = DocumentActivity.REQUEST_CODE_NONE;
        DocumentActivity documentActivity = this.activity;
        // The list is held as a ViewGroup and cast back to RecyclerView to read adapter positions.
        ViewGroup recyclerView = documentActivity.getBinding().recyclerView;
        // Example: if the attached children sit at adapter positions 5 to 12, position 7 is
        // refreshed and 13 is skipped.
        ci.f_2.d("position", num);
        // Only refresh the item when it lies between the first and last attached child.
        if (num.intValue() >= ((RecyclerView) recyclerView).getChildAdapterPosition(recyclerView.getChildAt(0)) && num.intValue() <= ((RecyclerView) recyclerView).getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1))) {
            documentActivity.getFileAdapter().notifyAdAwareItemChanged(num);
        }
        // Unit is returned whether or not the row was refreshed.
        return kotlin.Unit.INSTANCE;
    }
}
