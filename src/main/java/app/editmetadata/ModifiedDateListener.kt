package app.editmetadata

import com.valledex.pdfreader.ui.component.pdftool.editmetadata.EditMetadataActivity
import java.util.Calendar

/** The modification-date picker's result: kept in the view model until Save. */
class ModifiedDateListener(private val activity: EditMetadataActivity) : (Calendar) -> Unit {
    override fun invoke(calendar: Calendar) {
        activity.viewModel.modifiedDate = calendar
    }
}
