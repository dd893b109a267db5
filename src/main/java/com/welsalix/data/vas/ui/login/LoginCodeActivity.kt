/*
 * Builds the phone-login screen: initView wires the back button, two links that open
 * AgentWebActivity with a url and title, a submit button and a switch to password login. Submit
 * runs two gates in order, the agreement checkbox and then the phone format. Only when both pass
 * does it route to VerificationCodeActivity, carrying the typed number under the key phone.
 */
package com.welsalix.data.vas.ui.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.databinding.ActivityLoginCodeBinding
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.PhoneNumberUtils
import com.welsalix.data.vas.utlis.toast

@Route(path = "/ui/activity/LoginCodeActivity")
class LoginCodeActivity : BaseActivity<ActivityLoginCodeBinding, NoOpViewModel>(ActivityLoginCodeBinding::inflate,
    NoOpViewModel::class.java) {
    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener { finish() }

        ExtUtils.singleClick(binding.tvUserUsageAgreement) {
            // Both agreement links use the same route and the same two keys, url and title, and
            // differ only in their values.
            navigate("/ui/activity/AgentWebActivity", Bundle().apply {
                putString("url", "https://www.agreement.example/agreement/useragreement")
                putString("title", getString(R.string.text_user_usage_agreement_title))
            })
        }
        ExtUtils.singleClick(binding.tvPrivacyPolicy) {
            navigate("/ui/activity/AgentWebActivity", Bundle().apply {
                putString("url", "https://www.agreement.example/agreement/privacy")
                putString("title", getString(R.string.text_privacy_policy_title))
            })
        }

        // The checkbox test runs first, so an unchecked box with a bad number shows only the
        // agreement toast.
        ExtUtils.singleClick(binding.btnSubmit) {
            //同意用户使用协议和隐私协议
            if (!binding.checked.isChecked) {
                toast(getString(R.string.text_please_agree_to_the_user_usage_agreement_and_privacy_policy))
                return@singleClick
            }
            //是否是合法的手机号码
            if (!PhoneNumberUtils.isChinaPhoneNumber(binding.etPhone.text.toString())) {
                toast(getString(R.string.text_phone_number_error))
                return@singleClick
            }

            // The number is read from the field again here rather than kept from the check above;
            // both reads see the same text within one click.
            navigate("/ui/activity/VerificationCodeActivity", Bundle().apply {
                putString("phone", binding.etPhone.text.toString())
            })
        }

        ExtUtils.singleClick(binding.tvLoginPassword) {
            navigate("/ui/activity/LoginPasswordActivity")
        }
    }
}
