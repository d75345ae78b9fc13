/*
 * Holds the shared key list for selecting shape JSON field names.
 */
package anim.shape;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class ShapeKeys {

    public static final JsonReader.Options SHAPE_KEYS = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
