package observers;

import androidx.appcompat.view.ActionMode;
import androidx.lifecycle.Observer;

import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

/**
 * Follows the page selection of the extract-text screen (its status signal): with pages selected
 * the action mode is opened if needed and titled "N selected"; with none it is closed.
 */
public final class SelectPagesSpacingHandler implements Observer<Object> {
    public final ExtractTextActivity activity;

    public SelectPagesSpacingHandler(ExtractTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        int count = activity.getViewModel().selectionCount;
        ActionMode actionMode = activity.pendingCallback;
        if (count <= 0) {
            if (actionMode != null) {
                actionMode.finish();
            }
            return;
        }
        if (actionMode == null && activity.getToolController() != null) {
            actionMode = activity.startSupportActionMode(activity.getToolController());
            activity.pendingCallback = actionMode;
        }
        if (actionMode != null) {
            actionMode.setTitle(count + " " + activity.getString(R.string.selected));
            actionMode.invalidate();
        }
    }
}
