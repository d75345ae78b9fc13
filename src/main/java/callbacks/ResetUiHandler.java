package callbacks;

import androidx.appcompat.view.ActionMode;
import androidx.lifecycle.Observer;

import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;

/**
 * Told when a job of the extract-text screen starts (its clear signal): the page selection's
 * action mode is closed, so the page grid is left as it is while the job runs.
 */
public final class ResetUiHandler implements Observer<Object> {
    public final ExtractTextActivity activity;

    public ResetUiHandler(ExtractTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        ActionMode actionMode = activity.pendingCallback;
        if (actionMode != null) {
            actionMode.finish();
        }
    }
}
