/*
 * A one-shot layout callback: once the drawing view is laid out, it makes the activity the view's
 * listener and sets its stroke paint from the signature size bar and selection colour. It also
 * clears the view's outside flag when the last touch point lies within the view's bounds.
 */
package com.valledex.pdfreader.ui.component.pdfviewer

import android.view.ViewTreeObserver
import app.drawing.DrawingView
import app.ui.binding.PdfViewerBinding

class DrawViewLayoutListener(
    private val binding: PdfViewerBinding,
    private val activity: PdfViewerActivity
): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        activity.drawView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        activity.drawView?.apply {
            val strokeSize = binding.viewEditTool.viewSignature.sbSignatureSize.progress
            val signatureColor = binding.SelectionView.signatureColor
            listener = activity
            handlePaint(strokeSize, signatureColor)
            handleState()
        }
    }

    private fun DrawingView.handlePaint(strokeSize: Int, signatureColor: Int) {
        strokePaint.apply {
            // Progress 4 at scaleX 2 gives (4 + 2) / 2 = 3, so the stroke width shrinks as the
            // view is scaled up.
            strokeWidth = (strokeSize + 2.0F) / scaleX
            color = signatureColor
        }
    }

    private fun DrawingView.handleState() {
        if (lastX in 0f..(width.toFloat()) && lastY in 0f..(height.toFloat())){
            outside = false
        }
    }
}
