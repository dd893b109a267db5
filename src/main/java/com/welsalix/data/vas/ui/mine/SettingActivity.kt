/*
 * Settings screen that shows three per-user switches (friend-request approval, message reminders,
 * searchability), links to other screens, shares the latest log file and runs logout. The cached
 * user profile is parsed once from MMKV JSON into userInfo. initData copies its flags into local
 * booleans and onto the switches. Each row click flips its boolean, writes it into that same
 * userInfo object, re-saves it, sends it through SystemViewModel, and only then updates the
 * switch. initView must run before any click, because it creates the lateinit popup and
 * SystemViewModel that the handlers use.
 */
package com.welsalix.data.vas.ui.mine

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.common.utils.getVersionName
import com.welsalix.data.vas.databinding.ActivitySettingsBinding
import com.welsalix.data.vas.event.MessageEvent
import com.welsalix.data.vas.model.bean.SystemConfigBean
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.net.okWs.WebSocketGlobalMonitor
import com.welsalix.data.vas.utlis.ActivityStack
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.FileLoggerAdapter
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.viewModel.LoginViewModel
import com.welsalix.data.vas.viewModel.SystemViewModel
import com.welsalix.data.vas.widget.SecondaryConfirmationPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 系统设置页面
 * 功能：应用设置、个人设置、通知设置、帮助和反馈等
 */
@Route(path = "/ui/activity/SettingActivity")
class SettingActivity :
    BaseActivity<ActivitySettingsBinding, LoginViewModel>(ActivitySettingsBinding::inflate,LoginViewModel::class.java) {

    /**
     * Created once in initView, where its confirm listener is attached; its title and content are
     * set again on every logout click.
     */
    private lateinit var customPopup: SecondaryConfirmationPopup

    private lateinit var  systemViewModel: SystemViewModel

    /**
     * Local mirrors of the three switches: each toggle flips these, and the switch is set from
     * them, never the other way round.
     */
    private var isManualApprove: Boolean = false

    private var isMsgRemindFlag: Boolean = false

    private var isSearchFlag: Boolean = false

    private val systemConfig: SystemConfigBean? by lazy {
        Gson().fromJson(MMKVUtils.getString("systemConfig"),SystemConfigBean::class.java)
    }

    /**
     * Parsed lazily on first access and kept as one instance for the activity; the click handlers
     * change its fields in place and save that same object back.
     */
    private val userInfo: UserSelfModelBean? by lazy {
        Gson().fromJson(MMKVUtils.getString("userInfo"),UserSelfModelBean::class.java)
    }


    /** 初始化数据 **/
    override fun initData() {
        super.initData()

        lifecycleAwareScope.launch(Dispatchers.IO) {

            // Only this delay runs on IO; every field and view write below happens on the main
            // thread inside withContext.
            delay(50)

            withContext(Dispatchers.Main) {
                // A null userInfo gives false for all three, e.g. msgRemindFlag 1 → true, while 0
                // or a missing profile → false.
                isManualApprove = userInfo?.isManualApprove == true
                isMsgRemindFlag = userInfo?.msgRemindFlag == 1
                isSearchFlag = userInfo?.searchFlag== 1

                binding.switchAddFriendVerify.isChecked = userInfo?.isManualApprove == true
                binding.switchMessageNotify.isChecked = userInfo?.msgRemindFlag == 1
                binding.switchSearchable.isChecked = userInfo?.searchFlag == 1

                // Prefixes the version name with "v", so a name of 1.0 is shown as v1.0.
                binding.tvVersionCode.text = "v${getVersionName(this@SettingActivity)}"
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        customPopup = SecondaryConfirmationPopup(this)

        systemViewModel = ViewModelProvider(this).get(SystemViewModel::class.java)


        binding.titleBar.setOnLeftClickListener {
            finish()
        }

        // An empty listener plus isClickable = false make the switch display-only; the surrounding
        // row's click is the only way to change it.
        binding.switchAddFriendVerify.setOnCheckedChangeListener{_,_ ->}
        binding.switchAddFriendVerify.isClickable = false
        singleClick(binding.llSwitchAddFriendVerify) {
            isManualApprove = !isManualApprove

            userInfo?.isManualApprove = isManualApprove
            // Requires userInfo to be non-null at this point; the updated profile replaces the
            // stored "userInfo" entry.
            MMKVUtils.putObject("userInfo", userInfo!!)

            systemViewModel.userManualApprove(isManualApprove)



            binding.switchAddFriendVerify.isChecked = isManualApprove

        }

        binding.switchMessageNotify.isClickable = false
        singleClick(binding.llSwitchMessageNotify) {
            isMsgRemindFlag=!isMsgRemindFlag

            userInfo?.msgRemindFlag = if (isMsgRemindFlag)1 else 0
            MMKVUtils.putObject("userInfo", userInfo!!)

            // The id falls back to -1 when userInfo or its id is null; the flag is sent as 1 or 0.
            systemViewModel.userUpdateMsgRemindFlag(
                userInfo?.id?: -1,
                if (isMsgRemindFlag)1 else 0
            )

            binding.switchMessageNotify.isChecked = isMsgRemindFlag
        }
        binding.switchMessageNotify.setOnCheckedChangeListener { _, _ -> }



        binding.switchSearchable.isClickable = false
        singleClick(binding.llSwitchSearchable) {
            // `=!` is plain assignment of the negation, the same toggle as the other two rows.
            isSearchFlag =! isSearchFlag

            userInfo?.searchFlag = if (isSearchFlag) 1 else 0
            MMKVUtils.putObject("userInfo", userInfo!!)
            systemViewModel.userUpdateSearchFlag(
                userInfo?.id?: -1,
                if (isSearchFlag) 1 else 0
            )


            binding.switchSearchable.isChecked = isSearchFlag
        }
        binding.switchSearchable.setOnCheckedChangeListener { _, _ -> }

        //关于我们
        singleClick(binding.layoutAbout) {
            navigate("/ui/activity/AboutAppActivity")

        }

        /** 意见反馈 **/
        singleClick(binding.layoutFeedback){
            navigate("/ui/activity/FeedbackActivity")
        }

        //青少年模式
        if (MMKVUtils.getBoolean("teenageModeState")) {
            binding.tvEnabled.text = getString(R.string.text_is_enabled)
        }else {
            binding.tvEnabled.text = getString(R.string.text_is_disabled)
        }
        singleClick(binding.layoutTeenMode) {
            val bundle = Bundle()
            // Passes the currently stored state so the target screen opens with it.
            bundle.putBoolean("teenageModeState",MMKVUtils.getBoolean("teenageModeState"))
            navigate("/ui/activity/TeenageModeActivity",bundle)
        }

        singleClick(binding.layoutLog) {
            // 导出日志并分享
            val logger = FileLoggerAdapter(this)
            logger.shareLatestLog(this)

        }

        // Runs only after the user confirms the popup. It logs out, resets the app's message queue
        // and coroutine scope, wipes all of MMKV, and stops, unlinks and disconnects the
        // WebSocket. It then opens server selection before clearing the activity stack.
        customPopup.setOnPopupListener {
            viewModel.logout()
            val instance = MineApplication.instance
            instance.cleanupMessageQueue()
            MineApplication.resetCoroutineScope()

            //清除缓存
            MMKVUtils.clear()

            WebSocketGlobalMonitor.stopHeartbeatTimer()

            WebSocketGlobalMonitor.removeListener()
            // 主动断开长连接
            WebSocketGlobalMonitor.disconnect()

            // 清除服务器 id
            MMKVUtils.putString(AppConfig.BASE_HOST_SERVICE_ID, "")

            MMKVUtils.putString("Authorization", "")
            MMKVUtils.putString("refreshToken", "")
            navigate("/ui/activity/SelectServerIDActivity")
            ActivityStack.clear()
        }

        /** 退出登录 */
        singleClick(binding.tvLogout) {
            // Text is set on each click, so the shared popup always shows the logout prompt.
            customPopup.setTitle(getString(R.string.popup_tip_title))
            customPopup.setContent(getString(R.string.popup_tip_content))
            XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(customPopup)
                .show()
        }

        singleClick(binding.layoutMineComplaint) {
            navigate("/ui/activity/ReportListActivity")
        }



    }

    /** 观察一些网络请求的返回 **/
    override fun observeViewModel() {
        super.observeViewModel()

        // jpush 用户解绑后清除登录令牌
        viewModel.jpushUserDelete.observe(this) {
            MMKVUtils.putString("Authorization", "")
            MMKVUtils.putString("refreshToken", "")
        }

        // Any error message also clears both tokens, the same as a successful unbind.
        viewModel.errorMessage.observe(this) {
            MMKVUtils.putString("Authorization", "")
            MMKVUtils.putString("refreshToken", "")
        }
    }


    /** 接收eventBus发送过来的通知 **/
    override fun onEvent(event: EventBusEvent) {
        super.onEvent(event)

        // Only MessageEvents from the sender "TeenageModePasswordActivity" are handled; the stored
        // teen-mode state is read again so the label matches it after returning.
        when(event) {
            is MessageEvent -> {
                when(event.sender) {
                    "TeenageModePasswordActivity" -> {
                        //青少年模式已开启----启用
                        if (MMKVUtils.getBoolean("teenageModeState")) {
                            binding.tvEnabled.text = getString(R.string.text_is_enabled)
                        }else {
                            binding.tvEnabled.text = getString(R.string.text_is_disabled)
                        }
                    }
                }
            }
        }
    }
}
