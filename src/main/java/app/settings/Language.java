/*
 * Lists the selectable languages, each pairing a locale code with a flag drawable and the
 * language's name written in that language. The constructor sets selected to false. Because
 * selected is a mutable field on a shared enum constant, any change to it is seen by every holder
 * of that constant.
 */
package app.settings;

import com.zenlavo.pdfviewer.freepdfreader.R;

public enum Language {
    English("en", R.drawable.ic_flag_english, "English"),
    Bengali("bn", R.drawable.ic_flag_bengali, "বাংলা"),
    /**
     * "in" is the legacy code for Indonesian that Java's Locale uses, not "id".
     */
    Indonesian("in", R.drawable.ic_flag_indo, "Bahasa Indonesia"),
    Russian("ru", R.drawable.ic_flag_russian, "Русский"),
    Arabic("ar", R.drawable.ic_flag_arabic, "العربية"),
    Spanish("es", R.drawable.ic_flag_spanish, "Español"),
    French("fr", R.drawable.ic_flag_french, "Français"),
    Hindi("hi", R.drawable.ic_flag_hindi, "हिन्दी"),
    Japanese("ja", R.drawable.ic_flag_japan, "日本語"),
    Korean("ko", R.drawable.ic_flag_korean, "한국어"),
    Malay("ms", R.drawable.ic_flag_malay, "Bahasa Melayu"),
    Thai("th", R.drawable.ic_flag_thai, "ภาษาไทย"),
    Vietnamese("vi", R.drawable.ic_flag_vietnam, "Tiếng Việt"),
    Portugal("pt", R.drawable.ic_flag_portugal, "Português"),
    Chinese("zh", R.drawable.ic_flag_china, "中文");

    public final String code;
    public final int flagResId;
    public final String displayName;
    public boolean selected;

    Language(String code, int flagResId, String displayName) {
        this.code = code;
        this.selected = false;
        this.flagResId = flagResId;
        this.displayName = displayName;
    }

}
