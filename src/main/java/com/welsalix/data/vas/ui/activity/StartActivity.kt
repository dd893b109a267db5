/*
 * Runs the app's launch sequence: a stored privacy consent, then a version check that may offer an
 * update, then a server lookup that sets the API and WebSocket hosts, then a token refresh that
 * leads into loading chat data before the main screen opens. Each step starts from the LiveData
 * observer of the step before: initView → checkVersion → initStart → enterpriseDetails →
 * refreshToken → WebSocket connect → friendList → groupList → friendRequestList → MainActivity.
 * The chat, system, friend and login view models are lateinit and are created only inside the
 * enterpriseDetails observer, so observeView and initStartData must not run before it. An error
 * from the server lookup or the token refresh sends the user to server selection.
 */
package com.welsalix.data.vas.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Process
import androidx.lifecycle.ViewModelProvider
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.azhon.appupdate.manager.DownloadManager
import com.google.gson.Gson
import com.lxj.xpopup.enums.PopupAnimation
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.base.MineApplication.Companion.appDatabase
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.common.config.AppConfig.BASE_HOST
import com.welsalix.data.vas.common.config.AppConfig.BASE_HOST_ID
import com.welsalix.data.vas.common.config.AppConfig.BASE_HOST_WS
import com.welsalix.data.vas.databinding.ActivityStartBinding
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.bean.VersionInfo
import com.welsalix.data.vas.net.okWs.WebSocketGlobalMonitor
import com.welsalix.data.vas.room.entity.SessionEntity
import com.welsalix.data.vas.room.dao.SessionDao
import com.welsalix.data.vas.room.dao.UserDao
import com.welsalix.data.vas.net.okWs.CryptoUtils
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.viewModel.BaseServiceViewModel
import com.welsalix.data.vas.viewModel.ChatViewModel
import com.welsalix.data.vas.viewModel.FriendViewModel
import com.welsalix.data.vas.viewModel.LoginViewModel
import com.welsalix.data.vas.viewModel.SystemViewModel
import com.welsalix.data.vas.widget.PrivacyPopup
import com.azhon.appupdate.listener.OnButtonClickListener
import com.azhon.appupdate.listener.OnDownloadListenerAdapter
import com.lxj.xpopup.XPopup
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/ui/activity/StartActivity")
class StartActivity : BaseActivity<ActivityStartBinding, NoOpViewModel>(ActivityStartBinding::inflate, NoOpViewModel::class.java) {

    /**
     * Both DAOs are taken from MineApplication.appDatabase on first use, which happens in the
     * friendList and groupList observers, after initStart has replaced appDatabase.
     */
    private val userDao: UserDao by lazy { MineApplication.appDatabase.userDao() }
    private val sessionDao: SessionDao by lazy { MineApplication.appDatabase.sessionDao() }
    /**
     * Parsed once from the stored "userInfo" JSON on first access, so later changes to that value
     * are not seen. If the result is null, entities get a null user id and queries use -1L.
     */
    private val userInfo by lazy { Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java) }
    private lateinit var chatViewModel: ChatViewModel
    private lateinit var systemViewModel: SystemViewModel
    private lateinit var baseServiceViewModel: BaseServiceViewModel
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var friendViewModel :FriendViewModel

    private lateinit var privacyPopup: PrivacyPopup

    /**
     * Kept so that onDestroy can tell whether the global listener is still the one this activity
     * installed.
     */
    private var startConnectionListener: WebSocketGlobalMonitor.ConnectionListener? = null

    var manager: DownloadManager? = null
    private val apkName = "企讯云.apk"

    override fun enableRootViewPaddingAdjust(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
    }

    fun initStart() {
        // Without a refresh token the saved server ID is cleared, so the empty check below sends
        // the user to server selection even if an ID was stored.
        if (TextUtils.isEmpty(MMKVUtils.getString("refreshToken"))) {
            MMKVUtils.putString(AppConfig.BASE_HOST_SERVICE_ID, "")
        }
        BASE_HOST_ID = MMKVUtils.getString(AppConfig.BASE_HOST_SERVICE_ID)
        if (BASE_HOST_ID.isEmpty()) {
            navigate("/ui/activity/SelectServerIDActivity")
            finish()
            return
        }
        // The database is recreated once the server ID is known, and before any observer that
        // reads appDatabase, userDao or sessionDao runs.
        appDatabase = MineApplication.instance.initDatabase()
        baseServiceViewModel.enterpriseDetails(clientNum = BASE_HOST_ID)
        // Each host comes from the decrypted domain and wsUrl, and the domain gets "/platform/"
        // appended. Both hosts are stored in MMKV as well as in the AppConfig fields. Only then
        // are the remaining view models created, because observeView and initStartData read them.
        baseServiceViewModel.enterpriseDetails.observe(this) { it ->
            BASE_HOST = CryptoUtils.decrypt(it.domain) + "/platform/"
            BASE_HOST_WS = CryptoUtils.decrypt(it.wsUrl)
            MMKVUtils.putString(AppConfig.BASE_HOST_URL, CryptoUtils.decrypt(it.domain) + "/platform/")
            MMKVUtils.putString(AppConfig.BASE_HOST_WS_URL, CryptoUtils.decrypt(it.wsUrl))
            chatViewModel = ViewModelProvider(this)[ChatViewModel::class.java]
            systemViewModel = ViewModelProvider(this)[SystemViewModel::class.java]
            friendViewModel = ViewModelProvider(this)[FriendViewModel::class.java]
            loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
            observeView()
            initStartData()
        }
        baseServiceViewModel.enterpriseDetailsErrorMessage.observe(this) {
            navigate("/ui/activity/SelectServerIDActivity")
            finish()
        }
    }


    fun initStartData() {
        MMKVUtils.getString("Authorization")
        // Without a refresh token the login screen opens; otherwise the refresh result drives the
        // chain in observeView. The system config request is sent on both paths.
        if (TextUtils.isEmpty(MMKVUtils.getString("refreshToken"))) {
            navigate("/ui/activity/LoginPasswordActivity")
            finish()
        } else {
            refreshToken()
        }
        systemViewModel.systemConfig()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Until a server is chosen, requests go to this fixed host; initStart later replaces
        // BASE_HOST with the one decoded from the enterprise details.
        BASE_HOST = "https://www.vas-app.example/prod-api/"
        MMKVUtils.putString(AppConfig.BASE_HOST_URL, BASE_HOST)
        baseServiceViewModel = ViewModelProvider(this)[BaseServiceViewModel::class.java]
        // The boolean under this key records privacy consent. Once it is set, the popup is skipped
        // and the version check starts at once.
        if (MMKVUtils.getBoolean("https://www.vas-app.example/agreement/useragreement")) {
            baseServiceViewModel.checkVersion()
        } else {
            privacyPopup = PrivacyPopup(this)
            // The popup cannot be dismissed by back or by an outside touch, so startup continues
            // only through its listener.
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(privacyPopup)
                .show()
            // On acceptance the consent is saved, push collection is authorised and JPush is
            // initialised, all before the version check runs.
            privacyPopup.setOnPopupListener {
                MMKVUtils.putBoolean("https://www.vas-app.example/agreement/useragreement", true)
                JCollectionAuth.setAuth(this, true)
                JPushInterface.setDebugMode(false); // 发布时关闭日志
                JPushInterface.init(this); // 初始化 JPush
                baseServiceViewModel.checkVersion()
            }
        }
    }

    private fun observeView() {
        // Both tokens are written on the IO dispatcher before initChatMessage runs, because
        // withContext suspends until the writes finish.
        loginViewModel.refreshToken.observe(this) { it ->
            lifecycleAwareScope.launch {
                withContext(Dispatchers.IO) {
                    MMKVUtils.putString("Authorization", it.accessToken)
                    MMKVUtils.putString("refreshToken", it.refreshToken)
                }
                initChatMessage()
            }
        }

        // Reached only after the WebSocket connects. The three load-complete flags are reset
        // before the offline messages are pulled again.
        chatViewModel.friendList.observe(this) { it ->
            MMKVUtils.putBoolean("private_message_load_complete", false)
            MMKVUtils.putBoolean("group_message_load_complete", false)
            MMKVUtils.putBoolean("system_message_load_complete", false)
            lifecycleAwareScope.launch(Dispatchers.IO) {
                // Each user is stamped with the current user's id before the batch insert.
                it.forEach {  userEntity -> userEntity.currentUserId = userInfo?.id }
                userDao.insertOrReplaceUserAll(it)
                val userId = userInfo?.id ?: -1L
                // A zero from a DAO becomes null and then the default "0"; other values pass as
                // their decimal text. For example, 0L gives "0" and 1234L gives "1234". All three
                // queries use the same userId.
                val maxIds = appDatabase.messageNumDao().let { dao ->
                    val privateMaxId = dao.getPrivateMinIdByUserId(userId).let { if(it==0L)null else it }?.toString() ?: "0"
                    val groupMaxId = dao.getGroupMinIdByUserId(userId).let {if(it==0L)null else it  }?.toString() ?: "0"
                    val systemMaxId = dao.getSystemMinIdByUserId(userId).let { if(it==0L)null else it }?.toString() ?: "0"
                    Triple(privateMaxId, groupMaxId, systemMaxId)
                }
                // The three offline pulls and the group list request are issued in this order from
                // the IO coroutine.
                chatViewModel.privatePullOfflineMessage(  maxIds.first)
                chatViewModel.groupPullOfflineMessage(  maxIds.second)
                chatViewModel.systemPullOfflineMessage(  maxIds.third)
                chatViewModel.groupList()
            }
        }

        // Each group becomes a session keyed "group_<id>", so id 42 gives "group_42". A null isDnd
        // or quit counts as false. The friend request list is requested here, and its observer
        // ends the startup.
        chatViewModel.groupList.observe(this) { it ->
            friendViewModel.friendRequestList()
            lifecycleAwareScope.launch(Dispatchers.IO) {
                sessionDao.batchInsertOrUpdatePartial(it.map {  groupEntity ->
                    SessionEntity(
                        currentUserId = userInfo?.id,
                        targetId = "group_${groupEntity.id}",
                        isGroup = true,
                        sessionTitle = groupEntity.showGroupName,
                        headImage = groupEntity.headImage,
                        headImageThumb = groupEntity.headImageThumb,
                        isDnd = groupEntity.isDnd == true,
                        deleted = groupEntity.quit == true
                    )
                })
            }
        }

        // 系统配置
        systemViewModel.systemConfig.observe(this) { it ->
            MMKVUtils.putObject("systemConfig", it)
        }
        // 注册
        systemViewModel.confRegisterFlag.observe(this) { it ->
            MMKVUtils.putObject("confRegisterFlag", it)
        }

        // Only requests whose recvId equals the current user's id are counted: 5 requests with 2
        // addressed to this user store 2. Whatever the list holds, MainActivity then opens and
        // this activity finishes.
        friendViewModel.friendRequestList.observe(this){
            if(it.isNotEmpty()){
                val filteredList = it.filter { request -> request.recvId == userInfo?.id }
                MMKVUtils.putInt("friendRequestListSize",filteredList.size)
            } else {
                MMKVUtils.putInt("friendRequestListSize",0)
            }
            navigate("/ui/activity/MainActivity")
            finish()
        }

        // A failed token refresh clears both tokens. On the next launch the empty refresh token
        // makes initStart clear the server ID as well.
        loginViewModel.errorMessage.observe(this){
            MMKVUtils.putString("Authorization", "")
            MMKVUtils.putString("refreshToken", "")
            navigate("/ui/activity/SelectServerIDActivity")
            finish()
        }
    }

    /**
     * refreshToken 翻新令牌
     */
    private fun refreshToken() {
        // The outcome arrives through loginViewModel.refreshToken or errorMessage, both observed
        // in observeView.
        loginViewModel.refreshToken()
    }

    /**
     * The listener is assigned after initWebSocket is called. onConnected starts the friend list
     * load that continues the chain; the disconnect and error callbacks are empty.
     */
    private suspend fun initChatMessage() {
        MineApplication.instance.initWebSocket()
        // 订阅回调
        WebSocketGlobalMonitor.connectionListener = object : WebSocketGlobalMonitor.ConnectionListener {
            override fun onConnected() {
                lifecycleAwareScope.launch(Dispatchers.IO) {
                    chatViewModel.friendList()
                }
            }

            override fun onDisconnected() {

            }

            override fun onError(e: Throwable) {

            }
        }.also { startConnectionListener = it }

    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A versionCode above 5 starts the update, so "6" calls startUpdate and "5" calls
        // initStart. A null versionCode runs neither branch. A version check error still continues
        // startup.
        baseServiceViewModel.checkVersion.observe(this) {
            it.versionCode?.let { versionCode ->
                if (versionCode.toInt() > 5){
                    startUpdate(it)
                }else{
                    initStart()
                }
            }
        }
        baseServiceViewModel.checkVersionErrorMessage.observe(this) {
            initStart()
        }
    }

    /**
     * The update is forced when updateStatus equals "2", and a missing versionCode is passed as 1.
     * Only the cancel button continues startup, after the manager is released.
     */
    private fun startUpdate(it: VersionInfo) {
        manager = DownloadManager.Builder(this)
            .apkUrl(it.url.toString())
            //下载apk名字
            .apkName(apkName)
            .smallIcon(R.mipmap.ic_launcher)
            //是否提示最新的版本
            .showNewerToast(false)
            //版本号
            .apkVersionCode(it.versionCode?.toInt() ?: 1)
            .apkVersionName(it.version.toString())
            .apkDescription(it.remark.toString())
            //是否允许印出Log訊息
            .enableLog(true)
            .jumpInstallPage(true)
            .dialogButtonTextColor(Color.WHITE)
            .showNotification(true)
            .showBgdToast(false)
            .forcedUpgrade(it.updateStatus.equals("2"))
            .onDownloadListener(listenerAdapter)
            .onButtonClickListener(object : OnButtonClickListener {
                override fun onButtonClick(id: Int) {
                    if (id == OnButtonClickListener.CANCEL) {
                        manager?.release()
                        initStart()
                    }
                }
            })
            .build()
        manager?.download()
    }
    /**
     * Declared as a property, so it already exists when startUpdate passes it in. Its progress
     * callback is empty.
     */
    private val listenerAdapter = object : OnDownloadListenerAdapter() {
        override fun downloading(max: Int, progress: Int) {

        }
    }

    override fun onDestroy() {
        // Cleared only if no other screen has replaced the listener since, so a newer listener is
        // kept.
        if (WebSocketGlobalMonitor.connectionListener === startConnectionListener) {
            WebSocketGlobalMonitor.connectionListener = null
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Pressing back on this screen ends the whole process rather than just closing the
        // activity.
        Process.killProcess(Process.myPid());
        System.exit(0)
        return super.onBackPressed()
    }
}
