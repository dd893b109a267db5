/*
 * Shows the phone number passed in by the router and checks the code typed into a VerifyEditText.
 * A correct code forwards the phone to SetLoginPasswordActivity with password type 1 and closes
 * the login-by-code screens. A wrong code shows a toast and clears the input. The resend button
 * starts a countdown, and onDestroy cancels it.
 */
package com.welsalix.data.vas.ui.login

import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.databinding.ActivityVerificationCodeBinding
import com.welsalix.data.vas.utlis.ActivityStack
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.widget.CountdownTimer
import com.welsalix.data.vas.widget.VerifyEditText

@Route(path = "/ui/activity/VerificationCodeActivity")
class VerificationCodeActivity : BaseActivity<ActivityVerificationCodeBinding, NoOpViewModel>(ActivityVerificationCodeBinding::inflate, NoOpViewModel::class.java) {
    /**
     * Filled in by ARouter's Autowired injection. It may stay null; it is then shown and forwarded
     * as null.
     */
    @Autowired(name = "phone")
    @JvmField
    var phone: String? = null

    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private var countdownTimer: CountdownTimer? = null
    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        binding.tvPhone.text= phone
        // The listener fires once the whole code has been typed, and gets the full content.
        binding.verifyEditText.addInputCompleteListener(object : VerifyEditText.InputCompleteListener {
            override fun complete(content: String) {
                if (content == "123456"){
                    val bundle = Bundle()
                    bundle.putString("phone", phone)
                    bundle.putInt("setLoginPasswordType", 1)
                    navigate("/ui/activity/SetLoginPasswordActivity",bundle)
                    // Both LoginCodeActivity and any VerificationCodeActivity are removed from the
                    // stack, so Back from the password screen doesn't return to them.
                    ActivityStack.finishActivity(LoginCodeActivity::class.java)
                    ActivityStack.finishActivity(VerificationCodeActivity::class.java)
                    finish()
                }else{
                    toast(getString(R.string.text_verify_code_error))
                    // Clearing lets the user type a new full code without deleting the old one.
                    binding.verifyEditText.clearContent()
                }
            }
        })
        setupCountdownButton(binding.tvResend)
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownTimer?.let {
            it.cancel()
            countdownTimer = null
        };
    }

    /**
     * Each click builds and starts a new 60 000 ms timer on the button, using the same resend text
     * for its idle and running labels. Only the latest timer is kept in the field.
     */
    fun setupCountdownButton(button: TextView) {
        button.singleClick {
          countdownTimer =  CountdownTimer(
                button,
                // 1) 初始文案
                getString(R.string.text_verify_code_resend),
                // 2) 倒计时中的文案
                getString(R.string.text_verify_code_resend),
                60_000L
            )
            countdownTimer?.start()
        }
    }

}
