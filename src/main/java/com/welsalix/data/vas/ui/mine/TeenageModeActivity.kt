/*
 * Shows the teenage-mode screen and picks which password step opens when its button is pressed.
 * The current mode comes from the teenageModeState intent extra, not from storage, and it only
 * sets the button label and the route taken. The button works only with the agreement box checked.
 * It then opens TeenageModePasswordActivity with teenagePasswordType 3 (verify the stored
 * password) or 1 (set a new one). The password screen writes the stored mode and asks
 * ActivityStack to close this activity.
 */
package com.welsalix.data.vas.ui.mine

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.databinding.ActivityTeenageModeBinding
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toast

@Route(path = "/ui/activity/TeenageModeActivity")
class TeenageModeActivity :
    BaseActivity<ActivityTeenageModeBinding, NoOpViewModel>(
        ActivityTeenageModeBinding::inflate,
        NoOpViewModel::class.java
    ) {

    /**
     * ARouter fills this from the extra of the same name. It stays false when the caller passes
     * none.
     */
    @Autowired(name = "teenageModeState")
    @JvmField
    var teenageModeState = false

    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        with(ExtUtils) {
            binding.tvTeenage.singleClick {

            }
        }
        // The label reads close when the mode is on and open when it is off, so an extra of true
        // gives text_close.
        if (teenageModeState) {
            binding.btnEnabled.text = getString(R.string.text_close)
        } else {
            binding.btnEnabled.text = getString(R.string.text_open)
        }
        with(ExtUtils) {
            binding.btnEnabled.singleClick {
                // With the agreement box unchecked, the button only shows a toast and does not
                // navigate.
                if (!binding.checked.isChecked) {
                    this@TeenageModeActivity.toast(getString(R.string.text_please_agree_to_the_teenage))
                } else {
                    // Turning the mode off always goes through verification (type 3) against the
                    // stored password.
                    if (teenageModeState) {
                        val bundle = Bundle()
                        bundle.putInt("teenagePasswordType", 3)
                        navigate(
                            "/ui/activity/TeenageModePasswordActivity",
                            bundle
                        )
                    } else {
                        // An empty stored "teenageModePassword" means no password has been set, so
                        // type 1 starts the set-and-confirm flow. Otherwise the existing password
                        // is verified with type 3, which also enables the mode.
                        val s: String = MMKVUtils.getString("teenageModePassword")
                        if (s.isEmpty()) {
                            val bundle = Bundle()
                            bundle.putInt("teenagePasswordType", 1)
                            navigate(
                                "/ui/activity/TeenageModePasswordActivity",
                                bundle
                            )
                        } else {
                            val bundle = Bundle()
                            bundle.putInt("teenagePasswordType", 3)
                            navigate(
                                "/ui/activity/TeenageModePasswordActivity",
                                bundle
                            )
                        }
                    }
                }
            }
        }
    }


}
