/*
 * Shows the current user's system notices in a list that follows the local database. On each
 * emission of the database flow it reports the read position through the view model and then shows
 * the list, scrolled to its last row. Tapping a row saves its title and asks the view model for
 * that notice's content. When the content arrives, it opens the web page screen. Each read report
 * emission clears the unread count of the system session in the database.
 */
package com.welsalix.data.vas.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.ActivitySystemListBinding
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.ui.adapter.SystemListAdapter
import com.welsalix.data.vas.utlis.Base64Util
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.viewModel.SystemMessageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

/**
 * 描述   系统通知列表页面
 */
@Route(path = "/ui/activity/SystemListActivity")
class SystemListActivity(
) : BaseActivity<ActivitySystemListBinding, SystemMessageViewModel>(
    ActivitySystemListBinding::inflate, SystemMessageViewModel::class.java
) {

    /**
     * Filled from the "user_id" route extra by the injector, and stays -1 when that extra is
     * missing.
     */
    @Autowired(name = "user_id")
    @JvmField
    var targetId: Long? = -1
    private val messageNumDao by lazy { MineApplication.appDatabase.messageNumDao() }
    private val systemDao by lazy { MineApplication.appDatabase.systemDao() }
    private val sessionDao by lazy {
        MineApplication.appDatabase.sessionDao()
    }
    /**
     * Parsed from the JSON stored under "userInfo" on first use, so later changes to that entry
     * are not seen by this screen.
     */
    private val userInfo: UserSelfModelBean? by lazy {
        Gson().fromJson(
            MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java
        )
    }
    private val adapter by lazy { SystemListAdapter() }
    /**
     * Title of the most recently tapped row, kept until the content response arrives so it can be
     * passed to the next screen.
     */
    private var lastTitle = ""

    override fun enableRootViewPaddingAdjust(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        // 初始化加载数据
        lifecycleAwareScope.launch(Dispatchers.IO) {
            // collectLatest cancels unfinished work for an older list when a newer one is emitted;
            // with no stored user the id -1 is used.
            systemDao.observeAllSystemsByUserId(userInfo?.id ?: -1L)
                .collectLatest { data ->
                    //发送已读
                    withContext(Dispatchers.IO) {
                        // The value from getSystemMinIdByUserId is read on IO, then sent as a
                        // string through the view model on Main.
                        var maxSeqNo =
                            messageNumDao.getSystemMinIdByUserId(userInfo?.id ?: -1L)
                        withContext(Dispatchers.Main) {
                            viewModel.messageSystemReaded(
                                maxSeqNo.toString()
                            )
                        }
                    }
                    withContext(Dispatchers.Main) {
                        adapter.submitList(data)
                        // Jumps to the end after every emission; for example, 12 items scroll to
                        // position 11.
                        binding.lvSystem.scrollToPosition(adapter.itemCount - 1)
                    }
                }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            lastTitle = item?.title ?: ""
            viewModel.messageSystemContent(item?.id.toString())
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        binding.lvSystem.layoutManager = LinearLayoutManager(this@SystemListActivity)
        //设置适配器
        binding.lvSystem.adapter = adapter
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.messageSystemContent.observe(this) {
            val bundle = Bundle().apply {
                putInt("contentType", it.contentType)
                putString("url", it.externLink)
                // richText arrives Base64 encoded and is decoded here, so the next screen receives
                // decoded text.
                putString("richText", Base64Util.decodeToString(it.richText))
                putString("title", lastTitle)
            }
            navigate("/ui/activity/AgentWebActivity", bundle)
        }

        // Clears the unread count off the main thread for the session "system_<id>"; for example,
        // user 42 clears "system_42".
        viewModel.messageSystemReaded.observe(this) {
            lifecycleAwareScope.launch(Dispatchers.IO) {
                sessionDao.clearUnreadCount(
                    userInfo?.id.toString(),
                    "system_${userInfo?.id}"
                )
            }
        }

    }

}
