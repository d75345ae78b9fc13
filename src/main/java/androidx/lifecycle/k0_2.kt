/*
 * Lazily gets a ViewModel of the given class through ViewModelProvider, calling the store, factory
 * and extras suppliers only on first lookup and caching the result in e.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class k0_2<VM : ViewModel>(
    private val a: KClass<VM>,
    private val b: () -> ViewModelStore,
    private val c: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras
) {
    private var e: VM? = null

    // Creates the view model on first access and caches it
    fun a(): Any {
        return e ?: run {
            // The suppliers run only on a cache miss; if get throws, e stays null and the next
            // call tries again.
            val factory = c()
            val store = b()
            val extras = extrasProducer()
            ViewModelProvider(store, factory, extras)
                .get(a.java)
                .also { e = it }
        }
    }

}
