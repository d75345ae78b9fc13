package com.valledex.pdfreader.ui.component.pdftool.selectfile

import android.content.Context
import android.content.Intent
import android.os.ParcelFileDescriptor
import android.text.format.Formatter
import androidx.lifecycle.viewModelScope
import app.pdf.model.PdfFile
import app.pdf.model.PdfFileSelect
import app.pdftool.actions.CompressFileTask
import app.pdftool.actions.CreatePasswordTask
import app.pdftool.actions.ExtractImagesTask
import app.pdftool.actions.PdfViewModel
import app.pdftool.actions.RemovePasswordTask
import app.pdftool.actions.SplitFilesTask
import app.selectfile.FileListViewModel
import app.selectfile.LoadFilesCoroutine
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity
import com.valledex.pdfreader.ui.component.pdftool.editmetadata.EditMetadataActivity
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity
import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity
import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref
import pdfiummodule.pdfium.PdfPasswordException
import pdfiummodule.pdfium.PdfiumCore

// What SelectFileActivity asks of its view model (the SelectFileViewModel of the original): loading
// and filtering the list, opening a picked file for the tool in requestCode, and the jobs that the
// screen can run in place. The jobs are the PDF tools' task classes (app.pdftool.actions), run for a
// PdfViewModel that holds the picked file; their results are copied to this view model's LiveData.

/** The PDFs of the device for the tool in requestCode; selection is the file passed in, if any. */
suspend fun FileListViewModel.loadFiles(context: Context, selection: PdfFileSelect?) {
    LoadFilesCoroutine(this, context, selection).invoke()
}

/** The PDFs in one folder (tool code 999, "open folder" of a tool's result). */
fun FileListViewModel.loadFilesOfDirectory(path: String) {
    loadingLiveData.k(true)
    val found = ArrayList<PdfFileSelect>()
    File(path).listFiles()?.sortedBy { it.name.lowercase(Locale.ROOT) }?.forEach { child ->
        if (child.isFile && child.name.lowercase(Locale.ROOT).endsWith(".pdf")) {
            found.add(PdfFileSelect(PdfFile(found.size.toLong(), child.name, child.length(), child.lastModified(), child.path), false, null))
        }
    }
    files.clear()
    files.addAll(found)
    originalFiles.clear()
    originalFiles.addAll(found)
    loadingLiveData.k(false)
    filesLiveData.k(files)
    emptyResultLiveData.k(files.isEmpty())
}

/** Keeps the files whose name contains query (ignoring case); an empty query shows them all. */
fun FileListViewModel.filterFiles(query: String) {
    val needle = query.lowercase(Locale.ROOT)
    val matches = originalFiles.filter { it.pdfFile.pdfName?.lowercase(Locale.ROOT)?.contains(needle) == true }
    files = ArrayList(matches)
    filesLiveData.k(files)
    emptyResultLiveData.k(files.isEmpty())
}

/** The screen that takes a picked file for each tool code. */
fun FileListViewModel.screenFor(toolType: Int): Class<*> = when (toolType) {
    4, 7 -> ExtractTextActivity::class.java
    5 -> EditMetadataActivity::class.java
    11 -> PagePreviewActivity::class.java
    999 -> PdfViewerActivity::class.java
    else -> PdfToolActivity::class.java
}

/** True when the file needs a password that the selection does not carry. */
fun FileListViewModel.needsPassword(file: PdfFileSelect): Boolean {
    val core = PdfiumCore(appContext)
    var fd: ParcelFileDescriptor? = null
    return try {
        fd = ParcelFileDescriptor.open(File(file.pdfFile.pdfPath), ParcelFileDescriptor.MODE_READ_ONLY)
        val document = core.newDocument(fd, file.password)
        core.closeDocument(document)
        false
    } catch (e: PdfPasswordException) {
        true
    } catch (e: IOException) {
        false
    } finally {
        fd?.close()
    }
}

/**
 * A file was tapped: a protected file first asks for its password (passwordRequestLiveData);
 * otherwise the file goes to the tool's screen (toolSelectionLiveData).
 */
suspend fun FileListViewModel.openFile(position: Int) {
    val file = files.getOrNull(position)
    if (file == null) {
        loadingLiveData.k(false)
        return
    }
    val protected = withContext(Dispatchers.IO) { needsPassword(file) }
    loadingLiveData.k(false)
    if (isOpenCanceled) return
    lastSelectedFile = file
    if (protected) {
        passwordRequestLiveData.k(file)
    } else {
        currentFile = file
        toolSelectionLiveData.k(Pair(file, screenFor(requestCode)))
    }
}

/** The files chosen for a merge go to NorreVoPdfActivity, in list order; protected ones need their password first. */
suspend fun FileListViewModel.checkFiles() {
    val chosen = files.filter { it.selected }
    val locked = chosen.firstOrNull { needsPassword(it) }
    if (locked != null) {
        lastSelectedFile = locked
        isCancelled = false
        loadingLiveData.k(false)
        passwordRequestLiveData.k(locked)
        return
    }
    loadingLiveData.k(false)
    if (chosen.isEmpty()) return
    val intent = Intent(appContext, NorreVoPdfActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        .putParcelableArrayListExtra("extra_list_file", ArrayList(chosen))
    appContext.startActivity(intent)
    finishLiveData.k(Unit)
}

/** The user chose to quit a running job: everything is reset. */
fun FileListViewModel.checkFiles(context: Context) {
    cancelAll()
    resetState()
}

fun FileListViewModel.cancelAll() {
    cancelJob()
    openJob.cancel()
    checkJob.cancel()
    loadJob.cancel()
}

/**
 * The text typed in the remove-password flow. For a file whose password is known it names the open
 * copy (PdfReader/PdfUnprotected/<text>.pdf). Otherwise it is the password typed for a protected
 * file: wrong, the result says so; right, the selection keeps it, and the remove-password tool (10)
 * writes the open copy at once while other tools get the file.
 */
suspend fun FileListViewModel.removePassword(text: String, file: PdfFileSelect, context: Context) {
    if (file.password != null) {
        writeOpenCopy(text, file, context)
        return
    }
    val unlocked = PdfFileSelect(file.pdfFile, file.selected, text)
    if (needsPassword(unlocked)) {
        resultLiveData.k(context.getString(R.string.wrong_password))
        return
    }
    file.password = text
    if (requestCode == 0) {
        checkFiles()
    } else if (requestCode == 10) {
        writeOpenCopy(context.getString(R.string.name_file_unprotected, File(file.pdfFile.pdfPath).nameWithoutExtension), file, context)
    } else {
        currentFile = file
        resultLiveData.k(context.getString(R.string.done))
        toolSelectionLiveData.k(Pair(file, screenFor(requestCode)))
    }
}

private suspend fun FileListViewModel.writeOpenCopy(name: String, file: PdfFileSelect, context: Context) {
    runTool { tools -> RemovePasswordTask(name, file, context, tools, null) }
    pdfFileViewer = tools(context).pdfFileViewer
    statusTextLiveData.k(context.getString(R.string.saved_to) + File(pdfFileViewer.pdfFile.pdfPath).parent)
    resultLiveData.k(context.getString(R.string.done))
}

/** Writes a protected copy of file as PdfReader/PdfProtected/<name>.pdf. */
suspend fun FileListViewModel.createPassword(name: String, file: PdfFileSelect, password: String, context: Context) {
    runTool { tools -> CreatePasswordTask(name, file, password, context, tools, null) }
    pdfFileViewer = tools(context).pdfFileViewer
    statusTextLiveData.k(context.getString(R.string.saved_to) + tools(context).shareReady.value)
    resultLiveData.k(context.getString(R.string.done))
}

/** Re-encodes the images of the current file at quality into outputPath. */
suspend fun FileListViewModel.compressFile(quality: Int, outputPath: String, context: Context, originalLength: Long,
                                           outputName: String, folder: String) {
    val tools = tools(context)
    tools.currentFile = fileSelection
    tools.pageCount = totalCount
    runTool { CompressFileTask(it, quality, outputPath, context, originalLength, outputName, folder, null) }
    compressedSizeLiveData.k(originalSize + " → " + Formatter.formatShortFileSize(context, File(outputPath).length()))
    statusTextLiveData.k(context.getString(R.string.saved_to) + outputPath)
    resultLiveData.k(context.getString(R.string.done))
}

/** Saves the images of the current file as JPEGs at quality into folder. */
suspend fun FileListViewModel.extractImages(context: Context, paths: ArrayList<String>, types: ArrayList<String>,
                                            folder: String, quality: Int) {
    val tools = tools(context)
    tools.currentFile = fileSelection
    tools.pageCount = totalCount
    val last = Ref.ObjectRef<String>()
    last.element = ""
    runTool { ExtractImagesTask(it, context, paths, types, folder, last, quality, null) }
    statusTextLiveData.k(context.getString(R.string.saved_to) + folder)
    resultLiveData.k(context.getString(R.string.done))
}

/** One file per page of the current file, pages from..to (1-based). */
suspend fun FileListViewModel.splitFiles(toPage: Int, fromPage: Int, context: Context) {
    val tools = tools(context)
    tools.currentFile = fileSelection
    runTool { SplitFilesTask(it, toPage, fromPage, context, null) }
    statusTextLiveData.k(context.getString(R.string.saved_to) + tools.loadingState.value)
    resultLiveData.k(context.getString(R.string.done))
}

// The PdfViewModel the tool tasks report to while this screen runs them.
private val toolModels = java.util.WeakHashMap<FileListViewModel, PdfViewModel>()

private fun FileListViewModel.tools(context: Context): PdfViewModel =
    toolModels.getOrPut(this) { PdfViewModel(getApplication()) }

@Suppress("UNCHECKED_CAST")
private suspend fun FileListViewModel.runTool(task: (PdfViewModel) -> Any) {
    val tools = tools(appContext)
    coroutineContext.ensureActive()
    val block = task(tools) as suspend CoroutineScope.() -> Unit
    withContext(Dispatchers.IO) { block() }
}
