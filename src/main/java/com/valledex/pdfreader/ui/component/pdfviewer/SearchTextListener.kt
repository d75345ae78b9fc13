/*
 * Reacts to search text changes: the clear button is enabled only for non-empty text, and empty
 * text ends searching and disables the previous and next buttons.
 */
package com.valledex.pdfreader.ui.component.pdfviewer

import app.ui.binding.SearchBinding

class SearchTextListener(
    private val searchBinding: SearchBinding,
    private val activity: PdfViewerActivity
) : (String) -> Unit {
    override fun invoke(str: String) {
        searchBinding.tvClearText.isEnabled = str.isNotEmpty()
        if (str.isEmpty()) {
            activity.binding.pdfView.setIsSearching(false)
            searchBinding.imgPre.isEnabled = false
            searchBinding.imgNext.isEnabled = false
        }
    }
}
