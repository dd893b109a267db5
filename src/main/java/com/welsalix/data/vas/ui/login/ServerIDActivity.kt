/*
 * Resolves a typed server ID into the hosts the app talks to, then moves on to password login. The
 * submit click stores the trimmed ID and asks BaseServiceViewModel for its details. The details
 * observer compares decrypted validity and status fields, writes the decrypted domain and
 * WebSocket address into AppConfig and MMKV, and only then requests the system config. The config
 * observer stores the result, opens password login and finishes this screen, so the calls run as a
 * chain: details, hosts, config, navigation.
 */
package com.welsalix.data.vas.ui.login

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.databinding.ActivityServerIdBinding
import com.welsalix.data.vas.net.okWs.CryptoUtils
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.viewModel.BaseServiceViewModel
import com.welsalix.data.vas.viewModel.SystemViewModel

/**
 * 输入服务器ID：enterprise/details 查到这个ID的服务器后保存它的接口和 WebSocket 地址，
 * 再取系统参数，进入密码登录。从选择服务器页和密码登录页进入。
 */
@Route(path = "/ui/activity/ServerIDActivity")
class ServerIDActivity : BaseActivity<ActivityServerIdBinding, NoOpViewModel>(ActivityServerIdBinding::inflate, NoOpViewModel::class.java) {
    /**
     * Both ViewModels are lateinit and assigned in initView, so observeViewModel can only read
     * them once initView has run; earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var baseServiceViewModel: BaseServiceViewModel //  服务ID
    private lateinit var systemViewModel: SystemViewModel

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // enterprise/details 在启动地址上，所以先换回启动地址再建 ViewModel
        AppConfig.BASE_HOST = "https://backend.example/prod-api/"
        // The saved host is overwritten as soon as this screen opens, so a previously chosen
        // server's host is replaced even if the user leaves without submitting.
        MMKVUtils.putString(AppConfig.BASE_HOST_URL, AppConfig.BASE_HOST)
        baseServiceViewModel = ViewModelProvider(this)[BaseServiceViewModel::class.java]
        systemViewModel = ViewModelProvider(this)[SystemViewModel::class.java]

        binding.titleBar.setOnLeftClickListener { finish() }
        binding.btnClear.setOnClickListener { binding.etServerId.setText("") }
        binding.btnSubmit.singleClick {
            // A blank or whitespace-only entry only shows a toast and sends no request.
            val serviceId = binding.etServerId.text.toString().trim()
            if (serviceId.isEmpty()) {
                toast(getString(R.string.text_enter_server_id))
                return@singleClick
            }
            // The ID is saved before the lookup, so it stays stored even when the server rejects
            // it.
            MMKVUtils.putString(AppConfig.BASE_HOST_SERVICE_ID, serviceId)
            baseServiceViewModel.enterpriseDetails(true, serviceId)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        baseServiceViewModel.enterpriseDetails.observe(this) { serverIdBean ->
            if (CryptoUtils.decrypt(serverIdBean.isValid) == "true" && CryptoUtils.decrypt(serverIdBean.status) == "0") {
                // "/platform/" is appended to the decrypted domain as it is, so a domain D becomes
                // D/platform/, and a D ending in a slash gives a double slash.
                AppConfig.BASE_HOST = "${CryptoUtils.decrypt(serverIdBean.domain)}/platform/"
                AppConfig.BASE_HOST_WS = CryptoUtils.decrypt(serverIdBean.wsUrl)
                MMKVUtils.putString(AppConfig.BASE_HOST_URL, AppConfig.BASE_HOST)
                MMKVUtils.putString(AppConfig.BASE_HOST_WS_URL, AppConfig.BASE_HOST_WS)
                // The config request is made only after the new hosts are in both AppConfig and
                // MMKV.
                systemViewModel.systemConfig()
            } else {
                toast(getString(R.string.tip_server_id_error))
            }
        }
        systemViewModel.systemConfig.observe(this) { bean ->
            MMKVUtils.putObject("systemConfig", bean!!)
            navigate("/ui/activity/LoginPasswordActivity")
            finish()
        }
    }
}
