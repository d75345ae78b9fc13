package app.editmetadata

import com.valledex.pdfreader.ui.component.pdftool.editmetadata.EditMetadataActivity
import java.util.Calendar

/** The creation-date picker's result: kept in the view model until Save. */
class CreationDateListener(private val activity: EditMetadataActivity) : (Calendar) -> Unit {
    override fun invoke(calendar: Calendar) {
        activity.viewModel.creationDate = calendar
    }
}
