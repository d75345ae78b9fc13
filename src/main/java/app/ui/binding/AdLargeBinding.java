package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

/** The large native ad card that NativeAdLoader2 puts into the intro and language screens. */
public final class AdLargeBinding implements ViewBinding {
    public final CardView rootView;

    public AdLargeBinding(CardView rootView) {
        this.rootView = rootView;
    }

    public static AdLargeBinding inflate(LayoutInflater inflater) {
        return new AdLargeBinding((CardView) inflater.inflate(R.layout.ad_native_admob_large, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
