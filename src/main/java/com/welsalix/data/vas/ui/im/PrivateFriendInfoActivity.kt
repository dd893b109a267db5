/*
 * Shows one contact's profile and acts on the friendship or on a pending friend request, depending
 * on the route arguments. initData asks viewModel for the profile, and the userFind observer fills
 * in the names and the row layout. Clicks send requests through viewModel, friendViewModel or
 * chatViewModel. Their LiveData results write the new state into userDao and sessionDao, and the
 * Room flows collected in observeViewModel push that state back onto the switches.
 * observeViewModel uses friendViewModel, which initView assigns, so initView has to run before it.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.ActivityPrivateUserInfoBinding
import com.welsalix.data.vas.event.ChatMessageEvent
import com.welsalix.data.vas.event.RefreshEvent
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.ui.FriendCreateBean
import com.welsalix.data.vas.model.ui.FriendDndBean
import com.welsalix.data.vas.model.ui.FriendRequestListBean
import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.room.manager.HandleReceivedMessage
import com.welsalix.data.vas.utlis.ActivityStack
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.TimeUtils
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.viewModel.ChatViewModel
import com.welsalix.data.vas.viewModel.FriendViewModel
import com.welsalix.data.vas.viewModel.PrivateChat2ViewModel
import com.welsalix.data.vas.widget.DeleteFriendPopup
import com.welsalix.data.vas.widget.SecondaryConfirmationPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.JvmField

@Route(path = "/ui/activity/PrivateFriendInfoActivity")
class PrivateFriendInfoActivity : BaseActivity<ActivityPrivateUserInfoBinding, PrivateChat2ViewModel>(
    ActivityPrivateUserInfoBinding::inflate,
    PrivateChat2ViewModel::class.java
) {
    /**
     * Created on first use from the application-wide database and repositories, then reused for
     * the life of the activity.
     */
    internal val userDao by lazy { MineApplication.appDatabase.userDao() }
    internal val sessionDao by lazy { MineApplication.appDatabase.sessionDao() }
    internal val privateChatRepository by lazy { MineApplication.instance.privateChatRepository() }
    private val groupChatRepository by lazy { MineApplication.instance.groupChatRepository() }
    private val handleReceivedMessage by lazy { HandleReceivedMessage(privateChatRepository, groupChatRepository) }
    private lateinit var friendViewModel: FriendViewModel
    private lateinit var chatViewModel: ChatViewModel

    /**
     * Falls back to -1 when the route supplies no item_id. Its string form is the contact key in
     * every userDao call and the input to ExtUtils.getTargetId.
     */
    @Autowired(name = "item_id")
    @JvmField
    var id: Long? = -1

    @Autowired(name = "group_id")
    @JvmField
    var groupId: String? = null


    @Autowired(name = "isCard")
    @JvmField
    var isCard = false

    @Autowired(name = "isGroup")
    @JvmField
    var isGroup = false

    /**
     * 1 means a request this user sent (recall), 0 means a request this user received (approve or
     * reject), and any other value shows the normal profile actions.
     */
    @Autowired(name = "fromType")
    @JvmField
    var fromType: Int?= -1

    /**
     * The request record behind fromType 0 and 1: its id goes to approve, reject or recall, and
     * applyTime, sendNickName and remark fill the request row.
     */
    @Autowired(name = "fromData")
    @JvmField
    var fromData: FriendRequestListBean? = null

    /**
     * nickName fills the clear-history and delete-friend prompts. remarkNickName is handed to
     * SetRemarkActivity.
     */
    var nickName = ""
    var remarkNickName = ""
    /**
     * Kept in step with the two switches. A row click flips the flag before the server call, and
     * the DB flow later overwrites it.
     */
    var isBlacklistChecked = false
    var isDndChecked = false
    var isManualApprove = false
    /**
     * The logged-in user, parsed from the JSON saved under "userInfo". Its id is the owner key for
     * every DAO query, and it becomes the text "null" when nothing is stored.
     */
    internal val userInfo by lazy { Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java) }
    /**
     * Asks the user to confirm adding to the blacklist. customPopupClear confirms clearing the
     * chat, and deleteFriendPopup confirms deleting the friend.
     */
    lateinit var customPopup: SecondaryConfirmationPopup

    private lateinit var customPopupClear: SecondaryConfirmationPopup
    private lateinit var deleteFriendPopup: DeleteFriendPopup

    override fun observeViewModel() {
        super.observeViewModel()
       // 个人单一资料
        viewModel.userFind.observe(this) { contact->
            if (contact == null) return@observe
          lifecycleAwareScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.Main){
                    nickName = contact.nickName.orEmpty()
                    // Null or empty remarks become "", so SetRemarkActivity always receives a
                    // non-null string.
                    remarkNickName = if (contact.remarkNickName.isNullOrEmpty()) ""  else contact.remarkNickName
                    // 备注名称、昵称
                    binding.tvName.text = if (contact.remarkNickName.isNullOrEmpty()) contact.nickName else contact.remarkNickName
                    val displayNameText = "昵称：${contact.nickName}"
                    binding.tvDisplayName.text = displayNameText
                    val jpushIdText = "OXO ID：${contact.account?: ""}"
                    binding.tvPhoneNumber.text = jpushIdText
                    val regionText = "地区：${contact.region?: ""}"
                    binding.tvRegion.text = regionText
                    // A master of 0 or 1 shows the report and llIsFriend rows and hides the
                    // request row; any other value does the opposite. This runs when the profile
                    // arrives, after initView, so it overrides the rows initView set for fromType
                    // 0 and 1.
                    val isNotMyFriend = contact.master == 0 || contact.master == 1
                    binding.llReport.visibility = if (isNotMyFriend) View.VISIBLE else View.GONE
                    binding.llIsFriend.visibility = if (isNotMyFriend) View.VISIBLE else View.GONE
                    binding.llFriendRequest.visibility = if (isNotMyFriend) View.GONE else View.VISIBLE
                }
            }
        }

        // Counts the current user's offline friends, and the count on screen follows every later
        // DB change while the scope lives.
        lifecycleAwareScope.launch(Dispatchers.IO) {
            userDao.observeOfflineFriends(userInfo?.id.toString()).collectLatest { users ->
                withContext(Dispatchers.Main){
                    binding.tvUserNum.text = "${users.size}"
                }
            }
        }
        friendViewModel.apply {
            friendRequestApprove.observe(this@PrivateFriendInfoActivity) {
                // Lowers the stored pending-request count by one, for example 3 to 2, tells the
                // request list to refresh and closes this screen. Reject below does the same.
                val size = MMKVUtils.getInt("friendRequestListSize")
                MMKVUtils.putInt("friendRequestListSize", size - 1)
                postEvent(RefreshEvent("/ui/activity/FriendRequestActivity"))
                finish()
            }
            friendRequestReject.observe(this@PrivateFriendInfoActivity) {
                val size = MMKVUtils.getInt("friendRequestListSize")
                MMKVUtils.putInt("friendRequestListSize", size - 1)
                postEvent(RefreshEvent("/ui/activity/FriendRequestActivity"))
                finish()
            }
            // A recall refreshes the request list without changing the stored count.
            friendRequestRecall.observe(this@PrivateFriendInfoActivity) {
                postEvent(RefreshEvent("/ui/activity/FriendRequestActivity"))
                finish()
            }
        }

       // 查询个人免打扰的状态
        lifecycleAwareScope.launch(Dispatchers.IO) {
            // The lambda parameter shadows the outer userInfo. The switches follow the stored
            // isDnd and isInBlacklist flags for this contact, so a DB change elsewhere also updates
            // them.
            userDao.observeUserById(userInfo?.id.toString(),id.toString()).collectLatest { userInfo ->
                withContext(Dispatchers.Main){
                    isDndChecked = userInfo?.isDnd == true
                    isBlacklistChecked = userInfo?.isInBlacklist == true
                    binding.switchDnd.isChecked = isDndChecked
                    binding.switchBlacklist.isChecked = isBlacklistChecked
                }
            }
        }

      // 设置免打扰的返回值
        viewModel.findDnd.observe(this) {
            // The result payload is not read. The flag was already flipped on click, so this shows
            // it on the switch and saves it to both the user row and the session row, which is
            // keyed by the target id.
            binding.switchDnd.isChecked = isDndChecked
            lifecycleAwareScope.launch(Dispatchers.IO){
                userDao.updateDoNotDisturbStatus(userInfo?.id.toString(), id.toString(), isDndChecked)
                sessionDao.updateDndStatus(userInfo?.id.toString(), ExtUtils.getTargetId(id.toString()), isDndChecked)
            }
        }

       // 设置黑名单
        viewModel.blacklistAdd.observe(this) {
            // Only the user row is written. The switch then updates through the observeUserById
            // flow.
            lifecycleAwareScope.launch(Dispatchers.IO) {
                userDao.updateBlacklistStatus(userInfo?.id.toString(), id.toString(), true)
            }
        }

       // 移除黑名单
        viewModel.blacklistRemove.observe(this) {
            lifecycleAwareScope.launch(Dispatchers.IO) {
                userDao.updateBlacklistStatus(userInfo?.id.toString(), id.toString(), false)
            }
        }

        // The profile is reloaded so the rows switch to the non-friend layout, and the contact
        // moves to the stranger category (its user row is marked deleted).
        friendViewModel.friendDelete.observe(this) {
            // The delete result is not read. The profile is simply fetched again for the same id.
            viewModel.userFind(id.toString())
            lifecycleAwareScope.launch(Dispatchers.IO){
                // 删除好友后 将该用户移除到陌生人类别
                userDao.logicDeleteUser(userInfo?.id.toString(), id.toString())
            }
        }
    }

    override fun initData() {
        super.initData()
        // Starts the profile load whose result reaches the userFind observer.
        viewModel.userFind(id.toString())
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Both ViewModels are scoped to this activity. observeViewModel needs friendViewModel
        // assigned here.
        friendViewModel = ViewModelProvider(this)[FriendViewModel::class.java]
        chatViewModel = ViewModelProvider(this)[ChatViewModel::class.java]
        // Each popup is built once and reused. Its listeners are attached below or, for
        // deleteFriendPopup, in friendDelete.
        customPopup = SecondaryConfirmationPopup(this@PrivateFriendInfoActivity)
        customPopupClear= SecondaryConfirmationPopup(this@PrivateFriendInfoActivity)
        deleteFriendPopup = DeleteFriendPopup(this@PrivateFriendInfoActivity)

        binding.titleBar.setOnLeftClickListener { finish() }
        // With the switch not clickable, only a click on the row can change it, so every change
        // goes through the server request.
        binding.switchDnd.setOnCheckedChangeListener { _, isChecked ->  }
       // 阻止开关的默认行为
        binding.switchDnd.isClickable = false
        // The switch itself stays unchanged until the findDnd result arrives.
        ExtUtils.singleClick(binding.llDnd) {
            isDndChecked = !isDndChecked // 免打扰
            viewModel.findDnd(FriendDndBean(id, isDndChecked))
        }

        binding.switchBlacklist.setOnCheckedChangeListener { _, isChecked -> }
        // 阻止开关的默认行为
        binding.switchBlacklist.isClickable = false
        // Turning the blacklist on first asks for confirmation, while turning it off sends the
        // removal at once.
        ExtUtils.singleClick(binding.llBlacklist) {
            isBlacklistChecked = !isBlacklistChecked
            if(isBlacklistChecked){ // 阻断
               XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(customPopup).show()
            }else{ // 移除黑名单
                viewModel.blacklistRemove( id.toString())
            }
        }

        // 确定设置好友为黑名单
        customPopup.setOnPopupListener {
           // The confirm path checks the flag, so it only sends blacklistAdd while the flag is
           // still set.
           if(isBlacklistChecked){ // 确定设置好友为黑名单
                viewModel.blacklistAdd( id.toString())
            }
           customPopup.dismiss()
        }

        // 取消设置黑名单拉黑
        customPopup.setOnDisPopupListener {
            // Cancelling rolls back the flag flipped on click, so the switch stays off.
            isBlacklistChecked = false
            binding.switchBlacklist.isChecked = false
            customPopup.dismiss()
        }

        customPopupClear.setOnPopupListener {
            customPopupClear.dismiss()
        }

        customPopupClear.setOnPopupListener {
            // The messages are cleared off the main thread. The ChatMessageEvent with isCleared
            // set tells listeners the private chat was emptied, using -1 as recvId when id is
            // null. The toast appears without waiting for the clear to finish.
            lifecycleAwareScope.launch(Dispatchers.IO) {
                chatViewModel.clearAllMessages(ExtUtils.getTargetId(id.toString()),"private"){}
            }
            EventBus.getDefault().post(ChatMessageEvent(Message(isCleared = true,recvId = id ?: -1), "private"))
            toast("清空聊天记录成功")
            customPopupClear.dismiss()
        }

        // Outgoing request: the send button is hidden and the delete button becomes recall.
        if (fromType == 1){
            //好友请求
            binding.llReport.visibility = View.GONE
            binding.llIsFriend.visibility = View.GONE
            binding.llFriendRequest.visibility = View.GONE
            binding.llFriendRequest.visibility = View.VISIBLE
            binding.tvFriendRequest.text = getString(R.string.text_friend_request)
            binding.tvFriendRequestTime.text = fromData?.applyTime
            // The converted time replaces the raw applyTime set on the line before.
            val timeString = TimeUtils.convertIsoToChineseFormat(fromData?.applyTime.toString())
            binding.tvFriendRequestTime.text = timeString
            // The remark line quotes the sender's own nickname.
            val applyText = "我:我是${fromData?.sendNickName}"
            binding.tvFriendRequestRemark.text = applyText
            binding.btnSendMsg.visibility = View.GONE
            binding.btnDeleteFriend.text = "撤回"

        }else if(fromType == 0){
            //好友申请记录
            binding.llReport.visibility = View.GONE
            binding.llIsFriend.visibility = View.GONE
            binding.llFriendRequest.visibility = View.GONE
            binding.llFriendRequest.visibility = View.VISIBLE
            // Incoming request: the two buttons become agree and refuse.
            binding.tvFriendRequest.text = getString(R.string.text_friend_request2)
            val timeString = TimeUtils.convertIsoToChineseFormat(fromData?.applyTime.toString())
            binding.tvFriendRequestTime.text = timeString
            val applyText = "${fromData?.sendNickName}:${fromData?.remark}"
            binding.tvFriendRequestRemark.text = applyText
            binding.btnSendMsg.text = "同意"
            binding.btnDeleteFriend.text = "拒绝"
        }

        // With fromType 1 the button is hidden, so that branch does nothing.
        ExtUtils.singleClick(binding.btnSendMsg) {
            if (fromType == 0) { // 同意
                friendViewModel.friendRequestApprove(fromData?.id.toString())
            } else if (fromType == 1) {
            }else{
                lifecycleAwareScope.launch(Dispatchers.IO) {
                    // 发送消息，如果是好友，则发送消息，好友不存在则发起添加好友的请求
                    val recentSessions = sessionDao.getAllSessions(userInfo?.id.toString()) // 获取当前聊天列表的所有聊天
                    // A friend opens the chat, a non-friend with a matching session gets a toast,
                    // and a non-friend with no session is sent a friend request instead.
                    val isExist = recentSessions.any {
                        // A session counts as matching when its targetId equals the target id
                        // built from this contact's id.
                        ExtUtils.getTargetId(id.toString()) == it.targetId
                    }
                    if (isExist || userDao.isFriend(userInfo?.id.toString(), id.toString())){ // 整个用户列表里面存在这个用户ID,判断是好友还是陌生人还是黑名单
                        // index is -1 here when only the friendship matched; it is not used below.
                        val index = recentSessions.indexOfFirst {
                            ExtUtils.getTargetId(id.toString()) == it.targetId
                        }
                        // Friendship is queried again on its own, so a matching session alone
                        // leads only to the toast.
                        if (userDao.isFriend(userInfo?.id.toString(), id.toString())){  // 是好友
                            val bundle = Bundle().apply {
                                putString("targetId", ExtUtils.getTargetId(id.toString()))
                            }
                            // The chat screen is opened by its target id.
                            navigate("/ui/activity/ChatViewActivity", bundle)
                        }else { // 不是好友
                            withContext(Dispatchers.Main) {
                                toast("不是好友关系")
                            }
                        }
                    }else{
                        // No session and no friendship sends a friend request with a fixed
                        // greeting. The toast appears whatever the request's outcome.
                        chatViewModel.friendRequestCreate(FriendCreateBean(id,"我们已打开聊天,互加好友吧"),false)
                        withContext(Dispatchers.Main) {
                            toast("已发送好友申请")
                        }
                    }
                }
            }
        }

        // One button holds three actions: reject for fromType 0, recall for fromType 1 and delete
        // otherwise.
        ExtUtils.singleClick(binding.btnDeleteFriend) {
            if (fromType == 0) { // 拒绝
                friendViewModel.friendRequestReject(fromData?.id.toString())
            } else if (fromType == 1) { // 撤销
                friendViewModel.friendRequestRecall(fromData?.id.toString())
            }else{
                friendDelete()
            }
        }

        // 设置备注
        ExtUtils.singleClick(binding.llSetRemark) { // 设置备注
            // fromType 0 is passed on, together with the current remark, so SetRemarkActivity can
            // show the existing remark for this contact.
            val bundle = Bundle().apply {
                putInt("fromType", 0)
                putLong("item_id", id ?: -1)
                putString("nickName", remarkNickName) }
            navigate("/ui/activity/SetRemarkActivity", bundle)
        }

        // 查找聊天记录
        ExtUtils.singleClick(binding.tvSearchChat) {
            // The search screen receives the target id as a string under item_id, while
            // SetRemarkActivity receives a Long under item_id.
            val targetByName = ExtUtils.getTargetId(id.toString())
            val bundle = Bundle().apply {
                putString("item_id", targetByName)
                putBoolean("isGroup", false)
            }
            navigate("/ui/activity/SearchChatRecordsActivity", bundle)
        }
      // 推荐给联系人
        ExtUtils.singleClick(binding.tvRecommend) {
            // The contact is passed as a private target so another contact can be picked to
            // receive it.
            val targetByName = ExtUtils.getTargetId(id.toString())
            val bundle = Bundle().apply {
                putString("targetId", targetByName)
                putBoolean("isGroup", false)
            }
            navigate("/ui/activity/SelectNearestContactPersonActivity", bundle)
        }

       // 清空聊天记录
        ExtUtils.singleClick(binding.tvClearChat) {
            // The nickname is formatted into the tip text each time, so a name loaded after
            // initView is still used.
            customPopupClear.setTitle(getString(R.string.clear_chat_history))
            val contentString = getString(R.string.text_clear_chat_history_tip)
            customPopupClear.setContent(String.format(contentString, nickName))
            XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(customPopupClear).show()
        }

       // 举报
        ExtUtils.singleClick(binding.tvReport) {
            val bundle = Bundle().apply {
                // The report screen receives the raw id, or -1, marked as a private report.
                putLong("user_id", id ?: -1)
                putBoolean("isGroup", false)
            }
            navigate("/ui/activity/ReportActivity", bundle)
        }
    }

  // 删除好友
    private fun friendDelete(){
        // The clear-history box is ticked each time the popup opens. On confirm, a ticked box
        // clears the messages, notifies chat views and closes any open ChatViewActivity. The
        // delete request is sent whether or not the box is ticked, and its result reaches the
        // friendDelete observer.
        deleteFriendPopup.setClearChatHistoryChecked(true) //默认选中
        deleteFriendPopup.setTitle(getString(R.string.text_clear_chat_history_sure))
        val contentString = getString(R.string.text_clear_chat_history_sure_tip)
        deleteFriendPopup.setContent(String.format(contentString, nickName))
        deleteFriendPopup.setOnPopupListener {
            if(deleteFriendPopup.isClearChatHistoryChecked()){ // 确定删除好友,并清除聊天记录
                lifecycleAwareScope.launch(Dispatchers.IO) {
                    chatViewModel.clearAllMessages(ExtUtils.getTargetId(id.toString()),"private"){}
                }
                EventBus.getDefault().post(ChatMessageEvent(Message(isCleared = true,recvId = id ?: -1), "private"))
                ActivityStack.finishActivity(ChatViewActivity::class.java)
            }
            friendViewModel.friendDelete(id.toString())
            deleteFriendPopup.dismiss()
        }

        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(deleteFriendPopup).show()
    }

    /**
     * The popups are dismissed before the base teardown, so none outlives the activity.
     */
    override fun onDestroy() {
        customPopup.dismiss()
        customPopupClear.dismiss()
        deleteFriendPopup.dismiss()
        super.onDestroy()
    }
}
