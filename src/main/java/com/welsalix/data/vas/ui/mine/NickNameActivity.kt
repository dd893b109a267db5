/*
 * Lets the user edit a nickname passed in as a route argument, with a live character count shown
 * against 30. Pressing the title bar's right button writes the text into the profile parsed from
 * MMKV and asks LoginViewModel to update it. When the userUpdate result arrives, the edited
 * profile is saved back, a refresh event is posted and the screen closes.
 */
package com.welsalix.data.vas.ui.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.databinding.ActivityNickNameBinding
import com.welsalix.data.vas.event.RefreshEvent
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.bean.UserUpdateBean
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.viewModel.LoginViewModel

import org.greenrobot.eventbus.EventBus

import kotlin.jvm.JvmField

@Route(path = "/ui/activity/NickNameActivity")
class NickNameActivity : BaseActivity<ActivityNickNameBinding, LoginViewModel>(ActivityNickNameBinding::inflate,
	LoginViewModel::class.java) {
	// Stored user profile, read once from MMKV
	private val userInfo: UserSelfModelBean? by lazy {
		Gson().fromJson(MMKVUtils.getString("userInfo"),
			UserSelfModelBean::class.java)
	}
	
	@Autowired(name = "nickName")
	@JvmField
	var nickName: String? = null
	
	
	override fun initData() {
		super.initData()
	}
	
	override fun initView(savedInstanceState: Bundle?) {
		super.initView(savedInstanceState)
		binding.titleBar.setOnLeftClickListener {
			finish()
		}
		binding.nicknameEdittext.setText(nickName)
		// With no nickName argument the counter starts at 0/30.
		binding.charCountText.text = "${nickName?.length ?: 0}/30"
		binding.nicknameEdittext.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}
			
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// Counts the whole current text, so pasted or deleted spans update the counter
				// too.
				val l = s?.length ?: 0
				binding.charCountText.text = "$l/30"
			}
			
			override fun afterTextChanged(s: Editable?) {
			
			}
			
		})
		binding.titleBar.setOnRightClickListener {
			val text = binding.nicknameEdittext.text.toString()
			// If no profile was stored, userInfo is null, so the update is sent with a null id.
			userInfo?.nickName = text
			viewModel.userUpdate(UserUpdateBean(userInfo?.id, text))
		}
	}
	
	override fun observeViewModel() {
		super.observeViewModel()
		viewModel.userUpdate.observe(this) {
			// Reads the field rather than the result, so the posted name is what was typed.
			// userInfo already holds it from the right-click handler, which must run first.
			val nickName = binding.nicknameEdittext.text.toString()
			MMKVUtils.putObject("userInfo", userInfo!!)
			EventBus.getDefault().post(RefreshEvent("nickName", nickName))
			finish()
		}
	}
}
