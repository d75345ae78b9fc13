/*
 * Turns any Bitmap-producing decoder into one that yields BitmapDrawable resources bound to the
 * given Resources. Both handles and decode defer to the wrapped decoder, so that decoder decides
 * which sources are accepted and how scaling is done; this class only changes the result type.
 */
package app.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import java.io.IOException;

public final class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final Resources resources;
    public final ResourceDecoder<DataType, android.graphics.Bitmap> bitmapDecoder;

    public BitmapDrawableDecoder(
            Resources resources, ResourceDecoder<DataType, android.graphics.Bitmap> bitmapDecoder) {
        this.resources = resources;
        this.bitmapDecoder = bitmapDecoder;
    }

    @Override
    public Resource<BitmapDrawable> decode(DataType source, int width, int height,
                                           Options options) throws IOException {
        Resource<Bitmap> bitmapResource = bitmapDecoder.decode(source, width, height, options);
        // A null from the wrapped decoder means it could not decode, and it is passed on as null.
        // Otherwise Glide's LazyBitmapDrawableResource holds the bitmap resource and builds the
        // drawable only when it is requested.
        return bitmapResource == null ? null : LazyBitmapDrawableResource.obtain(resources, bitmapResource);
    }

    @Override
    public boolean handles(DataType source, Options options) throws IOException {
        return bitmapDecoder.handles(source, options);
    }
}
