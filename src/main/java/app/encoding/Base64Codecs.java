package app.encoding;

public final class Base64Codecs {
    public static final Base64Config mimeCodec;

    static {
        Base64Config base64Config = new Base64Config("MIME",
                "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/",
                true,
                '=');
        mimeCodec = new Base64Config(base64Config, true, '=');
        int[] decodeTableCopy=new int[128];
        char[] encodeCharsCopy=new char[64];
        byte[] encodeBytesCopy=new byte[64];
        System.arraycopy(base64Config.encodeBytes, 0, encodeBytesCopy, 0, (base64Config).encodeBytes.length);
        System.arraycopy(base64Config.encodeChars, 0, encodeCharsCopy, 0, (base64Config).encodeChars.length);
        System.arraycopy(base64Config.decodeTable, 0, decodeTableCopy, 0, (base64Config).decodeTable.length);
        // URL-safe alphabet: '+' becomes '-' and '/' becomes '_'
        StringBuilder builder = new StringBuilder("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
        builder.setCharAt(builder.indexOf("+"), '-');
        builder.setCharAt(builder.indexOf("/"), '_');
        String urlAlphabet3 = builder.toString();
        new Base64Config("MODIFIED-FOR-URL", urlAlphabet3, false, (char) '\u0000');
    }
}
