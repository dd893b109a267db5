/*
 * Shown after a report is made. It reads the target user id and the group flag from the route. Its
 * submit button only closes the screen, and its reason row opens the report list route. An
 * UploadViewModel is created alongside the ReportViewModel that the base class receives.
 */
package com.welsalix.data.vas.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.ActivityReportResultBinding
import com.welsalix.data.vas.model.bean.ReportImage
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.viewModel.ReportViewModel
import com.welsalix.data.vas.viewModel.UploadViewModel
import kotlin.jvm.JvmField

@Route(path = "/ui/activity/ReportResultActivity")
class ReportResultActivity : BaseActivity<ActivityReportResultBinding, ReportViewModel>(
    ActivityReportResultBinding::inflate,
    ReportViewModel::class.java
) {
    /**
     * Stays -1 when the intent carries no user_id extra.
     */
    @JvmField
    @Autowired(name = "user_id")
    var userId: Long? = -1;
    /**
     * Stays false when the intent carries no isGroup extra.
     */
    @JvmField
    @Autowired(name = "isGroup")
    var isGroup: Boolean? = false;
    var type:Int?=-1;


    private lateinit var uploadViewModel: UploadViewModel
    private val userDao by lazy { MineApplication.appDatabase.userDao() }
    private val sessionDao by lazy { MineApplication.appDatabase.sessionDao() }
    private val reportImages = mutableListOf<ReportImage>()
    private val userInfo: UserSelfModelBean by lazy {
        Gson().fromJson(
            MMKVUtils.getString("userInfo"),
            UserSelfModelBean::class.java
        )
    }

    override fun enableRootViewPaddingAdjust(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // ViewModelProvider(this) scopes the UploadViewModel to this activity, so it survives
        // configuration changes and is cleared when the activity finishes.
        uploadViewModel = ViewModelProvider(this).get(UploadViewModel::class.java)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }

        // Submit sends nothing. It only closes this screen.
        binding.btnSubmit.singleClick {
            finish()
        }
        binding.llReason.singleClick {
            // Opens the two-tab report list.
            navigate("/ui/activity/ReportListActivity")
        }

    }

}
