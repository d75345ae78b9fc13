package app.pdf.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenlavo.pdfviewer.freepdfreader.R

/**
 * The home screen's tabs: all PDFs in storage, the recently opened ones, and the cloud sources
 * (this phone, Google Drive, Dropbox). The two lists share MainActivity's MainViewModel.
 */
class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> AllPdfFileFragment()
        1 -> RecentPdfFragment()
        else -> CloudSourceFragment()
    }

    companion object {
        private val TITLES = intArrayOf(R.string.tab_all_files, R.string.tab_recent, R.string.tab_cloud)

        @JvmStatic
        fun attach(activity: FragmentActivity, tabLayout: TabLayout, viewPager: ViewPager2) {
            viewPager.adapter = MainPagerAdapter(activity)
            TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.setText(TITLES[position]) }.attach()
        }
    }
}
