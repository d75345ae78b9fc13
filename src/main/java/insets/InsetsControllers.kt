@file:JvmName("InsetsControllers")

package insets

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/*
 * The per-API-level implementations of AndroidX's WindowInsetsControllerCompat under the names the
 * code calls them by. AndroidX picks the right implementation itself, so each name hands on to the
 * real WindowInsetsControllerCompat.
 */

/** API 30 and up. */
fun InsetsControllerApi30(window: Window): WindowInsetsControllerCompat =
    WindowInsetsControllerCompat(window, window.decorView)

/** API 26 to 29. */
fun InsetsControllerApi26(window: Window, view: View): WindowInsetsControllerCompat =
    WindowInsetsControllerCompat(window, view)

/** API 23 to 25. */
fun InsetsControllerApi23(window: Window, view: View): WindowInsetsControllerCompat =
    WindowInsetsControllerCompat(window, view)

/** Below API 23. */
fun InsetsControllerLegacy(window: Window, view: View): WindowInsetsControllerCompat =
    WindowInsetsControllerCompat(window, view)
