package app.language;

/**
 * Told which row of the language list was tapped; position indexes the list handed to
 * LanguageAdapter. Both language screens implement it.
 */
public interface LanguageClickListener {
    void onLanguageSelected(int position);
}
