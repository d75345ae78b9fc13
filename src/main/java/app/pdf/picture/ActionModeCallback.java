/*
 * Drives the contextual action bar for picture selection: it inflates the selection menu and
 * forwards delete, select-all and deselect-all taps, plus the closing of the mode, to a
 * SelectionActionListener.
 */
package app.pdf.picture;

import android.view.MenuInflater;
import android.view.MenuItem;

import com.zenlavo.pdfviewer.freepdfreader.R;

import androidx.appcompat.view.ActionMode;
import ci.Intrinsics;

public final class ActionModeCallback implements ActionMode.Callback {
    public final SelectionActionListener listener;

    public ActionModeCallback(SelectionActionListener selectionActionListener) {
        Intrinsics.checkNotNullParameter("onSelectImageClickListener", selectionActionListener);
        this.listener = selectionActionListener;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        if (menuItem != null && menuItem.getItemId() == R.id.menu_delete) {
            this.listener.deleteSelected();
        } else if (menuItem != null && menuItem.getItemId() == R.id.menu_select_all) {
            this.listener.selectAll();
        } else if (menuItem != null && menuItem.getItemId() == R.id.menu_deselect_all) {
            this.listener.deselectAll();
        }
        // True is returned for every item, including null or unmatched ones, so the click always
        // counts as handled.
        return true;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, android.view.Menu menu) {
        MenuInflater menuInflater = actionMode.getMenuInflater();
        if (menuInflater != null) {
            // The menu is filled only when the mode supplies an inflater; returning true lets the
            // mode start either way.
            menuInflater.inflate(R.menu.share_as_picture_action_mode, menu);
        }
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        this.listener.onSelectionClosed();
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, android.view.Menu menu) {
        // False tells the framework the menu was not changed.
        return false;
    }
}
