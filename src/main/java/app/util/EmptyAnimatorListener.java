/*
 * An AnimatorListenerAdapter with no overrides, so every callback does nothing.
 */
package app.util;

import android.animation.AnimatorListenerAdapter;

public final class EmptyAnimatorListener extends AnimatorListenerAdapter {
}
