/*
 * Base screen that inflates a view binding, lazily fetches a ViewModel and runs a fixed setup
 * sequence, so subclasses only override hooks such as initView and initData. onCreate wires each
 * shared service in turn: screen density, edge-to-edge system bars with root padding, ARouter
 * field injection, ActivityStack, EventBus and ViewModel lifecycle observation. onDestroy reverses
 * most of that registration. Helper methods cover routing, coroutines and flow collection,
 * permission requests shown with a top tip popup, loading dialogs, toasts and snackbars. The tip
 * popup and loading dialog are each tracked in one field, so showing a new one first dismisses the
 * old one.
 */
package com.welsalix.data.vas.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.snackbar.Snackbar
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.welsalix.data.vas.common.utils.ScreenAdapter
import com.welsalix.data.vas.ui.view.LoadingDialog
import com.welsalix.data.vas.utlis.ActivityStack
import com.welsalix.data.vas.utlis.DeviceUtils
import com.welsalix.data.vas.utlis.DpPxUtils
import com.welsalix.data.vas.utlis.ScreenUtils
import com.welsalix.data.vas.widget.TopTipPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * VB is built by bindingInflater in onCreate; VM defaults to NoOpViewModel when a subclass passes
 * no class.
 */
abstract class BaseActivity<VB : ViewBinding, VM : ViewModel>(
    private val bindingInflater: (LayoutInflater) -> VB,
    private val viewModelClass: Class<VM> = NoOpViewModel::class.java as Class<VM>
) : AppCompatActivity() {

    // ---- 事件接口 ----
    interface EventBusEvent

    // ---- 内部状态 ----
    private var _binding: VB? = null
    /**
     * Holds the last dialog from showLoading; dismissLoading hides it but keeps the reference.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * At most one tip popup is tracked; showTopTipPopup and the permission results replace or
     * clear it.
     */
    private var currentPopup: BasePopupView? = null
    /**
     * Caller callback for the pending permission request; each new request overwrites it, and
     * onDestroy drops it.
     */
    private var permissionCallback: OnPermissionCallback? = null

    // ---- 属性配置 ----
    open val defaultNavCallback: NavCallback = object : NavCallback() {
        // Reaching the route needs no feedback; only interception and a missing route show a
        // snackbar.
        override fun onArrival(postcard: Postcard?) {}
        override fun onInterrupt(postcard: Postcard?) {
            showSnackbar("路由被拦截: ${postcard?.path}")
        }

        override fun onLost(postcard: Postcard?) {
            showSnackbar("路由丢失: ${postcard?.path}")
        }
    }

    /**
     * Valid only between setting _binding in onCreate and clearing it in onDestroy; reading it
     * outside that window throws a NullPointerException.
     */
    val binding: VB get() = _binding!!

    /**
     * Created on first access, which is the LifecycleObserver check in onCreate, so it exists
     * before any hook runs.
     */
    val viewModel: VM by lazy {
        ViewModelProvider(this)[viewModelClass]
    }

    val lifecycleAwareScope: CoroutineScope
        get() = lifecycleScope

    /**
     * 获取当前设备的状态栏高度（像素值）
     */
    fun getStatusBarHeight(): Int {
        // getIdentifier returns 0 when the platform has no such dimen, so the method then reports
        // a height of 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * 获取当前设备的虚拟按键高度（像素值）
     */
    fun getNavigationBarHeight(): Int {
        // Same lookup as the status bar height; a device without this dimen yields 0.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    // ---- 生命周期方法 ----
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before inflation, so anything it sets on the activity or
        // application is in place when the layout is built.
        ScreenAdapter.setCustomDensity(this, application)
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView, and initStatusBar reads binding.root to
        // set padding, so these steps stay in this order.
        _binding = bindingInflater(layoutInflater)
        setContentView(binding.root)

        if (isOpenStatusBarBackground) initStatusBar()
        // Fills ARouter-annotated fields from the launching intent before initView and initData
        // read them.
        ARouter.getInstance().inject(this)

        ActivityStack.add(this)
        // EventBus rejects a subscriber class with no @Subscribe method; the base onEvent supplies
        // one so this call succeeds for every subclass.
        EventBus.getDefault().register(this)

        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }

        // Subclass hooks run in this fixed order, after all base wiring is done.
        initView(savedInstanceState)
        initData()
        setupListeners()
        observeLiveData()
        observeViewModel()
    }

    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        ActivityStack.remove(this)
        // lifecycleAwareScope is the activity's lifecycleScope, so this cancels the same scope
        // used by launchOnMain, launchOnIO and collectFlow.
        lifecycleAwareScope.cancel()
        dismissLoading()
        _binding = null
        permissionCallback = null
    }

    /**
     * 根据不同品牌和状态动态调整根布局的上下内边距以适应系统栏
     */
    open fun adjustRootViewPadding(decorView: View) {

        var bottomPaddingPx = 0

        // Navigation bar heights at or below this pixel value are read as a full-screen gesture
        // layout, not a real bar.
        val MIN_VALID_HEIGHT = 10

        // 获取顶部偏移量
        val topPaddingPx = getStatusBarHeight()


        // 获取底部偏移量
        if (DeviceUtils.isXiaomiDevice()) { // 小米系列
            // Worked case for this branch: a reported height of 10 fails this check, then passes
            // the bottom check and not the under-10 test, so padding becomes 10.
            if (ImmersionBar.getNavigationBarHeight(this) > MIN_VALID_HEIGHT) { // 小于10为全面屏手机交互方式
                bottomPaddingPx = ImmersionBar.getNavigationBarHeight(this)
            } else {
                // 首先判断底部是否有小黑点虚拟按键
                if (ImmersionBar.isNavigationAtBottom(this)) {
                    // Heights under 10 fall back to 20 px for gesture navigation or 48dp for
                    // on-screen buttons.
                    bottomPaddingPx = if (ImmersionBar.getNavigationBarHeight(this) < MIN_VALID_HEIGHT) {
                        if (ImmersionBar.isGesture(this)) {
                            // 小黑点虚拟按键
                            val bottomPadding = 20
                            bottomPadding
                        } else {
                            // 普通全面屏底部虚拟按键高度为48dp
                            DpPxUtils.dpToPx(this, 48f)
                        }
                    } else {
                        ImmersionBar.getNavigationBarHeight(this)
                    }
                }
            }
        } else { // 其他情况
            // 首先判断底部是否有小黑点虚拟按键
            if (ImmersionBar.isNavigationAtBottom(this)) {
                // Here a tiny height with gesture navigation leaves the bottom padding at 0,
                // unlike the branch above, which uses 20 px.
                if (ImmersionBar.getNavigationBarHeight(this) < MIN_VALID_HEIGHT) {
                    // 手势导航时不留底部内边距
                    if (!ImmersionBar.isGesture(this)) {
                        // 普通全面屏底部虚拟按键高度为48dp
                        bottomPaddingPx = DpPxUtils.dpToPx(this, 48f)
                    }
                } else {
                    bottomPaddingPx = ImmersionBar.getNavigationBarHeight(this)
                }
            }
        }

        // 设置新的顶部和底部内边距
        binding.root.setPadding(binding.root.paddingLeft, topPaddingPx, binding.root.paddingRight, bottomPaddingPx)
    }

    /**
     * 是否开启修改内边距适配功能，默认开启
     */
    open fun enableRootViewPaddingAdjust(): Boolean = true

    // ---- 公共方法 ----
    fun <T> getService(cls: Class<T>): T =
        ARouter.getInstance().navigation(cls)

    fun <T> getService(path: String): T =
        ARouter.getInstance().build(path).navigation() as T

    fun navigate(
        path: String,
        bundle: Bundle? = null,
        flags: Int? = null,
        requestCode: Int? = null,
        callback: NavCallback? = null
    ) {
        val postcard = ARouter.getInstance().build(path).apply {
            bundle?.let { with(it) }
            flags?.let { withFlags(it) }
        }

        requestCode?.let {
            postcard.navigation(this, it, callback)
        } ?: postcard.navigation(this, callback)
    }

    // ---- 系统栏处理 ----
    open fun initStatusBar() {
        // The status bar goes transparent and content is laid out behind the bars;
        // adjustRootViewPadding below then pushes it back out of them.
        window.statusBarColor = Color.TRANSPARENT // 动态设置状态栏背景颜色
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // Android 11 and later: stop fitting the decor to system windows so content draws
            // under the bars.
            window.setDecorFitsSystemWindows(false) // Android 11+ 使用
            window.insetsController?.apply {
                show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()) // Android 11+ 显示状态栏和导航栏
                // The second argument is a mask, so only the light-status-bar bit changes: it is
                // set for light backgrounds and cleared otherwise.
                setSystemBarsAppearance(
                    if (isLightStatusBarBackground) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        } else {
            // Before Android 11, the same result comes from systemUiVisibility flags: toggle the
            // light bit and request layout behind the status and navigation bars.
            window.decorView.apply {
                systemUiVisibility = if (isLightStatusBarBackground) {
                    var flags = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    flags
                } else {
                    systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                }
            }
        }

        // Lets the window extend into a display cutout on the short edges, so the status bar
        // padding is measured from the true top.
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES

        // Subclasses can keep the edge-to-edge layout but opt out of the padding by returning
        // false from enableRootViewPaddingAdjust.
        if (enableRootViewPaddingAdjust()) adjustRootViewPadding(window.decorView)

    }

    /**
     * When false, onCreate skips initStatusBar entirely, so neither the transparent bars nor the
     * root padding are applied.
     */
    open val isOpenStatusBarBackground: Boolean
        get() = true

    /**
     * True selects dark status bar icons, for use over a light background.
     */
    open val isLightStatusBarBackground: Boolean
        get() = true

    open val isOpenNavigationBarAdjust: Boolean
        get() = true

    // ---- 生命周期回调 ----
    open fun initView(savedInstanceState: Bundle?) {}
    open fun initData() {}
    open fun observeLiveData() {}
    open fun setupListeners() {}
    open fun observeViewModel() {}

    // ---- 协程支持 ----
    fun launchOnMain(block: suspend CoroutineScope.() -> Unit) {
        // Runs on the main dispatcher that lifecycleScope uses, and is cancelled when the activity
        // is destroyed.
        lifecycleAwareScope.launch(block = block)
    }

    fun launchOnIO(block: suspend CoroutineScope.() -> Unit) {
        lifecycleAwareScope.launch(Dispatchers.IO, block = block)
    }

    fun <T> collectFlow(
        flow: Flow<T>,
        lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: suspend (T) -> Unit
    ) {
        // repeatOnLifecycle starts collecting each time the lifecycle reaches lifecycleState and
        // cancels when it drops below; with STARTED, collection stops in onStop and restarts in
        // onStart.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(lifecycleState) {
                flow.collect { collector(it) }
            }
        }
    }

    // ---- 事件总线 ----
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: EventBusEvent) {}

    /**
     * Delivered to every registered subscriber whose onEvent accepts the event type, on the main
     * thread for BaseActivity subscribers.
     */
    fun postEvent(event: EventBusEvent) {
        EventBus.getDefault().post(event)
    }

    /**
     * EventBus keeps the last sticky event of each type and replays it to subscribers that
     * register later with sticky delivery.
     */
    fun postStickyEvent(event: EventBusEvent) {
        EventBus.getDefault().postSticky(event)
    }

    // region 增强扩展功能 ------------------------------------------
    // ---- 权限处理 ----
    /**
     * 检查权限是否已授予
     */
    fun hasPermission(permission: String): Boolean {
        return XXPermissions.isGranted(this, permission)
    }

    fun hasPermissions(vararg permissions: String): Boolean {
        return XXPermissions.isGranted(this, *permissions)
    }

    /**
     * 单权限请求增强版
     * @param permission 权限字符串
     * @param message 提示信息
     * @param callback 回调
     * @param autoCheck 是否自动检查权限
     */
    fun requestPermission(
        permission: String,
        message: String,
        callback: OnPermissionCallback? = null,
        autoCheck: Boolean = true
    ) {
        // With autoCheck and the permission already granted, the result comes back at once: the
        // hook fires, then the callback gets a one-item list with allGranted true, and no popup
        // appears.
        if (autoCheck && hasPermission(permission)) {
            val granted = mutableListOf(permission)
            onPermissionGranted(permission)
            callback?.onGranted(granted, true)
            return
        }
        showTopTipPopup(message)
        this.permissionCallback = callback
        // The tip popup stays up while the system dialog runs; both result paths dismiss it after
        // notifying the hook and the stored callback.
        XXPermissions.with(this)
            .permission(permission)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (allGranted) onPermissionGranted(permission)
                    this@BaseActivity.permissionCallback?.onGranted(permissions, allGranted)
                    dismissCurrentPopup()
                }

                override fun onDenied(permissions: List<String>, anyPermanentlyDenied: Boolean) {
                    if (anyPermanentlyDenied) {
                        onPermissionPermanentlyDenied(permission)
                        // A permanent denial opens the permission settings page for the denied
                        // permissions, since the system dialog can no longer be shown.
                        XXPermissions.startPermissionActivity(this@BaseActivity, permissions)
                    } else {
                        onPermissionDenied(permission)
                    }
                    this@BaseActivity.permissionCallback?.onDenied(permissions, anyPermanentlyDenied)
                    dismissCurrentPopup()
                }
            })
    }

    /**
     * 多权限请求增强版
     * @param permissions 权限列表
     * @param message 提示信息
     * @param callback 回调
     * @param autoCheck 是否自动检查权限
     */
    fun requestPermissions(
        permissions: List<String>,
        message: String,
        callback: OnPermissionCallback? = null,
        autoCheck: Boolean = true
    ) {
        // For an empty list, all() is true, so the callback is told all is granted with an empty
        // list and nothing is requested.
        if (autoCheck && permissions.all { hasPermissions(it) }) {
            val granted = permissions.toMutableList()
            onPermissionsGranted(permissions)
            callback?.onGranted(granted, true)
            return
        }
        showTopTipPopup(message)
        this.permissionCallback = callback
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (allGranted) onPermissionsGranted(permissions)
                    this@BaseActivity.permissionCallback?.onGranted(permissions, allGranted)
                    dismissCurrentPopup()
                }

                override fun onDenied(permissions: List<String>, anyPermanentlyDenied: Boolean) {
                    if (anyPermanentlyDenied) {
                        onPermissionsPermanentlyDenied(permissions)
                        XXPermissions.startPermissionActivity(this@BaseActivity, permissions)
                    } else {
                        onPermissionsDenied(permissions)
                    }
                    this@BaseActivity.permissionCallback?.onDenied(permissions, anyPermanentlyDenied)
                    dismissCurrentPopup()
                }
            })
    }

    // region | 权限回调方法（可复写） |
    open fun onPermissionGranted(permission: String) {}
    open fun onPermissionDenied(permission: String) {}
    open fun onPermissionPermanentlyDenied(permission: String) {}
    open fun onPermissionsGranted(permissions: List<String>) {}
    open fun onPermissionsDenied(permissions: List<String>) {}
    open fun onPermissionsPermanentlyDenied(permissions: List<String>) {}
    // endregion

    // ---- UI工具增强 ----
    fun showLoading(context: Context, textTip: String) {
        // Clearing any earlier dialog first keeps only one loading dialog on screen and in
        // loadingDialog.
        dismissLoading()
        loadingDialog = LoadingDialog.showDialog(context, textTip, false, null)
    }

    fun dismissLoading() {
        loadingDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    fun showToast(
        message: String,
        duration: Int = Toast.LENGTH_SHORT
    ) = Toast.makeText(this, message, duration).show()

    fun showSnackbar(
        message: String,
        duration: Int = Snackbar.LENGTH_SHORT,
        actionText: String? = null,
        action: (() -> Unit)? = null
    ) {
        // Reads _binding rather than binding, so a snackbar asked for after onDestroy is skipped
        // without throwing.
        _binding?.root?.let {
            Snackbar.make(it, message, duration).apply {
                if (actionText != null && action != null) {
                    setAction(actionText) { action() }
                }
            }.show()
        }
    }

    fun showTopTipPopup(
        message: String,
        popupWidth: Int? = null,
        offsetY: Int = 200,
        animation: PopupAnimation = PopupAnimation.ScaleAlphaFromCenter,
        onListenerCallback: (() -> Unit)? = null
    ) {
        // Without popupWidth, the popup is the screen width minus 40dp, which leaves a 20dp margin
        // on each side when centered.
        val contentWidth = popupWidth ?: (ScreenUtils.getScreenWidth(this) - DpPxUtils.dpToPx(this, 40f))
        dismissCurrentPopup()
        // The popup is shown inside also, then stored in currentPopup, so dismissCurrentPopup can
        // later close it.
        currentPopup = XPopup.Builder(this)
            .popupAnimation(animation)
            .isCenterHorizontal(true)
            .popupWidth(contentWidth)
            .offsetY(offsetY)
            .asCustom(TopTipPopup(this).setMessage(message))
            .also { popup ->
                popup.show()
            }
    }

    fun dismissCurrentPopup() {
        // Safe to call with no popup; currentPopup is cleared so a second call does nothing.
        currentPopup?.dismiss()
        currentPopup = null
    }
    // endregion
}
