/*
 * First step of changing the phone number: the get-code view starts a resend countdown, and submit
 * moves on to ModifyPhoneBindNewActivity by route. Any stored timer is cancelled before a new one
 * replaces it, so only the newest one is left running.
 */
package com.welsalix.data.vas.ui.mine

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.databinding.ActivityModifyPhoneVerifyOldBinding
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.widget.CountdownTimer

@Route(path = "/ui/activity/ModifyPhoneVerifyOldActivity")
class ModifyPhoneVerifyOldActivity : BaseActivity<ActivityModifyPhoneVerifyOldBinding, NoOpViewModel>(
    ActivityModifyPhoneVerifyOldBinding::inflate,
    NoOpViewModel::class.java
) {

    private var countdownTimer: CountdownTimer? = null

    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener { finish() }

        // 获取验证码按钮
        ExtUtils.singleClick(binding.tvGetCode) {
             // Cancelling the previous timer first means a second tap restarts the countdown
             // instead of leaving two timers on the same view.
             countdownTimer?.cancel()
             countdownTimer = CountdownTimer(
                binding.tvGetCode,
                getString(R.string.text_verify_code_resend),
                getString(R.string.text_get_code),
                60 * 1000
            )
            // Kotlin requires ?. here because a mutable nullable property is not smart-cast after
            // assignment.
            countdownTimer?.start()
        }

        ExtUtils.singleClick(binding.btnSubmit) {
            navigate("/ui/activity/ModifyPhoneBindNewActivity")
        }
    }

    override fun onDestroy() {
        // Here the timer is cancelled before super.onDestroy, the reverse of the order used by the
        // other screens.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroy()
    }

}
