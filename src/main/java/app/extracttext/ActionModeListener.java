/*
 * Receives page taps, selection commands, deletion requests and the end of action mode.
 */
package app.extracttext;

public interface ActionModeListener {

    void onPageClicked(int position);
    void onActionModeFinished();
    void deselectAll();
    void selectAll();
    void deleteSelected();
}
