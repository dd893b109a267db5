/*
 * Shows the signed-in user's profile from the cached "userInfo" JSON and lets the user change the
 * avatar, nickname and gender. Each edit is first written into the in-memory userInfo object. An
 * avatar change goes through a permission check, the gallery, an image upload and then a profile
 * update request. A gender change sends the update directly, and a nickname edit happens on
 * another screen and comes back as a RefreshEvent. The MMKV copy is rewritten when the userUpdate
 * LiveData emits, so it holds whatever userInfo contains at that moment.
 */
package com.welsalix.data.vas.ui.mine

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.huangxiaoliang.popup.PopupCompat
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.ActivityPersonalInfoBinding
import com.welsalix.data.vas.event.RefreshEvent
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.bean.UserUpdateBean
import com.welsalix.data.vas.ui.adapter.PopBottomAdapter
import com.welsalix.data.vas.ui.adapter.entity.PopBottomBean
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.GlideEngine
import com.welsalix.data.vas.utlis.HarmonyOsDetector
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.viewModel.LoginViewModel
import com.welsalix.data.vas.viewModel.UploadViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectMimeType
import com.hjq.permissions.OnPermissionCallback
import com.luck.picture.lib.interfaces.OnResultCallbackListener

@Route(path = "/ui/activity/PersonalInfoActivity")
class PersonalInfoActivity :
    BaseActivity<ActivityPersonalInfoBinding, LoginViewModel>(
        ActivityPersonalInfoBinding::inflate, LoginViewModel::class.java
    ) {
    /**
     * Parsed once from the cached JSON on first use. Every edit below mutates this same instance,
     * and it is what gets saved back, so an unconfirmed change exists only here.
     */
    private val userInfo: UserSelfModelBean? by lazy { Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java) }
    private val userDao by lazy { MineApplication.appDatabase.userDao() }

    /**
     * A separate view model for image uploads, while the inherited viewModel makes the profile
     * update calls. It is assigned in initView and read in observeViewModel.
     */
    private lateinit var uploadViewModel: UploadViewModel

    var mThumbUrl = ""

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        uploadViewModel = ViewModelProvider(this)[UploadViewModel::class.java]

        binding.titleBar.setOnLeftClickListener {
            finish()
        }

        /**
         * 更新头像
         */
        binding.layoutAvatar.singleClick {
            // Camera is always requested. On a non-HarmonyOS device below Android 13 (API 33) the
            // legacy READ_EXTERNAL_STORAGE is added; in every other case READ_MEDIA_IMAGES is
            // added instead.
            val permissions: MutableList<String> = mutableListOf(Manifest.permission.CAMERA)
            if (!HarmonyOsDetector.isHarmonyOs() && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            }
            requestPermissions(
                permissions, getString(R.string.text_permission_image_tip), object : OnPermissionCallback {
                    override fun onGranted(permissionsGranted: MutableList<String>, allGranted: Boolean) {
                        // The gallery opens only when every requested permission was granted. A
                        // partial grant or a denial leaves the screen unchanged.
                        if (allGranted) {
                            openPictureSelector()
                        }
                    }

                    override fun onDenied(permissionsDenied: MutableList<String>, neverAsk: Boolean) {}
                }
            )
        }

        /**
         * 更新昵称
         */
        binding.layoutNickname.singleClick {
            val bundle = Bundle()
            // The current nickname is passed so the edit screen can start from it. The new value
            // comes back through onEvent.
            bundle.putString("nickName", binding.tvNicknameValue.text.toString())
            navigate("/ui/activity/NickNameActivity", bundle)
        }

        /**
         * 修改性别
         */
        binding.layoutGender.singleClick {
            initGender()
        }
    }

    private fun initGender() {
        // The displayed label, not userInfo.sex, decides which option is marked as selected, so
        // the label and the stored code must stay in step.
        val gender = binding.tvGenderValue.text.toString()

        val list = mutableListOf<PopBottomBean>()
        list.add(
            PopBottomBean(
                getString(R.string.value_gender_male),
                gender == getString(R.string.value_gender_male)
            )
        )
        list.add(
            PopBottomBean(
                getString(R.string.value_gender_female),
                gender == getString(R.string.value_gender_female)
            )
        )

        val adapter = PopBottomAdapter()
        val bottomSheet = PopupCompat.get().asBottomSheetDialog(this)
            .view(R.layout.bottom_sheet_recycler)
            .dimAmount(0f)
            .radiusSideTop(16)
            .cancelable(true)
            .dismissListener { }
            .create()

        (bottomSheet.popupViewHolder.getView(R.id.rv_options) as RecyclerView?)?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = adapter
            adapter.submitList(list)

            adapter.setOnItemClickListener { adapter, view, position ->
                binding.tvGenderValue.text = list[position].title
                // Maps the picked label back to the stored code, using the same 0 male / 1 female
                // scheme as initData. For example, tapping the female row sends sex = 1.
                val posInt = if (list[position].title == getString(R.string.value_gender_male)) {
                    0
                } else if (list[position].title == getString(R.string.value_gender_female)) {
                    1
                } else {
                    2
                }
                // userInfo is changed before the request is sent, so the success observer persists
                // the new value along with the rest of the profile.
                userInfo?.sex = posInt
                viewModel.userUpdate(UserUpdateBean(userInfo?.id, sex = posInt))
                bottomSheet.dismiss()
            }
        }

        bottomSheet.show()
    }

    private fun openPictureSelector() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .isMaxSelectEnabledMask(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // At most one image can be picked, so only the first item is read. Its real
                    // path is uploaded only if it is present.
                    val result1 = result?.get(0)
                    result1?.realPath?.let { uploadViewModel.imageUpload(it) }
                }

                override fun onCancel() {}
            })
    }

    override fun initData() {
        super.initData()
        // Fills the views from the cached profile. Any sex value other than 0 or 1, including a
        // missing one, shows the secrecy label.
        GlideEngine.createGlideEngine().loadImage(this, userInfo?.headImageThumb, binding.ivAvatar)

        binding.tvNicknameValue.text = userInfo?.nickName
        binding.tvUserNameValue.text = userInfo?.userName
        binding.tvUserNoValue.text = userInfo?.uniqueId
        // 0是男 1是女
        when (userInfo?.sex) {
            0 -> {
                binding.tvGenderValue.text = getString(R.string.value_gender_male)
            }

            1 -> {
                binding.tvGenderValue.text = getString(R.string.value_gender_female)
            }

            else -> {
                binding.tvGenderValue.text = getString(R.string.value_gender_secrecy)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        uploadViewModel.imageUpload.observe(this) {
            // The new thumbnail is shown right away and falls back to the default avatar if it
            // fails to load. The original and thumbnail URLs are stored in userInfo and sent to
            // the server together in one update.
            Glide.with(this).load(it.thumbUrl).error(R.mipmap.ic_avatar).into(binding.ivAvatar)
            mThumbUrl = it.thumbUrl
            userInfo?.headImageThumb = it.thumbUrl
            userInfo?.headImage = it.originUrl
            viewModel.userUpdate(UserUpdateBean(userInfo?.id, headImage = it.originUrl, headImageThumb = it.thumbUrl))
        }

        viewModel.userUpdate.observe(this) {
            // Fires after both the gender update and the avatar update. It saves the whole mutated
            // userInfo under the same key it was read from, so the next lazy parse on this screen
            // sees the edits.
            MMKVUtils.putObject("userInfo", userInfo!!)
            toast(this, getString(R.string.text_update_success))
        }
    }

    override fun onEvent(event: EventBusEvent) {
        super.onEvent(event)
        when (event) {
            is RefreshEvent -> {
                // The new nickname also goes into userInfo, so a later save here keeps it.
                if (event.page == "nickName") {
                    binding.tvNicknameValue.text = event.pageData
                    userInfo?.nickName = event.pageData
                }
            }
        }
    }
}
