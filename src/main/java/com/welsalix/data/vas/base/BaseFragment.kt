package com.welsalix.data.vas.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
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
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.welsalix.data.vas.common.utils.StatusBarUtils
import com.welsalix.data.vas.ui.view.LoadingDialog
import com.welsalix.data.vas.utlis.DpPxUtils
import com.welsalix.data.vas.utlis.ScreenUtils
import com.welsalix.data.vas.widget.TopTipPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 基础Fragment类
 *
 * 提供通用的Fragment功能，包括：
 * - ViewBinding支持
 * - ViewModel创建和管理
 * - ARouter注入支持
 * - 权限处理
 * - UI反馈（Toast、Snackbar、LoadingDialog、TopTipPopup）
 * - 生命周期管理
 * - 状态栏处理
 *
 * 使用示例：
 * ```kotlin
 * class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>(
 *     FragmentHomeBinding::inflate,
 *     HomeViewModel::class.java
 * ) {
 *     override fun initView(bundle: Bundle?) {
 *         // 初始化UI
 *     }
 *
 *     override fun initData() {
 *         // 初始化数据
 *     }
 * }
 * ```
 *
 * @param VB ViewBinding类型
 * @param VM ViewModel类型
 * @property bindingInflater ViewBinding的inflate方法
 * @property viewModelClass ViewModel的Class对象，默认为NoOpViewModel
 */
abstract class BaseFragment<VB : ViewBinding, VM : ViewModel>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val viewModelClass: Class<VM> = NoOpViewModel::class.java as Class<VM>
) : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Outside that span the binding getter
     * throws NullPointerException.
     */
    private var _binding: VB? = null

    /**
     * ViewBinding实例
     *
     * 在onCreateView中创建，在onDestroyView中释放
     * 使用此属性访问View，不要缓存
     *
     * @return 当前的ViewBinding实例
     */
    val binding: VB get() = _binding!!

    /**
     * ViewModel实例
     *
     * 使用by lazy延迟创建，首次访问时初始化
     * 使用ViewModelProvider(this)创建，作用域为当前Fragment
     *
     * @return ViewModel实例
     */
    val viewModel: VM by lazy {
        // Scoped to the fragment, not its view, so the same instance survives view recreation. The
        // fragment must already be attached when this first runs, or ViewModelProvider throws
        // IllegalStateException.
        ViewModelProvider(this).get(viewModelClass)
    }

    /**
     * 当前显示的 TopTipPopup 实例
     */
    private var currentPopup: BasePopupView? = null

    /**
     * 当前的权限回调
     */
    private var permissionCallback: OnPermissionCallback? = null

    /**
     * 加载对话框
     */
    private var loadingDialog: LoadingDialog? = null

    // ==================== 生命周期方法 ====================

    /**
     * 创建Fragment视图
     *
     * 使用ViewBinding创建视图
     *
     * @param inflater 布局加载器
     * @param container 父容器
     * @param savedInstanceState 保存的状态
     * @return Fragment视图的根View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the FragmentManager adds the returned root to the
        // container itself.
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    /**
     * 视图创建完成
     *
     * 初始化ARouter注入、EventBus注册、状态栏、初始化视图、数据和监听器
     *
     * @param savedInstanceState 保存的状态
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Status bar setup reads binding.root, so it must run here, after onCreateView has set
        // _binding. The ARouter inject call fills @Autowired fields before initView and initData
        // read them.
        super.onViewCreated(view, savedInstanceState)
        
        // 初始化状态栏
        initStatusBar()

        // 初始化ARouter注入
        ARouter.getInstance().inject(this)

        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if the same subscriber registers twice. Registration works because
            // onEvent carries @Subscribe.
            EventBus.getDefault().register(this)
        }

        // 让ViewModel观察生命周期
        if (viewModel is LifecycleObserver) {
            // The observer is bound to the view lifecycle, not the fragment, so it is removed when
            // the view is destroyed. The ViewModel itself stays and is added again when the view
            // is recreated. This check is also the first access to viewModel, which creates it.
            viewLifecycleOwner.lifecycle.addObserver(viewModel as LifecycleObserver)
        }

        // 初始化
        initView(savedInstanceState)
        initData()
        setupListeners()
        
        // 观察数据
        observeLiveData()
        // Observers are attached after initData, so a value set synchronously in initData reaches
        // them only if the source replays its latest value, as LiveData and StateFlow do.
        observeViewModel()
    }

    /**
     * 销毁Fragment视图
     *
     * 释放ViewBinding引用，取消EventBus注册
     */
    override fun onDestroyView() {
        // This undoes the registration made in onViewCreated, so no event reaches onEvent while
        // there is no view. The binding is cleared after super, and the tip popup is closed so it
        // does not outlive the view.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        _binding = null
        // 清理权限回调
        permissionCallback = null
        // 清理 TopTipPopup
        dismissCurrentPopup()
        dismissLoading()
        loadingDialog = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // ==================== 协程支持 ====================

    /**
     * 视图生命周期作用域
     *
     * 使用viewLifecycleOwner的生命周期作用域，视图销毁时自动取消
     */
    val lifecycleAwareScope: CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    /**
     * 在视图生命周期作用域中启动协程（使用作用域默认的调度器）
     *
     * @param block 协程代码块
     */
    fun launchOnMain(block: suspend CoroutineScope.() -> Unit) {
        // Runs on the lifecycleScope default, the main dispatcher, and is cancelled when the view
        // is destroyed. viewLifecycleOwner throws IllegalStateException if this is called while no
        // view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            block()
        }
    }

    /**
     * 在IO线程启动协程
     *
     * @param block 协程代码块
     */
    fun launchOnIO(block: suspend CoroutineScope.() -> Unit) {
        // The block runs off the main thread, so any UI work inside it has to switch back to Main.
        // It is still cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            block()
        }
    }

    /**
     * 收集Flow数据
     *
     * 生命周期至少处于指定状态时收集，默认STARTED状态
     * 低于该状态时自动取消，避免不必要的资源消耗
     *
     * @param flow 要收集的Flow
     * @param lifecycleState 生命周期最小状态，默认STARTED
     * @param collector 数据收集回调
     */
    fun <T> collectFlow(
        flow: Flow<T>,
        lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: suspend (T) -> Unit
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view lifecycle drops below lifecycleState and
            // starts again from the beginning when it returns. A cold flow is therefore re-run on
            // every return, for example each time the fragment comes back to STARTED. The outer
            // launch stays suspended until the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(lifecycleState) {
                flow.collect { collector(it) }
            }
        }
    }

    // ==================== 抽象方法 ====================

    /**
     * 初始化视图
     *
     * 在onViewCreated中调用，用于初始化UI组件、设置RecyclerView等
     *
     * @param savedInstanceState 保存的状态
     */
    open fun initView(savedInstanceState: Bundle?) {}

    /**
     * 初始化数据
     *
     * 在onViewCreated中调用，用于加载数据、设置数据源等
     */
    open fun initData() {}

    /**
     * 设置监听器
     *
     * 在onViewCreated中调用，用于设置点击事件、监听器等
     */
    open fun setupListeners() {}

    /**
     * 观察LiveData
     *
     * 在onViewCreated中调用，用于观察ViewModel中的LiveData
     *
     * 示例：
     * ```kotlin
     * override fun observeLiveData() {
     *     viewModel.userName.observe(viewLifecycleOwner) { name ->
     *         // 更新UI
     *     }
     * }
     * ```
     */
    open fun observeLiveData() {}

    /**
     * 观察ViewModel
     *
     * 在onViewCreated中调用，用于观察ViewModel中的StateFlow/Flow
     *
     * 示例：
     * ```kotlin
     * override fun observeViewModel() {
     *     collectFlow(viewModel.uiState) { state ->
     *         // 根据状态更新UI
     *     }
     * }
     * ```
     */
    open fun observeViewModel() {}

    // ==================== 状态栏处理 ====================

    /**
     * 获取默认的导航回调
     *
     * 子类可以覆盖此属性提供自定义默认回调
     */
    open val defaultNavCallback: NavCallback = object : NavCallback() {
        override fun onArrival(postcard: Postcard?) {
        }

        override fun onInterrupt(postcard: Postcard?) {
            // postcard may be null, in which case the path shows as "null". Arrival is ignored.
            showSnackbar("路由被拦截: ${postcard?.path}")
        }

        override fun onLost(postcard: Postcard?) {
            showSnackbar("路由丢失: ${postcard?.path}")
        }
    }

    /**
     * 初始化状态栏
     *
     * 在 onViewCreated 中调用，透明化状态栏、启用全屏布局、设置图标颜色并调整根布局 padding
     *
     * 相关配置方法：
     * - [enableStatusBarPadding] 是否启用状态栏 padding（默认 true）
     * - [isLightStatusBarBackground] 是否是浅色背景（决定状态栏图标颜色，默认 true）
     */
    fun initStatusBar() {
        // 透明化状态栏
        StatusBarUtils.transparentStatusBar(requireActivity())
        // 启用全屏（布局延伸到状态栏下方）
        StatusBarUtils.enableLayoutFullScreen(requireActivity())
        // 设置状态栏图标颜色
        StatusBarUtils.setLightStatusBarBackground(
            requireActivity(),
            isLightStatusBarBackground()
        )
        // Needs binding.root, so this is valid only while the view exists.
        StatusBarUtils.adjustRootPaddingForStatusBar(
            binding.root,
            enableStatusBarPadding()
        )
    }

    /**
     * 是否启用状态栏 padding
     *
     * 默认启用，让内容避开状态栏
     *
     * @return true 启用状态栏 padding，false 不启用
     */
    open fun enableStatusBarPadding(): Boolean = true

    /**
     * 是否启用根视图 padding 调整
     *
     * 默认返回 true
     *
     * @return true 启用根视图 padding 调整，false 不启用
     */
    open fun enableRootViewPaddingAdjust(): Boolean = true

    /**
     * 是否是白色的页面
     *
     * 默认返回 true（浅色背景），状态栏图标为深色（黑色）
     *
     * @return true 为浅色背景，状态栏图标为深色；false 为深色背景，状态栏图标为浅色（白色）
     */
    open fun isLightStatusBarBackground(): Boolean = true

    // ==================== 参数传递处理 ====================

    /**
     * 获取服务实例（通过类型）
     *
     * @param cls 服务类型
     * @return 服务实例
     */
    fun <T> getService(cls: Class<T>): T {
        // Looks the provider up by type. The cast to T is unchecked, so a wrong T shows up as
        // ClassCastException where the result is used.
        return ARouter.getInstance().navigation(cls)
    }

    /**
     * 获取服务实例（通过路径）
     *
     * @param path 服务路径
     * @return 服务实例
     */
    fun <T> getService(path: String): T {
        // Navigation without a context returns the object registered at path. The cast to T is
        // unchecked.
        return ARouter.getInstance().build(path).navigation() as T
    }

    // ==================== 路由跳转处理 ====================

    /**
     * 安全的路由跳转方法
     *
     * Fragment未附加到Activity时不执行跳转
     *
     * @param path 路由路径
     * @param bundle 传递的参数
     * @param flags Intent标志位
     * @param requestCode 请求码，使用startActivityForResult时需要
     * @param callback 路由回调
     */
    fun navigate(
        path: String,
        bundle: Bundle? = null,
        flags: Int? = null,
        requestCode: Int? = null,
        callback: NavCallback? = null
    ) {
        // ARouter needs an Activity to start the target. When detached this returns quietly, so
        // the callback is not called.
        val activity = activity ?: return

        // Flags are applied only when given. A non-null requestCode takes the
        // startActivityForResult path.
        val postcard = ARouter.getInstance().build(path)
        
        // 设置参数
        if (bundle != null) {
            postcard.with(bundle)
        }
        
        // 设置Intent标志位
        flags?.let { postcard.withFlags(it) }

        // 执行路由跳转
        if (requestCode != null) {
            // 使用 startActivityForResult 跳转
            postcard.navigation(activity, requestCode, callback)
        } else {
            // 普通跳转
            postcard.navigation(activity, callback)
        }
    }

    // ==================== 事件总线支持 ====================
    //
    // BaseFragment 在 onViewCreated 中注册 EventBus，在 onDestroyView 中取消注册。
    // 子类重写 onEvent() 处理接收到的事件，使用 postEvent() 或 postStickyEvent() 发送事件。
    //
    // 示例：
    // // 定义事件类
    // data class UserLoginEvent(val userId: String) : EventBusEvent
    //
    // // 接收事件
    // override fun onEvent(event: EventBusEvent) {
    //     when (event) {
    //         is UserLoginEvent -> handleUserLogin(event.userId)
    //     }
    // }
    //
    // // 发送事件
    // postEvent(UserLoginEvent("user123"))
    // ======================================================================

    /**
     * 事件总线标记接口
     *
     * 所有通过 EventBus 传递的事件都应该实现此接口，以便在 onEvent 方法中统一处理。
     *
     * 使用示例：
     * ```kotlin
     * data class MessageEvent(val message: String) : EventBusEvent
     *
     * override fun onEvent(event: EventBusEvent) {
     *     when (event) {
     *         is MessageEvent -> showToast(event.message)
     *     }
     * }
     * ```
     *
     */
    interface EventBusEvent

    /**
     * 接收事件方法
     *
     * 当有事件发送到 EventBus 时，会自动调用此方法。
     * 子类可以重写此方法来处理特定类型的事件。
     *
     * 在主线程（ThreadMode.MAIN）执行，可直接更新 UI。
     *
     * 使用示例：
     * ```kotlin
     * override fun onEvent(event: EventBusEvent) {
     *     when (event) {
     *         is UserLoginEvent -> {
     *             // 处理用户登录事件
     *             handleUserLogin(event.userId)
     *         }
     *         is MessageEvent -> {
     *             // 处理消息事件
     *             showMessage(event.message)
     *         }
     *     }
     * }
     * ```
     *
     * @param event 接收到的事件对象，需要类型转换后使用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: EventBusEvent) {
        // 子类重写此方法处理事件
    }

    /**
     * 发送 EventBus 事件
     *
     * 将事件发送到 EventBus，所有订阅了该事件类型的订阅者都会接收到。
     *
     * 使用示例：
     * ```kotlin
     * // 发送用户登录事件
     * postEvent(UserLoginEvent("user123"))
     *
     * // 发送消息事件
     * postEvent(MessageEvent("Hello World"))
     * ```
     *
     */
    fun postEvent(event: EventBusEvent) {
        // Delivery to this fragment's onEvent happens on the main thread because of
        // ThreadMode.MAIN, whatever thread posts.
        EventBus.getDefault().post(event)
    }

    /**
     * 发送粘性事件
     *
     * 粘性事件与普通事件的区别：
     * - 普通事件：如果没有订阅者，事件会被丢弃
     * - 粘性事件：即使没有订阅者，事件也会被保存，新订阅者可以立即获取
     *
     * 使用场景：
     * - 需要保存最新状态的事件（如用户登录状态）
     * - 解决订阅者注册时机晚于事件发送的问题
     *
     * 使用示例：
     * ```kotlin
     * // 发送粘性事件
     * postStickyEvent(UserLoginEvent("user123"))
     * ```
     *
     * @param event 要发送的粘性事件对象
     */
    fun postStickyEvent(event: EventBusEvent) {
        // EventBus keeps the event after posting. Only subscribers declared with sticky = true
        // receive the kept copy when they register, and onEvent here is not one of them.
        EventBus.getDefault().postSticky(event)
    }

    // ==================== 权限处理 ====================

    /**
     * 检查权限是否已授予
     *
     * 用于检查单个权限是否已经授予，context 为空时返回 false
     *
     */
    fun hasPermission(permission: String): Boolean {
        // Returns false when the fragment has no context.
        return context?.let { XXPermissions.isGranted(it, permission) } ?: false
    }

    /**
     * 检查多个权限是否都已授予
     *
     * 用于检查多个权限是否都已授予，context 为空时返回 false
     *
     */
    fun hasPermissions(vararg permissions: String): Boolean {
        // True only when every given permission is granted. Returns false when detached.
        return context?.let { XXPermissions.isGranted(it, *permissions) } ?: false
    }

    /**
     * 权限授予成功回调
     *
     * 子类可以重写此方法来处理权限授予事件。
     * 当权限被授予时，会自动调用此方法。
     *
     * 示例：
     * ```kotlin
     * override fun onPermissionGranted(permission: String) {
     *     when (permission) {
     *         Constants.PermissionList.CAMERA -> {
     *             // 相机权限已授予，可以打开相机
     *             openCamera()
     *         }
     *         Constants.PermissionList.RECORD_AUDIO -> {
     *             // 录音权限已授予，可以开始录音
     *             startRecording()
     *         }
     *     }
     * }
     * ```
     *
     * @param permission 已授予的权限
     */
    open fun onPermissionGranted(permission: String) {
        // 子类重写此方法处理权限授予事件
    }

    /**
     * 权限被拒绝回调
     *
     * 子类可以重写此方法来处理权限被拒绝的情况。
     * 当权限被拒绝时，会自动调用此方法。
     *
     * 示例：
     * ```kotlin
     * override fun onPermissionDenied(permission: String) {
     *     when (permission) {
     *         Constants.PermissionList.CAMERA -> {
     *             // 相机权限被拒绝，显示提示
     *             showToast("需要相机权限才能使用此功能")
     *         }
     *         Constants.PermissionList.RECORD_AUDIO -> {
     *             // 录音权限被拒绝，显示提示
     *             showToast("需要录音权限才能使用此功能")
     *         }
     *     }
     * }
     * ```
     *
     * @param permission 被拒绝的权限
     */
    open fun onPermissionDenied(permission: String) {
        // 子类重写此方法处理权限被拒绝事件
    }

    /**
     * 权限永久拒绝回调
     *
     * 子类可以重写此方法来处理权限被永久拒绝的情况。
     * 当用户选择"不再询问"后，会自动调用此方法，随后会跳转到权限设置页面。
     *
     * 示例：
     * ```kotlin
     * override fun onPermissionPermanentlyDenied(permission: String) {
     *     when (permission) {
     *         Constants.PermissionList.CAMERA -> {
     *             showToast("请在设置页面开启相机权限")
     *         }
     *     }
     * }
     * ```
     *
     * @param permission 被永久拒绝的权限
     */
    open fun onPermissionPermanentlyDenied(permission: String) {
        // 子类重写此方法处理权限永久拒绝事件
    }

    /**
     * 多个权限授予成功回调
     *
     * 子类可以重写此方法来处理多个权限授予事件。
     * 当所有请求的权限都被授予时，会自动调用此方法。
     *
     * 示例：
     * ```kotlin
     * override fun onPermissionsGranted(permissions: List<String>) {
     *     // 检查是否所有必要的权限都已授予
     *     if (permissions.contains(Constants.PermissionList.CAMERA) &&
     *         permissions.contains(Constants.PermissionList.RECORD_AUDIO)) {
     *         // 相机和录音权限都已授予，可以开始录制视频
     *         startVideoRecording()
     *     }
     * }
     * ```
     *
     * @param permissions 已授予的权限列表
     */
    open fun onPermissionsGranted(permissions: List<String>) {
        // 子类重写此方法处理多个权限授予事件
    }

    /**
     * 多个权限被拒绝回调
     *
     * 子类可以重写此方法来处理多个权限被拒绝的情况。
     * 当请求的权限被拒绝（未永久拒绝）时，会自动调用此方法。
     *
     * 示例：
     * ```kotlin
     * override fun onPermissionsDenied(permissions: List<String>) {
     *     showToast("需要以下权限才能使用此功能：${permissions.joinToString(", ")}")
     * }
     * ```
     *
     * @param permissions 被拒绝的权限列表
     */
    open fun onPermissionsDenied(permissions: List<String>) {
        // 子类重写此方法处理多个权限被拒绝事件
    }

    /**
     * 多个权限永久拒绝回调
     *
     * 子类可以重写此方法来处理多个权限被永久拒绝的情况。
     * 当用户选择"不再询问"后，会自动调用此方法，随后会跳转到权限设置页面。
     *
     * 示例：
     * ```kotlin
     * override fun onPermissionsPermanentlyDenied(permissions: List<String>) {
     *     showToast("请在设置页面开启以下权限：${permissions.joinToString(", ")}")
     * }
     * ```
     *
     * @param permissions 被永久拒绝的权限列表
     */
    open fun onPermissionsPermanentlyDenied(permissions: List<String>) {
        // 子类重写此方法处理多个权限永久拒绝事件
    }

    /**
     * 请求单个权限
     *
     * 使用步骤：
     * 1. 调用此方法请求权限
     * 2. 在回调中处理权限授予或拒绝
     * 3. 如果权限被永久拒绝，会跳转到权限设置页面
     *
     *
     * @param callback 权限请求回调（可选，权限结果会通过 onPermissionGranted/onPermissionDenied 返回，此回调随后被调用）
     * @param skipIfGranted 为true时，若权限已授予则直接回调成功而不再请求（默认true）
     */
    fun requestPermission(
        permission: String,
        message: String,
        callback: OnPermissionCallback? = null,
        skipIfGranted: Boolean = true
    ) {
        // XXPermissions and the settings screen need the Activity. When detached this returns
        // quietly, and neither the hooks nor the callback are called.
        val context = activity ?: return

        // 已授权直接返回
        if (skipIfGranted && hasPermission(permission)) {
            // When already granted, no tip popup is shown. The callback gets a one-item list with
            // allGranted set to true.
            onPermissionGranted(permission)
            callback?.onGranted(mutableListOf(permission), true)
            return
        }

        // 显示权限请求原因
        showTopTipPopup(message)

        // 保存权限请求回调
        permissionCallback = callback

        // On every result the subclass hook runs first, then the caller's callback, then the tip
        // popup is closed.
        XXPermissions.with(context)
            .permission(permission)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant reaches the callback with allGranted false but does not call
                    // onPermissionGranted.
                    if (allGranted) {
                        onPermissionGranted(permission)
                    }
                    // 调用传入的权限回调
                    callback?.onGranted(permissions, allGranted)
                    // 权限处理完成后关闭 TopTipPopup
                    dismissCurrentPopup()
                }

                override fun onDenied(permissions: MutableList<String>, hasDenied: Boolean) {
                    // A true value is treated as permanent denial: the hook runs and the app's
                    // permission settings screen is opened before the callback is called.
                    if (hasDenied) {
                        // 权限被永久拒绝
                        onPermissionPermanentlyDenied(permission)
                        // 引导用户到设置页面
                        XXPermissions.startPermissionActivity(context, permissions)
                    } else {
                        onPermissionDenied(permission)
                    }
                    // 调用传入的权限回调
                    callback?.onDenied(permissions, hasDenied)
                    // 权限处理完成后关闭 TopTipPopup
                    dismissCurrentPopup()
                }
            })
    }

    /**
     * 请求多个权限
     *
     * 使用步骤：
     * 1. 调用此方法请求多个权限
     * 2. 在回调中处理权限授予或拒绝
     * 3. 如果权限被永久拒绝，会跳转到权限设置页面
     *
     *
     * @param permissions 要请求的权限列表
     * @param callback 权限请求回调（可选，权限结果会通过 onPermissionsGranted/onPermissionsDenied
     *                 返回，此回调随后被调用）
     * @param skipIfGranted 为true时，若权限已全部授予则直接回调成功而不再请求（默认true）
     */
    fun requestPermissions(
        permissions: List<String>,
        message: String,
        callback: OnPermissionCallback? = null,
        skipIfGranted: Boolean = true
    ) {
        val context = activity ?: return

        // 已全部授权直接返回
        if (skipIfGranted && permissions.all { hasPermissions(it) }) {
            onPermissionsGranted(permissions)
            callback?.onGranted(permissions.toMutableList(), true)
            return
        }

        // 显示权限请求原因
        showTopTipPopup(message)


        // 保存权限请求回调
        permissionCallback = callback

        XXPermissions.with(context)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        // The permissions named here is the list XXPermissions passes back, which
                        // shadows the requested list. The hook receives that list, not the one the
                        // caller passed in.
                        onPermissionsGranted(permissions)
                    }
                    // 调用传入的权限回调
                    callback?.onGranted(permissions, allGranted)
                    // 权限处理完成后关闭 TopTipPopup
                    dismissCurrentPopup()
                }

                override fun onDenied(permissions: MutableList<String>, hasDenied: Boolean) {
                    if (hasDenied) {
                        // 权限被永久拒绝
                        onPermissionsPermanentlyDenied(permissions)
                        // 引导用户到设置页面
                        XXPermissions.startPermissionActivity(context, permissions)
                    } else {
                        onPermissionsDenied(permissions)
                    }
                    // 调用传入的权限回调
                    callback?.onDenied(permissions, hasDenied)
                    // 权限处理完成后关闭 TopTipPopup
                    dismissCurrentPopup()
                }
            })
    }

    // ==================== UI反馈方法 ====================

    /**
     * 显示Toast消息
     */
    fun showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, message, duration).show()
    }

    /**
     * 显示TopTipPopup提示框
     *
     * 在屏幕顶部显示一个非阻塞的提示弹窗，支持自定义文本和位置
     * 显示前会先关闭当前的弹窗，保证同一时间只显示一个
     *
     * 使用示例：
     * ```kotlin
     * // 显示默认宽度（屏幕宽度减去40dp边距）
     * showTopTipPopup("请求权限，请点击允许")
     *
     * // 显示自定义宽度
     * showTopTipPopup("权限提示", width = 600)
     *
     * // 显示自定义位置（距离顶部100px）
     * showTopTipPopup("权限提示", offsetY = 100)
     * ```
     *
     * @param message 要显示的文本内容
     * @param width 弹窗宽度（像素），默认为null表示使用屏幕宽度减去40dp边距
     * @param offsetY 距离顶部的偏移量（像素），默认200px
     * @param popupAnimation 弹窗动画类型，默认ScaleAlphaFromCenter（渐显缩放动画）
     * @param callback 回调（当前未使用）
     */
    fun showTopTipPopup(
        message: String,
        width: Int? = null,
        offsetY: Int = 200,
        popupAnimation: PopupAnimation = PopupAnimation.ScaleAlphaFromCenter,
        callback: (() -> Unit)? = null
    ) {
        // Without a context nothing is shown and any earlier popup is left open. Otherwise the
        // previous popup is closed first, so only one is ever shown. Example of the default width:
        // if 40dp converts to 120px on a 1080px-wide screen, the popup is 960px wide.
        val context = context ?: return
        
        // 如果未指定宽度，使用屏幕宽度减去40dp边距
        val popupWidth = width ?: (ScreenUtils.getScreenWidth(context) - DpPxUtils.dpToPx(context, 40f))
        
        // 关闭当前显示的弹窗（如果有）
        dismissCurrentPopup()
        
        // 创建弹窗
        val popup = XPopup.Builder(context)
            .popupAnimation(popupAnimation) // 设置弹窗动画
            .isCenterHorizontal(true) // 水平居中
            .popupWidth(popupWidth) // 设置宽度
            .offsetY(offsetY) // 设置距离顶部的偏移量
            .asCustom(TopTipPopup(context).setMessage(message))
        
        // The reference is stored so dismissCurrentPopup and onDestroyView can close this popup
        // later.
        popup.show()
        // 保存当前弹窗引用
        currentPopup = popup
    }

    /**
     * 关闭当前显示的弹窗（如果有）
     */
    fun dismissCurrentPopup() {
        // Can be called repeatedly. After the first call the reference is null and further calls
        // do nothing.
        currentPopup?.dismiss()
        currentPopup = null
    }

    /**
     * 显示Snackbar消息
     *
     * 可选设置action
     *
     */
    fun showSnackbar(
        message: String,
        duration: Int = Snackbar.LENGTH_SHORT,
        actionText: String? = null,
        action: (() -> Unit)? = null
    ) {
        val view = _binding?.root ?: return
        Snackbar.make(view, message, duration).apply {
            // The action is set only when both the text and the lambda are given.
            if (actionText != null && action != null) {
                setAction(actionText) { action() }
            }
        }.show()
    }

    /**
     * 显示加载对话框
     *
     */
    fun showLoading(context: Context, textTip: String) {
        // 关闭之前的加载对话框
        dismissLoading()
        
        // 创建新的加载对话框
        loadingDialog = LoadingDialog.showDialog(
            context = context,
            textTips = textTip,
            cancelable = false,
            canceledOnTouchOutside = null
        )
    }

    /**
     * 隐藏加载对话框
     *
     */
    fun dismissLoading() {
        // Dismisses only a dialog that is still showing. The reference is kept until showLoading
        // replaces it.
        loadingDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

}
