/*
 * Tells a GridLayoutManager how many spans each item takes, based only on whether the activity's
 * adapter has been set.
 */
package app.extracttext;

import androidx.recyclerview.widget.GridLayoutManager;

import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;

public final class ExtractSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ExtractTextActivity activity;

    public ExtractSpanSizeLookup(ExtractTextActivity extractTextActivity) {
        this.activity = extractTextActivity;
    }

    // One span per item once the adapter is set, -1 otherwise.
    @Override
    public final int getSpanSize(int position) {
        // viewType comes from the adapter field alone, not from the item at position, so every
        // position gets the same answer.
        Integer viewType = this.activity.adapter != null ? Integer.valueOf(0) : null;
        if (viewType != null && viewType.intValue() == 0) {
            return 1;
        }
        return (viewType != null && viewType.intValue() == 1) ? 3 : -1;
    }
}
