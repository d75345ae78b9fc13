/*
 * Renders the selected pages of a PDF to JPEG files in a share folder and hands FileProvider URIs
 * for them to the view model for sharing. run() first counts the selected pages, and with none it
 * posts false to doneLiveData and stops. Otherwise the file's password picks the renderer: with no
 * password, the platform PdfRenderer opens the file path, and with one, the view model's
 * pdfiumCore draws from newDocument. Both paths check free memory and the availability checker
 * before each page, add an ImagePage to tempList for every JPEG written, and then turn tempList
 * into URIs in sharedUris before calling sharePictures.
 */
package app.pdf.picture

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.core.content.FileProvider
import app.pdf.model.ImagePage
import com.zenlavo.pdfviewer.freepdfreader.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The view model supplies the page list, folder path, renderers, shared lists and live data. The
 * context is used for system services, strings and FileProvider.
 */
class SaveAndShareImage(
    private val viewModel: PdfPictureViewModel,
    private val mContext: Context
) {

    /**
     * Results and errors go out through postValue, which may be called from any thread.
     */
    fun run() {
        var selectedCount = 0
        for (imagePage in viewModel.pictures) {
            if (imagePage.selected) {
                selectedCount++
            }
        }
        // With nothing selected, no folder is created and no file is touched.
        if (selectedCount == 0) {
            viewModel.doneLiveData.postValue(false)
        } else {
            // Files are written as share/page-N.jpg, where N is the list index plus one. Index 0
            // becomes page-1.jpg, and a later run writes over the same names.
            val folder = viewModel.strAllPdfPictureDir + "share/"
            val f = File(folder)
            if (!f.exists()) {
                f.mkdirs()
            }
            // A null password selects the PdfRenderer path. Otherwise the path uses the already
            // opened viewModel.newDocument, and the password itself is not read again in this
            // method.
            val passwordString = viewModel.pdfFileSelect.password
            // Both lists belong to the view model. This method only appends to them and never
            // clears them.
            val sharedUris = viewModel.sharedUris
            val tempList =  viewModel.tempList
            if (passwordString == null) {
                var fileDescriptor: ParcelFileDescriptor? = null
                var pdfRenderer: PdfRenderer? = null
                try {
                    val pdfPath = viewModel.pdfFileSelect.pdfFile.pdfPath
                    fileDescriptor =
                        ParcelFileDescriptor.open(File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY)
                    val activityManager =
                        mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val memoryInfo = ActivityManager.MemoryInfo()
                    pdfRenderer = PdfRenderer(fileDescriptor)
                    for (i in viewModel.pictures.indices) {
                        // Memory info is refreshed on every pass, including passes for unselected
                        // pages, so the check follows memory as bitmaps are created and recycled.
                        activityManager.getMemoryInfo(memoryInfo)
                        // Stop when free memory runs low or the checker reports unavailable
                        if (memoryInfo.availMem < 250000008 || !viewModel.availabilityChecker.isActive) {
                            if (memoryInfo.availMem < 250000008) {
                                viewModel.messageLiveData.postValue(
                                    mContext.getString(R.string.massage_warning_out_memory)
                                )
                            }
                            break
                        }
                        if (viewModel.pictures[i].selected) {
                            val image =  viewModel.strAllPdfPictureDir + "share/page-" + (i  + 1) + ".jpg"
                            // The page is opened by imagePageId, while the file name uses the list
                            // index i, so the two can differ.
                            val page =
                                pdfRenderer.openPage(viewModel
                                    .pictures[i]
                                    .imagePageId)

                            val newWidth = 1080
                            // Every page is scaled to 1080 pixels wide, keeping its aspect ratio
                            // with integer math. For a 612×792 page, 792*1080/612 = 855360/612 =
                            // 1397, so the bitmap is 1080×1397.
                            val newHeight = page.height * newWidth / page.width
                            val bitmap =
                                Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)
                            // ARGB_8888 starts transparent. The white fill makes areas the page
                            // does not paint come out white in the JPEG, which has no alpha.
                            canvas.drawColor(Color.WHITE)
                            canvas.drawBitmap(bitmap, 0f, 0f, null)
                            // With no clip and no transform, the whole page is scaled to fill the
                            // bitmap.
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            // PdfRenderer allows only one open page at a time, so the page must be
                            // closed before the next loop pass opens another.
                            page.close()

                            val foStream = FileOutputStream(image)
                            // The bitmap is recycled right after compressing at quality 95. The
                            // ImagePage built below keeps only the file path.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, foStream)
                            bitmap.recycle()
                            foStream.close()
                            val item =
                                ImagePage(
                                    viewModel.pictures[i].imagePageId,
                                    i,
                                    image,
                                    false
                                )
                            tempList.add(item)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    viewModel.messageLiveData.postValue(e.message)
                    viewModel.doneLiveData.postValue(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                    viewModel.messageLiveData.postValue(e.message)
                    viewModel.doneLiveData.postValue(false)
                } finally {
                    // The renderer is closed before its file descriptor. An IllegalStateException
                    // from close is only logged, so the descriptor is still closed.
                    try {
                        pdfRenderer?.close()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                    fileDescriptor?.close()
                }
                for (imp in tempList) {
                    val shareFile = File(imp.pathImage)
                    // getUriForFile needs the authority to match a provider declared in the
                    // manifest and the share folder to be inside that provider's configured paths.
                    // Otherwise it throws IllegalArgumentException.
                    val uri = FileProvider.getUriForFile(
                        mContext,
                        "com.zenlavo.pdfviewer.freepdfreader.fileprovider",
                        shareFile
                    )
                    sharedUris.add(uri)
                }

                // The whole sharedUris list is handed over, including any URIs already in it
                // before this run.
                viewModel.sharePictures(mContext, sharedUris)
            } else {
                try {
                    val activityManager =
                        mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val memoryInfo = ActivityManager.MemoryInfo()
                    // This loop has the same memory and availability checks as the PdfRenderer
                    // loop, with the same silent stop when the checker is inactive.
                    for (i in viewModel.pictures.indices) {
                        activityManager.getMemoryInfo(memoryInfo)
                        // Stop when free memory runs low or the checker reports unavailable
                        if (memoryInfo.availMem < 250000008 || !viewModel.availabilityChecker.isActive) {
                            if (memoryInfo.availMem < 250000008) {
                                viewModel.messageLiveData.postValue(
                                    mContext.getString(R.string.massage_warning_out_memory)
                                )
                            }
                            break
                        }
                        if (viewModel.pictures[i].selected) {
                            val image = (viewModel.strAllPdfPictureDir + "share/page-"
                                    + (i + 1).toString() + ".jpg")
                            // The page is opened in newDocument before its size is read or it is
                            // rendered. Pages are addressed by imagePageId here too.
                            viewModel.pdfiumCore.openPage(
                                viewModel.newDocument,
                                viewModel.pictures[i].imagePageId
                            )
                            val width = viewModel.pdfiumCore.getPageWidthPoint(
                                viewModel.newDocument,
                                viewModel.pictures[i].imagePageId
                            )
                            val height = viewModel.pdfiumCore.getPageHeightPoint(
                                viewModel.newDocument,
                                viewModel.pictures[i].imagePageId
                            )
                            // The height comes from the page size in points, again in integer
                            // math. A 595×842 page gives 842*1080/595 = 909360/595 = 1528, so the
                            // bitmap is 1080×1528.
                            val nh = height * 1080 / width
                            val bitmap =
                                Bitmap.createBitmap(1080, nh, Bitmap.Config.RGB_565)
                            // Drawing starts at 0,0 with the bitmap's full 1080×nh size, so the
                            // page fills the whole bitmap.
                            viewModel.pdfiumCore.renderPageBitmap(
                                viewModel.newDocument,
                                bitmap,
                                viewModel.pictures[i].imagePageId,
                                0,
                                0,
                                1080, nh
                            )
                            val foStream = FileOutputStream(image)
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, foStream)
                            bitmap.recycle()
                            foStream.close()
                            val item =
                                ImagePage(
                                    viewModel.pictures[i].imagePageId,
                                    i,
                                    image, false
                                )
                            tempList.add(item)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    viewModel.messageLiveData.postValue(e.message)
                    viewModel.doneLiveData.postValue(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                    viewModel.messageLiveData.postValue(e.message)
                    viewModel.doneLiveData.postValue(false)
                }
                // This conversion runs even after an exception was caught above, turning every
                // JPEG that was written into a URI.
                for (imp in tempList) {
                    val shareFile = File(imp.pathImage)
                    val uri = FileProvider.getUriForFile(mContext,
                        "com.zenlavo.pdfviewer.freepdfreader.fileprovider",
                        shareFile)
                    sharedUris.add(uri)
                }
                viewModel.sharePictures(mContext, sharedUris)
            }
        }
    }

}
