/*
 * Checks that ClearCacheCoroutine can run as a coroutine block launched on Dispatchers.IO and
 * that, once joined, it has removed every file in PdfReader/ImageSignature under the app's cache
 * but left the folder itself.
 */
package pagepreview

import android.app.Application
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The decompiled suspend lambdas run as coroutines that kotlinx.coroutines starts and resumes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DecompiledSuspendLambdaTest {
    /**
     * Views the object as the block type that launch takes, so kotlinx.coroutines itself starts
     * and resumes it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Any.asBlock() = this as suspend CoroutineScope.() -> Unit

    @Test
    fun clearCacheEmptiesTheSignatureFolderOnTheIoDispatcher() {
        val context = RuntimeEnvironment.getApplication()
        val folder = File(context.cacheDir, "PdfReader/ImageSignature").apply { mkdirs() }
        File(folder, "one.png").writeText("1")
        File(folder, "two.png").writeText("2")

        // Calling join inside runBlocking holds the test thread until the block has completed on
        // an IO thread, so the assertions see its final effect.
        runBlocking { launch(Dispatchers.IO, block = ClearCacheCoroutine(context, null).asBlock()).join() }

        // Both files must go while the folder stays: list() gives non-null only for a directory,
        // and its size must be 0.
        assertTrue(folder.isDirectory)
        assertEquals(0, folder.list()!!.size)
    }
}
