/*
 * Single-method callback taking an int; ItemClickListener passes it the picked colour value.
 */
package app.selection;

public interface IndexSelectionListener {
    void onIndexPicked(int index);
}
