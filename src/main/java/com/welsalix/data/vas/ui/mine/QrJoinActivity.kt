/*
 * Shows the signed-in user's QR card: it reads the cached user record, fills in the avatar,
 * nickname and id, and then encodes an encrypted JSON payload into a QR bitmap with the avatar, or
 * a text placeholder, as its centre image. The bitmap is built in a coroutine and stored in
 * qrBitmap, which the share button reads. The save button instead captures whatever the QR
 * ImageView is currently showing. Scanning and saving first request runtime permissions chosen by
 * SDK level, and scanning also checks for HarmonyOS. Both act only when every requested permission
 * is granted.
 */
package com.welsalix.data.vas.ui.mine

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.databinding.ActivityQrJoinBinding
import com.welsalix.data.vas.model.bean.QRDataBean
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.net.okWs.CryptoUtils
import com.welsalix.data.vas.utlis.DpPxUtils
import com.welsalix.data.vas.utlis.ExtUtils.getBitmap
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.FileSaveUtils
import com.welsalix.data.vas.utlis.HarmonyOsDetector
import com.welsalix.data.vas.utlis.ImageLoaderHelper
import com.welsalix.data.vas.utlis.ImageShareUtils
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.widget.QRCodeEncoder
import com.hjq.permissions.OnPermissionCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

@Route(path = "/ui/activity/QrjoinActivity")
class QrJoinActivity : BaseActivity<ActivityQrJoinBinding, NoOpViewModel>(
    ActivityQrJoinBinding::inflate,
    NoOpViewModel::class.java
) {
    // 二维码位图
    private var qrBitmap: Bitmap? = null

    // 用户信息（缓存，避免重复解析）
    private val userInfo by lazy {
        // Parsed once, on first access during initView. Every later use goes through ?., so a null
        // result does not throw here.
        Gson().fromJson(
            MMKVUtils.getString("userInfo"),
            UserSelfModelBean::class.java
        )
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()
    }

    /**
     * 初始化布局
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The title bar's left action just closes this screen.
        binding.titleBar.setOnLeftClickListener{
            this.finish()
        }

        ImageLoaderHelper.loadImage(
            this,
            binding.ivAppIcon,
            userInfo?.headImage, userInfo?.nickName ?: "",
            false, 18f, 10F
        )

        binding.tvAppName.text = userInfo?.nickName
        // When userInfo or uniqueId is null, the interpolation renders the text "null" after the
        // prefix.
        binding.tvQrCodeId.text = "用户号:${userInfo?.uniqueId}"

        // 主线程操作UI
        lifecycleAwareScope.launch(Dispatchers.Main) {
            // 头像地址为空时用昵称生成文字占位图，否则下载头像
            val bitmap = if(userInfo?.headImage.isNullOrEmpty()){
                ImageLoaderHelper.createTextPlaceholder(
                    this@QrJoinActivity,
                    userInfo?.nickName ?: "",
                    18f, ImageLoaderHelper.dipToPx(this@QrJoinActivity, 48), 10f,
                    false
                )
            }else{
                // The placeholder is used when headImage is null or empty. Any other value
                // goes through urlToBitmap, which yields null on a non-2xx reply or an
                // IOException, and that null is passed on to the encoder.
                urlToBitmap(userInfo?.headImage.toString())
            }
            // Built on the main thread before switching dispatchers. A null user or id turns into
            // the string "null" through toString().
            val qrJson = GsonUtils.toJsonString(QRDataBean("1", userInfo?.id.toString()))
            // 更新UI
            qrBitmap = withContext(Dispatchers.Default) {
                // The side length is 250 dp converted to pixels, so a 3.0 density device gets
                // about 750 px.
                QRCodeEncoder.syncEncodeQRCode(
                    CryptoUtils.encrypt(qrJson),
                    DpPxUtils.dpToPx(this@QrJoinActivity, 250f),
                    getColor(R.color.black),
                    Color.WHITE,
                    bitmap,
                    0.5F
                )
            }
            // Runs on Main after withContext resumes, so touching the view here is allowed.
            binding.ivQrCode.setImageBitmap(qrBitmap)
        }

        binding.tvScan.singleClick {
            // 请求拍摄权限、相册权限
            val permissions = mutableListOf<String>()
            permissions.add(Manifest.permission.CAMERA)
            // HarmonyOS, or API 33 and up, gets READ_MEDIA_IMAGES. Other devices get the legacy
            // storage permission, so a non-HarmonyOS API 31 device asks for CAMERA plus
            // READ_EXTERNAL_STORAGE.
            if (!HarmonyOsDetector.isHarmonyOs() && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            }
            val reason = getString(R.string.text_permission_scan_tip)
            requestPermissions(permissions, reason, object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    isAllPermissionsGranted: Boolean
                ) {
                    // A partial grant opens nothing, and onDenied is empty, so a refusal gives no
                    // feedback.
                    if (isAllPermissionsGranted) {
                        navigate("/ui/activity/ScanActivity")
                    }
                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    isAllPermissionsGranted: Boolean
                ) {}

            })

        }

        binding.tvSave.singleClick {
            // 请求相册权限
            val perSave = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                Manifest.permission.READ_EXTERNAL_STORAGE
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }else{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
            requestPermission(perSave, getString(R.string.text_permission_scan_tip2),object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    isAllPermissionsGranted: Boolean
                ) {
                    if (isAllPermissionsGranted) {
                        // The millisecond timestamp gives each save its own file name.
                        val filename = "二维码_${System.currentTimeMillis()}.png"
                        try {
                            // Captures the ImageView rather than using qrBitmap. A null capture
                            // and any thrown exception both end in the failure toast.
                            val screenShotBitmap = binding.ivQrCode.getBitmap()
                            if (screenShotBitmap != null) {
                                FileSaveUtils.saveImageToGallery(this@QrJoinActivity, screenShotBitmap, filename)
                                toast(this@QrJoinActivity,getString(R.string.text_save_qr_code_success))
                            } else {
                                toast(this@QrJoinActivity,getString(R.string.text_save_qr_code_fail))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            toast(this@QrJoinActivity,getString(R.string.text_save_qr_code_fail))
                        }
                    }
                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    isAllPermissionsGranted: Boolean
                ) {
                }

            })
        }

        binding.tvShare.singleClick {
            // The copy into a local val lets the mutable property be smart-cast. Tapping before
            // encoding has finished does nothing.
            val shotBitmap = qrBitmap
            if (shotBitmap != null) {
                this@QrJoinActivity.shareBitmapExample(shotBitmap)
            }
        }

    }

    /**
     * The authority is built from the package name, and a FileProvider only resolves it if the
     * manifest declares a provider with that same authority.
     */
    fun shareBitmapExample(bitmap: Bitmap) {
        ImageShareUtils.shareBitmap(
            context = this@QrJoinActivity,
            bitmap = bitmap,
            chooserTitle = "分享图片到",
            fileProviderAuthority = "${packageName}.fileprovider"
        )
    }

    /**
     * 协程版：URL转Bitmap
     */
    private suspend fun urlToBitmap(urlString: String): Bitmap? = withContext(Dispatchers.IO) {
        try {
            // A new client is created for each download. It is used only once, when the avatar is
            // non-empty.
            val client = OkHttpClient()
            val request = Request.Builder().url(urlString).build()

            // 执行请求
            val response = client.newCall(request).execute()
            response.use {
                // This return leaves the whole withContext block with null. The use block still
                // closes the response on the way out.
                if (!response.isSuccessful) return@withContext null

                // 解码 Bitmap
                response.body?.byteStream()?.use { stream ->
                    BitmapFactory.decodeStream(stream)
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught here. The stack trace is logged and null goes back to the
            // caller.
            e.printStackTrace()
            null
        }
    }
}
