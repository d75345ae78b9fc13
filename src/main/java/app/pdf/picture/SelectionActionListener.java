/*
 * Callbacks for selection actions and for changes in the selected count.
 */
package app.pdf.picture;

public interface SelectionActionListener {
    void deleteSelected();

    void deselectAll();

    void onSelectionClosed();

    void onSelectionCountChanged(int count);

    void selectAll();
}
