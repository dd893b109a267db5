/*
 * Shows friend requests in a two-tab pager whose tab titles carry a count. initView builds the
 * adapter on the support fragment manager, binds it to the view pager and tab layout, and seeds
 * both titles with zero. Counts then arrive through onUpdateTitle, the ReceivedFragment listener
 * callback, which rewrites one title and refreshes the tabs. adapter is lateinit, so onUpdateTitle
 * must not run before initView.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.databinding.ActivityFriendRequestBinding
import com.welsalix.data.vas.ui.adapter.MyPagerAdapter
import com.welsalix.data.vas.ui.fragment.ReceivedFragment
import com.welsalix.data.vas.viewModel.FriendViewModel

@Route(path = "/ui/activity/FriendRequestActivity")
class FriendRequestActivity:BaseActivity<ActivityFriendRequestBinding,FriendViewModel>(
   ActivityFriendRequestBinding::inflate,
   FriendViewModel::class.java
), ReceivedFragment.OnRequestCountUpdateListener{

   lateinit var adapter: MyPagerAdapter

    override fun initData() {
        super.initData()
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.titleBar.setOnLeftClickListener { finish() }

        val fragmentManager = supportFragmentManager
        adapter = MyPagerAdapter(fragmentManager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
        adapter.updateTitle(0,"我收到的(0)")
        adapter.updateTitle(1,"我发起的(0)")
        // 初始化时刷新TabLayout，确保标题正确
        binding.tabLayout.notifyDataSetChanged()
    }

    /**
     * Position 0 is the received tab and 1 the sent tab. Any other position gets an empty title,
     * so onUpdateTitle(1, 3) gives "我发起的(3)".
     */
    override fun onUpdateTitle(position: Int, count: Int) {
        val title = when (position) {
            0 -> "我收到的($count)"
            1 -> "我发起的($count)"
            else -> ""
        }
        adapter.updateTitle(position, title)
        binding.tabLayout.notifyDataSetChanged() // 刷新TabLayout显示
    }
}
