/*
 * Immutable holder of a weight, family and name, printed as name-family-weight; FontKey(400,
 * "Bold", "Sans") prints "Bold-Sans-400".
 */
package app.fonts;

public final class FontKey {

    public final int weight;
    public final String family;
    public final String name;

    public FontKey(int weight, String style, String family) {
        this.name = style;
        this.family = family;
        this.weight = weight;
    }

    @Override
    public String toString() {
        return this.name + "-" + this.family + "-" + this.weight;
    }
}
