/*
 * Shows the current user's group chat sessions from the local database and, when fromType is 1,
 * lets the user pick one to send back as a group card. initData loads the sessions once on the IO
 * dispatcher and then keeps collecting the observed flow, so sessionsList and the adapter follow
 * database changes. initView wires the back button, a search filter over sessionsList, and item
 * clicks. A confirmed pick returns an ImGroupCardMessageBean in the result intent with RESULT_OK
 * and finishes the activity.
 */
package com.welsalix.data.vas.ui.im

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.databinding.ActivitySelectGroupsBinding
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.im.ImGroupCardMessageBean
import com.welsalix.data.vas.room.entity.SessionEntity
import com.welsalix.data.vas.ui.adapter.ChatGroupAdapter
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.widget.CardPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/ui/activity/SelectGroupsActivity")
class SelectGroupsActivity : BaseActivity<ActivitySelectGroupsBinding, NoOpViewModel>(
    ActivitySelectGroupsBinding::inflate,
    NoOpViewModel::class.java
) {
    /**
     * Filled from the "fromType" intent extra by the injector. Only 1 enables card picking and the
     * alternate title; the default -1 leaves clicks doing nothing.
     */
    @JvmField
    @Autowired(name = "fromType")
    var fromType: Int? = -1
    internal val mAdapter: ChatGroupAdapter by lazy { ChatGroupAdapter() }
    /**
     * Parsed lazily from the JSON stored under "userInfo". If it is null, userInfo?.id.toString()
     * passes the string "null" as the user id to both DAO queries.
     */
    private val userInfo: UserSelfModelBean? by lazy {
        Gson().fromJson(
            MMKVUtils.getString("userInfo"),
            UserSelfModelBean::class.java
        )
    }
    private val sessionDao by lazy { MineApplication.appDatabase.sessionDao() }
    /**
     * Holds the latest full list of group sessions and is shared by the loader and the search
     * filter. It is written from the IO coroutine and read on the main thread.
     */
    var sessionsList = listOf<SessionEntity>()
    override fun initData() {
        super.initData()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        lifecycleAwareScope.launch(Dispatchers.IO) {
            sessionsList =
                sessionDao.getGroupSessions(currentUserId = userInfo?.id.toString())
            ExtUtils.logE("ChatGroupFragment----chatInfo----------onMessageEvent-${GsonUtils.toJsonString(sessionsList)}")
            // The first snapshot goes to the main thread in a separate launch, so the IO coroutine
            // moves straight on to collecting the flow without waiting for the UI.
            lifecycleAwareScope.launch(Dispatchers.Main) {
                if (sessionsList.isNotEmpty()) {
                    mAdapter.submitList(sessionsList)
                } else {
                    mAdapter.emptyView = null
                }
            }
            // A non-empty emission equal to the current list is skipped to avoid a redundant
            // submit. An empty emission is always submitted and clears the empty view.
            sessionDao.observeGroupSessions(currentUserId = userInfo?.id.toString()).collectLatest {
                if (it.isNotEmpty()) {
                    if (sessionsList != it) {
                        sessionsList = it
                        withContext(Dispatchers.Main) { mAdapter.submitList(it) }
                    }
                } else {
                    sessionsList = it
                    withContext(Dispatchers.Main) {
                        mAdapter.submitList(it)
                        mAdapter.emptyView = null
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            // Strips the "group_" prefix before parsing, so "group_42" becomes 42. A null item
            // yields the string "null" before toLong.
            val groupId = item?.targetId?.replace("group_", "").toString().toLong()
            when (fromType) {
                1 -> {
                    val cardPopup = CardPopup(this)
                    cardPopup.setImageAvatar(
                        true,
                        item?.headImage.toString(),
                        item?.sessionTitle.toString()
                    )
                    // Returns the chosen group as a card in the "result_data" extra with
                    // RESULT_OK, then closes the screen.
                    cardPopup.setOnSendImageListener {
                        val intent = Intent()
                        intent.putExtra(
                            "result_data",
                            ImGroupCardMessageBean(
                                groupId = groupId,
                                groupName = item?.sessionTitle,
                                headImage = item?.headImage
                            )
                        )
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    cardPopup.setOnCloseListener { }
                    XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(cardPopup)
                        .show()
                }
            }
        }
        // Filters the full sessionsList rather than the displayed list, so each query starts
        // fresh. An empty query matches every session whose title is not null.
        binding.searchView.setOnSearch { searchText ->
            val filteredList = sessionsList.filter {
                it.sessionTitle?.contains(searchText, ignoreCase = true) == true
            }
            mAdapter.submitList(filteredList)
        }
        // The title is replaced only for fromType 1; other values keep the layout's title.
        when (fromType) {
            1 -> {
                binding.titleBar.setTitle(getString(R.string.text_select_friend))
            }
        }
    }

}
