/*
 * Abstract description of a font's metadata, whose toString joins the name, a formatted mac style,
 * both version fields in hex and the key.
 */
package app.fonts;

public abstract class FontInfo {

    public abstract String getName();

    public abstract int getWeight();

    public abstract int getStyle();

    public abstract int getMacStyle();

    public abstract int getOs2Version();

    public abstract int getMacVersion();

    public abstract int getFlags();

    public abstract FontKey getKey();

    public abstract xf.b_2 getMetrics();

    public abstract u1.t_2 getTable();

    @Override
    public String toString() {
        // Versions print as unsigned hex, for example macVersion 65536 gives "mac: 0x10000" and -1
        // gives "0xffffffff".
        return this.getName() + " ("
                + androidx.recyclerview.widget.n_2.m(this.getMacStyle()) + ", mac: 0x"
                + Integer.toHexString(this.getMacVersion()) + ", os/2: 0x"
                + Integer.toHexString(this.getOs2Version()) + ", cid: "
                + this.getKey()
                + ")";
    }
}
