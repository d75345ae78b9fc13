/*
 * Immutable holder for one search match: a list of shape groups, a separator character, a score, a
 * name and a label.
 */
package app.cache;

import com.google.android.gms.internal.ads.p9_2;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.model.content.ShapeGroup;

public final class SearchResult {
    public final List<ShapeGroup> items;
    public final char separator;
    public final double score;
    public final String name;
    public final String label;

    public SearchResult(ArrayList items, char separator, double score, String name, String label) {
        // The list is stored as passed in, so the caller and this object share the same list.
        this.items = items;
        this.separator = separator;
        this.score = score;
        this.name = name;
        this.label = label;
    }

    // Only the separator, label and name take part in the hash.
    @Override
    public final int hashCode() {
        // The name's hash is added to the value returned for the label, the separator times 31,
        // and 31. A null name throws NullPointerException here.
        return this.name.hashCode() + p9_2.c(this.label, this.separator * 31, 31);
    }
}
