package app.signature;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import bi.l_2;

import kotlin.jvm.internal.Lambda;

import com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignatureViewerActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class ImageLayoutAction extends Lambda implements l_2 {

    public final SignatureViewerActivity activity;

    public ImageLayoutAction(SignatureViewerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object c(Object value) {
        Bitmap bmp = (Bitmap)value;
        int height = bmp.getHeight();
        int width = bmp.getWidth();
        // Scale so the whole bitmap fits inside the container, keeping its aspect ratio
        float f = Math.min(((float)activity.binding.layoutSignature.getHeight()) / ((float)
                bmp.getHeight()), ((float)activity.binding.layoutSignature.getWidth()) / ((float)bmp.getWidth()));
        // Example: a 400x200 bitmap in a 1000-wide container gives f = 2.5 and a size of 1000x500.
        // Both sides are checked. A 100x200 bitmap in a 150x400 container becomes
        // 150x300, which fits the container.
        int x = (int)(((float)bmp.getWidth()) * f);
        int y = (int)(((float)bmp.getHeight()) * f);
        // If the container has not been measured yet, f is 0 and both sizes are 0.
        // ConstraintLayout treats 0 as match-constraint.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(x, y);
        params.topToBottom = activity.binding.topBar.getId();
        params.bottomToTop = activity.binding.bottomBar.getId();
        params.startToStart = 0;
        params.endToEnd = 0;
        // New params replace the old ones, so every constraint has to be set again above.
        activity.binding.layoutSignature.setLayoutParams(params);
        activity.binding.layoutSignature.requestLayout();

        RequestManager requestManager = Glide.with(activity);
        RequestBuilder requestBuilder = requestManager.asDrawable();
        // The same bitmap is then shown in imgSignature through a Drawable request.
        requestBuilder = requestBuilder.load(bmp);
        requestBuilder = requestBuilder.apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE));
        requestBuilder.into(activity.binding.imgSignature);
        return kotlin.Unit.INSTANCE;
    }
}
