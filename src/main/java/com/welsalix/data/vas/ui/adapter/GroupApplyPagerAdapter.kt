/*
 * Supplies a pager with a single GroupApplyFragment, created with argument 0. Its tab titles are
 * kept in a parallel list that updateTitle can rewrite.
 */
package com.welsalix.data.vas.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.welsalix.data.vas.ui.fragment.GroupApplyFragment

class GroupApplyPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    private val fragmentList = listOf(GroupApplyFragment(0))

    private val titleList = mutableListOf("我收到的(0)")
    override fun getCount(): Int = fragmentList.size

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getPageTitle(position: Int): CharSequence? = titleList[position]

    /**
     * Indexes outside the title list are ignored. A valid change calls notifyDataSetChanged, so
     * observers of the pager re-read getPageTitle.
     */
    fun updateTitle(position: Int, newTitle: String) {
        if (position >= 0 && position < titleList.size) {
            titleList[position] = newTitle
            notifyDataSetChanged()
        }
    }
}
