/*
 * Routes one View.OnClickListener to one of six unrelated click actions, chosen by kind, and casts
 * target and extra to the types that action needs. Kind 0 and the fallback branch work on list
 * adapters and their view holders. Kinds 1 and 2 act on PDF tool screens and a progress dialog
 * binding, and kinds 3 and 4 act on the PDF viewer. The casts are unchecked, so each kind must be
 * paired with matching target and extra objects, or the click throws ClassCastException.
 */
package app.browser.localdevice

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.ads.AdsManager
import app.drawing.DrawingView
import app.pdfviewer.PdfViewerViewModel
import app.language.LanguageAdapter
import app.ui.binding.DownloadProgressDialogBinding
import app.ui.binding.SearchBinding
import app.drawing.DrawnLine
import app.ui.binding.PdfViewerBinding
import app.util.PdfFileUtils
import com.valledex.pdfreader.ui.component.browser.localdevice.FileListAdapter
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.util.Matrix
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Click listener shared by several screens; [kind] selects which action runs.
 */
class ToolClickListener(
        private val target: Any,
        private val kind: Int,
        private val extra: Any
) : View.OnClickListener {

    /**
     * Any kind outside 0 to 4 falls into the language-list branch, so an unexpected number still
     * runs that branch's casts instead of being ignored.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = target as FileListAdapter
                val holder = extra as FileListAdapter.GridItemHolder
                // The position is read from the holder when the click happens, so it reflects the
                // item's current place; if listener is null, the safe call skips the whole
                // expression, including the items lookup.
                val position = holder.adapterPosition
                adapter.listener?.onItemClick(adapter.items[position])
            }
            1 -> {
                val activity = target as PdfToolActivity
                val binding = extra as DownloadProgressDialogBinding
                // The PDF open job is not run here; it is passed to the ads manager together with
                // the activity.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, OpenPdfFileJob(binding))
            }
            2 -> {
                val activity = target as ExtractTextActivity
                val binding = extra as DownloadProgressDialogBinding
                // The busy flag is cleared and a retry is marked pending before the conversion job
                // is cancelled; then the selected PDF is dropped and the dialog's cancel button
                // and content are swapped for the floating button.
                activity.viewModel.isBusy = false
                val viewModel = activity.viewModel
                viewModel.pendingRetry = true
                viewModel.conversionJob.cancel(null)
                activity.viewModel.clearSelectedPdf()
                binding.cancelProgressButton.visibility = View.GONE
                binding.contentLayout.visibility = View.GONE
                activity.binding.floatingButton.visibility = View.VISIBLE
            }
            3 -> {
                val binding = target as PdfViewerBinding
                val activity = extra as PdfViewerActivity
                // The edit action runs only once the opening progress indicator is GONE; while it
                // is VISIBLE or INVISIBLE the click does nothing.
                if (binding.progressOpenPdf.getVisibility() == View.GONE) {
                    val state = binding.viewEditTool
                    val pdfView = binding.pdfView
                    // Tools are checked in a fixed order (copy, underline, strike, highlight,
                    // signature), and only the first selected one acts; copy also requires
                    // pdfView.D to be true.
                    if (state.ivCopy.isSelected() && pdfView.D) {
                        val selectedText: String = pdfView.selectionPaintView.copyText
                        val clipboard: ClipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The selected text serves as both the clip label and the clip content.
                        val clip: ClipData = ClipData.newPlainText(selectedText, selectedText)
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(activity, activity.getString(R.string.text_copied), Toast.LENGTH_SHORT).show()
                        activity.onBackPressed()
                    } else if (state.ivUnderline.isSelected()) {
                        // applyAnnotations receives 2, 3 or 4 for underline, strike and highlight
                        // respectively.
                        activity.applyAnnotations(2)
                    } else if (state.ivStrikeRough.isSelected()) {
                        activity.applyAnnotations(3)
                    } else if (state.ivHighlight.isSelected()) {
                        activity.applyAnnotations(4)
                    } else if (state.ivSignature.isSelected() && activity.drawView != null) {
                        val viewModel = activity.viewModel
                        // Stamping a signature needs at least one drawn line and a non-null
                        // colorPair; its first element is used as the file path and its second as
                        // the password given to PDDocument.load.
                        val lines = activity.drawView!!.lines as List<DrawnLine>
                        if (lines.size > 0) {
                            val colorPair: Pair<*, *>? = viewModel.colorPair
                            if (colorPair != null) {
                                val path = colorPair.first as String
                                val writer = PDDocument.load(File(path), colorPair.second as String)
                                val page = writer.getPage(pdfView.currentPage)
                                // Append mode with compression and a reset graphics context keeps
                                // the page's existing content and draws the strokes on top of it.
                                val content = PDPageContentStream(writer, page,
                                        PDPageContentStream.AppendMode.APPEND, true, true)
                                val widthPoint: Int = pdfView.A0
                                        .getPageWidthPoint(pdfView.f0.a, pdfView.currentPage)
                                val heightPoint: Int = pdfView.A0
                                        .getPageHeightPoint(pdfView.f0.a, pdfView.currentPage)
                                // Dividing the page size reported by r by the point size gives the
                                // view-to-PDF scale; for example, 1080 over 540 gives widthRatio
                                // 2, so x 400 maps to 200 and a 6 px stroke becomes 3 wide.
                                val widthRatio: Float = pdfView.r(pdfView.currentPage).width / widthPoint
                                val heightRatio: Float = pdfView.r(pdfView.currentPage).height / heightPoint
                                // Flip the y axis so view coordinates map onto the PDF page
                                content.transform(Matrix(1.0f, 0.0f, 0.0f, -1.0f, page.mediaBox.lowerLeftX,
                                        page.mediaBox.upperRightY))
                                for (line in lines) {
                                    // Each line gets its own stroke settings: round joins and caps
                                    // (style 1), a scaled width, and an RGB colour scaled from
                                    // 0–255 to 0–1, so 255,128,0 becomes 1.0, about 0.502, 0.
                                    val color: Triple<Int, Int, Int> = PdfViewerViewModel.colorFromInt(line.color)
                                    content.setMiterLimit(0.1f)
                                    content.setLineJoinStyle(1)
                                    content.setLineCapStyle(1)
                                    content.setLineWidth(line.strokeWidth / widthRatio)
                                    val red: Float = color.first.toFloat() / 255.toFloat()
                                    val green: Float = color.second.toFloat() / 255.toFloat()
                                    val blue: Float = color.third.toFloat() / 255.toFloat()
                                    content.setStrokingColor(red, green, blue)
                                    // prevX and prevY hold the last scaled point, and the counter
                                    // i marks the first point, which starts the subpath with
                                    // moveTo.
                                    var prevX = 0f
                                    var prevY = 0f
                                    var i = 0
                                    for (p in line.points) {
                                        val x: Float = p.x / widthRatio
                                        val y: Float = p.y / heightRatio
                                        // Each curve ends halfway between the previous point and
                                        // the current one, so the final point itself is never
                                        // reached, and a line with a single point yields only a
                                        // moveTo.
                                        if (i++ == 0) {
                                            content.moveTo(x, y)
                                        } else {
                                            // Smooth the stroke by curving towards the midpoint
                                            content.curveTo1(prevX, prevY, (prevX + x) / 2, (prevY + y) / 2)
                                        }
                                        prevX = x
                                        prevY = y
                                    }
                                    content.stroke()
                                }
                                // The content stream is closed before saving; the document is
                                // saved to memory and closed, and only then are its bytes written
                                // over the file at path and annotationSaved posted.
                                content.close()
                                val out = ByteArrayOutputStream()
                                writer.save(out)
                                writer.close()
                                File(path).writeBytes(out.toByteArray())
                                viewModel.annotationSaved.postValue(true)
                            }
                        }
                    }
                    // This runs whatever the tool branch did, even when no tool matched or the
                    // signature had no lines; the toast kept in PdfFileUtils.currentToast is
                    // cancelled first, so only the newest one stays.
                    val inflater: LayoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val layout: View = inflater.inflate(R.layout.toast_select_success_edit, null)
                    PdfFileUtils.currentToast?.cancel()
                    val toast = Toast(activity)
                    toast.setDuration(Toast.LENGTH_SHORT)
                    toast.setView(layout)
                    PdfFileUtils.currentToast = toast
                    toast.show()
                }
            }
            4 -> {
                val binding = target as SearchBinding
                val activity = extra as PdfViewerActivity
                // Closing search clears the query, hides the keyboard, turns off searching in the
                // viewer, records the closed state, restores the toolbar and hides the search bar
                // before the swipe-view change is reported.
                binding.edtSearchText.setText("")
                activity.hideKeyboard(activity.binding.viewSearchText.edtSearchText)
                activity.binding.pdfView.setIsSearching(false)
                activity.viewModel.isSearchOpen = false
                activity.binding.toolbar.setVisibility(View.VISIBLE)
                binding.root.setVisibility(View.GONE)
                activity.viewModel.onSwipeViewChanged(true)
            }
            else -> {
                val adapter = target as LanguageAdapter
                val holder = extra as LanguageAdapter.LanguageViewHolder
                // Single selection: every language's flag is rewritten so that only the clicked
                // position is true, and each row is refreshed; clicking row 2 of 4 gives false,
                // false, true, false.
                for (i in adapter.languages.indices) {
                    adapter.languages[i].selected = i == holder.adapterPosition
                    adapter.notifyItemChanged(i)
                }
                adapter.notifyItemChanged(holder.adapterPosition)
            }
        }
    }
}
