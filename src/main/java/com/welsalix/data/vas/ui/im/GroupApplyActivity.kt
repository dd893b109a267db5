/*
 * Shows group join applications in a pager whose first tab title carries a count. The title bar's
 * left button closes the screen, and its right button routes to
 * "/ui/activity/MineGroupApplyActivity". initView binds the adapter to the view pager and tab
 * layout and seeds tab 0 with zero. Counts then arrive through onUpdateTitle, the
 * GroupApplyFragment listener callback, which needs adapter set by initView first.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.databinding.ActivityGroupApplyBinding
import com.welsalix.data.vas.ui.adapter.GroupApplyPagerAdapter
import com.welsalix.data.vas.ui.fragment.GroupApplyFragment
import com.welsalix.data.vas.viewModel.FriendViewModel

@Route(path = "/ui/activity/GroupApplyActivity")
class GroupApplyActivity:BaseActivity<ActivityGroupApplyBinding,FriendViewModel>(
    ActivityGroupApplyBinding::inflate,
    FriendViewModel::class.java
),GroupApplyFragment.OnRequestCountUpdateListener{

    lateinit var adapter: GroupApplyPagerAdapter

    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)


        binding.titleBar.setOnLeftClickListener { finish() }
        binding.titleBar.setOnRightClickListener {
            navigate("/ui/activity/MineGroupApplyActivity")
        }


        val fragmentManager = supportFragmentManager
        adapter = GroupApplyPagerAdapter(fragmentManager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
        // Only tab 0 is given a seeded title here.
        adapter.updateTitle(0,"我收到的(0)")
        // 初始化时刷新TabLayout，确保标题正确
        binding.tabLayout.notifyDataSetChanged()
    }

    /**
     * Only position 0 is labelled, so onUpdateTitle(0, 5) gives "我收到的(5)". Any other position,
     * such as onUpdateTitle(1, 5), sets an empty title for that tab.
     */
    override fun onUpdateTitle(position: Int, count: Int) {
        val title = when (position) {
            0 -> "我收到的($count)"
            else -> ""
        }
        adapter.updateTitle(position, title)
        binding.tabLayout.notifyDataSetChanged() // 刷新TabLayout显示
    }

}
