/*
 * Receives selection count changes, delete requests, and the closing of the action mode.
 */
package app.norrevo;

public interface SelectionActionListener {
    void onSelectionCountChanged(int count);
    void onDeleteSelected();
    void onActionModeDestroyed();
}
