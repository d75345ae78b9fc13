/*
 * Builds a coroutine dispatcher on the main looper from a Handler that posts asynchronous messages
 * where the platform allows. createHandler chooses how to build it by API level. MAIN stays null
 * if building the handler or the dispatcher throws.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandler {
    val MAIN: HandlerDispatcher? = runCatching {
        val handler = createHandler(Looper.getMainLooper())
        handler.asCoroutineDispatcher()
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    fun createHandler(looper: Looper): Handler {
        return when {
            // From API 28, the static createAsync method is called through reflection.
            Build.VERSION.SDK_INT >= 28 -> Handler::class.java.getDeclaredMethod(
                "createAsync", Looper::class.java
            ).invoke(null, looper) as Handler

            else -> {
                val constructor = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                    )
                } catch (e: NoSuchMethodException) {
                    // If the three-argument constructor is not found, an ordinary Handler is
                    // returned.
                    return Handler(looper)
                }
                // The final true argument requests asynchronous messages.
                constructor.newInstance(looper, null, true)
            }
        }
    }

}
