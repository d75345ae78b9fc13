/*
 * Rebuilds the recent-files list whenever it is invoked with the layout flag. Both branches store
 * a new, empty PdfFileAdapter on the owner and attach it to the recycler view. The grid branch
 * uses two columns and the other a vertical list, and change animations are turned off in both.
 */
package app.pdf.main

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.pdf.list.PdfFileAdapter

class RecentPdfListSetup(
    val owner: RecentPdfFragment
) : (Boolean) -> Unit {
    override operator fun invoke(isGridLayout: Boolean) {
        if (isGridLayout) {
            owner.adapter = PdfFileAdapter(ArrayList(), owner.X(), owner)

            // The `!!` throws if the fragment's binding is null at the time of the call.
            val binding = owner.binding!!
            val adapter = owner.adapter

            binding.recyclerView.apply {
                this.adapter = adapter
                layoutManager = GridLayoutManager(owner.X(), 2)
                setHasFixedSize(true)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        } else {
            owner.adapter = PdfFileAdapter(ArrayList(), owner.X(), owner)

            val binding = owner.binding!!
            val adapter = owner.adapter

            binding.recyclerView.apply {
                this.adapter = adapter
                layoutManager = LinearLayoutManager(owner.W()).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                setHasFixedSize(true)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
    }
}
