/*
 * Last screen of the phone change flow, reached by route from ModifyPhoneBindNewActivity; it only
 * wires the title bar's left button to close itself.
 */
package com.welsalix.data.vas.ui.mine

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.databinding.ActivityModifyPhoneSuccessBinding

/**
 * This route string is the one ModifyPhoneBindNewActivity passes to navigate.
 */
@Route(path = "/ui/activity/ModifyPhoneSuccessActivity")
class ModifyPhoneSuccessActivity : BaseActivity<ActivityModifyPhoneSuccessBinding, NoOpViewModel>(
    ActivityModifyPhoneSuccessBinding::inflate,
    NoOpViewModel::class.java

) {

    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.titleBar.setOnLeftClickListener { finish() }

    }
}
