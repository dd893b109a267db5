/*
 * Second step of changing the phone number: the get-code view starts a resend countdown, and
 * submit opens ModifyPhoneSuccessActivity through its route path. The running timer is kept in a
 * field so onDestroy can cancel it when the screen goes away.
 */
package com.welsalix.data.vas.ui.mine

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.databinding.ActivityModifyPhoneBindNewBinding
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.widget.CountdownTimer

@Route(path = "/ui/activity/ModifyPhoneBindNewActivity")
class ModifyPhoneBindNewActivity : BaseActivity<ActivityModifyPhoneBindNewBinding, NoOpViewModel>(
    ActivityModifyPhoneBindNewBinding::inflate,
    NoOpViewModel::class.java
) {

    /**
     * Latest countdown started by tvGetCode, or null before the first click and after onDestroy.
     */
    private var countdownTimer: CountdownTimer? = null

    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.titleBar.setOnLeftClickListener { finish() }

        //获取验证码按钮
        ExtUtils.singleClick(binding.tvGetCode) {
            // A new timer is built on every click from the resend and get-code strings, with 60 *
            // 1000 = 60000 as its last argument.
            val timer = CountdownTimer(
                binding.tvGetCode,
                getString(R.string.text_verify_code_resend),
                getString(R.string.text_get_code),
                60 * 1000
            )
            timer.start()
            countdownTimer = timer
        }

        ExtUtils.singleClick(binding.btnSubmit) {
            // This path must match the @Route on ModifyPhoneSuccessActivity for navigation to find
            // it.
            navigate("/ui/activity/ModifyPhoneSuccessActivity")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownTimer?.cancel()
        countdownTimer = null
    }

}
