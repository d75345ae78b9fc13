/*
 * Shows a fixed set of premium pages in a RecyclerView-backed pager. Each page is inflated from
 * item_premium_page and filled by position from PAGES, which sets both the page count and each
 * page's picture and text.
 */
package premium

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valledex.pdfreader.ui.component.premium.PremiumActivity
import com.zenlavo.pdfviewer.freepdfreader.R

/** The three pages of the premium screen's pager: a picture and a line on what premium gives. */
class PremiumPagerAdapter(private val activity: PremiumActivity) :
    RecyclerView.Adapter<PremiumPagerAdapter.PageHolder>() {

    /**
     * The two child views are looked up once per holder rather than on every bind.
     */
    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ivPremiumPage)
        val text: TextView = view.findViewById(R.id.tvPremiumPage)
    }

    /**
     * Adding a pair to PAGES adds a page; nothing else needs to change.
     */
    override fun getItemCount(): Int = PAGES.size

    /**
     * Passing parent with attachToRoot false applies the layout's parameters and leaves attaching
     * to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(activity).inflate(R.layout.item_premium_page, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // position runs from 0 to PAGES.size − 1. first is a drawable id and second a string id.
        holder.image.setImageResource(PAGES[position].first)
        holder.text.setText(PAGES[position].second)
    }

    companion object {
        /**
         * The order of this list is the order in which the pages are shown.
         */
        private val PAGES = listOf(
            R.drawable.ic_premium_page_ads to R.string.premium_page_ads,
            R.drawable.ic_premium_page_tools to R.string.premium_page_tools,
            R.drawable.ic_premium_page_support to R.string.premium_page_support,
        )
    }
}
