/*
 * Passes an already decoded Bitmap straight through Glide's decoder pipeline. handles accepts
 * every source, and decode wraps the bitmap in BitmapResource without scaling, so the requested
 * width, height and options have no effect. BitmapResource reports the bitmap's byte size for
 * cache accounting.
 */
package app.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

public final class BitmapDecoder implements ResourceDecoder<Bitmap, Bitmap> {

    @Override
    public boolean handles(Bitmap source, Options options) {
        return true;
    }

    @Override
    public Resource<Bitmap> decode(
            Bitmap source, int width, int height, Options options) {
        return new BitmapResource(source);
    }

    public static final class BitmapResource implements Resource<Bitmap> {
        public final Bitmap bitmap;

        public BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public Bitmap get() {
            return bitmap;
        }

        @Override
        public int getSize() {
            return Util.getBitmapByteSize(bitmap);
        }

        /**
         * The bitmap is neither recycled nor handed to a pool, so it stays usable by whoever
         * supplied it after Glide releases this resource.
         */
        @Override
        public void recycle() {
            // Do nothing.
        }
    }
}
