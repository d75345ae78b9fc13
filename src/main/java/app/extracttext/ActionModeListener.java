package app.extracttext;

/**
 * Receives selection counts and select, deselect and delete actions.
 */
public interface ActionModeListener {

    void onItemSelected(int selectedItemCount);
    void onActionModeFinished();
    void deselectAll();
    void selectAll();
    void deleteSelected();
}
