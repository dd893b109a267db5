/*
 * Shows the signed-in user's profile page and routes each row tap to another screen by path. The
 * profile is parsed from the JSON kept under "userInfo" in MMKV. onResume re-parses it every time
 * the page returns to the foreground, so changes saved by the edit screens appear without any
 * fetch. Between resumes, a RefreshEvent for "nickName" can replace the shown name directly.
 */
package com.welsalix.data.vas.ui.fragment

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.welsalix.data.vas.base.BaseFragment
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.databinding.FragmentMineBinding
import com.welsalix.data.vas.event.RefreshEvent
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.ImageLoaderHelper
import com.welsalix.data.vas.utlis.MMKVUtils

class MineFragment :
    BaseFragment<FragmentMineBinding, NoOpViewModel>(FragmentMineBinding::inflate, NoOpViewModel::class.java) {

    override fun initData() {
        super.initData()

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        ExtUtils.singleClick(binding.ivQr) {
            navigate("/ui/activity/QrjoinActivity")
        }
        // layoutUserInfo and layoutPersonalInfo both lead to the same personal info screen.
        ExtUtils.singleClick(binding.layoutAccount) {
            navigate("/ui/activity/AccountActivity")
        }
        ExtUtils.singleClick(binding.layoutUserInfo) {
            navigate("/ui/activity/PersonalInfoActivity")
        }
        ExtUtils.singleClick(binding.layoutPersonalInfo) {
            navigate("/ui/activity/PersonalInfoActivity")
        }
        ExtUtils.singleClick(binding.layoutSetting) {
            navigate("/ui/activity/SettingActivity")
        }
        val userSelfBean =
            Gson().fromJson<UserSelfModelBean>(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java)
        // The auth label is hidden in every case.
        binding.tvAuth.visibility = View.GONE

    }

    override fun onEvent(event: EventBusEvent) {
        super.onEvent(event)
        when (event) {
            is RefreshEvent -> {
                // Only the "nickName" page is handled; its pageData becomes the new name text, and
                // other RefreshEvents are ignored here.
                if (event.page == "nickName") {
                    binding.tvAppName.text = event.pageData
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The JSON is read again here rather than cached, so a profile edited on another screen
        // shows once the user comes back. If parsing gives null, the name falls back to an empty
        // string.
        val userSelfBean =
            Gson().fromJson<UserSelfModelBean>(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java)
        binding.tvAppName.text = userSelfBean?.nickName ?: ""
        binding.tvUserId.text = "用户号:${userSelfBean?.uniqueId}"
        ImageLoaderHelper.loadImage(
            requireContext(),
            binding.ivAvatar,
            userSelfBean?.headImage,
            userSelfBean?.nickName ?: "",
            false,
            18f,
            10f
        )
    }
}
