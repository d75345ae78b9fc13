/*
 * Binds a FrameLayout that has already been inflated and must hold a native_ad_container child,
 * and keeps both frames.
 */
package adbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.o;

import com.zenlavo.pdfviewer.freepdfreader.R;

public final class AdContainerBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout nativeAdContainer;

    public AdContainerBinding(FrameLayout rootView, FrameLayout nativeAdContainer) {
        this.rootView = rootView;
        this.nativeAdContainer = nativeAdContainer;
    }

    public static AdContainerBinding bind(View view) {
        FrameLayout container = (FrameLayout) o.s(view, R.id.native_ad_container);
        if (container == null) {
            // The message carries the id's full resource name from getResourceName.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.native_ad_container));
        }
        // bind inflates nothing: the given view becomes the root and must itself be a FrameLayout,
        // or the cast throws ClassCastException.
        return new AdContainerBinding((FrameLayout) view, container);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
