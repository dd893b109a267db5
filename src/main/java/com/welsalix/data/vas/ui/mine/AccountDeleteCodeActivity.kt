/*
 * Final step of account deletion: it shows a tip built around a phone number and lets the get-code
 * view start a resend countdown. On submit it opens the login code screen and closes the deletion,
 * account and main screens along with itself. The countdown is kept in a field so onDestroy can
 * cancel it.
 */
package com.welsalix.data.vas.ui.mine

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsalix.data.vas.MainActivity
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.databinding.ActivityAccountDeleteCodeBinding
import com.welsalix.data.vas.utlis.ActivityStack
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.widget.CountdownTimer

@Route(path = "/ui/activity/AccountDeleteCodeActivity")
class AccountDeleteCodeActivity : BaseActivity<ActivityAccountDeleteCodeBinding, NoOpViewModel>(
    ActivityAccountDeleteCodeBinding::inflate,
    NoOpViewModel::class.java
) {

    /**
     * Holds the countdown started from tvGetCode; it is null until the first click and again after
     * onDestroy.
     */
    private var countdownTimer: CountdownTimer? = null

    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.titleBar.setOnLeftClickListener() {
            finish()
        }

        // Navigation is requested before any screen is closed, and this Activity finishes last,
        // after the three classes handed to ActivityStack.
        ExtUtils.singleClick(binding.btnSubmit) {
            // 1. 导航到登录验证码页
            navigate("/ui/activity/LoginCodeActivity")

            // 2. 关闭注销流程、账号页、主页以及当前 Activity
            ActivityStack.finishActivity(AccountDeleteActivity::class.java)
            ActivityStack.finishActivity(AccountActivity::class.java)
            ActivityStack.finishActivity(MainActivity::class.java)
            finish()
        }

        // 设置手机号
        val phone = "13000000000"
        // The tip_verify_code resource is formatted with phone as its argument, so it must contain
        // a matching placeholder.
        binding.tvTip.text = getString(R.string.tip_verify_code, phone)

        ExtUtils.singleClick(binding.tvGetCode) {
            val timer = CountdownTimer(
                binding.tvGetCode,
                getString(R.string.text_verify_code_resend),
                getString(R.string.text_get_code),
                60 * 1000
            )
            timer.start()
            // Each click builds a new timer and replaces this field, so onDestroy cancels only the
            // latest one.
            countdownTimer = timer
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reference is cleared after cancelling so the stopped timer is not held past
        // destruction.
        countdownTimer?.cancel()
        countdownTimer = null
    }


}
