/*
 * Runs phone-number registration and then signs the new account in and seeds local data. Tapping
 * "get code" opens an image-captcha popup. When the captcha check succeeds, an SMS code is
 * requested. Submit validates the form and calls register. Each later step is started from the
 * previous step's LiveData observer in observeViewModel: password login, then fetching the user,
 * then opening the WebSocket, then friend sync, then group sync, then friend requests, then
 * navigation to the main screen. The fields id, code and phone carry captcha and phone state
 * between the popup callbacks and those observers.
 */
package com.welsalix.data.vas.ui.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.common.utils.CommonUtils
import com.welsalix.data.vas.databinding.ActivityRegisterAccountBinding
import com.welsalix.data.vas.model.bean.JpushUserBean
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.ui.LoginPasswordBean
import com.welsalix.data.vas.model.ui.RegisterBean
import com.welsalix.data.vas.net.okWs.WebSocketGlobalMonitor
import com.welsalix.data.vas.room.dao.GroupListDao
import com.welsalix.data.vas.room.dao.SessionDao
import com.welsalix.data.vas.room.dao.UserDao
import com.welsalix.data.vas.room.entity.SessionEntity
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.utlis.ActivityStack
import com.welsalix.data.vas.utlis.ExtUtils.setClearDrawableClickListener
import com.welsalix.data.vas.utlis.ExtUtils.setDrawableEndClickListener
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.viewModel.ChatViewModel
import com.welsalix.data.vas.viewModel.FriendViewModel
import com.welsalix.data.vas.viewModel.LoginViewModel
import com.welsalix.data.vas.widget.CountdownTimer
import com.welsalix.data.vas.widget.CustomVerifyPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/ui/activity/RegisterAccountActivity")
class RegisterAccountActivity :
    BaseActivity<ActivityRegisterAccountBinding, LoginViewModel>(ActivityRegisterAccountBinding::inflate, LoginViewModel::class.java) {

    /**
     * Built once in initPopup during initView; onDestroy dismisses it, so initView must have run
     * before destruction.
     */
    private lateinit var customPopup: CustomVerifyPopup

    /**
     * Captcha id from the latest imgCode response; each refresh replaces it, and imgVertify and
     * smsCode both send it.
     */
    private var id: String = ""
    /**
     * Text the user typed into the image-captcha popup, not the SMS code read at submit.
     */
    private var code: String = ""

    lateinit var chatViewModel: ChatViewModel
    private lateinit var friendViewModel: FriendViewModel

    /**
     * Written by both the get-code and submit handlers; the smsCode request in the imgVertify
     * observer uses whatever value was last stored here.
     */
    private var phone: String = ""
    private var countdownTimer: CountdownTimer? = null

    private val userDao: UserDao by lazy { MineApplication.appDatabase.userDao() }   //所有联系人
    private val sessionDao: SessionDao by lazy { MineApplication.appDatabase.sessionDao() }    //会话
    private val groupListDao: GroupListDao by lazy { MineApplication.appDatabase.groupListDao() } //群聊列表

    /**
     * Computed once, on first access, by parsing the JSON stored under "userInfo". The userSelf
     * handler writes that entry before it opens the WebSocket that triggers friend sync. The
     * userSelf lambda declares its own userInfo parameter, so inside that lambda the name means
     * the fresh server result, not this field.
     */
    private val userInfo: UserSelfModelBean? by lazy {
        val json = MMKVUtils.getString("userInfo")
        Gson().fromJson(json, UserSelfModelBean::class.java)
    }

    private fun initPopup() {
        customPopup = CustomVerifyPopup(this@RegisterAccountActivity).apply {

            // Stores the entered text so the imgVertify observer can forward it to smsCode
            // together with the current captcha id.
            setOnVerifyCodeListener { inputCode ->
                code = inputCode
                viewModel.imgVertify(this@RegisterAccountActivity.id, inputCode)
            }

            // A refresh asks for a new image; the imgCode observer then overwrites id, so any
            // older code no longer matches.
            setOnRefreshCodeListener {
                loadVerifyCodeFromServer()
            }
        }
    }

    /**
     * 从服务器加载图形验证码
     */
    private fun loadVerifyCodeFromServer() {
        viewModel.imgCode()
    }

    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Both models are scoped to this activity, so their LiveData observers registered in
        // observeViewModel stay tied to this screen.
        chatViewModel = ViewModelProvider(this@RegisterAccountActivity).get(ChatViewModel::class.java)
        friendViewModel = ViewModelProvider(this@RegisterAccountActivity).get(FriendViewModel::class.java)

        initPopup()

        binding.titleBar.setOnLeftClickListener {
            finish()
        }

        binding.tvUserUsageAgreement.singleClick {
            val bundle = Bundle()
            bundle.putString("url", "https://www.app-site.example/agreement/useragreement")
            bundle.putString("title", getString(R.string.text_user_usage_agreement_title))
            navigate("/ui/activity/AgentWebActivity", bundle)
        }

        binding.tvPrivacyPolicy.singleClick {
            val bundle = Bundle()
            bundle.putString("url", "https://www.app-site.example/agreement/privacy")
            bundle.putString("title", getString(R.string.text_privacy_policy_title))
            navigate("/ui/activity/AgentWebActivity", bundle)
        }

        binding.etPhone.setClearDrawableClickListener()

        // Toggles visibility. If the field is currently masked, it becomes plain text and shows
        // the open-eye icon; otherwise it is masked again with the closed-eye icon.
        setDrawableEndClickListener(binding.etPasswordNew) { editText ->
            val isPassword = editText.transformationMethod is PasswordTransformationMethod

            editText.transformationMethod =
                if (isPassword) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()

            // Replacing the transformation method moves the cursor, so it is put back at the end
            // of the text (0 when empty).
            editText.setSelection(editText.text?.length ?: 0)

            val iconRes = if (isPassword) R.mipmap.ic_eye_open else R.mipmap.ic_eye_close
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(editText.context, iconRes),
                null
            )
        }

        // Same toggle as the new-password field, applied to the confirmation field.
        setDrawableEndClickListener(binding.etConfirmPassword) { editText ->
            val isPassword = editText.transformationMethod is PasswordTransformationMethod

            editText.transformationMethod =
                if (isPassword) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()

            editText.setSelection(editText.text?.length ?: 0)

            val iconRes = if (isPassword) R.mipmap.ic_eye_open else R.mipmap.ic_eye_close
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(editText.context, iconRes),
                null
            )
        }

        // The phone number is only checked for emptiness here; the captcha popup is shown before
        // any image is loaded.
        binding.tvGetCode.singleClick {
            phone = binding.etPhone.text.toString()
            if (phone.isEmpty()) {
                toast(getString(R.string.text_phone_number_empty))
                return@singleClick
            }

            XPopup.Builder(this@RegisterAccountActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter) // 指定动画
                .asCustom(customPopup) // 指定自定义的弹窗
                .show()

            // The image request is started 200 ms after the popup is shown, on the IO dispatcher;
            // the result arrives through the imgCode observer.
            lifecycleAwareScope.launch(Dispatchers.IO) {
                delay(200)
                loadVerifyCodeFromServer()
            }
        }

        // Checks run in a fixed order and stop at the first failure: agreement box, phone, SMS
        // code, username, nickname, both passwords non-empty, each password valid, and finally
        // that the two match.
        binding.btnSubmit.singleClick {
            phone = binding.etPhone.text.toString()

            if (!binding.checked.isChecked) {
                toast(getString(R.string.text_please_agree_to_the_user_usage_agreement_and_privacy_policy))
                return@singleClick
            }

            if (phone.isEmpty()) {
                toast(getString(R.string.text_phone_number_empty))
                return@singleClick
            }

            // This local shadows the captcha field code; it is the SMS code typed into the form.
            val code = binding.etCode.text.toString()
            if (code.isEmpty()) {
                toast(getString(R.string.text_verify_code_empty))
                return@singleClick
            }

            val userName = binding.etUsername.text.toString()
            if (userName.isEmpty()) {
                toast(getString(R.string.text_account_empty))
                return@singleClick
            }

            val nikeName = binding.etNickname.text.toString()
            if (nikeName.isEmpty()) {
                toast(getString(R.string.text_nickname_empty))
                return@singleClick
            }

            val passwordNew = binding.etPasswordNew.text.toString()
            if (passwordNew.isEmpty()) {
                toast(getString(R.string.text_password_new_empty))
                return@singleClick
            }

            val confirmPassword = binding.etConfirmPassword.text.toString()
            if (confirmPassword.isEmpty()) {
                toast(getString(R.string.text_password_confirm_empty))
                return@singleClick
            }

            // Both passwords go through CommonUtils.isInvalidPassword separately, so each field
            // gets its own error tip before the equality check.
            if (CommonUtils.isInvalidPassword(passwordNew)) {
                toast(getString(R.string.text_login_password_tip_new))
                return@singleClick
            }

            if (CommonUtils.isInvalidPassword(confirmPassword)) {
                toast(getString(R.string.text_login_password_tip_confirm))
                return@singleClick
            }

            if (passwordNew != confirmPassword) {
                toast(getString(R.string.text_login_password_diff))
                return@singleClick
            }

            val registerBean = RegisterBean(
                code = code,
                password = passwordNew,
                nickName = nikeName,
                phone = phone,
                userName = userName,
            )

            viewModel.register(registerBean)
        }

    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Saves the captcha id for the verify and SMS requests, and shows the returned image in
        // the popup.
        viewModel.imgCode.observe(this@RegisterAccountActivity) { bean ->
            id = bean.id
            customPopup.setVerifyCode(bean.image)
        }

        //接收验证码是否正确
        viewModel.imgVertify.observe(this@RegisterAccountActivity) {
            // Fires only after the captcha check reports back, and sends phone, captcha id and
            // captcha text together.
            viewModel.smsCode(phone, id, code)
            customPopup.dismiss()
        }

        viewModel.smsCode.observe(this@RegisterAccountActivity) {
            // Starts a 60000 ms (60 s) countdown on the get-code button, using the resend text for
            // both labels.
            countdownTimer = CountdownTimer(binding.tvGetCode, getString(R.string.text_verify_code_resend), getString(R.string.text_verify_code_resend), 60000L)
            countdownTimer?.start()
            toast(getString(R.string.text_verify_code_send_success))
        }

        // A successful registration immediately logs in with the same phone number and password.
        viewModel.register.observe(this@RegisterAccountActivity) {
            postLoginPassword()
        }

        // Both tokens are saved before userSelf is called.
        viewModel.loginPassword.observe(this@RegisterAccountActivity) { bean ->
            MMKVUtils.putString("Authorization", bean.accessToken)
            MMKVUtils.putString("refreshToken", bean.refreshToken)
            viewModel.userSelf()
        }

        // Links this device's push registration id to the user id as a string. A null id becomes
        // the text "null".
        viewModel.userSelf.observe(this@RegisterAccountActivity) { userInfo ->
            val userJson = userInfo?.id.toString()
            //jpush用户关联
            val registrationId = JPushInterface.getRegistrationID(this@RegisterAccountActivity)
            viewModel.jpushUser(JpushUserBean(registrationId, userJson))

            lifecycleAwareScope.launch(Dispatchers.IO) {
                userDao.insertOrReplaceUser(
                    UserEntity(
                    id = userInfo!!.id?:-1,
                    currentUserId = userInfo.id,
                    nickName = userInfo.nickName,
                    headImage = userInfo.headImage,
                    deleted = false))
            }

            // Saved before the socket opens, so the lazy userInfo field can read it in the friend
            // and group sync handlers.
            MMKVUtils.putObject("userInfo", userInfo!!)

            MineApplication.instance.initWebSocket()

            // The friend list is requested only on connection. Each connect event starts a new
            // friendList request and a new run of the sync chain.
            WebSocketGlobalMonitor.setConnectionListener(object : WebSocketGlobalMonitor.ConnectionListener{
                override fun onConnected() {
                    lifecycleAwareScope.launch(Dispatchers.IO) {
                        chatViewModel.friendList()
                    }
                }
                override fun onDisconnected() {}
                override fun onError(throwable: Throwable) {}
            })

        }

        //好友同步(通过)
        chatViewModel.friendList.observe(this@RegisterAccountActivity) {
            lifecycleAwareScope.launch(Dispatchers.IO) {
                // Tags every friend with the current user's id before the batch insert, so rows
                // are stored per account.
                for (item in it) {
                    item.currentUserId = userInfo?.id
                }
                userDao.insertOrReplaceUserAll(it)

                val userId = userInfo?.id ?: -1
                val messageNumDao = MineApplication.appDatabase.messageNumDao()
                // Each pull starts from the smallest stored message id for this user. For example,
                // a minimum of 57 sends "57", and 0 sends "0".
                val private = messageNumDao.getPrivateMinIdByUserId(userId).takeIf { it != 0L }?.toString() ?: "0"
                val group = messageNumDao.getGroupMinIdByUserId(userId).takeIf { it != 0L }?.toString() ?: "0"
                val system = messageNumDao.getSystemMinIdByUserId(userId).takeIf { it != 0L }?.toString() ?: "0"
                chatViewModel.privatePullOfflineMessage(private)
                chatViewModel.groupPullOfflineMessage(group)
                chatViewModel.systemPullOfflineMessage(system)

                // Group sync is started only after the friends have been written and the offline
                // pulls have been requested.
                chatViewModel.groupList()
            }

            //初始化拉取状态都为初始化状态
            MMKVUtils.putBoolean("private_message_load_complete", false)
            MMKVUtils.putBoolean("group_message_load_complete", false)
            MMKVUtils.putBoolean("system_message_load_complete", false)
        }

        //群聊同步
        chatViewModel.groupList.observe(this@RegisterAccountActivity) {
            // The friend-request fetch starts at the same time as the session write and does not
            // wait for it.
            friendViewModel.friendRequestList()

            lifecycleAwareScope.launch(Dispatchers.IO) {
                // Each group becomes a session keyed "group_<id>". A null isDnd counts as false,
                // and a group the user has quit is marked deleted.
                sessionDao.batchInsertOrUpdatePartial(
                    it.map { row ->
                        SessionEntity(
                            currentUserId = userInfo?.id,
                            targetId = "group_${row.id}",
                            sessionTitle = row.showGroupName,
                            isGroup = true,
                            headImageThumb = row.headImageThumb,
                            headImage = row.headImage,
                            isDnd = if (row.isDnd == true) true else false,
                            deleted = row.quit == true,
                        )
                    }
                )
            }
        }

        //好友通知列表
        friendViewModel.friendRequestList.observe(this@RegisterAccountActivity){
            if (it.isNotEmpty()){
                // Counts only requests received by the current user. With an empty list nothing is
                // written, so the earlier stored count stays.
                val friendRequestList = it.filter { f -> f.recvId == userInfo?.id }
                MMKVUtils.putInt("friendRequestListSize", friendRequestList.size)
            }
            // Final step of the post-registration chain; navigation happens even when the request
            // list is empty.
            navigate("/ui/activity/MainActivity")
            ActivityStack.clear()
        }
    }

    /**
     * Logs in with the phone and the confirmation password, which the submit checks guarantee
     * equals the new password.
     */
    private fun postLoginPassword() {
        val loginPasswordBean = LoginPasswordBean(
            1,
            binding.etPhone.text.toString(),
            binding.etConfirmPassword.text.toString(),
        )
        viewModel.loginPassword(loginPasswordBean = loginPasswordBean)
    }

    /**
     * Stops the countdown and dismisses the popup before the superclass teardown.
     */
    override fun onDestroy() {
        customPopup.dismiss()
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroy()
    }

}
