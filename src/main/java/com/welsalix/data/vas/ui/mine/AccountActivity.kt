/*
 * Shows the signed-in user's phone number and opens the account-deletion and password-change
 * screens. The profile is stored as JSON in MMKV under the key "userInfo".
 */
package com.welsalix.data.vas.ui.mine

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.databinding.ActivityAccountBinding
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.MMKVUtils

/**
 * 描述　: 账号管理
 */
@Route(path = "/ui/activity/AccountActivity")
class AccountActivity : BaseActivity<ActivityAccountBinding, NoOpViewModel>(
    ActivityAccountBinding::inflate,
    NoOpViewModel::class.java
) {
    // 获取用户信息
    private val userInfo by lazy {
        // Parsed lazily on first read, which happens in initData. If no profile string was stored,
        // Gson returns null, and the safe call below leaves the phone field without text.
        Gson().fromJson(
            MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java
        )
    }

    override fun initData() {
        super.initData()
        binding.tvPhoneNumber.text = userInfo?.phone
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }

        binding.layoutRegisterPhone.singleClick {

        }

        binding.layoutDeleteAccount.singleClick {
            // Deletion is handled by AccountDeleteActivity, which wipes local storage once the
            // server confirms.
            navigate("/ui/activity/AccountDeleteActivity")
        }
        binding.layoutChangePassword.singleClick {
            navigate("/ui/activity/ModifyPwdActivity")
        }


    }

}
