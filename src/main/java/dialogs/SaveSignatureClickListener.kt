package dialogs

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pagepreview.saveSignedPdf

/** OK of the save-signature dialog: the signed copy is written in the background (saveSignedPdf). */
class SaveSignatureClickListener(private val dialog: AlertDialog, private val activity: PagePreviewActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        val viewModel = activity.viewModel
        if (viewModel.isSigning) return
        val context = activity.applicationContext
        // Kept in the view model so that the overlay's cancel button can stop it.
        viewModel.job = viewModel.viewModelScope.launch(Dispatchers.IO) {
            saveSignedPdf(context, viewModel)
        }
    }
}
