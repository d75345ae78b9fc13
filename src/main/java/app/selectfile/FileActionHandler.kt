/*
 * Routes a picked PDF to the tool flow chosen by the view model's requestCode. Codes 0, 4, 5, 7
 * and 11 start another activity through showAdThenStart or launchTool. Codes 1, 2, 3 and 6 store
 * the file in currentFile, open it with PdfiumCore or iText's PdfReader, fill totalCount and push
 * values into live data. Codes 9 and 10 build naming dialogs whose buttons are wired to listener
 * classes, and code 12 prints. Read failures are mostly turned into messages on the sort live data
 * rather than thrown.
 */
package app.selectfile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.print.PrintManager
import android.text.InputType
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import ads.showAdThenStart
import app.ui.binding.AddBookmarkDialogBinding
import app.databinding.DialogCreatePasswordBinding
import app.listener.DialogCancelListener
import app.listener.DialogConfirmListener
import app.pdf.main.UnlockFocusListener
import app.pdf.model.PdfFileSelect
import app.picker.bindTextChanged
import app.picker.clearSelectionOnBlur
import app.ui.click.PdfPrintAdapter
import app.util.PrefsManager
import com.valledex.pdfreader.ui.component.pdftool.editmetadata.EditMetadataActivity
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity
import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity
import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.itextpdf.text.pdf.PdfReader
import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfiumCore

/**
 * Handles a file picked in [SelectFileActivity] according to the request code
 * of the screen's view model.
 */
class FileActionHandler(
    private val activity: SelectFileActivity,
    private val viewModel: SelectFileViewModel,
) : (PdfFileSelect?) -> Unit {
    override fun invoke(file: PdfFileSelect?) {
        // requestCode is read from the constructor's viewModel, but the branches read and write
        // activity.viewModel.
        if (activity.viewModel.isSearching) return
        // Codes 1, 4, 5, 7, 11 and 12 assert the file with !!, so a null pick throws
        // NullPointerException there. Codes 9 and 10 do nothing for null, while 2, 3 and 6 store
        // the null in currentFile and go on. Code 0 never reads file.
        when (viewModel.requestCode) {
            0 -> {
                val intent = Intent(activity, NorreVoPdfActivity::class.java)
                // REORDER_TO_FRONT brings a running NorreVoPdfActivity forward instead of
                // stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                // Code 0 ignores the passed file and sends every entry whose selected flag is set,
                // in list order.
                val selectedFiles = ArrayList<PdfFileSelect>()
                for (item in activity.viewModel.files) {
                    if (item.selected) {
                        selectedFiles.add(item)
                    }
                }
                intent.putParcelableArrayListExtra("extra_list_file", selectedFiles)
                activity.showAdThenStart(intent)
            }

            // page count of the picked file, opened with PdfiumCore
            1 -> {
                val selectViewModel = activity.viewModel
                selectViewModel.currentFile = file!!
                val pdfiumCore = PdfiumCore(activity)
                var document: PdfDocument? = null
                var fileDescriptor: ParcelFileDescriptor? = null
                try {
                    fileDescriptor = ParcelFileDescriptor.open(
                        File(file.pdfFile.pdfPath),
                        ParcelFileDescriptor.MODE_READ_ONLY
                    )
                    document = pdfiumCore.newDocument(
                        fileDescriptor,
                        file.password
                    )
                    // The page count is queried twice from the same open document: once through
                    // percentLiveData and once into totalCount.
                    selectViewModel.percentLiveData.a().j(pdfiumCore.getPageCount(document))
                    selectViewModel.totalCount = pdfiumCore.getPageCount(document)
                } catch (e: IOException) {
                    // The descriptor is closed here only when no document was created from it;
                    // otherwise only closeDocument below is called.
                    if (document == null) fileDescriptor?.close()
                    selectViewModel.getSortLiveData()
                        .k(activity.getString(R.string.no_such_file))
                }
                document?.let {
                    pdfiumCore.closeDocument(it)
                }
            }

            2 -> {
                val selectViewModel = activity.viewModel
                // A null file makes the left side null, which is not equal to 0L, so the branch
                // still runs. Only a non-null file of length 0 is skipped.
                if (file?.pdfFile?.pdfLength != 0L) {
                    selectViewModel.currentFile = file
                    selectViewModel.imgQualityLiveData.a().j(
                        PrefsManager.sharedPreferences.getInt(
                            "prefs_checked_img_quality",
                            1
                        )
                    )
                    try {
                        // totalCount gets PdfReader's xrefSize, the size of the cross-reference
                        // table, not a page count. The password goes through toByteArray as UTF-8,
                        // and a null password stays null. On IOException totalCount keeps its old
                        // value.
                        selectViewModel.totalCount = PdfReader(
                            selectViewModel.currentFile?.pdfFile?.pdfPath,
                            selectViewModel.currentFile?.password?.toByteArray()
                        ).xrefSize
                    } catch (e: IOException) {
                        selectViewModel.getSortLiveData()
                            .k(selectViewModel.context.getString(R.string.no_such_file))
                    }
                }
            }

            3 -> {
                val selectViewModel = activity.viewModel
                selectViewModel.currentFile = file
                val pdfiumCore = PdfiumCore(activity)
                var document: PdfDocument? = null
                var fileDescriptor: ParcelFileDescriptor? = null
                try {
                    // For a null file, toString on the null path yields the text "null", which
                    // becomes the path opened.
                    fileDescriptor = ParcelFileDescriptor.open(
                        File(file?.pdfFile?.pdfPath.toString()),
                        ParcelFileDescriptor.MODE_READ_ONLY
                    )
                    document = pdfiumCore.newDocument(
                        fileDescriptor,
                        file?.password
                    )
                    // Apart from null tolerance, the only difference from code 1 is that the count
                    // goes through toastLiveData.
                    selectViewModel.toastLiveData.a().j(pdfiumCore.getPageCount(document))
                    selectViewModel.totalCount = pdfiumCore.getPageCount(document)
                } catch (e: IOException) {
                    if (document == null) fileDescriptor?.close()
                    selectViewModel.getSortLiveData()
                        .k(selectViewModel.context.getString(R.string.no_such_file))
                }
                document?.let {
                    pdfiumCore.closeDocument(it)
                }
            }

            // Codes 4 and 7 both open ExtractTextActivity and differ only in the code handed to
            // launchTool.
            4 -> activity.launchTool(4, file!!, ExtractTextActivity::class.java)

            5 -> {
                val intent = Intent(activity, EditMetadataActivity::class.java)
                // The edit screen gets the picked file under extra_file_selection, with
                // NO_ANIMATION set and zero transition animations.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                intent.putExtra("extra_file_selection", file!!)
                activity.overridePendingTransition(0, 0)
                activity.showAdThenStart(intent)
            }

            6 -> {
                val selectViewModel = activity.viewModel
                if (file?.pdfFile?.pdfLength != 0L) {
                    selectViewModel.currentFile = file
                    selectViewModel.compQualityLiveData.a().j(
                        PrefsManager.sharedPreferences.getInt(
                            "prefs_checked_compression_quality",
                            1
                        )
                    )
                    try {
                        // Same steps as code 2 but with the compression-quality preference. An
                        // IOException is only printed, nothing is posted, and totalCount keeps its
                        // previous value.
                        selectViewModel.totalCount = PdfReader(
                            selectViewModel.currentFile?.pdfFile?.pdfPath,
                            selectViewModel.currentFile?.password?.toByteArray()
                        ).xrefSize
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            7 -> activity.launchTool(7, file!!, ExtractTextActivity::class.java)

            // dialog asking for the name and password of the protected copy
            9 -> if (file != null) {
                // The dialog is shown before its fields are filled and wired.
                val dialog = AlertDialog.Builder(activity, R.style.SetNameDialogRoundedCorner).create()
                val binding = DialogCreatePasswordBinding.inflate(LayoutInflater.from(activity))
                dialog.setView(binding.root)
                dialog.show()
                val nameEditText = binding.edtName
                val path = file.pdfFile.pdfName.toString()
                val separator = System.getProperty("file.separator")
                // The suggested name keeps the part after the last separator and cuts at the last
                // dot of the full path. For "report.pdf", lastIndexOf returns -1, so the whole
                // name is kept, and the dot at index 6 leaves "report", which is then inserted
                // into name_file_protected.
                val separatorIndex = if (separator != null) path.lastIndexOf(separator) else 0
                var fileName = if (separatorIndex != -1) path.substring(separatorIndex + 1) else path
                val dotIndex = path.lastIndexOf(".")
                if (dotIndex != -1) {
                    fileName = fileName.substring(0, dotIndex)
                }
                nameEditText.setText(activity.getString(R.string.name_file_protected, fileName))
                // Each field gets its own text-change listener and clearSelectionOnBlur;
                // focusInput then gets the password field with the dialog.
                nameEditText.bindTextChanged(NameInputListener(nameEditText, activity))
                nameEditText.clearSelectionOnBlur()
                val passwordEditText = binding.edtPassword
                passwordEditText.bindTextChanged(PasswordInputListener(passwordEditText, activity))
                passwordEditText.clearSelectionOnBlur()
                activity.focusInput(passwordEditText, dialog)
                // OK gets the binding, activity, dialog, file and the constant 1; Cancel gets only
                // the dialog and 1.
                binding.tvOk.setOnClickListener(DialogConfirmListener(binding, activity, dialog, file, 1))
                binding.tvCancel.setOnClickListener(DialogCancelListener(dialog, 1))
            }

            // dialog asking for the name of the unprotected copy
            10 -> if (file != null) {
                val dialog = AlertDialog.Builder(activity, R.style.SetNameDialogRoundedCorner).create()
                val binding = AddBookmarkDialogBinding.inflate(LayoutInflater.from(activity))
                // Code 10 reuses the bookmark dialog layout, retitled as a file-name prompt. It
                // prefills name_file_unprotected with a base name derived the same way as in code
                // 9.
                binding.tvTitle.text = activity.getString(R.string.enter_file_name)
                val nameEditText = binding.edtName
                nameEditText.hint = activity.getString(R.string.enter_file_name)
                val path = file.pdfFile.pdfName.toString()
                val separator = System.getProperty("file.separator")
                val separatorIndex = if (separator != null) path.lastIndexOf(separator) else 0
                var fileName = if (separatorIndex != -1) path.substring(separatorIndex + 1) else path
                val dotIndex = path.lastIndexOf(".")
                if (dotIndex != -1) {
                    fileName = fileName.substring(0, dotIndex)
                }
                nameEditText.setText(activity.getString(R.string.name_file_unprotected, fileName))
                nameEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                dialog.setView(binding.root)
                // Unlike code 9, the dialog is set up before show, and the focus listener and
                // requestFocus follow it.
                dialog.show()
                nameEditText.onFocusChangeListener = UnlockFocusListener(dialog, 1)
                nameEditText.requestFocus()
                nameEditText.bindTextChanged(RenameInputListener(binding, activity))
                binding.tvOk.setOnClickListener(RenameConfirmListener(dialog, file, binding, activity))
                binding.tvCancel.setOnClickListener(DialogDismissListener(dialog, 0))
            }

            11 -> activity.launchTool(11, file!!, PagePreviewActivity::class.java)

            // printing: plain files go straight to PrintManager, protected ones are handled in the background
            12 -> {
                val selectViewModel = activity.viewModel
                val printFile = file!!
                val context: Context = selectViewModel.context
                try {
                    // The same file Uri is used for the content resolver's descriptor and for
                    // PdfPrintAdapter.
                    val uri = Uri.fromFile(File(printFile.pdfFile.pdfPath))
                    if (printFile.password == null) {
                        val pdfiumCore = PdfiumCore(context)
                        var document: PdfDocument? = null
                        var descriptor: ParcelFileDescriptor? = null
                        try {
                            // A file without a password is opened with PdfiumCore first. print is
                            // reached only if both openFileDescriptor and newDocument succeed; an
                            // IOException from either posts cannot_print_malformed_pdf instead.
                            descriptor = activity.contentResolver.openFileDescriptor(
                                uri,
                                "r"
                            )
                            document = pdfiumCore.newDocument(descriptor)
                            val printManager = activity
                                .getSystemService(Context.PRINT_SERVICE) as PrintManager
                            val jobName = activity.getString(R.string.app_name) + " Document"
                            printManager.print(
                                jobName,
                                PdfPrintAdapter(activity, uri),
                                null
                            )
                        } catch (e: IOException) {
                            if (document == null) descriptor?.close()
                            selectViewModel.getSortLiveData()
                                .j(context.getString(R.string.cannot_print_malformed_pdf))
                        }
                        // The pdfium document is closed right after print is called;
                        // PdfPrintAdapter is given the Uri, not this document.
                        document?.let {
                            pdfiumCore.closeDocument(it)
                        }
                    } else {
                        // Protected files go to printProtectedFile on the IO dispatcher in
                        // viewModelScope, so invoke returns before that work finishes.
                        selectViewModel.viewModelScope.launch(Dispatchers.IO) {
                            selectViewModel.printProtectedFile(activity, printFile)
                        }
                    }
                } catch (e: IOException) {
                    selectViewModel.getLoadingLiveData().k(false)
                    e.printStackTrace()
                }
            }

            else -> {}
        }
    }
}
