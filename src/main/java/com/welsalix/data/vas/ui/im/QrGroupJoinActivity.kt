/*
 * Shows a group's join QR code and lets the user save it to the gallery. The route arguments fill
 * groupInfo and groupId. initView then loads the session for the logged-in user and the group on
 * IO. It builds a JSON payload from groupId, encrypts it and encodes it into a QR image, with the
 * group's head image, or the default avatar, as the logo. The save button asks for a storage
 * permission chosen by SDK level, reads the bitmap back from the ImageView and writes it to the
 * gallery.
 */
package com.welsalix.data.vas.ui.im

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.databinding.ActivityGroupQrJoinBinding
import com.welsalix.data.vas.model.bean.QRDataBean
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.room.dao.SessionDao
import com.welsalix.data.vas.room.entity.GroupEntity
import com.welsalix.data.vas.net.okWs.CryptoUtils
import com.welsalix.data.vas.utlis.DpPxUtils
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.FileSaveUtils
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

@Route(path = "/ui/activity/QrGroupJoinActivity")
class QrGroupJoinActivity :
    BaseActivity<ActivityGroupQrJoinBinding, NoOpViewModel>(ActivityGroupQrJoinBinding::inflate, NoOpViewModel::class.java) {
    /**
     * Holds the last generated QR image. It is set on the main thread once encoding finishes and
     * is null before that.
     */
    var qrBitmap: Bitmap? = null

     /**
      * Only headImage is read from it here: a null or empty value makes the bundled avatar the QR
      * logo.
      */
     @JvmField
    @Autowired(name = "group_info")
    var groupInfo: GroupEntity? = null

    /**
     * Stays an empty string when the route supplies no group_id. It feeds both the session lookup
     * and the QR payload.
     */
    @JvmField
    @Autowired(name = "group_id")
    var groupId: String= ""

    override fun initData() {
        super.initData()
    }

    private val sessionDao by lazy {
        MineApplication.appDatabase.sessionDao()
    }

    /**
     * Parsed on first access from the JSON stored under "userInfo". It may be null, so callers use
     * safe calls.
     */
    private val userInfo by lazy {
        Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val activity = this
        binding.titleBar.setOnLeftClickListener { activity.finish() }

        // The database lookup runs on IO, and every view update below switches back to Main. If
        // userInfo or its id is null, Kotlin's nullable toString passes the text "null" as the
        // owner id.
        lifecycleAwareScope.launch(Dispatchers.IO) {
            val session = sessionDao.getSessionById(userInfo?.id.toString(),

                ExtUtils.getTargetId(groupId, true)
            )

            withContext(Dispatchers.Main) {
                // Without a head image the default avatar goes into the middle of the QR code
                val defaultBitmap: Bitmap? =
                    if (groupInfo?.headImage.isNullOrEmpty()) {
                        val drawable = getDrawable(R.mipmap.ic_avatar) as BitmapDrawable
                        drawable.bitmap
                    } else {
                        val head_image = groupInfo?.headImage.toString()
                        // urlToBitmap moves the download to IO itself, so this call suspends
                        // without blocking Main. A failed download yields null, which is then
                        // passed as the logo.
                        urlToBitmap(head_image)
                    }
                // 生成二维码 Bitmap（后台线程）
                val bean= QRDataBean("2",groupId)
               val qrJson= GsonUtils.toJsonString(bean)
                // Encoding is CPU work, so it leaves Main for Default. The size is 250dp converted
                // to pixels for this activity, drawn black on white, with the chosen logo and the
                // factor 0.5f.
                val qrBitmap = withContext(Dispatchers.Default) {
                    QRCodeEncoder.syncEncodeQRCode(
                        CryptoUtils.encrypt(qrJson),
                        DpPxUtils.dpToPx(activity, 250f),
                        getColor(R.color.black),
                        Color.WHITE,
                        defaultBitmap,
                        0.5f
                    )
                }
                this@QrGroupJoinActivity.qrBitmap = qrBitmap
                binding.ivQrCode.setImageBitmap(qrBitmap)
                // With no session, the title becomes null and the avatar loads with an empty title
                // and isGroup false.
                binding.tvAppName.text = session?.sessionTitle
                ImageLoaderHelper.loadImage(
                    this@QrGroupJoinActivity, binding.ivAvatar, session?.headImage,
                    session?.sessionTitle ?: "", session?.isGroup == true, 18f, 10f
                )
            }
        }

        binding.tvSave.singleClick {
            // For example, API 31 falls in the middle branch and requests READ_EXTERNAL_STORAGE,
            // while API 33 and above request READ_MEDIA_IMAGES.
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Manifest.permission.READ_EXTERNAL_STORAGE
            } else {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
            requestPermission(
                permission,
                this@QrGroupJoinActivity.getString(R.string.text_permission_scan_tip),
                object : OnPermissionCallback {
                    override fun onGranted(granted: List<String?>, isAll: Boolean) {
                        // A partial grant does nothing, and only a full grant saves the image.
                        if (isAll) {
                            try {
                                // The image is read back from the ImageView rather than from
                                // qrBitmap. If getBitmap returns null, for example when the user
                                // presses before encoding finishes, the fail toast shows.
                                val bitmap = ExtUtils.getBitmap(binding.ivQrCode)
                                if (bitmap != null) {
                                    FileSaveUtils.saveImageToGallery(
                                        this@QrGroupJoinActivity, bitmap, "二维码.png"
                                    )
                                    toast(
                                        this@QrGroupJoinActivity,
                                        this@QrGroupJoinActivity.getString(R.string.text_save_qr_code_success)
                                    )
                                } else {
                                    toast(
                                        this@QrGroupJoinActivity,
                                        this@QrGroupJoinActivity.getString(R.string.text_save_qr_code_fail)
                                    )
                                }
                            } catch (e: Exception) {
                                // A save error is logged and the fail toast is shown.
                                e.printStackTrace()
                                toast(
                                    this@QrGroupJoinActivity,
                                    this@QrGroupJoinActivity.getString(R.string.text_save_qr_code_fail)
                                )
                            }
                        }
                    }

                    override fun onDenied(denied: MutableList<String?>, isNever: Boolean) {
                    }
                }
            )
        }
    }
    /**
     * Fetches the URL with a new OkHttpClient on IO and decodes the body stream. A non-success
     * response, a missing body, undecodable data or an IOException gives null, and use closes both
     * the response and the stream.
     */
    suspend fun urlToBitmap(url: String): Bitmap? = withContext(Dispatchers.IO) {
        try {
            OkHttpClient().newCall(Request.Builder().url(url).build())
                .execute()
                .use { response ->
                    if (!response.isSuccessful) null
                    else response.body?.byteStream()?.use { BitmapFactory.decodeStream(it) }
                }
        } catch (e: IOException) { e.printStackTrace(); null }
    }

    /**
     * Shares the bitmap through ImageShareUtils with the authority packageName plus
     * ".fileprovider", which has to match the FileProvider declared for the app.
     */
    fun shareBitmapExample(bitmap: Bitmap) {
        // 直接分享
        ImageShareUtils.shareBitmap(
            context = this,
            bitmap = bitmap,
            chooserTitle = "分享图片到",
            fileProviderAuthority = "${packageName}.fileprovider"
        )

    }
}
