/*
 * Shows the outcome of ID card verification from the result passed in "fromData". Only data ==
 * true counts as success, and a null result or any other value shows the failure view with the
 * reason. On success, both the back arrow and the button also finish IDCardAuthenticationActivity,
 * so the user does not land back on the upload screen. On failure, only this screen closes and the
 * user can retry.
 */
package com.welsalix.data.vas.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.databinding.ActivityIdCardAuthenticationResultBinding
import com.welsalix.data.vas.model.bean.MetaVerifyWithOCRResultBean
import com.welsalix.data.vas.utlis.ActivityStack

@Route(path = "/ui/activity/IDCardAuthenticationResultActivity")
class IDCardAuthenticationResultActivity :
    BaseActivity<ActivityIdCardAuthenticationResultBinding, NoOpViewModel>(
        ActivityIdCardAuthenticationResultBinding::inflate,
        NoOpViewModel::class.java
    ) {
    /**
     * Filled from the "fromData" extra by the injector, and null when that extra is absent.
     */
    @Autowired(name = "fromData")
    @JvmField var fromData: MetaVerifyWithOCRResultBean? = null

    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener {
            // The upload screen is closed only after success, so after a failure the user returns
            // to it.
            if (fromData?.data == true) {
                ActivityStack.finishActivity(IDCardAuthenticationActivity::class.java)
            }
            finish()
        }
        if (fromData?.data == true) {
            binding.tvStatus.setText(getString(R.string.text_certification_success))
            binding.ivIconIdcard01.setImageResource(R.mipmap.icon_certification_success)
            binding.tvErrorTip.visibility = View.GONE
        } else {
            binding.tvStatus.setText(getString(R.string.text_certification_error))
            binding.ivIconIdcard01.setImageResource(R.mipmap.icon_certification_error)
            binding.tvErrorTip.visibility = View.VISIBLE
            // Uses the server message when present and falls back to the generic failure text when
            // msg is null.
            binding.tvErrorTip.text = "失败原因:" + (fromData?.msg ?: getString(R.string.text_certification_error))
        }
        binding.btnSubmit.setOnClickListener {
            if (fromData?.data == true) {
                ActivityStack.finishActivity(IDCardAuthenticationActivity::class.java)
            }
            finish()
        }
    }
}
