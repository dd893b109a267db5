/*
 * Runs one step of the teenage-mode password flow, chosen by teenagePasswordType: 1 enters a new
 * password, 2 confirms it and 3 checks the stored one. Step 1 opens another instance of this same
 * activity with type 2 and carries the first entry along. Step 2 compares against that entry,
 * saves the password to MMKV and turns the mode on. Step 3 compares with the stored password and
 * flips the stored mode. Both successful endings post a MessageEvent on EventBus and ask
 * ActivityStack to close the teenage-mode screens.
 */
package com.welsalix.data.vas.ui.mine

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.databinding.ActivityTeenageModePasswordBinding
import com.welsalix.data.vas.event.MessageEvent
import com.welsalix.data.vas.utlis.ActivityStack
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toast
import org.greenrobot.eventbus.EventBus

@Route(path = "/ui/activity/TeenageModePasswordActivity")
class TeenageModePasswordActivity :
    BaseActivity<ActivityTeenageModePasswordBinding, NoOpViewModel>(
        ActivityTeenageModePasswordBinding::inflate,
        NoOpViewModel::class.java
    ) {
    /**
     * 1 is the fallback when no extra is given, so a bare launch starts at the set-password step.
     */
    @Autowired(name = "teenagePasswordType")
    @JvmField
    var teenagePasswordType = 1

    /**
     * Holds the password typed in step 1 and carries it to step 2.
     */
    @Autowired(name = "teenageModePasswordOne")
    @JvmField
    var teenageModePasswordOne = ""

    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        // Any type other than 1, 2 or 3 leaves the title, button label and reset link as the
        // layout defines them.
        when (teenagePasswordType) {
            1 -> {
                binding.tvTitle.text = getString(R.string.text_teenage_mode_set)
                binding.btnEnabled.text = getString(R.string.text_next)
                binding.tvPasswordReset.visibility = View.GONE
            }
            2 -> {
                binding.tvTitle.text = getString(R.string.text_teenage_mode_ok)
                binding.btnEnabled.text = getString(R.string.text_complete)
                binding.tvPasswordReset.visibility = View.GONE
            }
            3 -> {
                binding.tvTitle.text = getString(R.string.text_teenage_mode_check)
                binding.btnEnabled.text = getString(R.string.text_complete)
                binding.tvPasswordReset.visibility = View.VISIBLE
            }
        }
        with(ExtUtils) {
            binding.btnEnabled.singleClick {
                // Type 3 is tested by the field. The else branch below tells steps 1 and 2 apart
                // by the button label instead.
                if (teenagePasswordType == 3) {
                    val s: String = MMKVUtils.getString("teenageModePassword")
                    // A wrong entry only shows a toast and keeps this screen open for another try.
                    if (binding.verifyEditText.getContent() == s) {
                        // This flips the stored mode rather than setting it (false becomes true,
                        // true becomes false), so the same verify step serves both enabling with
                        // an existing password and disabling.
                        MMKVUtils.putBoolean(
                            "teenageModeState",
                            !MMKVUtils.getBoolean(
                                "teenageModeState"
                            )
                        )
                        // The first argument is empty and the second names this screen as the
                        // source of the change.
                        EventBus.getDefault().post(
                            MessageEvent(
                                "",
                                "TeenageModePasswordActivity"
                            )
                        )
                        ActivityStack.finishActivity(TeenageModeActivity::class.java)
                        finish()
                    } else {
                        this@TeenageModePasswordActivity.toast(getString(R.string.text_password_error))
                    }
                } else {
                    // Type 1 set the label to text_next and type 2 set it to text_complete, so
                    // this branch is the confirm step.
                    if (binding.btnEnabled.text.toString() == getString(R.string.text_complete)) {
                        // For example, a step-1 entry of "1234" arrives as teenageModePasswordOne.
                        // Typing "1234" again saves it, while any other entry shows the mismatch
                        // toast.
                        if (teenageModePasswordOne == binding.verifyEditText.getContent()) {
                            MMKVUtils.putString(
                                "teenageModePassword",
                                binding.verifyEditText.getContent()
                            )
                            // This sets the mode on outright instead of flipping it.
                            MMKVUtils.putBoolean("teenageModeState", true)
                            EventBus.getDefault().post(
                                MessageEvent(
                                    "",
                                    "TeenageModePasswordActivity"
                                )
                            )
                            // Asking ActivityStack to finish this class as well targets the step-1
                            // instance of this activity, and finish() then closes this confirm
                            // screen.
                            ActivityStack.finishActivity(TeenageModeActivity::class.java)
                            ActivityStack.finishActivity(TeenageModePasswordActivity::class.java)
                            finish()
                        } else {
                            this@TeenageModePasswordActivity.toast(getString(R.string.text_login_password_diff))
                        }
                    } else {
                        // In step 1 the entry is not saved yet. It goes to a new instance of this
                        // activity as teenageModePasswordOne with type 2, and this instance is not
                        // finished here.
                        val bundle = Bundle()
                        bundle.putInt("teenagePasswordType", 2)
                        bundle.putString(
                            "teenageModePasswordOne",
                            binding.verifyEditText.getContent()
                        )
                        navigate(
                            "/ui/activity/TeenageModePasswordActivity",
                            bundle
                        )
                    }
                }
            }

            // The when above shows this reset link only for type 3. It opens
            // SetLoginPasswordActivity with setLoginPasswordType 4.
            binding.tvPasswordReset.singleClick {
                val bundle = Bundle()
                bundle.putInt("setLoginPasswordType", 4)
                navigate(
                    "/ui/activity/SetLoginPasswordActivity",
                    bundle
                )
            }
        }
    }



}
