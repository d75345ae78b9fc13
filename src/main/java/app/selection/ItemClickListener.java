/*
 * Handles a tap on one colour swatch. It records the swatch's position as the adapter's selection,
 * refreshes every item and reports the choice to the adapter's listener.
 */
package app.selection;

import android.view.View;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    public final SignatureColorAdapter owner;
    public final int index;
    public final SignatureColorAdapter.ColorViewHolder listener;

    public ItemClickListener(SignatureColorAdapter signatureColorAdapter,
                             int index,
                             SignatureColorAdapter.ColorViewHolder viewHolder) {
        this.owner = signatureColorAdapter;
        this.index = index;
        this.listener = viewHolder;
    }

    @Override
    public void onClick(View view) {
        SignatureColorAdapter adapter = owner;
        final int selectedIndex = index;
        adapter.selectedPosition = selectedIndex;
        final List<Integer> colors = adapter.colors;
        final int colorsSize = colors.size();
        // Rebinds all items with the view holder as payload, so both the old and the new selection
        // redraw.
        adapter.notifyItemRangeChanged(0, colorsSize, listener);
        final int color = colors.get(selectedIndex);
        // The colour integer stored at that position is reported, not the position itself; an
        // index past the end of the list throws from get.
        adapter.listener.onIndexPicked(color);
    }
}
