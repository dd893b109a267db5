/*
 * Runs the screen for filing a complaint against a one-to-one contact or a group session, shown to
 * the user by name from the local database. The reason popup sets the numeric complaint type, and
 * up to nine images go through a permission request, the gallery picker and an upload queue.
 * Upload results come back through an observer that removes duplicates by real path and redraws
 * the grid once the pending count reaches zero. reportImages and addSize are the state shared
 * between the picker callback, the upload observer and the delete callback. Submitting checks the
 * inputs, collects the uploaded image models and calls complaintInitiate, whose result opens the
 * result screen.
 */
package com.welsalix.data.vas.ui.activity

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.flyjingfish.openimagelib.OpenImage
import com.flyjingfish.openimagelib.enums.MediaType
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.ActivityReportBinding
import com.welsalix.data.vas.model.bean.ImageUploadModelBean
import com.welsalix.data.vas.model.bean.ReportImage
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.im.ComplaintInitiateBean
import com.welsalix.data.vas.utlis.ExtUtils.getTargetId
import com.welsalix.data.vas.utlis.ExtUtils.logE
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.GlideEngine
import com.welsalix.data.vas.utlis.HarmonyOsDetector
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.viewModel.ReportViewModel
import com.welsalix.data.vas.viewModel.UploadViewModel
import com.welsalix.data.vas.widget.multi_picture.ImageLoader
import com.welsalix.data.vas.widget.multi_picture.MultiPictureView
import com.hjq.permissions.OnPermissionCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 投诉举报
 */
@Route(path = "/ui/activity/ReportActivity")
class ReportActivity : BaseActivity<ActivityReportBinding, ReportViewModel>(
    ActivityReportBinding::inflate,
    ReportViewModel::class.java
) {
    /**
     * Both DAOs come from the application-wide database and are created on first use, which
     * happens inside the IO coroutines below.
     */
    private val userDao by lazy { MineApplication.appDatabase.userDao() }
    private val sessionDao by lazy { MineApplication.appDatabase.sessionDao() }
    /**
     * Injected from the route extra "user_id". For a group it is passed through getTargetId before
     * the session lookup, while the complaint bean receives the raw value.
     */
    @Autowired(name = "user_id")
    @JvmField
    var targetId: Long? = -1

    /**
     * Chooses the session lookup (true) or the user lookup (false or null), and also sets the
     * target kind in the complaint bean.
     */
    @Autowired(name = "isGroup")
    @JvmField
    var isGroup: Boolean? = false

    // 待上传完成的图片数量
    var addSize: Int = 0

    /**
     * Assigned in initView; observeViewModel reads it, so it must be set before the observers are
     * registered.
     */
    private lateinit var uploadViewModel: UploadViewModel
    /**
     * Images attached to the complaint, in the same order as the grid built from their uris;
     * delete callbacks remove by position from both, so the two must stay aligned.
     */
    private val reportImages = ArrayList<ReportImage>()

    // 投诉类型
    var type: Int? = -1

    /**
     * Parsed once from the JSON under "userInfo". If it is null, userInfo?.id.toString() gives the
     * string "null", and the DAO lookups are run with that value.
     */
    private val userInfo: UserSelfModelBean? by lazy {
        Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java)
    }

    override fun enableRootViewPaddingAdjust(): Boolean = false

    /**
     * The name lookup runs on Dispatchers.IO, and only the TextView update switches back to Main.
     */
    override fun initData() {
        super.initData()
        lifecycleAwareScope.launch(Dispatchers.IO) {
            if (isGroup == true) {
                // A group is looked up as a session owned by the current user, and its title is
                // shown.
                val sessionBean = sessionDao.getSessionById(
                    userInfo?.id.toString(),
                    getTargetId(targetId.toString(), isGroup == true)
                )
                withContext(Dispatchers.Main) {
                    binding.tvComplaintName.text = sessionBean?.sessionTitle
                }
            } else {
                // A contact is looked up as a user row owned by the current user, and its nickname
                // is shown; a missing row leaves the name as null text.
                val userBean = userDao.getUserById(userInfo?.id.toString(), targetId.toString())
                withContext(Dispatchers.Main) {
                    binding.tvComplaintName.text = userBean?.nickName
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        uploadViewModel = ViewModelProvider(this)[UploadViewModel::class.java]

        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        // The loader is set through the MultiPictureView class rather than this grid instance.
        // Glide shows ic_image_error both while loading and on failure.
        MultiPictureView.setImageLoader(object : ImageLoader {
            override fun loadImage(
                imageView: ImageView,
                uri: Uri
            ) {
                Glide.with(imageView.context)
                    .load(uri)
                    .placeholder(com.welsalix.data.vas.R.mipmap.ic_image_error)
                    .error(com.welsalix.data.vas.R.mipmap.ic_image_error)
                    .into(imageView)
            }
        })

        binding.multiImageView.setAddClickCallback(object : MultiPictureView.AddClickCallback {
            override fun onAddClick(
                view: View
            ) {
                // Camera is always requested. Storage access depends on the platform:
                // READ_EXTERNAL_STORAGE below Android 13 when not on HarmonyOS, otherwise
                // READ_MEDIA_IMAGES.
                val permissionList = mutableListOf(
                    Manifest.permission.CAMERA,
                )
                if (!HarmonyOsDetector.isHarmonyOs() && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                } else {
                    permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
                }
                requestPermissions(
                    permissionList,
                    getString(com.welsalix.data.vas.R.string.text_permission_image_tip),
                    object : OnPermissionCallback {
                        override fun onGranted(
                            grantedList: List<String>,
                            allGranted: Boolean
                        ) {
                            // The picker opens only when every requested permission is granted; a
                            // partial grant or a denial does nothing.
                            if (allGranted) {
                                openPictureSelector()
                            }
                        }

                        override fun onDenied(
                            deniedList: List<String>,
                            doNotAskAgain: Boolean
                        ) {
                        }
                    }
                )
            }
        })

        binding.multiImageView.setDeleteClickCallback(object : MultiPictureView.DeleteClickCallback {
            override fun onDeleted(
                view: View,
                position: Int
            ) {
                // The model list and the grid are trimmed at the same index, and the counter is
                // then recomputed from reportImages.
                reportImages.removeAt(position)
                binding.multiImageView.removeItem(position)
                binding.tvImageNum.text = "${reportImages.size}/9"
            }
        })

        binding.multiImageView.setItemClickCallback(object : MultiPictureView.ItemClickCallback {
            override fun onItemClicked(
                view: View,
                position: Int,
                uris: java.util.ArrayList<Uri>
            ) {
                // The viewer takes string URLs, so each grid Uri is converted in order and the
                // clicked position still points at the same image.
                val arrayList = ArrayList<String>()
                for (uri in uris) {
                    arrayList.add(uri.toString())
                }
                openImage(position, arrayList)
            }

        })

        // Positions map to type codes: 0→1, 1→2, 2→3, and any other position (here "其他", position
        // 3) →99. The chosen text is shown in tvComplaintReason, which submit then checks.
        binding.llReason.singleClick {
            XPopup.Builder(this)
                .atView(binding.titleBar.rightImageView)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asBottomList(
                    "",
                    arrayOf(
                        "对我造成骚扰",
                        "疑似诈骗行为",
                        "传播不良内容",
                        "其他"
                    ),
                    object : OnSelectListener {
                        override fun onSelect(
                            position: Int,
                            text: String?
                        ) {
                            when (position) {
                                0 -> type = 1
                                1 -> type = 2
                                2 -> type = 3
                                else -> type = 99
                            }
                            binding.tvComplaintReason.text = text
                        }
                    }
                ).show()
        }

        binding.btnSubmit.singleClick {
            val type = binding.tvComplaintReason.text.toString()
            val content = binding.etContent.text.toString()
            if (TextUtils.isEmpty(type)) {
                toast("请选择投诉原因")
                return@singleClick
            }
            if (TextUtils.isEmpty(content)) {
                toast("请输入投诉内容")
                return@singleClick
            }
            // Only images whose uploadModel is set are sent, so an image with no upload result yet
            // is left out of the complaint.
            val imageUrlList = ArrayList<ImageUploadModelBean>()
            reportImages.forEach {
                if (it.uploadModel != null) {
                    imageUrlList.add(it.uploadModel!!)
                }
            }
            // The target name is looked up again here so the bean carries the current session
            // title or nickname. The request itself is made on Main.
            lifecycleAwareScope.launch(Dispatchers.IO) {
                if (isGroup == true) {
                    val sessionBean = sessionDao.getSessionById(
                        userInfo?.id.toString(),
                        getTargetId(targetId.toString(), isGroup == true)
                    )
                    withContext(Dispatchers.Main) {
                        // The fifth argument is 2 for a group and 1 for a contact. The sixth is
                        // the code chosen in the reason popup.
                        viewModel.complaintInitiate(
                            ComplaintInitiateBean(
                                content,
                                imageUrlList,
                                targetId,
                                sessionBean?.sessionTitle,
                                if (isGroup == true) 2 else 1,
                                this@ReportActivity.type
                            )

                        )
                    }
                } else {
                    val userBean = userDao.getUserById(userInfo?.id.toString(), targetId.toString())
                    withContext(Dispatchers.Main) {
                        viewModel.complaintInitiate(
                            ComplaintInitiateBean(
                                content,
                                imageUrlList,
                                targetId,
                                userBean?.nickName,
                                if (isGroup == true) 2 else 1,
                                this@ReportActivity.type
                            )
                        )
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // One call per finished upload. An image is kept only if its realPath is non-null and not
        // already in reportImages. A null path is logged as a duplicate.
        uploadViewModel.imageUploadUri2.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                val realPath = it.localMedia?.realPath
                var added = false
                
                if (realPath != null) {
                    // 检查是否存在相同 realPath 的图片
                    val isDuplicate = reportImages.any { item -> 
                        item.localMedia?.realPath == realPath 
                    }
                    
                    if (!isDuplicate) {
                        reportImages.add(it)
                        added = true
                        logE("UploadDebug：添加新图片，realPath=$realPath，当前size=${reportImages.size}")
                    }
                }

                if (!added) {
                    logE("UploadDebug：重复图片被过滤，realPath=$realPath")
                }

                // Counts down the uploads still pending from the last pick, with a floor of zero
                // so that extra events cannot make it negative.
                if (addSize > 0) {
                    addSize--
                }

                // The loading dialog and grid are refreshed only after the last pending result.
                // For example, picking three new images sets addSize to 3, and the grid is redrawn
                // on the third event.
                if (addSize <= 0) {
                    dismissLoading()
                    binding.multiImageView.setList(
                        reportImages.mapNotNull { item -> item.uri }
                    )
                }
                binding.tvImageNum.text = "${reportImages.size}/9"
            }
        }

        // A successful complaint shows a toast, opens the result screen and closes this one.
        viewModel.complaintInitiate.observe(this) {
            toast("举报成功")
            navigate("/ui/activity/ReportResultActivity")
            finish()
        }
    }

    /**
     * Existing attachments are passed in as already selected, so the gallery opens with them
     * checked and the nine-image limit counts them.
     */
    fun openPictureSelector() {
        val list = ArrayList<LocalMedia>()
        reportImages.forEach {
            if (it.localMedia != null) {
                list.add(it.localMedia!!)
            }
        }
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectedData(list)
            .setMaxSelectNum(9)
            .isMaxSelectEnabledMask(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(
                    result: ArrayList<LocalMedia>?
                ) {
                    // The loading dialog is shown before the diff is worked out. It is closed
                    // either by the last upload event or by the empty-case branch below.
                    showLoading(this@ReportActivity, "图片上传中...")
                    // 1) 先清理本地缓存里“不在本次选中集合”的图片，支持二次选择取消
                    val selectedRealPathSet: Set<String>? =
                        result?.mapNotNull { it?.realPath }?.toSet()
                    // The cached set is taken before anything is removed, so an image that stays
                    // selected is not uploaded again.
                    val cachedRealPathSet: Set<String> =
                        reportImages.mapNotNull { it.localMedia?.realPath }.toSet()
                    // Any cached image missing from the new selection is dropped, and all of them
                    // are dropped if result is null. For example, with {a,b} cached and {b,c}
                    // selected, a is removed and b is kept.
                    val needRemove = reportImages.filter { item ->
                        val path = item.localMedia?.realPath
                        selectedRealPathSet == null || !selectedRealPathSet.contains(path)
                    }
                    reportImages.removeAll(needRemove)
                    // 2) 过滤“本次重复/已上传缓存”的图片，只把新增的入上传队列
                    val newImages = result?.filterNotNull()?.filter { selected ->
                        val p = selected.realPath
                        p != null && !cachedRealPathSet.contains(p)
                    }?.distinctBy { it.realPath }

                    addSize = newImages?.size ?: 0

                    newImages?.forEach { item ->
                        val realPath = item?.realPath ?: return@forEach
                        val imageFile = File(realPath)
                        // FileProvider needs the authority packageName + ".fileprovider" to match
                        // a provider declared in the manifest, otherwise getUriForFile throws.
                        val uri: Uri = FileProvider.getUriForFile(
                            this@ReportActivity,
                            packageName + ".fileprovider", imageFile
                        )
                        // Each upload's result comes back through imageUploadUri2 and is handled
                        // in observeViewModel.
                        uploadViewModel.enqueueImageUpload(realPath, uri, item)
                    }
                    // With no new images no upload event will arrive to dismiss the loading
                    // dialog or refresh the grid, so both are done here.
                    if (newImages.isNullOrEmpty()) {
                        dismissLoading()
                        binding.multiImageView.setList(
                            reportImages.mapNotNull { item -> item.uri }
                        )
                        binding.tvImageNum.text = "${reportImages.size}/9"
                    }
                }

                // Cancelling leaves reportImages and the grid unchanged.
                override fun onCancel() {
                }
            })
    }
    /**
     * Opens the full-screen viewer at the clicked image, with ic_image_error shown for images that
     * fail to load.
     */
    private fun openImage(position: Int, list: ArrayList<String>) {
        OpenImage.with(this)
            .setNoneClickView()
            .setImageUrlList(list, MediaType.IMAGE)
            .setWechatExitFillInEffect(true)
            .setAutoScrollScanPosition(true)
            .setClickPosition(position)
            .setErrorResId(com.welsalix.data.vas.R.mipmap.ic_image_error)
            .show()
    }
}
