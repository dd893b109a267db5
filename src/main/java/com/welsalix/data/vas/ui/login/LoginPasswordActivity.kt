/*
 * Drives password sign-in from form validation through a chain of asynchronous steps, each started
 * by the previous step's LiveData observer. Login stores the tokens and requests the profile. The
 * profile step stores it, registers the push alias, saves a user row and opens the socket.
 * Connecting fetches friends, then offline messages and groups, then friend requests, whose result
 * finally opens the main screen. The three view models and lazily opened DAOs are shared by these
 * observers, and the errorMessage observer only dismisses the loading dialog, so any failing step
 * leaves the user on this screen.
 */
package com.welsalix.data.vas.ui.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.databinding.ActivityLoginPasswordBinding
import com.welsalix.data.vas.model.bean.JpushUserBean
import com.welsalix.data.vas.model.bean.SystemConfigBean
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.ui.LoginPasswordBean
import com.welsalix.data.vas.net.okWs.WebSocketGlobalMonitor
import com.welsalix.data.vas.room.dao.GroupListDao
import com.welsalix.data.vas.room.dao.SessionDao
import com.welsalix.data.vas.room.dao.UserDao
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.room.entity.SessionEntity
import com.welsalix.data.vas.utlis.ActivityStack
import com.welsalix.data.vas.utlis.ExtUtils.setClearDrawableClickListener
import com.welsalix.data.vas.utlis.ExtUtils.setDrawableEndClickListener
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.MMKVUtils.putBoolean
import com.welsalix.data.vas.utlis.MMKVUtils.putInt
import com.welsalix.data.vas.utlis.MMKVUtils.putObject
import com.welsalix.data.vas.utlis.MMKVUtils.putString
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.viewModel.ChatViewModel
import com.welsalix.data.vas.viewModel.FriendViewModel
import com.welsalix.data.vas.viewModel.LoginViewModel
import com.welsalix.data.vas.viewModel.SystemViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/ui/activity/LoginPasswordActivity")
class LoginPasswordActivity :
    BaseActivity<ActivityLoginPasswordBinding, LoginViewModel>(ActivityLoginPasswordBinding::inflate, LoginViewModel::class.java) {
    /**
     * Assigned in initView and used by observeViewModel, so initView must run first or the
     * observers throw on the uninitialized property.
     */
    lateinit var chatViewModel: ChatViewModel

    private lateinit var systemViewModel: SystemViewModel

    private lateinit var friendViewModel: FriendViewModel

    /**
     * Lazy, so each DAO binds to whatever database MineApplication holds on first access, not at
     * construction.
     */
    private val userDao: UserDao by lazy {
        MineApplication.appDatabase.userDao()
    }

    private val sessionDao: SessionDao by lazy {
        MineApplication.appDatabase.sessionDao()
    }

    private val groupListDao: GroupListDao by lazy {
        MineApplication.appDatabase.groupListDao()
    }

    /**
     * Parsed once with Gson from the stored userInfo value; in the sign-in chain it is first read
     * in the friend-list observer, after the profile observer has stored the fresh profile.
     */
    private val userInfo: UserSelfModelBean? by lazy {
        Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java)
    }

    /**
     * Parsed once from stored systemConfig; a null result means no stored config, which later lets
     * login proceed without the enableLogin check.
     */
    private val systemConfigBean: SystemConfigBean? by lazy {
        Gson().fromJson(MMKVUtils.getString("systemConfig"), SystemConfigBean::class.java)
    }

    override fun initData() {
        super.initData()
        // Resets the pending friend-request count and wipes the stored profile and both tokens, so
        // no earlier session survives into this login.
        putInt("friendRequestListSize", 0)
        putObject("userInfo", "")
        putString("Authorization", "")
        putString("refreshToken", "")
        // The host id is loaded before the database is rebuilt on the next line.
        AppConfig.BASE_HOST_ID = MMKVUtils.getString(AppConfig.BASE_HOST_SERVICE_ID)
        MineApplication.appDatabase = MineApplication.instance.initDatabase()

        // With no stored config the verification-code entry keeps its layout visibility; otherwise
        // it shows only when registration.enabled is exactly true.
        systemConfigBean?.let {
            binding.tvVerifyCodeLogin.visibility = if (it.registration?.enabled == true) View.VISIBLE else View.GONE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        chatViewModel = ViewModelProvider(this)[ChatViewModel::class.java]
        systemViewModel = ViewModelProvider(this)[SystemViewModel::class.java]
        friendViewModel = ViewModelProvider(this)[FriendViewModel::class.java]

        // Going back also clears both tokens, so a half-finished login never leaves credentials
        // behind.
        binding.titleBar.setOnLeftClickListener {
            putString("Authorization", "")
            putString("refreshToken", "")
            finish()
        }
        binding.titleBar.setOnRightClickListener {
            navigate(
                "/ui/activity/ServerIDActivity"
            )
        }

        // 手机号输入框的清除图标点击事件
        binding.etPhone.setClearDrawableClickListener()

        // 设置右侧图标的点击事件
        setDrawableEndClickListener(binding.etPassword) { editText ->
            val isPassword = editText.transformationMethod is PasswordTransformationMethod

            // 切换密码可见性
            editText.transformationMethod = if (isPassword) {
                // The field was masked, so it is unmasked here and the open-eye icon is chosen
                // below; the other branch does the reverse.
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }

            // 保持光标在最后
            editText.setSelection(editText.text?.length ?: 0)

            // 更新图标
            val drawable = if (isPassword) {
                ContextCompat.getDrawable(editText.context, R.mipmap.ic_eye_open)
            } else {
                ContextCompat.getDrawable(editText.context, R.mipmap.ic_eye_close)
            }

            // 设置新的 Drawable
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
        }

        // 验证码登录
        binding.tvVerifyCodeLogin.singleClick {
            navigate(
                path = "/ui/activity/LoginVerificationCodeActivity"
            )
        }

        // 注册
        binding.tvRegister.singleClick {
            navigate(
                path = "/ui/activity/RegisterAccountActivity"
            )
        }

        // 忘记密码
        binding.tvForgetPassword.singleClick {
            // Opens the shared password screen with setLoginPasswordType 2.
            val bundle = Bundle().apply {
                putInt("setLoginPasswordType", 2)
            }
            navigate(
                path = "/ui/activity/SetLoginPasswordActivity",
                bundle = bundle
            )
        }

        // 用户使用协议
        binding.tvUserUsageAgreement.singleClick {
            val bundle = Bundle().apply {
                putString("url", "https://www.service-host.example/agreement/useragreement")
                putString("title", getString(R.string.text_user_usage_agreement_title))
            }
            navigate(
                path = "/ui/activity/AgentWebActivity",
                bundle = bundle
            )
        }

        // 隐私政策
        binding.tvPrivacyPolicy.singleClick {
            val bundle = Bundle().apply {
                putString("url", "https://www.service-host.example/agreement/privacy")
                putString("title", getString(R.string.text_privacy_policy_title))
            }
            navigate(
                path = "/ui/activity/AgentWebActivity",
                bundle = bundle
            )
        }

        MineApplication.instance.enableJPushAfterPrivacyAgreement()

        // 登录
        binding.btnLogin.singleClick {
            // Checks run in order: agreement checkbox, then phone, then password, and only the
            // first failure is toasted.
            if (binding.checked.isChecked.not()) {
                toast(
                    context = this@LoginPasswordActivity,
                    message = R.string.text_please_agree_to_the_user_usage_agreement_and_privacy_policy
                )
            } else if (binding.etPhone.text.isNullOrEmpty()) {
                toast(
                    context = this@LoginPasswordActivity,
                    message = R.string.text_phone_not_null
                )
            } else if (binding.etPassword.text.isNullOrEmpty()) {
                toast(
                    context = this@LoginPasswordActivity,
                    message = R.string.text_password_not_null
                )
            } else {
                // With a stored config, login proceeds only if registration.enableLogin is true,
                // so a null registration also blocks it; with no stored config, the elvis branch
                // logs in directly.
                systemConfigBean?.let {
                    if (it.registration?.enableLogin == true) {
                        postLoginPassword()
                    } else {
                        toast(
                            context = this@LoginPasswordActivity,
                            message = R.string.text_registration_is_not_enabled
                        )
                    }
                } ?: postLoginPassword()
            }
        }
    }

    /**
     * 登录
     */
    private fun postLoginPassword() {
        // The first field is fixed at 1; phone and password are sent as typed, with no trimming.
        val bean = LoginPasswordBean(
            1,
            binding.etPhone.text.toString(),
            binding.etPassword.text.toString()
        )
        // The loading dialog stays up across the whole chain and is dismissed only on an error or
        // when the friend-request result arrives.
        showLoading(this@LoginPasswordActivity, "登录中...")
        viewModel.loginPassword(loginPasswordBean = bean)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        /**
         * 登录
         */
        viewModel.loginPassword.observe(this) {
            // Tokens are saved before userSelf is called.
            putString("Authorization", it.accessToken)
            putString("refreshToken", it.refreshToken)
            viewModel.userSelf()
        }
        viewModel.errorMessage.observe(this) {
            dismissLoading()
        }

        /**
         * 获取用户信息
         */
        viewModel.userSelf.observe(this) {
            // Storing the profile here is what the lazy userInfo later reads.
            putObject("userInfo", it)

            // The alias is the user id as text, so a null id gives the string "null".
            val alias = it.id.toString()
            // 设置别名
            val jPushId = JPushInterface.getRegistrationID(this@LoginPasswordActivity)

            viewModel.jpushUser(JpushUserBean(jPushId, alias))

            // The user row is written on the IO dispatcher without waiting, so the socket start
            // below does not depend on it; a null id is stored under key -1.
            lifecycleAwareScope.launch(Dispatchers.IO) {
                userDao.apply {
                    insertOrReplaceUser(
                        UserEntity(
                            id = it.id ?: -1L,
                            currentUserId = it.id,
                            headImage = it.headImage,
                            deleted = false,
                            nickName = it.nickName,
                        )
                    )
                }
            }
            MineApplication.instance.initWebSocket()
            // The friend list is requested only once the socket reports a connection; disconnect
            // and error do nothing, so without a connection the chain stops here.
            WebSocketGlobalMonitor.setConnectionListener(object :
                WebSocketGlobalMonitor.ConnectionListener {
                override fun onConnected() {
                    lifecycleAwareScope.launch(Dispatchers.IO) {
                        chatViewModel.friendList()
                    }
                }

                override fun onDisconnected() {
                }

                override fun onError(e: Throwable) {
                }
            })
        }
        /**
         * 好友列表
         */
        chatViewModel.friendList.observe(this) {
            // Every record is tagged with the current user id before the bulk insert, so the rows
            // belong to this account.
            lifecycleAwareScope.launch(Dispatchers.IO) {
                it.forEach { record ->
                    record.currentUserId = userInfo?.id
                }
                userDao.apply {
                    insertOrReplaceUserAll(it)
                }

                // Without a profile the lookups use -1 as the user id.
                val userId = userInfo?.id ?: -1L
                // Each cursor becomes a string, and zero turns into "0": for example 0 gives "0"
                // and 42 gives "42".
                val privateMinId =
                    MineApplication.appDatabase.messageNumDao()
                        .getPrivateMinIdByUserId(userId).takeIf {
                            it != 0L
                        }?.toString() ?: "0"
                val groupMinId =
                    MineApplication.appDatabase.messageNumDao()
                        .getGroupMinIdByUserId(userId).takeIf {
                            it != 0L
                        }?.toString() ?: "0"
                val systemMinId =
                    MineApplication.appDatabase.messageNumDao()
                        .getSystemMinIdByUserId(userId).takeIf {
                            it != 0L
                        }?.toString() ?: "0"

                // The view-model calls are made back on the main dispatcher after the IO reads
                // finish; the group list request comes last and drives the next step.
                withContext(Dispatchers.Main) {
                    // 获取离线消息
                    chatViewModel.privatePullOfflineMessage(privateMinId)
                    chatViewModel.groupPullOfflineMessage(groupMinId)
                    chatViewModel.systemPullOfflineMessage(systemMinId)
                    chatViewModel.groupList()
                }
            }

            // These flags are reset on the main thread when the list arrives, before the coroutine
            // above has pulled any messages.
            putBoolean("private_message_load_complete", false)
            putBoolean("group_message_load_complete", false)
            putBoolean("system_message_load_complete", false)
        }
        /**
         * 群组列表
         */
        chatViewModel.groupList.observe(this) {
            // The friend-request fetch starts at once, in parallel with the session writes below,
            // so navigation can happen before they finish.
            friendViewModel.friendRequestList()
            lifecycleAwareScope.launch(Dispatchers.IO) {
                sessionDao.apply {
                    // Group sessions are keyed as "group_" plus the id, for example id 15 becomes
                    // "group_15"; a null isDnd or quit counts as false.
                    val list = it.map { item ->
                        SessionEntity(
                            currentUserId = userInfo?.id,
                            targetId = "group_${item.id}",
                            isGroup = true,
                            sessionTitle = item.showGroupName,
                            headImage = item.headImage,
                            headImageThumb = item.headImageThumb,
                            isDnd = item.isDnd == true,
                            deleted = item.quit == true
                        )
                    }
                    batchInsertOrUpdatePartial(list)
                }
            }
        }

        /**
         * 获取系统参数
         */
        systemViewModel.systemConfig.observe(this) {
            // The stored value is what systemConfigBean parses on a later launch of this screen.
            putObject("systemConfig", it)
        }

        systemViewModel.confRegisterFlag.observe(this) {
            putObject("confRegisterFlag", it)
        }

        /**
         * 好友申请列表
         */
        friendViewModel.friendRequestList.observe(this) { it ->
            if (it.isNotEmpty()) {
                // Only requests received by the current user are counted: of three requests with
                // two addressed to this user, 2 is stored. An empty list leaves the stored count
                // untouched.
                val size = it.count { item ->
                    item.recvId == userInfo?.id
                }
                putInt("friendRequestListSize", size)
            }

            // Navigation happens for an empty list too, so this observer is the end of a
            // successful login.
            navigate("/ui/activity/MainActivity")
            dismissLoading()
            ActivityStack.clear()
        }
    }
}
