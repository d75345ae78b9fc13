/*
 * Holds the banner slot's root and the container inside it. bind finds the container under the
 * given root and fails at once if it is absent, and getRoot hands the root back to callers that
 * use ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

/** Binding of a screen's banner slot (layout_ad_banner, included as bannerAd): the container the banner goes into. */
public final class BannerBinding implements ViewBinding {
    public final ViewGroup root;
    public final ViewGroup adContainer;

    public BannerBinding(ViewGroup root, ViewGroup adContainer) {
        this.root = root;
        this.adContainer = adContainer;
    }

    /**
     * root must be a ViewGroup for the cast, but the cast comes after the container check, so a
     * root that lacks banner_container throws NullPointerException whatever its type.
     */
    public static BannerBinding bind(View root) {
        ViewGroup adContainer = root.findViewById(R.id.banner_container);
        if (adContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.banner_container)));
        }
        return new BannerBinding((ViewGroup) root, adContainer);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
