/*
 * Supplies a two-page pager of ReceivedFragment instances built with 0 and 1, with tab titles that
 * start at a zero count and can be replaced later.
 */
package com.welsalix.data.vas.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.welsalix.data.vas.ui.fragment.ReceivedFragment

class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val fragmentList: List<ReceivedFragment> = listOf(
        ReceivedFragment(0),
        ReceivedFragment(1)
    )

    private val titleList = mutableListOf("我收到的(0)", "我发起的(0)")

    override fun getCount(): Int = fragmentList.size

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getPageTitle(position: Int): CharSequence = titleList[position]

    /**
     * An out-of-range index is ignored; notifyDataSetChanged makes the attached pager read
     * getPageTitle again to show the new text.
     */
    fun updateTitle(index: Int, newTitle: String) {
        if (index in titleList.indices) {
            titleList[index] = newTitle
            notifyDataSetChanged()
        }
    }
}
