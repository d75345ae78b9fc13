/*
 * Drives an action-mode menu for a page or file selection. It inflates one of two menus by
 * menuType, and it forwards select all, deselect all and delete taps, and the end of the mode, to
 * the listener, which may be null.
 */
package app.extracttext;

import android.view.MenuItem;

import com.zenlavo.pdfviewer.freepdfreader.R;

public final class ActionModeCallback implements androidx.appcompat.view.ActionMode.Callback {

    public final ActionModeListener listener;

    public final int menuType;

    public ActionModeCallback(ActionModeListener listener, int menuType) {
        this.listener = listener;
        this.menuType = menuType;
    }

    @Override
    public final boolean onCreateActionMode(androidx.appcompat.view.ActionMode actionMode, android.view.Menu menu) {
        ci.f_2.e("menu", menu);
        // menuType 7 gets the extract-texts pages menu; every other value gets the organize-files
        // menu.
        if (menuType == 7) {
            actionMode.getMenuInflater().inflate(R.menu.activity_extract_texts_pages, menu);
        }
        else {
            actionMode.getMenuInflater().inflate(R.menu.activity_organize_files_action_mode, menu);
        }
        return true;
    }

    @Override
    public final void onDestroyActionMode(androidx.appcompat.view.ActionMode actionMode) {
        ci.f_2.e("actionMode", actionMode);
        ActionModeListener listener = this.listener;
        // With no listener, closing the action mode reports nothing.
        if (listener != null) {
            listener.onActionModeFinished();
        }
    }

    @Override
    public final boolean onActionItemClicked(androidx.appcompat.view.ActionMode actionMode, MenuItem menuItem) {
        ci.f_2.e("actionMode", actionMode);
        ci.f_2.e("menuItem", menuItem);
        // Unknown item ids reach default and are ignored, yet the method still returns true,
        // marking every tap as handled.
        switch (menuItem.getItemId()) {
            case R.id.menu_select_all -> {
                if (listener != null) {
                    listener.selectAll();
                }
            }
            case R.id.menu_deselect_all -> {
                if (listener != null) {
                    listener.deselectAll();
                }
            }
            case R.id.menu_delete -> {
                if (listener != null) {
                    listener.deleteSelected();
                }
            }
            default -> {
            }
        }
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(androidx.appcompat.view.ActionMode actionMode, android.view.Menu menu) {
        ci.f_2.e("actionMode", actionMode);
        ci.f_2.e("menu", menu);
        // Returning false tells the action mode that the menu was not changed.
        return false;
    }
}
