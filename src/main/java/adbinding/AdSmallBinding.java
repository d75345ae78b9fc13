/*
 * Inflates the small native ad layout and confirms that six required child ids exist before
 * wrapping the root. Only the root CardView is retained, so callers must locate the children
 * themselves.
 */
package adbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.o;
import androidx.cardview.widget.CardView;

import com.zenlavo.pdfviewer.freepdfreader.R;

public final class AdSmallBinding implements androidx.viewbinding.ViewBinding {
    public final CardView rootView;

    public AdSmallBinding(CardView rootView) {
        this.rootView = rootView;
    }

    public static AdSmallBinding inflate(LayoutInflater inflater) {
        // With a null parent the root stays detached and its XML layout parameters are not
        // applied; the caller attaches it.
        View root = inflater.inflate(R.layout.ad_native_admob_small, null, false);

        // Checks run in a fixed order and stop at the first missing id, whose resource name
        // appears in the NullPointerException message.
        if (o.s(root, R.id.imgIcon) == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.imgIcon));
        }
        if (o.s(root, R.id.tvAds) == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvAds));
        }
        if (o.s(root, R.id.tvMessageAds) == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvMessageAds));
        }
        if (o.s(root, R.id.tvOpenAds) == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvOpenAds));
        }
        if (o.s(root, R.id.tvTitleAds) == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvTitleAds));
        }
        if (o.s(root, R.id.unifiedAdView) == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.unifiedAdView));
        }

        // The root must be a CardView; a different root type throws ClassCastException here, after
        // all id checks have passed.
        return new AdSmallBinding((CardView) root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
