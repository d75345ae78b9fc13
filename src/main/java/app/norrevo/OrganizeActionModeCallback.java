/*
 * Runs the contextual action bar for the organize screen. It inflates the organize menu and
 * forwards a delete tap and the bar's closing to the SelectionActionListener. When that listener
 * is null, both are silently ignored.
 */
package app.norrevo;

import android.view.MenuItem;

import com.zenlavo.pdfviewer.freepdfreader.R;

public final class OrganizeActionModeCallback implements androidx.appcompat.view.ActionMode.Callback {
    public final SelectionActionListener listener;

    public OrganizeActionModeCallback(SelectionActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onCreateActionMode(androidx.appcompat.view.ActionMode actionMode, android.view.Menu menu) {
        ci.f_2.e("menu", menu);
        actionMode.getMenuInflater().inflate(R.menu.activity_organize_files_action_mode, menu);
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(androidx.appcompat.view.ActionMode actionMode, android.view.Menu menu) {
        ci.f_2.e("actionMode", actionMode);
        ci.f_2.e("menu", menu);
        // Returning false reports that the menu was not changed, so it is not refreshed.
        return false;
    }

    @Override
    public final boolean onActionItemClicked(androidx.appcompat.view.ActionMode actionMode, MenuItem menuItem) {
        ci.f_2.e("actionMode", actionMode);
        ci.f_2.e("menuItem", menuItem);
        // Only the delete item triggers a callback.
        if (menuItem.getItemId() == R.id.menu_delete) {
            if (listener != null) {
                listener.onDeleteSelected();
            }
        }
        // Every click reports as handled, including items other than delete.
        return true;
    }

    @Override
    public final void onDestroyActionMode(androidx.appcompat.view.ActionMode actionMode) {
        ci.f_2.e("actionMode", actionMode);
        if (listener != null) {
            listener.onActionModeDestroyed();
        }
    }
}
