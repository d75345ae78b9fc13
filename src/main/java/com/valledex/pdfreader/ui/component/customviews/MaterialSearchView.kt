/*
 * Provides a search bar view that inflates its own layout, stays hidden until shown, and reports
 * edits and closing through two callback interfaces. Construction inflates the layout, binds its
 * three child views and then wires click, text and editor-action handlers. Text changes go to a
 * handler that is given this view. clearSearch hides the bar, empties the field and drops the
 * keyboard before notifying closeListener.
 */
package com.valledex.pdfreader.ui.component.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.click.NavigationClickListener
import com.zenlavo.pdfviewer.freepdfreader.R
import app.ui.binding.SearchViewBinding
import app.drawing.SearchEditorActionListener
import app.drawing.ViewClickListener
import picker.bindTextChanged

class MaterialSearchView : FrameLayout {
    /**
     * Assigned in initiateView during construction, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchViewBinding
    var closeListener: SearchCloseListener? = null
    var queryTextListener: QueryTextListener? = null
        /**
         * The setter is private, so this listener can only be assigned through
         * setOnQueryTextListener.
         */
        private set

    private fun initiateView() {
        // attachToRoot is false, so the inflated view is returned and then added explicitly on the
        // next line.
        val rootView = LayoutInflater.from(context).inflate(R.layout.material_search_view, this, false)
        addView(rootView)

        // Every child view is required; a missing one fails like generated view binding does
        val edtSearchPdfText = rootView.findViewById<EditText>(R.id.edtSearchPdfText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.edtSearchPdfText)
            )
        val imgSearchClose = rootView.findViewById<ImageView>(R.id.imgSearchClose)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.imgSearchClose)
            )
        val imgSearchPdf = rootView.findViewById<ImageView>(R.id.imgSearchPdf)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.imgSearchPdf)
            )
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = rootView as ConstraintLayout

        binding = SearchViewBinding(
            root,
            edtSearchPdfText,
            imgSearchClose,
            imgSearchPdf,
            root
        )

        // The bar starts hidden, and clearSearch returns it to this state.
        binding.root.visibility = View.GONE

        setupClickListeners()
    }

    /**
     * Must run after binding is assigned, because every handler is attached to a bound child view.
     */
    private fun setupClickListeners() {
        binding.imgSearchPdf.setOnClickListener(NavigationClickListener(1, this))
        binding.imgSearchClose.setOnClickListener(ViewClickListener(0, this))

        binding.edtSearchPdfText.bindTextChanged(QueryTextHandler(this))
        binding.edtSearchPdfText.setOnEditorActionListener(SearchEditorActionListener(this))
    }

    fun clearSearch() {
        binding.root.visibility = View.GONE
        binding.edtSearchPdfText.setText("")
        binding.edtSearchPdfText.clearFocus()
        hideKeyboard(binding.edtSearchPdfText)
        closeListener?.onSearchClosed()
    }

    override fun clearFocus() {
        // The keyboard is hidden using this view's window token before focus is released, and then
        // the text field's own focus is cleared as well.
        hideKeyboard(this)
        super.clearFocus()
        binding.edtSearchPdfText.clearFocus()
    }

    fun interface QueryTextListener {
        fun onQueryTextChanged(newText: String)
    }

    fun interface SearchCloseListener {
        fun onSearchClosed()
    }

    internal fun setOnQueryTextListener(queryTextListener: QueryTextListener) {
        this.queryTextListener = queryTextListener
    }

    /**
     * Only a context-plus-attributes constructor is declared, so creating this view always
     * requires an AttributeSet.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initiateView()
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Hides the keyboard using the given view's window token and flags 0, so the view should
         * be attached to a window.
         */
        fun hideKeyboard(view: View?) {
            (view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }
}
