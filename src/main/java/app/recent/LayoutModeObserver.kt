/*
 * Rebuilds the recent-files list each time the layout-mode flag arrives. True gives a two-column
 * grid and false a single-column list. Each time a new empty PdfFileAdapter is built, with the
 * activity as both its second and third argument.
 */
package app.recent

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.pdf.list.PdfFileAdapter
import com.valledex.pdfreader.ui.component.recent.RecentActivity

class LayoutModeObserver(private val activity: RecentActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            // A new empty adapter drops the old rows, so the list has to be refilled after every
            // mode switch.
            activity.recentPdfFileAdapter = PdfFileAdapter(arrayListOf(), activity, activity)
            activity.binding.recyclerView.run {
                adapter = activity.recentPdfFileAdapter
                layoutManager = GridLayoutManager(activity, 2)
                setHasFixedSize(true)

                val itemAnimator = itemAnimator
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }

        } else {
            activity.recentPdfFileAdapter = PdfFileAdapter(
                arrayListOf(), activity, activity
            )
            activity.binding.recyclerView.run {
                adapter = activity.recentPdfFileAdapter
                layoutManager = LinearLayoutManager(activity)
                setHasFixedSize(true)

                val itemAnimator = itemAnimator
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
    }
}
