/*
 * Action mode callback for multi-selection. When the mode starts it inflates the selected_pdfs
 * menu. A click on action_select is forwarded to the listener's onDeleteSelected, and the listener
 * is told when the mode ends. A null listener makes clicks and teardown do nothing beyond
 * returning.
 */
package app.selectfile;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import com.zenlavo.pdfviewer.freepdfreader.R;

import app.norrevo.SelectionActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionActionModeCallback implements ActionMode.Callback {
  public final SelectionActionListener listener;

  @Override
  public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
    Intrinsics.checkNotNullParameter(actionMode, "actionMode");
    Intrinsics.checkNotNullParameter(menuItem, "menuItem");
    // Only action_select triggers the listener; other items are ignored.
    if (menuItem.getItemId() == R.id.action_select) {
      SelectionActionListener listener = this.listener;
      if (listener != null) {
        listener.onDeleteSelected();
      }
    }
    // True is returned for every item, so the click counts as handled even when it is not
    // action_select.
    return true;
  }

  @Override
  public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
    Intrinsics.checkNotNullParameter(menu, "menu");
    actionMode.getMenuInflater().inflate(R.menu.selected_pdfs, menu);
    // Returning true lets the action mode start with the menu filled once here.
    return true;
  }

  @Override
  public final void onDestroyActionMode(ActionMode actionMode) {
    Intrinsics.checkNotNullParameter(actionMode, "actionMode");
    SelectionActionListener listener = this.listener;
    if (listener != null) {
      listener.onActionModeDestroyed();
    }
  }

  @Override
  public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
    Intrinsics.checkNotNullParameter(actionMode, "actionMode");
    Intrinsics.checkNotNullParameter(menu, "menu");
    // False reports that the menu was not changed; it is only built in onCreateActionMode.
    return false;
  }

  public SelectionActionModeCallback(SelectionActionListener listener) {
    this.listener = listener;
  }
}
