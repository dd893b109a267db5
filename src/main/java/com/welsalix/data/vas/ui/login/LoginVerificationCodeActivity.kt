/*
 * Runs phone-number login with an image captcha and an SMS code, then loads the logged-in user's
 * data before opening the main screen. Tapping "get code" opens a captcha popup: a correct captcha
 * triggers the SMS and a resend countdown. Tapping login checks the agreement box and phone
 * format, then submits phone and code. Each LiveData observer starts the next request, so a
 * successful login runs through tokens, profile, push alias, WebSocket, friends, offline messages,
 * groups and friend requests. The captcha id, answer and phone are kept in fields between these
 * callbacks.
 */
package com.welsalix.data.vas.ui.login

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.ActivityLoginVerificationCodeBinding
import com.welsalix.data.vas.model.bean.JpushUserBean
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.ui.LoginCodeBean
import com.welsalix.data.vas.net.okWs.WebSocketGlobalMonitor
import com.welsalix.data.vas.room.entity.SessionEntity
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.utlis.ActivityStack
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.PhoneNumberUtils
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.viewModel.ChatViewModel
import com.welsalix.data.vas.viewModel.FriendViewModel
import com.welsalix.data.vas.viewModel.LoginViewModel
import com.welsalix.data.vas.widget.CountdownTimer
import com.welsalix.data.vas.widget.CustomVerifyPopup
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/ui/activity/LoginVerificationCodeActivity")
class LoginVerificationCodeActivity : BaseActivity<ActivityLoginVerificationCodeBinding, LoginViewModel>(
    ActivityLoginVerificationCodeBinding::inflate,
    LoginViewModel::class.java
) {
    private lateinit var friendViewModel: FriendViewModel
    lateinit var chatViewModel: ChatViewModel
    private var countdownTimer: CountdownTimer? = null

    /**
     * Captcha id from the last image response; it is sent with the captcha answer and again with
     * the SMS request.
     */
    private var id = ""
    /**
     * Last captcha text the user entered, kept so the imgVertify observer can forward it to the
     * SMS request.
     */
    private var code = ""
    /**
     * Phone number captured when "get code" is tapped, not when login is tapped, so the SMS goes
     * to the number shown at that moment.
     */
    private var phone = ""
    private lateinit var customPopup: CustomVerifyPopup
    val userDao by lazy { MineApplication.appDatabase.userDao() }
    val sessionDao by lazy { MineApplication.appDatabase.sessionDao() }

    /**
     * Parsed from MMKV once, on first access, and then cached for the life of the activity.
     */
    val userInfo by lazy {
        Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java)
    }

    private fun initPopup() {
        customPopup = CustomVerifyPopup(this).apply {
            // Each submitted answer is stored and checked against the current captcha id; a match
            // is handled in the imgVertify observer.
            setOnVerifyCodeListener { code ->
                this@LoginVerificationCodeActivity.code = code
                viewModel.imgVertify(this@LoginVerificationCodeActivity.id, code)
            }
            setOnRefreshCodeListener {
                loadVerifyCodeFromServer()
            }
        }
    }


    fun loadVerifyCodeFromServer() {
        viewModel.imgCode()
    }

    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        chatViewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
        friendViewModel = ViewModelProvider(this).get(FriendViewModel::class.java)
        initPopup()
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        ExtUtils.singleClick(binding.tvUserUsageAgreement) {
            navigate(
                "/ui/activity/AgentWebActivity",
                Bundle().apply {
                    putString("url", "https://www.portal.example/agreement/useragreement")
                    putString("title", getString(R.string.text_user_usage_agreement_title))
                })
        }
        ExtUtils.singleClick(binding.tvPrivacyPolicy) {
            navigate(
                "/ui/activity/AgentWebActivity",
                Bundle().apply {
                    putString("url", "https://www.portal.example/agreement/privacy")
                    putString("title", getString(R.string.text_privacy_policy_title))
                })
        }
        ExtUtils.singleClick(binding.btnLogin) {
            // Both checks return before any request is sent, so a bad phone number or an unticked
            // agreement box never reaches the server.
            if (!binding.checked.isChecked) {
                toast(
                    this, getString(R.string.text_please_agree_to_the_user_usage_agreement_and_privacy_policy)
                )
                return@singleClick
            }
            if (!PhoneNumberUtils.isChinaPhoneNumber(binding.etPhone.text.toString())) {
                toast(this, getString(R.string.text_phone_number_error))
                return@singleClick
            }
            viewModel.loginByPhone(
                loginCodeBean = LoginCodeBean(
                    phone = binding.etPhone.text.toString(),
                    code = binding.etCode.text.toString()
                )
            )
        }
        ExtUtils.singleClick(binding.tvLoginPassword) {
            navigate("/ui/activity/LoginPasswordActivity")
        }
        ExtUtils.singleClick(binding.tvGetCode) {
            phone = binding.etPhone.text.toString()
            // Only emptiness is checked here, not the phone format that login checks, so any
            // non-empty text can ask for a captcha.
            if (TextUtils.isEmpty(phone)) {
                toast(this, getString(R.string.text_phone_number_empty))
                return@singleClick
            }
            XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(customPopup)
                .show()
            // The image is requested 200 ms after show(), so its response is applied to a popup
            // already on screen.
            lifecycleAwareScope.launch(Dispatchers.IO) {
                delay(200)
                loadVerifyCodeFromServer()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Keeps the new captcha id for the next check and shows its image; a refresh replaces
        // both.
        viewModel.imgCode.observe(this) { bean ->
            id = bean.id
            customPopup.setVerifyCode(bean.image)
        }
        // A passed captcha sends the SMS with the phone, captcha id and answer kept in fields,
        // then closes the popup.
        viewModel.imgVertify.observe(this) { bean ->
            viewModel.smsLoginCode(phone, id, code)
            customPopup.dismiss()
        }
        viewModel.smsLoginCode.observe(this) {
            // A new timer on tvGetCode with 60000 as its duration; the field keeps it so onDestroy
            // can cancel it.
            countdownTimer = CountdownTimer(
                binding.tvGetCode,
                getString(R.string.text_verify_code_resend),
                getString(R.string.text_verify_code_resend),
                60000
            )
            countdownTimer?.start()
            toast(this, getString(R.string.text_verify_code_send_success))
        }
        viewModel.loginByPhone.observe(this) {
            // Tokens are saved before userSelf is called, so that request runs after login has
            // returned them.
            MMKVUtils.putString("Authorization", it.accessToken)
            MMKVUtils.putString("refreshToken", it.refreshToken)
            viewModel.userSelf()
        }
        viewModel.userSelf.observe(this) { bean ->
            val uid = bean?.id.toString()
            // Links this device's push registration id to the user id as the alias in the
            // jpushUser request.
            val registrationID = JPushInterface.getRegistrationID(this)
            viewModel.jpushUser(
                JpushUserBean(
                    alias = registrationID,
                    jmUid = uid
                )
            )
            lifecycleAwareScope.launch(Dispatchers.IO) {
                userDao.insertOrReplaceUser(
                    UserEntity(
                        id = bean.id ?: -1,
                        currentUserId = bean?.id,
                        headImage = bean.headImage,
                        deleted = false,
                        nickName = bean.nickName
                    )
                )
            }
            // Saved before the WebSocket starts, so the later friend-list step can read the new
            // profile through userInfo.
            MMKVUtils.putObject("userInfo", bean)
            MineApplication.instance.initWebSocket()
            // The friend list loads only after the socket reports connected; errors and
            // disconnects are ignored here.
            WebSocketGlobalMonitor.setConnectionListener(object : WebSocketGlobalMonitor.ConnectionListener {
                override fun onConnected() {
                    lifecycleAwareScope.launch(Dispatchers.IO) {
                        chatViewModel.friendList()
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onDisconnected() {
                }

            })
        }
        chatViewModel.friendList.observe(this) {
            lifecycleAwareScope.launch(Dispatchers.IO) {
                // Sets currentUserId on each friend in place before the batch insert, so the rows
                // belong to the logged-in user.
                it.map {
                    it.currentUserId=userInfo?.id
                }
                userDao.insertOrReplaceUserAll(it)
                val currentUserId = userInfo?.id ?: -1L
                // A stored id of 0 and a missing one both become "0"; for example 57 becomes "57",
                // 0 becomes "0".
                val latestPrivateId = MineApplication.appDatabase.messageNumDao()
                    .getPrivateMinIdByUserId(currentUserId)
                    .takeIf { it != 0L }?.toString() ?: "0"
                val latestGroupId = MineApplication.appDatabase.messageNumDao()
                    .getGroupMinIdByUserId(currentUserId)
                    .takeIf { it != 0L }?.toString() ?: "0"
                val latestSystemId = MineApplication.appDatabase.messageNumDao()
                    .getSystemMinIdByUserId(currentUserId)
                    .takeIf { it != 0L }?.toString() ?: "0"
                // The three pulls start one after another on the IO coroutine, then groupList is
                // requested, whose result leads on to friend requests.
                chatViewModel.privatePullOfflineMessage(latestPrivateId)//拉取私聊离线消息
                chatViewModel.groupPullOfflineMessage(latestGroupId)//拉取群聊离线消息
                chatViewModel.systemPullOfflineMessage(latestSystemId)//拉取系统离线消息
                chatViewModel.groupList()
            }
            // These flags are set to false on the main thread as soon as the friend list arrives,
            // without waiting for the pulls above.
            MMKVUtils.putBoolean("private_message_load_complete", false)
            MMKVUtils.putBoolean("group_message_load_complete", false)
            MMKVUtils.putBoolean("system_message_load_complete", false)
        }
        chatViewModel.groupList.observe(this) {
            // The friend-request request starts before the group sessions are saved, and saving
            // runs on its own coroutine.
            friendViewModel.friendRequestList()
            lifecycleAwareScope.launch(Dispatchers.IO) {
                // Group ids get a "group_" prefix to form the session target id. Null isDnd or
                // quit count as false.
                val sessionEntities = it.map { groupBean ->
                    SessionEntity(
                        currentUserId = userInfo?.id,
                        targetId = "group_${groupBean.id}",
                        isGroup = true, // 群聊标记
                        sessionTitle = groupBean.showGroupName,
                        headImage = groupBean.headImage,
                        headImageThumb = groupBean.headImageThumb,
                        isDnd = groupBean.isDnd == true,
                        deleted = groupBean.quit == true,
                    )
                }
                sessionDao.batchInsertOrUpdatePartial(sessionEntities)
            }

        }

        // The request count is written on every result, and an empty list stores 0. Navigation to
        // the main screen happens either way.
        friendViewModel.friendRequestList.observe(this){
            if (it.isNotEmpty()){
                // Only requests whose recvId matches the logged-in user are counted.
                val list = it.filter { it.recvId == userInfo?.id}
                MMKVUtils.putInt("friendRequestListSize",list.size);
            } else {
                MMKVUtils.putInt("friendRequestListSize",0)
            }
            navigate("/ui/activity/MainActivity")
            // The back stack is cleared after the main screen is requested, so back does not
            // return to login.
            ActivityStack.clear()
        }
    }

    override fun onDestroy() {
        // Stops a running resend countdown so it no longer updates tvGetCode after the activity is
        // gone.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroy()
    }
}
