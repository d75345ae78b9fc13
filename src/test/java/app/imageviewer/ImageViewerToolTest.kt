/*
 * Fills a folder in cacheDir with three 20 by 20 JPEGs and opens ImageViewerActivity with that
 * folder's path in extra_path. The view model's image list, the adapter's list and the
 * RecyclerView's item count must all match those three files.
 */
package app.imageviewer

import android.content.Intent
import android.graphics.Bitmap
import com.valledex.pdfreader.ui.component.imageviewer.ImageViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * No shadow config is used here because the images are written to the app's own cacheDir.
 */
@RunWith(RobolectricTestRunner::class)
class ImageViewerToolTest {

    @Test
    fun imageViewerListsTheFolderImages() {
        val context = RuntimeEnvironment.getApplication()
        // What extract images leaves: PdfReader/Pictures/<name>/image_<n>.jpg
        val folder = File(context.cacheDir, "Pictures/report").apply { mkdirs() }
        // paths holds absolute paths, the form the screen's lists are compared against.
        val paths = (1..3).map { index ->
            File(folder, "image_$index.jpg").also { file ->
                file.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }.absolutePath
        }

        val intent = Intent(context, ImageViewerActivity::class.java).putExtra("extra_path", folder.path)
        Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().use { controller ->
            ShadowLooper.idleMainLooper()
            val activity = controller.get()
            val viewModel = activity.viewModel.value as ImageViewerViewModel
            // The lists are compared as sets, so the order in which the folder is listed does not
            // matter.
            @Suppress("UNCHECKED_CAST")
            assertEquals(paths.toSet(), (viewModel.images.value as List<String>).toSet())
            assertEquals(paths.toSet(), activity.adapter.images.toSet())
            // Counts through the adapter attached to the view, not only the list it holds.
            assertEquals(3, activity.binding.recyclerView.adapter!!.itemCount)
        }
    }
}
