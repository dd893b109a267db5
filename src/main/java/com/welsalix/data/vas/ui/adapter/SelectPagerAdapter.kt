package com.welsalix.data.vas.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Only the visible page reaches RESUMED; the others stay at most STARTED.
 */
class SelectPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * fragments and titles are parallel lists. Index i in one always matches index i in the other.
     */
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()
    private var baseId = 0L

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
        notifyDataSetChanged()
    }

    fun clearFragments() {
        baseId += fragments.size
        fragments.clear()
        titles.clear()
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItemId(position: Int): Long {
        return baseId + position
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // An out-of-range position throws, as in getItem.
        return titles[position]
    }

    /**
     * Updates the title of the tab at [position] and refreshes the pager.
     * @param position
     * @param newTitle
     */
    fun updateTitle(position: Int, newTitle: String) {
        // Ignore positions outside the title list
        if (position >= 0 && position < titles.size) {
            titles[position] = newTitle
            notifyDataSetChanged()
        }
    }

    /**
     * Treats every page as changed so all pages refresh on notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        // Every page is re-queried on each notifyDataSetChanged. This is what lets updateTitle and
        // clearFragments show up.
        return POSITION_NONE
    }
}
