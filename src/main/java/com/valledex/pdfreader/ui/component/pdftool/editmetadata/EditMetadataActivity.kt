/*
 * Loads a PDF's document information (title, author, creator, producer, subject, keywords and
 * dates) through Pdfium, fills the form fields with it, and on Save copies the field text into
 * MetadataViewModel and runs its saveMetadata on the IO dispatcher. The view model's
 * pdfFileSelection must be set from the intent before the file is opened, because the path and
 * password come from it. The progress bar shown on Save is hidden when the view model's result
 * LiveData emits. Touch moves outside a focused field, and clicks on the root view, drop focus
 * from the text fields.
 */
package com.valledex.pdfreader.ui.component.pdftool.editmetadata

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope

import binding.ActivityEditMetadataBinding

import com.zenlavo.pdfviewer.freepdfreader.R

import app.editmetadata.CreationDateListener
import app.editmetadata.HideKeyboardOnDoneListener
import app.editmetadata.MetadataViewModel
import app.editmetadata.ModifiedDateListener

import java.io.File
import java.io.IOException
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.pdf.model.PdfFileSelect

import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfiumCore

import app.picker.clearSelectionOnBlur
import app.picker.transformIntoDatePicker

import app.util.PdfFileUtils

class EditMetadataActivity : AppCompatActivity() {

    lateinit var binding: ActivityEditMetadataBinding

    val viewModel by viewModels<MetadataViewModel>()

    /**
     * Converts the raw screen position into the focused view's parent coordinates. For example,
     * with left 40 and screen x 100, a raw x of 90 gives 90 + 40 - 100 = 30, which is less than
     * 40, so the keyboard is hidden and focus is cleared. The event is always passed on to super,
     * so normal handling still happens.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val view = currentFocus
        if (view is EditText && event.action == MotionEvent.ACTION_MOVE) {
            view.run {
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                var x = event.rawX + view.left - location[0]
                var y = event.rawY + view.top - location[1]
                if (x < view.left || x > view.right || y < view.top || y > view.bottom) {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        window.decorView.applicationWindowToken, DEFAULT_FLAGS
                    )
                    clearFocusFromFields()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditMetadataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBar)
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
        // Receive the selected file
        intent?.getParcelableExtra<PdfFileSelect>("extra_file_selection")?.run {
            viewModel.pdfFileSelection = this
        }

        val pdfiumCore = PdfiumCore(this)
        var pdfDocument: PdfDocument? = null
        // Starts from an empty Meta, so the fields below are still filled, with empty values, if
        // opening the file fails.
        var documentMetadata = PdfDocument.Meta()
        var pfd: ParcelFileDescriptor? = null
        try {
            pfd = contentResolver.openFileDescriptor(
                Uri.fromFile(File(viewModel.pdfFileSelection.pdfFile.pdfPath)),
                "r"
            )
            pdfDocument = pdfiumCore.newDocument(pfd, viewModel.pdfFileSelection.password)
            documentMetadata = pdfiumCore.getDocumentMeta(pdfDocument)
        } catch (e: IOException) {
            e.printStackTrace()
            // Only IOException is caught. The descriptor is closed here only when no document was
            // created, and any error from closing is swallowed by runCatching.
            if (pdfDocument == null) runCatching { pfd?.close() }
        }

        // The document is closed as soon as its metadata has been read. Only the Meta values are
        // used after this point.
        if (pdfDocument != null) {
            pdfiumCore.closeDocument(pdfDocument)
        }

        // Today is passed as the latest date for both pickers. Each listener is given the
        // activity.
        binding.edtCreatedDate.transformIntoDatePicker(
            context = this,
            default = documentMetadata.creationDate,
            maxDate = Date(),
            CreationDateListener(this)
        )
        binding.edtModifiedDate.transformIntoDatePicker(
            context = this,
            default = documentMetadata.modDate,
            maxDate = Date(),
            ModifiedDateListener(this)
        )

        binding.edtTitle.run {
            setText(documentMetadata.title)
            clearSelectionOnBlur()
        }
        binding.edtAuthor.run {
            setText(documentMetadata.author)
            clearSelectionOnBlur()
        }
        binding.edtCreatorName.run {
            setText(documentMetadata.creator)
            clearSelectionOnBlur()
        }
        binding.edtProducerName.run {
            setText(documentMetadata.producer)
            clearSelectionOnBlur()
        }
        binding.edtSubject.run {
            setText(documentMetadata.subject)
            clearSelectionOnBlur()
        }
        binding.edtKeywords.run {
            setText(documentMetadata.keywords)
            clearSelectionOnBlur()
            // Only the last field gets the done-action listener, which is given both the field and
            // the activity.
            setOnEditorActionListener(
                HideKeyboardOnDoneListener(
                    this,
                    this@EditMetadataActivity
                )
            )
        }

        // These date texts are written after the picker setup, so they are the last text set on
        // the date fields in onCreate.
        binding.edtCreatedDate.setText(
            PdfFileUtils.formatPdfDate(applicationContext, documentMetadata.creationDate)
        )
        binding.edtModifiedDate.setText(
            PdfFileUtils.formatPdfDate(applicationContext, documentMetadata.modDate)
        )
        binding.root.setOnClickListener {
            clearFocusFromFields()
        }

        // Any emitted value hides the bar, whatever the save outcome was.
        viewModel.result.observe(this) {
            binding.progressBarEditMetaData.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_activity_edit_metadata, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The field text is copied on the main thread before the coroutine starts, so the IO
            // work reads these copies and not the views. viewModelScope keeps the save running
            // past activity recreation. The keyboard is hidden right away, without waiting for the
            // save.
            R.id.itemSave -> {
                binding.progressBarEditMetaData.visibility = View.VISIBLE
                viewModel.title = binding.edtTitle.text.toString()
                viewModel.author = binding.edtAuthor.text.toString()
                viewModel.creator = binding.edtCreatorName.text.toString()
                viewModel.producer = binding.edtProducerName.text.toString()
                viewModel.subject = binding.edtSubject.text.toString()
                viewModel.keywords = binding.edtKeywords.text.toString()
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.saveMetadata(this@EditMetadataActivity)
                }
                clearFocusFromFields()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    window.decorView.applicationWindowToken, DEFAULT_FLAGS
                )
            }
        }
        // Returns super's result, so this method itself does not report the item as consumed.
        return super.onOptionsItemSelected(item)
    }

    /** Saves as the Save menu item does (the save button of ViewClickListener kind 3). */
    fun saveMetadata() {
        // Does nothing if the toolbar menu has no save item, for example before the options menu
        // has been inflated.
        binding.toolBar.menu.findItem(R.id.itemSave)?.let { onOptionsItemSelected(it) }
    }

    /**
     * Covers only the six text fields. The two date fields are not cleared.
     */
    fun clearFocusFromFields() {
        binding.edtTitle.clearFocus()
        binding.edtAuthor.clearFocus()
        binding.edtCreatorName.clearFocus()
        binding.edtProducerName.clearFocus()
        binding.edtSubject.clearFocus()
        binding.edtKeywords.clearFocus()
    }

    companion object {
        /**
         * Zero is passed as the flags to hideSoftInputFromWindow, which means no flags.
         */
        private const val DEFAULT_FLAGS = 0
        const val DEFAULT_MODE = 0
        /** The kind markers that the shared Java listeners read. */
        const val DEFAULT_VALUE = 0
        const val DEFAULT_STATE = 0
    }
}
