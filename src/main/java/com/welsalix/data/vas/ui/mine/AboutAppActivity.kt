/*
 * Shows the app's version and opens the user agreement and privacy policy pages. It also checks
 * for a newer version on request and downloads it with DownloadManager. The first tap on the
 * check-version row creates the BaseServiceViewModel and subscribes to its checkVersion LiveData.
 * Each tap then asks for a check, and every VersionInfo that comes back goes to startUpdate, which
 * sets up and starts the download. Both agreement rows pass a url and title in a Bundle to the
 * same web-view route.
 */
package com.welsalix.data.vas.ui.mine

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.azhon.appupdate.listener.OnButtonClickListener
import com.azhon.appupdate.listener.OnDownloadListenerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.azhon.appupdate.manager.DownloadManager
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.common.utils.getVersionName
import com.welsalix.data.vas.databinding.ActivityAboutAppBinding
import com.welsalix.data.vas.model.bean.VersionInfo
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.viewModel.BaseServiceViewModel

/**
 * 描述　: 关于APP
 */
@Route(path = "/ui/activity/AboutAppActivity")
class AboutAppActivity : BaseActivity<ActivityAboutAppBinding, NoOpViewModel>(
    ActivityAboutAppBinding::inflate,
    NoOpViewModel::class.java
) {
    private lateinit var baseServiceViewModel: BaseServiceViewModel

    private var manager: DownloadManager? = null
    private val url = "https://downv6.qq.com/qqweb/QQ_1/android_apk/Android_9.0.81_64.apk"

    private val apkName = "示例应用.apk"
    private val listenerAdapter = object : OnDownloadListenerAdapter() {
        override fun downloading(max: Int, progress: Int) {

        }
    }

    /**
     * Builds a fresh DownloadManager from the server's VersionInfo on each call, so every emitted
     * version result starts its own download.
     */
    private fun startUpdate(update: VersionInfo) {
        val builder = DownloadManager.Builder(this).apply {
            apkUrl(update.url.toString())
            apkName(apkName)
            smallIcon(R.mipmap.ic_launcher)
            showNewerToast(true)
            // A missing version code falls back to 1.
            apkVersionCode(update.versionCode?.toInt() ?: 1)
            apkVersionName(update.version.toString())
            apkDescription(update.remark.toString())
            enableLog(true)
            jumpInstallPage(true)
            dialogButtonTextColor(Color.WHITE)
            showNotification(true)
            showBgdToast(false)
            // The update is forced only when updateStatus is exactly the string "2". A null status
            // makes the safe call yield null, which is not equal to true, so the upgrade stays
            // optional.
            forcedUpgrade(update.updateStatus?.equals("2") == true)

            onDownloadListener(listenerAdapter)
            onButtonClickListener(object : OnButtonClickListener {
                override fun onButtonClick(id: Int) {}
            })
        }
        val manager = builder.build()
        manager?.download()
    }

    override fun initData() {
        super.initData()
        // Prefixes the installed version name with "v", so "1.2.0" is shown as "v1.2.0".
        binding.tvVersions.text = "v".plus(getVersionName(this))
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }

        binding.layoutCheckVersions.singleClick {
            // ViewModelProvider(this) returns the same activity-scoped instance on every click.
            // The observer is registered only on the first click, before requesting the check.
            if (!::baseServiceViewModel.isInitialized) {
                baseServiceViewModel = ViewModelProvider(this)[BaseServiceViewModel::class.java]
                observeModel()
            }
            baseServiceViewModel.checkVersion()
        }

        binding.layoutUserUsageAgreement.singleClick {
            val bundle = Bundle()
            // The web-view route reads its page address from the "url" key and its heading from
            // the "title" key; the privacy row below uses the same keys.
            bundle.putString("url", "https://www.company.example/agreement/useragreement")
            bundle.putString("title", getString(R.string.text_user_usage_agreement_title2))
            navigate("/ui/activity/AgentWebActivity", bundle)
        }

        binding.layoutPrivacyPolicy.singleClick {
            val bundle = Bundle()
            bundle.putString("url", "https://www.company.example/agreement/privacy")
            bundle.putString("title", getString(R.string.text_privacy_policy_title2))
            navigate("/ui/activity/AgentWebActivity", bundle)
        }
    }

    /**
     * Must run only once per activity. Otherwise each call would add another observer, and one
     * result would start several downloads. The isInitialized guard in the click handler ensures
     * this.
     */
    fun observeModel() {
        super.observeViewModel()

        baseServiceViewModel.checkVersion.observe(this@AboutAppActivity) {
            // The non-null assertion throws a NullPointerException if the LiveData ever emits
            // null.
            startUpdate(it!!)
        }


    }

}
