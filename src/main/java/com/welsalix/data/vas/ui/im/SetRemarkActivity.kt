/*
 * Lets the user change a friend's remark, a group's remark or their own nickname in a group. The
 * mode comes from fromType, and the id comes from friendId. initView sets the title. In the group
 * modes it also asks GroupChatViewModel to load the group into groupFindEntity. Submit sends the
 * typed text to FriendViewModel or, in the group modes, writes it into the cached GroupEntity and
 * calls groupModify. The observers in observeViewModel then update the local Room tables on the IO
 * dispatcher and post EventBus refresh events for the chat screens.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.ActivitySetRemarkBinding
import com.welsalix.data.vas.event.GroupInfoRefreshEvent
import com.welsalix.data.vas.event.RefreshEvent
import com.welsalix.data.vas.model.bean.UpdateRemarkBean
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.room.dao.GroupMembersDao
import com.welsalix.data.vas.room.dao.SessionDao
import com.welsalix.data.vas.room.dao.UserDao
import com.welsalix.data.vas.room.entity.GroupEntity
import com.welsalix.data.vas.utlis.ExtUtils.getTargetId
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.viewModel.FriendViewModel
import com.welsalix.data.vas.viewModel.GroupChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.JvmField

/**
 * ARouter opens this activity by this path, and the extras named in the Autowired annotations
 * below fill the fields.
 */
@Route(path = "/ui/activity/SetRemarkActivity")
class SetRemarkActivity :
    BaseActivity<ActivitySetRemarkBinding, FriendViewModel>(ActivitySetRemarkBinding::inflate, FriendViewModel::class.java) {
    @JvmField
    @Autowired(name = "nickName")
    var nickName: String? = null

    /**
     * Keeps -1 when no extra is given. No branch matches -1, so the title is left unset and submit
     * does nothing.
     */
    @JvmField
    @Autowired(name = "fromType")
    var fromType: Int? = -1  //0-修改好友备注  1-修改群组备注 2-修改群内昵称

    /**
     * Holds either the friend's user id or the group id. It is passed as a string everywhere, and
     * the group modes run it through getTargetId(true).
     */
    @JvmField
    @Autowired(name = "item_id")
    var friendId: Long? = -1L  //好友id  群id

    //本地用户数据库操作类
    private val userDao: UserDao by lazy {
        MineApplication.appDatabase.userDao()
    }
    private val sessionDao: SessionDao by lazy {
        MineApplication.appDatabase.sessionDao()
    }
    private val groupMembersDao: GroupMembersDao by lazy {
        MineApplication.appDatabase.groupMembersDao()
    }

    /**
     * Created in initView rather than by BaseActivity. observeViewModel reads it, so that must not
     * run before initView assigns it.
     */
    private lateinit var groupChatViewModel: GroupChatViewModel
    /**
     * Null until groupFind delivers the group, so a submit tap in modes 1 and 2 is ignored until
     * then. The same object is changed in place and sent back through groupModify.
     */
    private var groupFindEntity: GroupEntity? = null


    /**
     * 本地用户信息
     */
    private val userInfo: UserSelfModelBean? by lazy {
        // Parsed from the JSON stored under "userInfo". Its id, as a string, is the current-user
        // key for every DAO write below.
        Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java)
    }

    override fun initData() {
        super.initData()
        // The incoming name is only a hint, so the field starts empty and submitting untouched
        // text sends an empty string.
        binding.etRemark.hint = nickName

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        groupChatViewModel = ViewModelProvider(this)[GroupChatViewModel::class.java]

        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        // Reads the field at tap time. Mode 0 sends friendId, or -1 if it is null, with the text.
        // Modes 1 and 2 set remarkGroupName or remarkNickName on the loaded group and send the
        // whole entity.
        binding.btnSubmit.singleClick {
            when (fromType) {
                0 -> {
                    viewModel.friendUpdateRemark(
                        UpdateRemarkBean(
                            friendId = friendId ?: -1L,
                            remarkNickName = binding.etRemark.text.toString()
                        )
                    )
                }

                1 -> {
                    groupFindEntity?.let {
                        it.remarkGroupName = binding.etRemark.text.toString()
                        groupChatViewModel.groupModify(it)
                    }

                }

                2 -> {
                    groupFindEntity?.let {
                        it.remarkNickName = binding.etRemark.text.toString()
                        groupChatViewModel.groupModify(it)
                    }

                }
            }
        }
        // Only the group modes load the group, because their submit path needs groupFindEntity.
        when (fromType) {
            0 -> {
                binding.titleBar.setTitle("修改好友备注")
            }

            1 -> {
                binding.titleBar.setTitle("修改群组备注")
                groupChatViewModel.groupFind(friendId.toString())
            }

            2 -> {
                binding.titleBar.setTitle("修改群内昵称")
                groupChatViewModel.groupFind(friendId.toString())
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            // After friendUpdateRemark emits, three Room writes start in parallel on IO. They set
            // the friend's remark in the user table, the title of the session with this friend,
            // and the sender nickname on sessions whose last message came from this friend. The
            // toast below shows at once and does not wait for them.
            friendUpdateRemark.observe(this@SetRemarkActivity) {
                lifecycleAwareScope.launch(Dispatchers.IO) {
                    var sessionId = ""
                    // The one-to-one session id comes from getTargetId() with no flag, while the
                    // group modes pass true.
                    sessionId = friendId.toString().getTargetId()

                    val remarkJob = lifecycleAwareScope.launch(Dispatchers.IO) {
                        userDao.updateRemarkNickName(
                            userInfo?.id.toString(),
                            friendId.toString(),
                            binding.etRemark.text.toString()
                        )
                    }

                    val titleJob = lifecycleAwareScope.launch(Dispatchers.IO) {
                        sessionDao.updateSessionTitle(
                            userInfo?.id.toString(),
                            sessionId,
                            binding.etRemark.text.toString()
                        )
                    }

                    //修改群消息昵称
                    val sendNickJob = lifecycleAwareScope.launch(Dispatchers.IO) {
                        sessionDao.updateSessionSendNickNameByLastMessageUserId(
                            currentUserId = userInfo?.id.toString(), lastMessageUserId = friendId.toString(),
                            binding.etRemark.text.toString()
                        )
                    }
                    // The refresh event is posted on the main thread, and only after all three
                    // writes finish.
                    remarkJob.join()
                    titleJob.join()
                    sendNickJob.join()
                    withContext(Dispatchers.Main) {
                        EventBus.getDefault().post(RefreshEvent("/ui/activity/ChatViewActivity"))
                    }
                }
                toast("修改成功")
            }
        }

        groupChatViewModel.apply {
            // Caches the loaded group for the submit handler.
            groupFind.observe(this@SetRemarkActivity) {
                groupFindEntity = it
            }
            groupModify.observe(this@SetRemarkActivity) {
                // Only modes 1 and 2 have local writes here. Any other fromType goes straight to
                // the event and toast at the end.
                when (fromType) {
                    1 -> {
                        lifecycleAwareScope.launch(Dispatchers.IO) {
                            // An empty remark restores the group's own name as the session title,
                            // and any other text becomes the title. For example, clearing the
                            // field on a group named X sets the title back to X.
                            if (binding.etRemark.text.toString().length == 0) {
                                sessionDao.updateSessionTitle(
                                    userInfo?.id.toString(),
                                    friendId.toString().getTargetId(true),
                                    groupFindEntity?.name.toString()
                                )
                            } else {
                                sessionDao.updateSessionTitle(
                                    userInfo?.id.toString(),
                                    friendId.toString().getTargetId(true),
                                    binding.etRemark.text.toString()
                                )
                            }

                            // Posted straight from the IO coroutine after the title write, whereas
                            // the friend path switches to Main first.
                            EventBus.getDefault().post(RefreshEvent("/ui/activity/ChatViewActivity"))
                        }
                    }

                    2 -> {
                        // Mode 2 writes the member row's nickname and the group session's sender
                        // nickname in parallel.
                        val memberJob = lifecycleAwareScope.launch(Dispatchers.IO) {
                            groupMembersDao.updateRemarkNickName(
                                userInfo?.id.toString(),
                                friendId.toString().getTargetId(true),
                                binding.etRemark.text.toString()
                            )
                        }

                        val sendNickJob = lifecycleAwareScope.launch(Dispatchers.IO) {
                            sessionDao.updateSessionSendNickName(
                                userInfo?.id.toString(),
                                friendId.toString().getTargetId(true),
                                binding.etRemark.text.toString()
                            )
                        }
                        // Posted only after the two writes finish.
                        lifecycleAwareScope.launch {
                            memberJob.join()
                            sendNickJob.join()
                            EventBus.getDefault().post(RefreshEvent("/ui/activity/ChatViewActivity"))
                        }

                    }

                }
                // Runs for every groupModify emission, right away, so the group-info refresh and
                // the toast can come before the IO writes above finish.
                EventBus.getDefault().post(GroupInfoRefreshEvent())
                toast("修改成功")
            }
        }
    }
}
