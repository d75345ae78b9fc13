/*
 * Declares the two callbacks a search reports through: one for results and one for errors.
 */
package app.cache;

import com.google.android.gms.internal.ads.l70;

import java.util.ArrayList;

public interface ResultCallback {

    void onSearchResult(PdfNativeText text, int index, ArrayList results, PdfNativeText otherText);

    void onSearchError(l70 source, Object error);
}
