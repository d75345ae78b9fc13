/*
 * Decodes animated WebP images for Glide from either a ByteBuffer or an InputStream. The two
 * nested decoders share the outer object's header parsers to check that the data's header reports
 * ANIMATED_WEBP, and the stream one also uses its array pool for that check. Both then build an
 * ImageDecoder source and pass it, with the requested size and options, to the static decode
 * method. That method asks ImageDecoder for a drawable and wraps it in
 * AnimatedWebpDrawableResource, which Glide then sizes, hands out and recycles.
 */
package app.imagedecode;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnimatedWebpDecoder {
    public final List<ImageHeaderParser> parsers;
    /**
     * Used only by StreamDecoder.handles, where it is passed to the header type check.
     */
    public final ArrayPool bitmapPool;

    public AnimatedWebpDecoder(List<ImageHeaderParser> list, ArrayPool pool) {
        this.parsers = list;
        this.bitmapPool = pool;
    }

    /**
     * DefaultOnHeaderDecodedListener applies the requested width, height and options once the
     * header is read. Any drawable that is not an AnimatedImageDrawable, such as one decoded from
     * a still image, is rejected with an IOException rather than returned.
     */
    public static AnimatedWebpDrawableResource decode(ImageDecoder.Source source, int i, int i2, Options options) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(i, i2, options));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new AnimatedWebpDrawableResource((AnimatedImageDrawable) decodeDrawable);
        }
        throw new IOException("Received unexpected drawable type for animated webp, failing: " + decodeDrawable);
    }

    public static final class ByteBufferDecoder implements ResourceDecoder {
        public final AnimatedWebpDecoder decoder;

        public ByteBufferDecoder(AnimatedWebpDecoder animatedWebpDecoder) {
            this.decoder = animatedWebpDecoder;
        }

        @Override
        public final boolean handles(Object obj, Options options) throws IOException {
            ByteBuffer byteBuffer = (ByteBuffer) obj;
            // Only data whose header the parsers classify as ANIMATED_WEBP is claimed; plain WebP
            // and every other type give false here.
            return ImageHeaderParserUtils.getType(this.decoder.parsers, byteBuffer) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }

        @Override
        public final Resource<Drawable> decode(Object obj, int i, int i2, Options options) throws IOException {
            ByteBuffer byteBuffer = (ByteBuffer) obj;
            ImageDecoder.Source createSource = ImageDecoder.createSource(byteBuffer);
            this.decoder.getClass();
            return AnimatedWebpDecoder.decode(createSource, i, i2, options);
        }
    }

    public static final class StreamDecoder implements ResourceDecoder {
        public final AnimatedWebpDecoder decoder;

        public StreamDecoder(AnimatedWebpDecoder animatedWebpDecoder) {
            this.decoder = animatedWebpDecoder;
        }

        @Override
        public final boolean handles(Object obj, Options options) throws IOException {
            InputStream inputStream = (InputStream) obj;
            AnimatedWebpDecoder animatedWebpDecoder = this.decoder;
            List<ImageHeaderParser> list = animatedWebpDecoder.parsers;
            return ImageHeaderParserUtils.getType(list, inputStream, animatedWebpDecoder.bitmapPool) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }

        @Override
        public final Resource<Drawable> decode(Object obj, int i, int i2, Options options) throws IOException {
            // The whole stream is read into a ByteBuffer first, because the source here is built
            // from a buffer, not from the stream itself.
            ImageDecoder.Source createSource = ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) obj));
            this.decoder.getClass();
            return AnimatedWebpDecoder.decode(createSource, i, i2, options);
        }
    }

    public static final class AnimatedWebpDrawableResource implements Resource<Drawable> {
        public final AnimatedImageDrawable drawable;

        public AnimatedWebpDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
            this.drawable = animatedImageDrawable;
        }

        @Override
        public final void recycle() {
            AnimatedImageDrawable animatedImageDrawable = this.drawable;
            // Stopping the animation and dropping its callbacks ends playback and detaches
            // listeners added by callers; the drawable is not otherwise released.
            animatedImageDrawable.stop();
            animatedImageDrawable.clearAnimationCallbacks();
        }

        @Override
        public final int getSize() {
            AnimatedImageDrawable animatedImageDrawable = this.drawable;
            int intrinsicWidth = animatedImageDrawable.getIntrinsicWidth();
            int pixelCount = animatedImageDrawable.getIntrinsicHeight() * intrinsicWidth;
            // With config fixed at ARGB_8888, the switch always reaches its default case and uses
            // 4 bytes per pixel.
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap.Config effectiveConfig = config == null ? Bitmap.Config.ARGB_8888 : config;
            // Bytes per pixel of the config
            int bytesPerPixel = 1;
            switch (effectiveConfig) {
                case ALPHA_8:
                    break;
                case RGB_565:
                case ARGB_4444:
                    bytesPerPixel = 2;
                    break;
                case RGBA_F16:
                    bytesPerPixel = 8;
                    break;
                default:
                    bytesPerPixel = 4;
                    break;
            }
            // The result is twice the pixel bytes: a 100x50 drawable gives 5000 * 4 * 2 = 40000.
            return bytesPerPixel * pixelCount * 2;
        }

        @Override
        public final Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        public final Drawable get() {
            // Returns the one held drawable, not a copy, so every caller shares its animation
            // state.
            return this.drawable;
        }
    }
}
