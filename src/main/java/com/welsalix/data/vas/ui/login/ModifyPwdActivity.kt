/*
 * Runs the change-password screen. initView gives each of the three password fields an end-icon
 * tap that toggles between masked and plain text. On submit it checks the form before passing the
 * old and new passwords to LoginViewModel.modifyPwd. observeViewModel listens on the view model's
 * modifyPwd stream and closes the screen with a toast once it emits. The phone field is filled by
 * the ARouter injector from the phone extra, not by this class.
 */
package com.welsalix.data.vas.ui.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.common.utils.CommonUtils
import com.welsalix.data.vas.databinding.ActivityModifyPwdBinding
import com.welsalix.data.vas.model.bean.ModifyPwdBean
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.viewModel.LoginViewModel
import kotlin.jvm.JvmField

@Route(path = "/ui/activity/ModifyPwdActivity")
class ModifyPwdActivity : BaseActivity<ActivityModifyPwdBinding,LoginViewModel>(ActivityModifyPwdBinding::inflate,
    LoginViewModel::class.java){
     @Autowired(name = "phone")
     @JvmField
     var phone: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener { finish() }

        // 设置原密码小眼睛
        ExtUtils.setDrawableEndClickListener(binding.etPasswordOld) { editText ->
            val isPasswordVisible = editText.transformationMethod is PasswordTransformationMethod
            editText.transformationMethod = if (isPasswordVisible) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // 调整光标位置
            editText.setSelection(editText.text?.length ?: 0)
            // 更新drawableEnd图标
            val iconResId = if (isPasswordVisible) R.mipmap.ic_eye_open else R.mipmap.ic_eye_close
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(editText.context, iconResId),
                null
            )
        }
        // 设置新密码小眼睛
        ExtUtils.setDrawableEndClickListener(binding.etPasswordNew) { editText ->
            val isPasswordVisible = editText.transformationMethod is PasswordTransformationMethod
            editText.transformationMethod = if (isPasswordVisible) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // 调整光标位置
            editText.setSelection(editText.text?.length ?: 0)
            // 更新drawableEnd图标
            val iconResId = if (isPasswordVisible) R.mipmap.ic_eye_open else R.mipmap.ic_eye_close
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(editText.context, iconResId),
                null
            )
        }
        // 设置确认密码码小眼睛
        ExtUtils.setDrawableEndClickListener(binding.etConfirmPassword) { editText ->
            val isPasswordVisible = editText.transformationMethod is PasswordTransformationMethod
            editText.transformationMethod = if (isPasswordVisible) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // 调整光标位置
            editText.setSelection(editText.text?.length ?: 0)
            // 更新drawableEnd图标
            val iconResId = if (isPasswordVisible) R.mipmap.ic_eye_open else R.mipmap.ic_eye_close
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(editText.context, iconResId),
                null
            )
        }


        // The checks stop at the first failure, each with its own toast, in this order: any empty
        // field, new and confirm differing, new equal to old, then the password rule. For example,
        // old abc123, new xyz789 and confirm xyz788 fail at the mismatch check and send nothing.
        ExtUtils.singleClick(binding.btnSubmit) {
            if (binding.etPasswordOld.text.toString().isEmpty()){
                toast(getString(R.string.text_password_old_empty))
                return@singleClick
            }

            if (binding.etPasswordNew.text.toString().isEmpty()){
                toast(getString(R.string.text_password_new_empty))
                return@singleClick
            }

            if (binding.etConfirmPassword.text.toString().isEmpty()){
                toast(getString(R.string.text_password_confirm_empty))
                return@singleClick
            }

            if (binding.etPasswordNew.text.toString() != binding.etConfirmPassword.text.toString()){
                toast(getString(R.string.text_login_password_diff))
                return@singleClick
            }
            // This runs only after new and confirm are known to match, so comparing new with old
            // covers confirm too.
            if (binding.etPasswordNew.text.toString() == binding.etPasswordOld.text.toString()){
                toast(getString(R.string.text_login_password_old_diff))
                return@singleClick
            }
            if (CommonUtils.isInvalidPassword(binding.etPasswordNew.text.toString())){
                toast(getString(R.string.text_login_password_tip_new))
                return@singleClick
            }
            // Only the old and new passwords are sent; the confirmation is checked only on this
            // screen.
            viewModel.modifyPwd(ModifyPwdBean(
                oldPassword = binding.etPasswordOld.text.toString(),
                newPassword = binding.etPasswordNew.text.toString()
            ))

        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The emitted response is not read. Any emission counts as success, so it shows the toast
        // and finishes the activity.
        viewModel.modifyPwd.observe(this) { response -> // 修改密码成功
            toast(getString(R.string.success_msg))
            finish()
        }
    }
}
