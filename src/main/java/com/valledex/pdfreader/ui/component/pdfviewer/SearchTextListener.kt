package com.valledex.pdfreader.ui.component.pdfviewer

import app.ui.binding.SearchBarBinding

class SearchTextListener(
    private val searchBinding: SearchBarBinding,
    private val activity: PdfViewerActivity
) : (String) -> Unit {
    override fun invoke(str: String) {
        searchBinding.searchButton.isEnabled = str.isNotEmpty()
        // An empty query ends searching and disables moving between results, since there is
        // nothing to move through.
        if (str.isEmpty()) {
            activity.binding.searchView.setIsSearching(false)
            searchBinding.previousButton.isEnabled = false
            searchBinding.nextButton.isEnabled = false
        }
    }
}
