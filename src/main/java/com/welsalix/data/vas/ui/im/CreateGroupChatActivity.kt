/*
 * Edits an existing group's details. initData asks the view model for the group; when groupFind
 * emits, the form is filled and the entity is kept in groupInfo. Submit writes the form onto that
 * same entity and sends it through groupModify. Its result updates the local session title on the
 * IO dispatcher, posts GroupInfoRefreshEvent and closes the screen. Submitting does nothing until
 * groupFind has delivered a non-null group.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.ActivityCreateGroupChatBinding
import com.welsalix.data.vas.event.GroupInfoRefreshEvent
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.room.entity.GroupEntity
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.ImageLoaderHelper
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.viewModel.GroupChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 编辑群资料（群资料页"编辑群资料"）：群名称、群备注、我在群里的昵称、群公告
 */
@Route(path = "/ui/activity/CreateGroupChatActivity")
class CreateGroupChatActivity : BaseActivity<ActivityCreateGroupChatBinding, GroupChatViewModel>(
    ActivityCreateGroupChatBinding::inflate,
    GroupChatViewModel::class.java
) {
    /**
     * A missing group_id becomes an empty string, which still goes to groupFind and getTargetId.
     */
    private val groupId by lazy { intent.getStringExtra("group_id") ?: "" }
    private val sessionDao by lazy { MineApplication.appDatabase.sessionDao() }
    /**
     * Parsed on first use from the userInfo string stored in MMKV.
     */
    private val userInfo by lazy { Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java) }

    // 编辑前的群资料，提交时在它上面改动后整体发送
    private var groupInfo: GroupEntity? = null

    override fun initData() {
        super.initData()
        viewModel.groupFind(groupId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener { finish() }
        binding.btnSubmit.singleClick {
            // While groupInfo is null, because groupFind has not emitted or emitted null, the
            // click has no effect.
            groupInfo?.let {
                // Edits change the cached entity in place, so fields not on the form keep their
                // fetched values in the request.
                it.name = binding.tvGroupChatName.text.toString()
                it.remarkGroupName = binding.tvGroupChatRemark.text.toString()
                it.remarkNickName = binding.tvNickname.text.toString()
                it.notice = binding.tvGroupAnnouncement.text.toString()
                viewModel.groupModify(it)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.groupFind.observe(this) {
            groupInfo = it
            binding.tvGroupChatName.setText(it?.name)
            binding.tvGroupChatRemark.setText(it?.remarkGroupName)
            binding.tvNickname.setText(it?.remarkNickName)
            binding.tvGroupAnnouncement.setText(it?.notice)
            ImageLoaderHelper.loadImage(this, binding.ivAvatar, it?.headImage, it?.name ?: "", true, 18f, 10f)
        }
        viewModel.groupModify.observe(this) {
            // 会话标题：有群备注用备注，否则用群名称
            val title = if (it?.remarkGroupName.isNullOrEmpty()) it?.name else it?.remarkGroupName
            // Running on IO keeps the Room write off the main thread. The event, toast and finish
            // do not wait for it.
            lifecycleAwareScope.launch(Dispatchers.IO) {
                // A null user or id turns into the text null through toString.
                sessionDao.updateSessionTitle(userInfo?.id.toString(), ExtUtils.getTargetId(groupId, true), title.orEmpty())
            }
            postEvent(GroupInfoRefreshEvent())
            toast("修改成功")
            finish()
        }
    }
}
