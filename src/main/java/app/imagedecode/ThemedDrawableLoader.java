/*
 * Loads a drawable resource from context2, trying AppCompat first with an optional theme and
 * falling back to ResourcesCompat with the given theme or context2's own.
 */
package app.imagedecode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class ThemedDrawableLoader {
    /**
     * Shared by all callers; once AppCompat classes prove missing it stays false, so later calls
     * go straight to ResourcesCompat.
     */
    public static volatile boolean useAppCompat = true;

    public static Drawable loadDrawable(Context context, Context context2, int i, Resources.Theme theme) {
        Context themedContext;
        try {
            if (useAppCompat) {
                if (theme != null) {
                    // Wrapping context2 makes the given theme apply to attribute lookups inside
                    // the drawable.
                    themedContext = new androidx.appcompat.view.ContextThemeWrapper(context2, theme);
                } else {
                    themedContext = context2;
                }
                return androidx.appcompat.content.res.AppCompatResources.getDrawable(themedContext, i);
            }
        } catch (NoClassDefFoundError e) {
            useAppCompat = false;
        } catch (IllegalStateException e) {
            // For the caller's own package the exception is rethrown. For another package the
            // drawable is loaded through androidx.core.content.ContextCompat.getDrawable, without a theme.
            if (context.getPackageName().equals(context2.getPackageName())) {
                throw e;
            }
            return androidx.core.content.ContextCompat.getDrawable(context2, i);
        } catch (Resources.NotFoundException e) {
        }
        // Reached when AppCompat is off, its classes are missing or it could not find the
        // resource; a null theme falls back to context2's theme so theme attributes still resolve.
        Resources.Theme resolvedTheme = theme == null ? context2.getTheme() : theme;
        Resources resources = context2.getResources();
        return androidx.core.content.res.ResourcesCompat.getDrawable(resources, i, resolvedTheme);
    }
}
