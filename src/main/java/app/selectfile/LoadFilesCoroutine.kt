/*
 * Loads the device's PDF files through the repository, sorted by user preferences, and turns them
 * into PdfFileSelect entries for the file picker. invoke builds a sort clause and passes it to the
 * repository along with a callback. When files arrive, the callback switches to Dispatchers.IO and
 * filters or marks them according to viewModel.requestCode and the optional selection. The result
 * is copied into both files and selectedFiles, posted to filesLiveData, and loadingLiveData is
 * cleared. If no data is available, an empty list is set instead.
 */
package app.selectfile

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.selectfile.FileListViewModel as SelectFileViewModel
import app.pdf.model.PdfFile
import app.pdf.model.PdfFileSelect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import data.source.CloudCallbacks
import app.util.PrefsManager
import java.io.File
import java.io.IOException
import android.os.ParcelFileDescriptor
import android.util.Log
import pdfiummodule.pdfium.PdfPasswordException
import pdfiummodule.pdfium.PdfiumCore

class LoadFilesCoroutine(
    private val viewModel: SelectFileViewModel,
    private val context: Context,
    private val selection: PdfFileSelect?,
) {

    suspend operator fun invoke() {
        // This uses value rather than postValue, so invoke must run on the main thread, as
        // LiveData requires for setValue.
        viewModel.loadingLiveData.value = true

        val list = ArrayList<PdfFile>()
        val sortBy = PrefsManager.sharedPreferences.getString("prefs_sort_by", "name")
        // A stored true means ascending order, and a missing key also defaults to ascending.
        val sortOder = if (PrefsManager.sharedPreferences.getBoolean("prefs_sort_order", true)) "ASC" else "DESC"

        // Any value other than "date modified" and "size", including the default "name", sorts by
        // title. For example, "size" with descending order gives "_size COLLATE NOCASE DESC".
        val sortQuery = when (sortBy) {
            "date modified" -> "date_modified COLLATE NOCASE " + sortOder
            "size" -> "_size COLLATE NOCASE " + sortOder
            else -> "title COLLATE NOCASE " + sortOder
        }

        viewModel.repository.getDevicePdfFiles(context, sortQuery, PdfLoadCallback(viewModel, list, selection))
    }

    private class PdfLoadCallback(
        private val viewModel: SelectFileViewModel,
        private val listA: ArrayList<PdfFile>,
        private val selection: PdfFileSelect?,
    ) : CloudCallbacks.PdfListCallback {

        override fun onDataNotAvailable() {
            // This sets value directly, so this callback must arrive on the main thread.
            viewModel.filesLiveData.value = arrayListOf<PdfFileSelect>()
            viewModel.loadingLiveData.value = false
        }

        override fun onPdfListLoaded(pdfFiles: List<PdfFile>) {
            // đảm bảo gọi CoroutineScope và Dispatchers.IO
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // Opening each file with PdfiumCore below is blocking work, which is why this runs
                // on the IO dispatcher and every LiveData write inside uses postValue.
                OnPdfsLoadedCoroutine(
                    viewModel,
                    listA,
                    pdfFiles,
                    selection,
                ).invoke()
            }
        }

        private class OnPdfsLoadedCoroutine(
            private val viewModel: SelectFileViewModel,
            private val listA: MutableList<PdfFile>,
            private val listB: List<PdfFile>,
            private val selection: PdfFileSelect?,
        ) {
            suspend operator fun invoke() {
                // Clears what observers show until the new list is posted at the end.
                viewModel.filesLiveData.postValue(arrayListOf<PdfFileSelect>())
                // listA is the empty list created in invoke, so at this point it receives the
                // loaded files.
                listA.addAll(listB)
                val list = arrayListOf<PdfFileSelect>()
                if (selection == null) {
                    when (viewModel.requestCode) {
                        // Code 9 keeps only the files Pdfium can open without a password. Files
                        // that throw PdfPasswordException or IOException are logged and left out.
                        9 -> {
                            for (pdfFile in listA) {
                                try {
                                    // Khởi tạo lớp PdfiumCore dựa trên [Context.applicationContext]
                                    val pdfiumCore = PdfiumCore(viewModel.applicationContext.applicationContext)
                                    // Mở tài liệu PDF
                                    ParcelFileDescriptor.open(File(pdfFile.pdfPath), ParcelFileDescriptor.MODE_READ_ONLY).use { pfd ->
                                        pdfiumCore.closeDocument(pdfiumCore.newDocument(pfd))
                                    }
                                    list.add(PdfFileSelect(pdfFile, false, null))
                                } catch (e: PdfPasswordException) {
                                    Log.e("SelectFileActivity", "Exception thrown while check file password: $e")
                                } catch (e: IOException) {
                                    Log.e("SelectFileActivity", "Exception thrown while check file password: $e")
                                }
                            }
                        }

                        // Code 10 is the reverse: only files that throw PdfPasswordException are
                        // kept. Files that open, or that fail with IOException, are dropped.
                        10 -> {
                            for (pdfFile in listA) {
                                try {
                                    // Khởi tạo lớp PdfiumCore dựa trên context.applicationContext
                                    val pdfiumCore = PdfiumCore(viewModel.applicationContext.applicationContext)
                                    // Mở tài liệu PDF
                                    ParcelFileDescriptor.open(File(pdfFile.pdfPath), ParcelFileDescriptor.MODE_READ_ONLY).use { pfd ->
                                        pdfiumCore.closeDocument(pdfiumCore.newDocument(pfd))
                                    }
                                } catch (e: PdfPasswordException) {
                                    list.add(PdfFileSelect(pdfFile, false, null))
                                    Log.e("SelectFileActivity", "Exception thrown while check file password: $e")
                                } catch (e: IOException) {
                                    Log.e("SelectFileActivity", "Exception thrown while get file password: $e")
                                }
                            }
                        }

                        else -> {
                            // Any other code lists every file, unselected.
                            for (pdfFile in listA) {
                                list.add(PdfFileSelect(pdfFile, false, null))
                            }
                        }
                    }
                }else {
                    // Nếu requestCode là 0
                    if (viewModel.requestCode == 0) {
                    // Tạo một biến final để lưu selectedFile từ selection
                    val selectedFile = selection.pdfFile
                    // Đặt doneCount bằng 1
                    viewModel.doneCount = 1

                    // Nếu pdfType của selectedFile khác 0
                    if (selectedFile.pdfType != 0) {
                        // Thêm selectedFile vào list với trạng thái isSelected là true
                        list.add(PdfFileSelect(selectedFile, true, selection.password))
                    }

                    // Lặp qua từng pdfFile trong listA
                    for (pdfFile in listA) {
                        // The chosen file is matched by path and marked selected with its
                        // password. When its pdfType is non-zero it was already added above, so it
                        // is not added again.
                        if (pdfFile.pdfPath == selectedFile.pdfPath) {
                            // Thêm pdfFile vào list với trạng thái isSelected là true
                            if (selectedFile.pdfType == 0) list.add(PdfFileSelect(pdfFile, true, selection.password))
                        } else {
                            // Thêm pdfFile vào list với trạng thái isSelected là false
                            list.add(PdfFileSelect(pdfFile, false, null))
                        }
                    }
                } else {
                    // Nếu requestCode khác 0, đẩy selection vào LiveData
                    viewModel.selectedLiveData.k(selection)
                }
            }

                // When a selection came with a nonzero requestCode, list is still empty here, so
                // both collections end up cleared. With requestCode 0, a selected file whose
                // pdfType is nonzero is placed first in the list. A selected file with pdfType 0
                // keeps its sorted position.
                viewModel.files.clear()
                // files and selectedFiles receive the same PdfFileSelect objects, so a change to
                // an entry through one collection is seen through the other.
                viewModel.files.addAll(list)
                viewModel.selectedFiles.clear()
                viewModel.selectedFiles.addAll(list)
                viewModel.loadingLiveData.postValue(false)
                // The posted value is viewModel.files itself, not a copy.
                viewModel.filesLiveData.postValue(viewModel.files)
                // updateFileStates runs only when the preview preference is on, and that
                // preference defaults to off.
                if (PrefsManager.sharedPreferences.getBoolean(
                        "key_shared_pref_pdf_preview",
                        false,
                    )
                ) {
                    viewModel.updateFileStates()
                }
            }
        }
    }
}
