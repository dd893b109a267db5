/*
 * Screen for setting, resetting or changing a password, chosen by setLoginPasswordType. initView
 * sets titles and input rules for that type and wires the click handlers. Tapping get-code opens
 * CustomVerifyPopup and requests an image code, and the observers in observeViewModel then chain
 * image code, image check, SMS code and a countdown. The fields id and code carry the image-code
 * id and the typed answer between the popup callbacks and those observers. Submit checks the
 * inputs, then either sends a forgetPassword request (type 2) or stores a four-digit teenage-mode
 * password locally (type 4).
 */
package com.welsalix.data.vas.ui.login

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.common.utils.CommonUtils
import com.welsalix.data.vas.databinding.ActivitySetLoginPasswordBinding
import com.welsalix.data.vas.model.bean.ForgetPasswordBean
import com.welsalix.data.vas.utlis.ExtUtils.setClearDrawableClickListener
import com.welsalix.data.vas.utlis.ExtUtils.setDrawableEndClickListener
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.viewModel.LoginViewModel
import com.welsalix.data.vas.widget.CountdownTimer
import com.welsalix.data.vas.widget.CustomVerifyPopup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.jvm.JvmField

/**
 * 设置登录密码页面
 */
@Route(path = "/ui/activity/SetLoginPasswordActivity")
class SetLoginPasswordActivity :
    BaseActivity<ActivitySetLoginPasswordBinding, LoginViewModel>(
        ActivitySetLoginPasswordBinding::inflate,
        LoginViewModel::class.java
    ) {

    /**
     * Created each time an SMS code is sent successfully, and cancelled in onDestroy.
     */
    private var countdownTimer: CountdownTimer? = null
    /**
     * Assigned in initPopup, called from initView; onDestroy and the observers use it, so they
     * depend on initView having run first.
     */
    private lateinit var customPopup: CustomVerifyPopup

    @JvmField
    @Autowired(name = "phone")
    var phone: String? = null

    /**
     * Stays 2 (the forgot-password layout) when the extra is absent.
     */
    @JvmField
    @Autowired(name = "setLoginPasswordType")
    var setLoginPasswordType: Int = 2

    /**
     * Id of the latest image code from imgCode; it is sent with the typed answer to imgVertify and
     * then to smsCode.
     */
    private var id: String = ""
    /**
     * Answer typed in the popup, kept so the imgVertify observer can pass it on to smsCode.
     */
    private var code: String = ""
    private fun initPopup() {
        customPopup = CustomVerifyPopup(this).apply {
            // Inside apply, the activity's id and code are qualified with
            // this@SetLoginPasswordActivity so they are not confused with the lambda parameter or
            // a popup member.
            setOnVerifyCodeListener { code ->
                this@SetLoginPasswordActivity.code = code
                viewModel.imgVertify(this@SetLoginPasswordActivity.id, code)
            }
            // Refresh requests a new image code; the imgCode observer then puts the new image into
            // the popup.
            setOnRefreshCodeListener { loadVerifyCodeFromServer() }
        }
    }

    /**
     * 从服务器加载验证码
     */
    private fun loadVerifyCodeFromServer() {
        // No value is returned here; the result arrives through viewModel.imgCode in
        // observeViewModel.
        viewModel.imgCode()
    }

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Must run before the click handlers below, since tvGetCode shows customPopup.
        initPopup()

        binding.titleBar.setOnLeftClickListener { finish() }
        // A value outside 1–5 matches no branch and leaves the layout's default texts.
        when (setLoginPasswordType) {
            1 -> {//设置登录密码
                binding.apply {
                    tvTitle.text = getString(R.string.text_set_login_password)
                    tvText1.visibility = View.VISIBLE
                    btnSubmit.text = getString(R.string.text_confirm)
                }
            }
            2 -> {//忘记密码
                binding.apply {
                    tvTitle.text = getString(R.string.text_forgot_password)
                    // INVISIBLE hides the hint but keeps its space, unlike GONE in type 4.
                    tvText1.visibility = View.INVISIBLE
                    btnSubmit.text = getString(R.string.text_confirm_reset)
                }
            }
            3 -> {//重置登录密码
                binding.apply {
                    tvTitle.text = getString(R.string.text_reset_login_password)
                    tvText1.visibility = View.VISIBLE
                    btnSubmit.text = getString(R.string.text_confirm)
                }
            }
            4 -> {// 青少年模式密码
                binding.apply {
                    tvTitle.text = getString(R.string.text_password_reset)
                    tvText1.visibility = View.GONE
                    tvText2.text = getString(R.string.text_teenage_password_number_tip)
                    btnSubmit.text = getString(R.string.text_confirm_reset)
                    // 限制输入为4位数字
                    etPasswordNew.apply {
                        // Numeric password keyboard, masked input, at most 4 characters; submit
                        // also requires exactly 4.
                        inputType  = InputType.TYPE_CLASS_NUMBER or
                                InputType.TYPE_NUMBER_VARIATION_PASSWORD
                        transformationMethod = PasswordTransformationMethod.getInstance()
                        filters = arrayOf(InputFilter.LengthFilter(4))
                    }
                    etConfirmPassword.apply {
                        inputType  = InputType.TYPE_CLASS_NUMBER or
                                InputType.TYPE_NUMBER_VARIATION_PASSWORD
                        transformationMethod = PasswordTransformationMethod.getInstance()
                        filters = arrayOf(InputFilter.LengthFilter(4))
                    }
                }
            }
            5 -> {//修改登录密码
                binding.apply {
                    tvTitle.text = getString(R.string.mine_modify_password)
                    tvText1.visibility = View.VISIBLE
                    btnSubmit.text = getString(R.string.text_confirm)
                    // Type 5 replaces the injected phone with the stored one, so the header,
                    // etPhone and the submit comparison all use the stored number.
                    phone = MMKVUtils.getString("phone")
                }
            }
        }
        binding.apply {
            // Runs after the when, so the phone chosen in type 5 is the one shown.
            tvText1.text = getString(R.string.text_set_login_password_text) + phone
            etPhone.setText(phone)
        }
        binding.etPhone.setClearDrawableClickListener()
        // Tapping the end icon while the text is masked shows it with the open-eye icon; tapping
        // again masks it and restores the closed-eye icon.
        binding.etPasswordNew.setDrawableEndClickListener { et ->
            val isVisible = et.transformationMethod is PasswordTransformationMethod
            et.transformationMethod = if (isVisible)
                HideReturnsTransformationMethod.getInstance()
            else
                PasswordTransformationMethod.getInstance()
            // 保持光标位置
            et.setSelection(et.text?.length ?: 0)
            // 切换图标
            val iconRes = if (isVisible)
                R.mipmap.ic_eye_open
            else
                R.mipmap.ic_eye_close
            et.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(et.context, iconRes),
                null
            )
        }
        // Same show/hide toggle as the new-password field.
        binding.etConfirmPassword.setDrawableEndClickListener { et ->
            val isVisible = et.transformationMethod is PasswordTransformationMethod
            et.transformationMethod = if (isVisible)
                HideReturnsTransformationMethod.getInstance()
            else
                PasswordTransformationMethod.getInstance()
            // 保持光标位置
            et.setSelection(et.text?.length ?: 0)
            // 切换图标
            val iconRes = if (isVisible)
                R.mipmap.ic_eye_open
            else
                R.mipmap.ic_eye_close
            et.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(et.context, iconRes),
                null
            )
        }

        binding.tvGetCode.singleClick {
            // Overwrites phone with the typed number. For types 1, 3 and 5, submit later requires
            // etPhone to still equal this, so editing the number after getting a code gives a
            // phone-number error.
            phone = binding.etPhone.text.toString()
            // 直接判断手机号有效性
            if (TextUtils.isEmpty(phone)) {
                toast(getString(R.string.text_phone_number_empty))
                return@singleClick
            }
            XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(customPopup)
                .show()
            // Requests the image code 200 ms after the popup is shown; the image reaches the popup
            // through the imgCode observer.
            lifecycleAwareScope.launch(Dispatchers.IO) {
                delay(200)
                loadVerifyCodeFromServer()
            }
        }
        binding.btnSubmit.singleClick {
            // Checks run in order, and the first failure shows its toast and stops the submit.
            if (binding.etPhone.text.toString().isEmpty()) {
                toast(getString(R.string.text_phone_number_empty))
                return@singleClick
            } else if (binding.etCode.text.toString().isEmpty()) {
                toast(getString(R.string.text_verify_code_empty))
                return@singleClick
            } else if (binding.etPasswordNew.text.toString().isEmpty()) {
                toast(getString(R.string.text_password_new_empty))
                return@singleClick
            } else if (binding.etConfirmPassword.text.toString().isEmpty()) {
                toast(getString(R.string.text_password_confirm_empty))
                return@singleClick
            } else if (binding.etPasswordNew.text.toString() != binding.etConfirmPassword.text.toString()) {
                toast(getString(R.string.text_login_password_diff))
                return@singleClick
            } else {
                // 验证密码
                if (4 == setLoginPasswordType) {
                    if (binding.etPasswordNew.text.toString().length != 4) {
                        toast(getString(R.string.text_teenage_password_number_tip))
                        return@singleClick
                    }
                } else {
                    // Type 2 skips the phone match, because there phone may be null or never
                    // compared with the typed number.
                    if (2 != setLoginPasswordType) {
                        if (phone != binding.etPhone.text.toString()) {
                            toast(getString(R.string.text_phone_number_error))
                            return@singleClick
                        }
                    }
                    // Both fields are checked separately even though they were already found
                    // equal, so each field gets its own tip message.
                    if (CommonUtils.isInvalidPassword(binding.etPasswordNew.text.toString())) {
                        toast(getString(R.string.text_login_password_tip_new))
                        return@singleClick
                    }
                    if (CommonUtils.isInvalidPassword(binding.etConfirmPassword.text.toString())) {
                        toast(getString(R.string.text_login_password_tip_confirm))
                        return@singleClick
                    }
                }
                // Only types 2 and 4 act here; the other types pass validation without a request
                // in this block.
                when (setLoginPasswordType) {
                    2 -> {//忘记密码
                        // Arguments go in the order code, confirm password, new password, phone;
                        // success is reported through the forgetPassword observer.
                        viewModel.forgetPassword(
                            ForgetPasswordBean(
                                binding.etCode.text.toString(),// 验证码
                                binding.etConfirmPassword.text.toString(),// 确认密码
                                binding.etPasswordNew.text.toString(),// 密码
                                binding.etPhone.text.toString()// 手机号
                            )
                        )
                    }

                    4 -> {//青少年处室密码
                        // Saved on the device under "teenageModePassword" with no network call,
                        // and the screen closes right away.
                        MMKVUtils.putString(
                            "teenageModePassword",
                            binding.etConfirmPassword.text.toString()
                        )
                        finish()
                    }
                }

            }
        }

    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Saves the id for the verification step and shows the image in the popup.
        viewModel.imgCode.observe(this) { frameCodeBean ->
            id = frameCodeBean.id
            customPopup.setVerifyCode(frameCodeBean.image)
        }
        viewModel.imgVertify.observe(this) {
            // A successful image check requests the SMS using the number in etPhone now, plus the
            // saved id and answer, then closes the popup.
            viewModel.smsCode(binding.etPhone.text.toString(), id, code)
            customPopup.dismiss()
        }
        viewModel.smsCode.observe(this) {
            // 初始化并启动计时器
            countdownTimer = CountdownTimer(
                binding.tvGetCode,
                getString(R.string.text_verify_code_resend),
                getString(R.string.text_verify_code_resend),
                60000L
            ).also { it.start() }
            toast(getString(R.string.text_verify_code_send_success))
        }
        viewModel.forgetPassword.observe(this) {
            // A successful reset shows a toast and closes the screen.
            toast(getString(R.string.text_reset_success))
            finish()
        }
    }

    override fun onDestroy() {
        // Dismisses the popup before super.onDestroy, then stops the timer so it no longer updates
        // tvGetCode.
        customPopup.dismiss()
        super.onDestroy()
        // 清理资源
        countdownTimer?.cancel()
        countdownTimer = null
    }
}
