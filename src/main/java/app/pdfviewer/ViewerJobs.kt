package app.pdfviewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.ads.AdsManager
import app.imageio.AnalyticsHolder
import app.pdf.model.PdfFileSelect
import app.ui.binding.AddBookmarkDialogBinding
import app.util.PdfFileUtils
import app.util.PdfUtils
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.util.Matrix
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity
import com.valledex.pdfreader.ui.component.pdfviewer.contents.ContentsActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import app.drawing.DrawnLine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The viewer's jobs that PdfViewerActivity and PdfViewerViewModel name but do not carry: which
 * file to open, the bookmark and watermark dialogs, contents and tools, search moves, the edit
 * tools (tool buttons, Done, undo/redo, leaving).
 */
object ViewerJobs {
    const val EXTRA_FILE_SELECTION = "extra_file_selection"
    const val EXTRA_SHORTCUT_PATH = "path_file_open_shortcut"
    const val FILE_PROVIDER = "com.zenlavo.pdfviewer.freepdfreader.fileprovider"

    /** Joins the screen to its model and follows the model's edit results. */
    @JvmStatic
    fun attach(activity: PdfViewerActivity) {
        val viewModel = activity.viewModel
        viewModel.attach(activity)
        wireEditTools(activity)
        // Clone ready (true) or editing over (false).
        viewModel.editMode.observe(activity) { editing -> if (editing) showEditTools(activity) else hideEditTools(activity) }
        // A markup, drawing or watermark was written: the edited file is shown again.
        viewModel.annotationSaved.observe(activity) { saved -> if (saved) reloadEdited(activity) }
        viewModel.toast.observe(activity) { written -> if (written) reloadEdited(activity) }
    }

    /** The list pick (extra_file_selection), a pinned shortcut (path_file_open_shortcut) or a VIEW uri. */
    @JvmStatic
    fun loadDocument(viewModel: PdfViewerViewModel, intent: Intent?) {
        val selection: PdfFileSelect? = intent?.getParcelableExtra(EXTRA_FILE_SELECTION)
        val shortcutPath = intent?.getStringExtra(EXTRA_SHORTCUT_PATH)
        when {
            selection != null -> {
                viewModel.checkPdfPassword(selection)
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    PdfUtils.generateThumbnail(viewModel.getApplication(), selection.pdfFile.pdfPath, selection.password)
                }
            }
            shortcutPath != null -> viewModel.loadPdfFromUri(Uri.fromFile(File(shortcutPath)))
            else -> viewModel.loadPdfFromUri(intent?.data)
        }
    }

    /** A picked contents entry comes back with its page; any other return (settings) reloads. */
    @JvmStatic
    fun onActivityResult(activity: PdfViewerActivity, result: ActivityResult) {
        val page = result.data?.getIntExtra(ContentsActivity.EXTRA_PAGE, -1) ?: -1
        if (result.resultCode == Activity.RESULT_OK && page >= 0) {
            activity.binding.pdfView.jumpTo(page)
        } else {
            activity.viewModel.loadDocument()
        }
    }

    private fun toast(context: Context, message: String) {
        PdfFileUtils.currentToast?.cancel()
        PdfFileUtils.currentToast = Toast.makeText(context, message, Toast.LENGTH_SHORT).also { it.show() }
    }

    private fun toastLayout(activity: Activity, layout: Int) {
        PdfFileUtils.currentToast?.cancel()
        val toast = Toast(activity)
        toast.duration = Toast.LENGTH_SHORT
        @Suppress("DEPRECATION")
        toast.view = LayoutInflater.from(activity).inflate(layout, null)
        PdfFileUtils.currentToast = toast
        toast.show()
    }

    /** The one-field name dialog with its title and hint; OK hands the trimmed text on. */
    private fun nameDialog(activity: PdfViewerActivity, title: String, hint: String?, onOk: (String) -> Unit) {
        val dialog = AlertDialog.Builder(activity, R.style.SetNameDialogRoundedCorner).create()
        val dialogBinding = AddBookmarkDialogBinding.inflate(LayoutInflater.from(activity))
        dialogBinding.titleText.text = title
        dialogBinding.nameEdit.hint = hint
        dialog.setView(dialogBinding.root)
        dialog.show()
        dialogBinding.nameEdit.onFocusChangeListener = DialogFocusListener(dialog)
        dialogBinding.nameEdit.requestFocus()
        dialogBinding.okText.setOnClickListener {
            onOk(dialogBinding.nameEdit.text.toString().trim())
            dialog.dismiss()
        }
        dialogBinding.cancelText.setOnClickListener { dialog.dismiss() }
    }

    /** Names the current page's bookmark ("Bookmark" when left empty): inserted, or renamed if there. */
    @JvmStatic
    fun showBookmarkDialog(activity: PdfViewerActivity) {
        AnalyticsHolder.firebaseAnalytics?.logEvent("add_page_bookmark", Bundle().apply {
            putString("activity_viewer", "PdfViewerActivity")
        })
        nameDialog(activity, activity.getString(R.string.add_bookmark), activity.getString(R.string.bookmark)) { name ->
            val viewModel = activity.viewModel
            val file = viewModel.currentFile ?: return@nameDialog
            // Stored one-based: page index 0 is bookmark page 1.
            viewModel.addBookmark(activity.binding.pdfView.currentPage + 1, file.pdfFile.pdfPath, name)
        }
    }

    /** After an interstitial: the contents of the file; a pick comes back to onActivityResult. */
    @JvmStatic
    fun openContents(activity: PdfViewerActivity) {
        val file = activity.viewModel.currentFile ?: return
        AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, object : AdsManager.AdCallback {
            override fun onFinished() {
                val intent = Intent(activity, ContentsActivity::class.java).putExtra(EXTRA_FILE_SELECTION, file)
                activity.settingsLauncher.launch(intent)
            }
        })
    }

    /** After an interstitial: the PDF tools with this file. */
    @JvmStatic
    fun openTools(activity: PdfViewerActivity) {
        val file = activity.viewModel.currentFile ?: return
        AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, object : AdsManager.AdCallback {
            override fun onFinished() {
                activity.startActivity(
                    Intent().setClassName(activity, "com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity")
                        .putExtra(EXTRA_FILE_SELECTION, file)
                )
            }
        })
    }

    /** Searches the whole document for what the search bar holds (SearchEditorActionListener). */
    @JvmStatic
    fun search(activity: PdfViewerActivity, text: String) {
        val searchBinding = activity.binding.viewSearchText
        if (searchBinding.edtSearchText.text.toString() != text) searchBinding.edtSearchText.setText(text)
        SearchEditorActionListener(searchBinding, activity)
            .onEditorAction(searchBinding.edtSearchText, EditorInfo.IME_ACTION_SEARCH, null)
    }

    /**
     * The next (or previous) match: through the matches of the page, then on to the next (previous)
     * page with matches, wrapping around at the end. W is the match on page V, -1 before the first.
     */
    @JvmStatic
    fun moveSearchResult(activity: PdfViewerActivity, forward: Boolean) {
        activity.hideKeyboard(activity.binding.viewSearchText.edtSearchText)
        val pdfView = activity.binding.pdfView
        val pages = pdfView.b0.keys.sorted()
        if (pages.isEmpty()) {
            toast(activity, activity.getString(R.string.no_result))
            return
        }
        val beyond = if (forward) pages.firstOrNull { it > pdfView.V } else pages.lastOrNull { it < pdfView.V }
        if (pdfView.V !in pages) {
            if (beyond != null) {
                pdfView.V = beyond
                pdfView.jumpTo(beyond, false)
                pdfView.W = -1
            }
            return
        }
        val count = pdfView.b0[pdfView.V]?.matches?.size ?: 0
        if (count == 0) return
        pdfView.W = when {
            pdfView.W == -1 -> if (forward) 0 else count - 1
            forward -> pdfView.W + 1
            else -> pdfView.W - 1
        }
        pdfView.A()
        if (pdfView.V != pdfView.g0) pdfView.jumpTo(pdfView.V, false)
        if (pdfView.W >= count || pdfView.W < 0) {
            val next = beyond ?: if (forward) pages.first() else pages.last()
            pdfView.V = next
            pdfView.jumpTo(next, false)
            pdfView.W = -1
        }
    }

    /**
     * Editing starts on the file itself; a protected file is first cloned without its protection
     * (CloneFileAction) and written back protected when editing ends (OverwriteFileAction).
     */
    @JvmStatic
    fun startEditing(activity: PdfViewerActivity) {
        val viewModel = activity.viewModel
        val file = viewModel.currentFile ?: return
        if (viewModel.isLocked) {
            viewModel.initPdfFile(activity)
        } else {
            viewModel.colorPair = Pair(file.pdfFile.pdfPath, null)
            viewModel.editMode.value = true
        }
    }

    /** Leaves editing; a protected file's edited clone goes back over the original. */
    @JvmStatic
    fun stopEditing(activity: PdfViewerActivity) {
        val viewModel = activity.viewModel
        if (viewModel.isLocked && viewModel.colorPair != null) {
            viewModel.viewModelScope.launch(Dispatchers.IO, block = OverwriteFileAction(viewModel, true, activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        } else {
            viewModel.editMode.value = false
        }
    }

    /** The edit tools' buttons, wired once; the gate and the state are read at each tap. */
    private fun wireEditTools(activity: PdfViewerActivity) {
        val binding = activity.binding
        val viewModel = activity.viewModel
        val tools = binding.viewEditTool
        val pdfView = binding.pdfView
        // Copy, underline, strike-through and highlight select the text tool 1 to 4 (gated).
        fun markup(button: ImageView, type: Int) = button.setOnClickListener {
            if (!button.isSelected) {
                if (viewModel.isToolEnabled) {
                    activity.setEditMode(false)
                    activity.selectEditTool(button)
                    pdfView.setTypeTool(type)
                } else {
                    toastLayout(activity, R.layout.toast_select_annotate)
                }
            }
        }
        markup(tools.ivCopy, 1)
        markup(tools.ivUnderline, 2)
        markup(tools.ivStrikeRough, 3)
        markup(tools.ivHighlight, 4)
        // The pen: the drawing layer over the page; again toggles the colour panel.
        tools.ivSignature.setOnClickListener {
            if (!tools.ivSignature.isSelected) {
                activity.setEditMode(true)
                activity.selectEditTool(tools.ivSignature)
                pdfView.setTypeTool(5)
                activity.addDrawView()
                activity.drawView?.listener = activity
            } else {
                viewModel.isSigningMode = !viewModel.isSigningMode
                activity.setSignatureViewVisible(viewModel.isSigningMode)
            }
            pdfView.setPageSnap(false)
            pdfView.d0.e()
        }
        tools.ivWaterMark.setOnClickListener { showWatermarkDialog(activity) }
        tools.viewSignature.sbSignatureSize.setOnSeekBarChangeListener(StrokeSizeSeekListener(activity))
        val options = binding.viewEditToolToolbar
        options.ivCloseEditTool.setOnClickListener { activity.onBackPressed() }
        options.ivUndo.setOnClickListener(UndoClickListener(activity, 1))
        options.ivRedo.setOnClickListener(RedoClickListener(activity, 1))
        options.tvDone.setOnClickListener { done(activity) }
    }

    private fun showEditTools(activity: PdfViewerActivity) {
        val binding = activity.binding
        val tools = binding.viewEditTool
        val options = binding.viewEditToolToolbar
        activity.viewModel.isFullScreen = true
        tools.tabLayout.getTabAt(0)?.let { tools.tabLayout.selectTab(it, true) }
        tools.root.visibility = View.VISIBLE
        options.root.visibility = View.VISIBLE
        binding.toolbar.visibility = View.GONE
        binding.ctrBottomMenuBar.visibility = View.GONE
        binding.fabSign.visibility = View.GONE
        activity.invalidateOptionsMenu()
    }

    private fun hideEditTools(activity: PdfViewerActivity) {
        val binding = activity.binding
        activity.viewModel.isFullScreen = false
        binding.pdfView.setTypeTool(-1)
        activity.selectEditTool(null)
        binding.viewEditTool.root.visibility = View.GONE
        binding.viewEditToolToolbar.root.visibility = View.GONE
        binding.toolbar.visibility = View.VISIBLE
        binding.ctrBottomMenuBar.visibility = View.VISIBLE
        binding.fabSign.visibility = View.VISIBLE
        activity.setEditMode(false)
        activity.invalidateOptionsMenu()
    }

    /** Done: copy the selected text, write the chosen markup, or write the drawn strokes. */
    private fun done(activity: PdfViewerActivity) {
        val binding = activity.binding
        val pdfView = binding.pdfView
        val tools = binding.viewEditTool
        when {
            tools.ivCopy.isSelected && pdfView.D -> {
                activity.onTextCopied(pdfView.selectionPaintView.copyText)
                return
            }
            pdfView.T in 2..4 && pdfView.D -> activity.applyAnnotations(pdfView.T)
            tools.ivSignature.isSelected -> writeStrokes(activity)
            else -> return
        }
        toastLayout(activity, R.layout.toast_select_success_edit)
    }

    /** The strokes of the drawing layer, as round-capped curves on the current page of the file. */
    private fun writeStrokes(activity: PdfViewerActivity) {
        val drawView = activity.drawView ?: return
        val filePath = activity.viewModel.currentFilePath ?: return
        @Suppress("UNCHECKED_CAST")
        val lines = drawView.lines as List<DrawnLine>
        if (lines.isEmpty()) return
        val pdfView = activity.binding.pdfView
        val page = pdfView.currentPage
        val document = PDDocument.load(File(filePath.first), filePath.second)
        val pdPage = document.getPage(page)
        val content = PDPageContentStream(document, pdPage, PDPageContentStream.AppendMode.APPEND, true, true)
        val widthRatio = pdfView.getPageSize(page).width / pdfView.pdfiumCore.getPageWidthPoint(pdfView.pdfFile.pdfDocument, page)
        val heightRatio = pdfView.getPageSize(page).height / pdfView.pdfiumCore.getPageHeightPoint(pdfView.pdfFile.pdfDocument, page)
        // The drawing layer measures from the top of the page, PDF from the bottom.
        content.transform(Matrix(1f, 0f, 0f, -1f, pdPage.mediaBox.lowerLeftX, pdPage.mediaBox.upperRightY))
        for (line in lines) {
            val (red, green, blue) = PdfViewerViewModel.colorFromInt(line.color)
            content.setLineJoinStyle(1)
            content.setLineCapStyle(1)
            content.setLineWidth(line.strokeWidth / widthRatio)
            content.setStrokingColor(red / 255f, green / 255f, blue / 255f)
            var previousX = 0f
            var previousY = 0f
            line.points.forEachIndexed { index, point ->
                val x = point.x / widthRatio
                val y = point.y / heightRatio
                if (index == 0) content.moveTo(x, y) else content.curveTo1(previousX, previousY, (previousX + x) / 2, (previousY + y) / 2)
                previousX = x
                previousY = y
            }
            content.stroke()
        }
        content.close()
        val output = ByteArrayOutputStream()
        document.save(output)
        document.close()
        File(filePath.first).writeBytes(output.toByteArray())
        activity.viewModel.annotationSaved.value = true
    }

    /** Reloads the page view from the edited file at the page shown now. */
    private fun reloadEdited(activity: PdfViewerActivity) {
        activity.viewModel.lastPage = activity.binding.pdfView.currentPage
        LoadDocumentAction(activity).invoke(true)
    }

    /** The watermark text, stamped on every page of the edited file (AddWatermarkTask). */
    @JvmStatic
    fun showWatermarkDialog(activity: PdfViewerActivity) {
        activity.setEditMode(false)
        activity.selectEditTool(null)
        activity.binding.pdfView.k()
        nameDialog(activity, activity.getString(R.string.title_water_mark), activity.getString(R.string.enter_water_mark)) { text ->
            if (text.isNotEmpty()) {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = AddWatermarkTask(viewModel, text, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
        }
    }
}
