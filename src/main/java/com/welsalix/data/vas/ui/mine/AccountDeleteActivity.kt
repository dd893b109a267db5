/*
 * Deletes the user's account. Tapping submit sends an unregister request through LoginViewModel.
 * Its result clears all MMKV storage, opens the password login screen and calls
 * ActivityStack.clear.
 */
package com.welsalix.data.vas.ui.mine

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.databinding.ActivityAccountDeleteBinding
import com.welsalix.data.vas.utlis.ActivityStack
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.viewModel.LoginViewModel

/**
 * 描述　: 账号注销
 */
@Route(path = "/ui/activity/AccountDeleteActivity")
class AccountDeleteActivity : BaseActivity<ActivityAccountDeleteBinding, LoginViewModel>(
    ActivityAccountDeleteBinding::inflate,
    LoginViewModel::class.java
) {
    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }

        binding.btnSubmit.singleClick {
            // Each tap sends a new request; nothing here blocks a second request while one is
            // pending.
            viewModel.unregister()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            // Runs on every unregister emission, whatever value it carries. Clearing MMKV first
            // removes the cached "userInfo" profile and all other stored values before the login
            // screen opens.
            unregister.observe(this@AccountDeleteActivity) {
                MMKVUtils.clear()
                navigate("/ui/activity/LoginPasswordActivity")
                ActivityStack.clear()
            }
        }

    }
}
