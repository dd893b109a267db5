/*
 * Shows one tab at a time in a single container, hiding the others in the same fragment
 * transaction, and installs the reconnection listener once the view is set up.
 */
package com.welsalix.data.vas

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.base.OnlineConnectionListener
import com.welsalix.data.vas.databinding.ActivityMainBinding
import com.welsalix.data.vas.net.okWs.WebSocketGlobalMonitor
import com.welsalix.data.vas.ui.fragment.ChatGroupFragment
import com.welsalix.data.vas.ui.fragment.ChatListFragment
import com.welsalix.data.vas.ui.fragment.FriendFragment
import com.welsalix.data.vas.ui.fragment.MineFragment

/**
 * The main screen after login: the sessions, groups, contacts and me tabs, switched by the bottom
 * navigation inside nav_host_fragment. Each tab is created on first show and kept afterwards.
 */
@Route(path = "/ui/activity/MainActivity")
class MainActivity :
    BaseActivity<ActivityMainBinding, NoOpViewModel>(ActivityMainBinding::inflate, NoOpViewModel::class.java) {

    /**
     * Item ids map to fragment classes. The id as a string also serves as the fragment tag, and an
     * unmapped id makes getValue throw.
     */
    private val tabs = mapOf(
        R.id.chatListFragment to ChatListFragment::class.java,
        R.id.chatGroupFragment to ChatGroupFragment::class.java,
        R.id.friendFragment to FriendFragment::class.java,
        R.id.mineFragment to MineFragment::class.java
    )

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // From here on a reconnection runs the offline sync again.
        WebSocketGlobalMonitor.setConnectionListener(OnlineConnectionListener())
        binding.bottomNavigationView.setOnItemSelectedListener {
            showTab(it.itemId)
            true
        }
        // On restore the fragment manager brings the tabs back itself, so adding the first tab
        // again would duplicate it.
        if (savedInstanceState == null) showTab(R.id.chatListFragment)
    }

    private fun showTab(itemId: Int) {
        val tag = itemId.toString()
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        val shown = supportFragmentManager.findFragmentByTag(tag)
        // Example: the first tap on friendFragment finds no fragment tagged with its id and adds a
        // FriendFragment; later taps only show that instance.
        if (shown == null) transaction.add(R.id.nav_host_fragment, tabs.getValue(itemId), null, tag) else transaction.show(shown)
        transaction.commit()
    }
}
