/*
 * Scans QR codes with the camera, or from one picked gallery image, and turns each result into
 * navigation. The scanner view calls back through the QRCodeView.Delegate methods. Each decoded
 * string is decrypted and parsed as JSON into QRDataBean. It is accepted only when its enterprise
 * matches the stored service id, and its type then picks the friend-info or group-info screen. The
 * camera starts in onResume and stops in onStop, the view is released in onDestroy, and spotting
 * restarts one second after every success.
 */
package com.welsalix.data.vas.ui.activity

import android.os.Bundle
import android.os.Vibrator

import cn.bingoogolapple.qrcode.core.QRCodeView

import com.alibaba.android.arouter.facade.annotation.Route
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.databinding.ActivityScanBinding
import com.welsalix.data.vas.model.bean.QRDataBean
import com.welsalix.data.vas.net.okWs.CryptoUtils
import com.welsalix.data.vas.utlis.GlideEngine
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toast

import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.io.File

@Route(path = "/ui/activity/ScanActivity")
class ScanActivity : BaseActivity<ActivityScanBinding, NoOpViewModel>(ActivityScanBinding::inflate, NoOpViewModel::class.java), QRCodeView.Delegate {
    /**
     * Gives a 200 ms vibration on every decode, including codes that are later rejected.
     */
    private fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
    }

    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.zxingview.setDelegate(this)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        // Opens an image-only gallery with no camera entry and a limit of one image. The picked
        // file goes to the same scanner view, so its result comes back through onScanQRCodeSuccess
        // just like a camera scan.
        binding.titleBar.setOnRightClickListener {
            PictureSelector.create(this@ScanActivity)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .isMaxSelectEnabledMask(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {

                        // Only the first item is read, because the selector allows at most one.
                        val path =  if (result != null)
                            result[0]?.realPath
                        else
                            null

                        // If the path is missing or the file is not on disk, a toast is shown
                        // instead of decoding.
                        if (path != null && File(path).exists()) {
                            binding.zxingview.decodeQRCode(path)
                        } else {
                            toast(this@ScanActivity, "文件不存在，请选择有效图片")
                        }

                    }
                    override fun onCancel() {

                    }
                })
        }

    }

    override fun onDestroy() {
        binding.zxingview.onDestroy() // 销毁二维码扫描控件
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Because this runs in onResume, the preview restarts each time the screen comes back to
        // the foreground, after onStop has stopped it.
        binding.zxingview.startCamera()
        binding.zxingview.startSpotAndShowRect()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
 
    }

    /**
     * If the camera cannot be opened, the screen closes instead of staying open without a preview.
     */
    override fun onScanQRCodeOpenCameraError() {
        Logger.i("扫描失败")
        finish()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        Logger.i( "扫描结果为：$result")
        // 播放震动
        vibrate()
        // 1秒后重新开始识别
        lifecycleAwareScope.launch(Dispatchers.Main) {
            delay(1000)
            // This is launched before any checks, so spotting resumes after rejected codes as
            // well.
            binding.zxingview.startSpot()
        }
        try {
            // A null result passes this check, and toString then passes the text "null" to
            // decrypt.
            if (result != null && result.isEmpty()) {
                toast(this@ScanActivity, getString(R.string.qr_code_error))
                return
            }

            val decrypted = CryptoUtils.decrypt(result.toString())
            if (decrypted.isEmpty()) {
                toast(this@ScanActivity, getString(R.string.qr_code_error))
                return
            }

            val qrDataBean = GsonUtils.parserJsonToBean(
                decrypted,
                QRDataBean::class.java
            )

            // Rejects codes made for another enterprise: qr_enterprise must equal the service id
            // stored in MMKV.
            if (qrDataBean.qr_enterprise != MMKVUtils.getString(AppConfig.BASE_HOST_SERVICE_ID)) {
                toast(this@ScanActivity, getString(R.string.qr_code_error))
                return
            }

            if (qrDataBean.qr_type == "1") {
                val bundle = Bundle()
                // Type "1" content must be numeric, for example "1024" becomes item_id 1024.
                // Non-numeric content throws and is caught below.
                bundle.putLong("item_id", qrDataBean.qr_content.toLong())
                navigate("/ui/activity/PrivateFriendInfoActivity", bundle)
                finish()
                return
            }

            if (qrDataBean.qr_type == "2") {
                val bundle = Bundle()
                // Type "2" passes the content through unchanged as a string group_id.
                bundle.putString("group_id", qrDataBean.qr_content)
                navigate("/ui/activity/ChatGroupInfoActivity", bundle)
                finish()
                return
            }

            // Any other qr_type ends here with the generic error.
            toast(this@ScanActivity, getString(R.string.qr_code_error))
        } catch (e: Exception) {
            // Catches failures from decryption, JSON parsing and number conversion, and shows them
            // all as the same error toast.
            Logger.e("二维码解析错误", e)
            toast(this@ScanActivity, getString(R.string.qr_code_error))
        }
    }

    override fun onStop() {
        // The camera is stopped while the screen is hidden, and onResume starts it again.
        binding.zxingview.stopCamera() // 停止相机预览
        super.onStop()
    }


}
