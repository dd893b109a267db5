/*
 * Lets the user pick how the app finds its backend host: use the built-in service ID, or go on to
 * another screen. Entering resets the host to a fixed default and resets the stored service ID. A
 * lookup with the built-in ID returns an encrypted record. Its observer decrypts that record into
 * the HTTP and WebSocket hosts, stores them, and, if the record is valid, fetches the system
 * configuration before opening the password login screen.
 */
package com.welsalix.data.vas.ui.login

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.databinding.ActivitySelectServerIdBinding
import com.welsalix.data.vas.room.helper.AppDatabase
import com.welsalix.data.vas.net.okWs.CryptoUtils
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.viewModel.BaseServiceViewModel
import com.welsalix.data.vas.viewModel.SystemViewModel

@Route(path = "/ui/activity/SelectServerIDActivity")
class SelectServerIDActivity : BaseActivity<ActivitySelectServerIdBinding, NoOpViewModel>(ActivitySelectServerIdBinding::inflate, NoOpViewModel::class.java) {
    /**
     * Its enterpriseDetails result drives every host change made here.
     */
    private lateinit var baseServiceViewModel: BaseServiceViewModel //  服务ID
    /**
     * Created only on the first valid lookup result; see the observer below.
     */
    private lateinit var systemViewModel: SystemViewModel

    override fun enableRootViewPaddingAdjust(): Boolean = false
    override fun initData() {
        super.initData()
        // Runs each time this screen is created, before any host is chosen: every open database is
        // closed and the message consumer is restarted.
        AppDatabase.closeAllDatabases()
        MineApplication.instance.restartMessageConsumer()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Sets the default host in memory and persists it, so code that reads MMKV instead of
        // AppConfig sees the same value.
        AppConfig.BASE_HOST=("https://backend.example/prod-api/")
        MMKVUtils.putString(AppConfig.BASE_HOST_URL, AppConfig.BASE_HOST)
        baseServiceViewModel = ViewModelProvider(this).get(BaseServiceViewModel::class.java)
        MMKVUtils.putString(AppConfig.BASE_HOST_SERVICE_ID, "")

        binding.tvNoServerId.singleClick {
            val serviceId = AppConfig.SERVICE_ID
            MMKVUtils.putString(AppConfig.BASE_HOST_SERVICE_ID, serviceId)
            // The stored ID is written before the request, so it is already set when the observer
            // reacts.
            baseServiceViewModel.enterpriseDetails(true, serviceId)
        }

        binding.tvServerId.singleClick {
            // Resets the stored ID to an empty string before leaving for ServerIDActivity.
            MMKVUtils.putString(AppConfig.BASE_HOST_SERVICE_ID, "")
            navigate("/ui/activity/ServerIDActivity")
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The decrypted domain gets "/platform/" appended, and the same value goes to both
        // AppConfig and MMKV. The WebSocket URL is stored decrypted with no change.
        baseServiceViewModel.enterpriseDetails.observe(this) { serverIdBean ->
            AppConfig.BASE_HOST = ("${CryptoUtils.decrypt(serverIdBean.domain)}/platform/")
            AppConfig.BASE_HOST_WS = (CryptoUtils.decrypt(serverIdBean.wsUrl))
            MMKVUtils.putString(AppConfig.BASE_HOST_URL, "${CryptoUtils.decrypt(serverIdBean.domain)}/platform/")
            MMKVUtils.putString(AppConfig.BASE_HOST_WS_URL, CryptoUtils.decrypt(serverIdBean.wsUrl))

            ExtUtils.logE("---AESUtils.decrypt(serverIdBean.domain)${CryptoUtils.decrypt(serverIdBean.domain)}-----AESUtils.decrypt(serverIdBean.wsUrl)${CryptoUtils.decrypt(serverIdBean.wsUrl)}------------AESUtils.decrypt(serverIdBean.url) ----${CryptoUtils.decrypt(serverIdBean.tcpUrl)}-----------------------------AESUtils.decrypt(serverIdBean.isValid) ----${CryptoUtils.decrypt(serverIdBean.isValid)}-----&& AESUtils.decrypt(serverIdBean.status)----${CryptoUtils.decrypt(serverIdBean.status)}")
            // Accepted only when the decrypted isValid is the text "true" and the decrypted status
            // is "0". Any other pair, such as "true" and "1", shows the error toast and keeps the
            // hosts just stored.
            if (CryptoUtils.decrypt(serverIdBean.isValid) == "true" && CryptoUtils.decrypt(serverIdBean.status) == "0") {
                // Registers the systemConfig observer once, so repeated valid results don't stack
                // observers that would save the config and navigate more than once.
                if (!::systemViewModel.isInitialized) {
                    systemViewModel = ViewModelProvider(this).get(SystemViewModel::class.java)
                    systemViewModel.systemConfig.observe(this) { bean ->
                        MMKVUtils.putObject("systemConfig", bean!!)
                        navigate("/ui/activity/LoginPasswordActivity")
                    }
                }
                // Sends a fresh config request on every valid result.
                systemViewModel.systemConfig()
            }else{
                toast(getString(R.string.tip_server_id_error))
            }
        }
    }
}
