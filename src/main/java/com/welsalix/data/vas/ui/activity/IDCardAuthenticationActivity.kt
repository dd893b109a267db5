/*
 * Lets the user choose photos of the front and back of an ID card, uploads each one, and sends
 * both resulting URLs for OCR-based real-name verification. A tap on either card image sets
 * isFront, asks for camera and image-read permissions, and opens a one-image gallery picker. The
 * chosen path goes to uploadViewModel, and the upload observer stores the returned originUrl on
 * the side named by isFront at the moment the result arrives. Submit needs both URLs. The
 * verification observer then updates the cached user info on success and always opens the result
 * screen.
 */
package com.welsalix.data.vas.ui.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.luck.picture.lib.entity.LocalMedia
import com.hjq.permissions.OnPermissionCallback
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.databinding.ActivityIdCardAuthenticationBinding
import com.welsalix.data.vas.model.bean.MetaVerifyWithOCRBean
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.GlideEngine
import com.welsalix.data.vas.utlis.HarmonyOsDetector
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.viewModel.SystemViewModel
import com.welsalix.data.vas.viewModel.UploadViewModel

@Route(path = "/ui/activity/IDCardAuthenticationActivity")
class IDCardAuthenticationActivity :
    BaseActivity<ActivityIdCardAuthenticationBinding, NoOpViewModel>(
        ActivityIdCardAuthenticationBinding::inflate,
        NoOpViewModel::class.java
    ) {
    /**
     * Both view models are assigned in initView and read in observeViewModel, so initView must run
     * first or reading them throws UninitializedPropertyAccessException.
     */
    private lateinit var uploadViewModel: UploadViewModel
    private lateinit var systemViewModel: SystemViewModel

    /**
     * Set from the upload result's originUrl while isFront is true, and checked first on submit.
     */
    var certUrl: String? = null // 身份证正面图片URL
    var certNationalUrl: String? = null // 身份证反面图片URL
    /**
     * Written on each tap and read only when an upload result arrives, so it decides which URL
     * field and image view receive that result.
     */
    var isFront =
        true //true-正面，false-反面
    /**
     * Parsed once, on first access, from the JSON string stored under "userInfo", and touched only
     * after a successful verification.
     */
    private val userInfo by lazy {
        Gson().fromJson(
            MMKVUtils.getString("userInfo"),
            UserSelfModelBean::class.java
        ) //用户信息
    }


    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        uploadViewModel = ViewModelProvider(this).get(UploadViewModel::class.java)
        systemViewModel = ViewModelProvider(this).get(SystemViewModel::class.java)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        // singleClick 是 ExtUtils 中声明的 View 扩展函数
        with(ExtUtils) {
            /*点击选择正面*/
            binding.ivIconIdcard01.singleClick {
                isFront = true
                val permissions = mutableListOf(Manifest.permission.CAMERA)
                // HarmonyOS or API 33+ requests READ_MEDIA_IMAGES, older versions request
                // READ_EXTERNAL_STORAGE, and CAMERA is requested in both cases.
                if (HarmonyOsDetector.isHarmonyOs() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                } else  {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }

                val rationale = getString(R.string.text_permission_id_card_tip)
                requestPermissions(
                    permissions,
                    rationale,
                    object : OnPermissionCallback {
                        override fun onGranted(granted: List<String>, allGranted: Boolean) {
                           // The picker opens only when every requested permission was granted,
                           // and a partial grant leaves it closed.
                           if (allGranted) {
                                openPictureSelector()
                            }
                        }

                        override fun onDenied(denied: List<String>, allGranted: Boolean) {
                        }
                    })
            }
            /*点击选择反面*/
            binding.ivIconIdcard02.singleClick {
                // Same permission flow as the front side, but the later upload result is routed to
                // the back image.
                isFront = false
                val permissions = mutableListOf(Manifest.permission.CAMERA)
                if (HarmonyOsDetector.isHarmonyOs() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                } else  {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                val rationale = getString(R.string.text_permission_id_card_tip)
                requestPermissions(
                    permissions,
                    rationale,
                    object : OnPermissionCallback {
                        override fun onGranted(granted: List<String>, allGranted: Boolean) {
                            if (allGranted) {
                                openPictureSelector()
                            }
                        }

                        override fun onDenied(denied: List<String>, allGranted: Boolean) {
                        }
                    })

            }
            /*点击下一步*/
            binding.btnSubmit.singleClick {
                // The front is checked before the back, so with both missing only the front-image
                // tip is shown.
                if (certUrl.isNullOrEmpty()) {
                    showToast(getString(R.string.text_id_card_authentication_tip1))
                } else if (certNationalUrl.isNullOrEmpty()) {
                    showToast(getString(R.string.text_id_card_authentication_tip2))
                } else {
                    showLoading(this@IDCardAuthenticationActivity, "识别中")
                    // The back-image URL is the first constructor argument and the front-image URL
                    // is the second.
                    systemViewModel.metaVerifyWithOCR(
                        MetaVerifyWithOCRBean(
                            certNationalUrl,
                            certUrl
                        )
                    )
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The side is chosen from the current isFront, not from the side tapped when this upload
        // began.
        uploadViewModel.imageUpload.observe(this) {
            /*处理图片上传结果*/
            if (isFront) {
                // The image view is reloaded from the uploaded URL, so the preview shows what the
                // server stored.
                certUrl = it.originUrl
                Glide.with(this).load(certUrl).into(binding.ivIconIdcard01)
            } else {
                certNationalUrl = it.originUrl
                Glide.with(this).load(certNationalUrl).into(binding.ivIconIdcard02)
            }
        }

        // Navigation happens for both success and failure, passing the whole result as the
        // serializable extra "fromData", which the result screen reads.
        systemViewModel.metaVerifyWithOCR.observe(this) {
            /*处理实名认证结果*/
            dismissLoading()
            // On success the cached user object is marked isRealName = 1 and written back under
            // the same key, so later reads of "userInfo" see the verified state.
            if (it.data) {
                //认证成功，修改本地用户信息
                userInfo?.isRealName = 1
                MMKVUtils.putObject("userInfo", userInfo!!)
            }
            navigate("/ui/activity/IDCardAuthenticationResultActivity", Bundle().apply { putSerializable("fromData", it) })
        }

        // On error only the loading dialog is closed, and the user stays on this screen.
        systemViewModel.errorMessage.observe(this) {
            dismissLoading()
        }
    }

    /**
     * 启动相册选择图片
     */
    fun openPictureSelector() {
        // Opens an images-only gallery limited to one selection, and once one is picked the other
        // items are masked.
        PictureSelector.create(this@IDCardAuthenticationActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .isMaxSelectEnabledMask(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {
                }

                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first item's realPath is uploaded, and a null result or null path
                    // uploads nothing.
                    result?.get(0)?.realPath?.let {
                        uploadViewModel.imageUpload(it.toString())
                    }
                }
            })
    }
}
