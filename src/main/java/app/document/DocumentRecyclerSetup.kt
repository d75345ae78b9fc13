/*
 * Attaches the activity's file adapter to rvFiles with a vertical LinearLayoutManager whenever the
 * setup is invoked.
 */
package app.document

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valledex.pdfreader.ui.component.document.DocumentActivity

class DocumentRecyclerSetup(private val activity: DocumentActivity) : (Boolean) -> Unit {
    override fun invoke(isGrid: Boolean) {
        val binding = activity.getBinding()
        val fileAdapter = activity.getFileAdapter()

        binding.rvFiles.apply {
            adapter = fileAdapter
            layoutManager = LinearLayoutManager(activity)
            // The next line turns off change cross-fades, and its cast throws if the item animator
            // is not a SimpleItemAnimator.
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }
}
