package app.image;

import android.graphics.ImageDecoder;

public final class ImageDecoderHelper {
    /**
     * ImageDecoder exists only from API level 28, so callers must run on such devices.
     */
    public static void applyLowMemoryPolicy(ImageDecoder imageDecoder) {
        // Lets the decoder save memory at the cost of image quality.
        imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
}
