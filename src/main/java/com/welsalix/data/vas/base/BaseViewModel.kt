/*
 * Provides a base ViewModel whose request helpers run a suspend network call on a private
 * main-thread coroutine scope, publish loading and error text through LiveData, and turn failures
 * into toasts. executeRequest, executeRequestAny and executeRequestDataAny each switch loading on
 * and launch the call with a CoroutineExceptionHandler that resets loading and toasts thrown
 * errors, then hand the result to caller callbacks. Non-success status codes go through codeError.
 * Its 401 branch tears down the session and WebSocket, then calls startActivity to show the
 * server-selection screen. onCleared cancels the scope, so pending requests are cancelled with it.
 */
package com.welsalix.data.vas.base

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.welsalix.data.vas.R
import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.common.net.BaseResponse
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.net.okWs.WebSocketGlobalMonitor
import com.welsalix.data.vas.net.okWs.WebSocketHelper
import com.welsalix.data.vas.ui.login.SelectServerIDActivity
import com.welsalix.data.vas.utlis.ActivityStack
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.LogUtil
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toast
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 基类ViewModel
 *
 * 包含网络状态、返回状态错误码问题统一
 *
 * 工作原理：
 * 使用一个 LiveData _loadingState 来跟踪加载状态。在发起网络请求时（showLoading 为 true），将此状态设置为 true，请求完成后设置为 false。
 * 提供一个公共的 LiveData loadingState 供 UI 层观察加载状态的变化。
 */
open class BaseViewModel : ViewModel(), LifecycleObserver {
    // 创建一个自己的 CoroutineScope，在 onCleared 时取消
    val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    // 加载状态
    internal val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = _loadingState

    // 用于发送错误消息的 LiveData
    internal val _errorMessage = MutableLiveData<String>()
    /**
     * Holds the latest error text from any request helper. LiveData replays its last value to new
     * observers, so clearErrorMessage resets it to null to keep an old message from reappearing.
     */
    val errorMessage: LiveData<String> = _errorMessage

    // 上次显示 Toast 的时间
    private var lastToastTime = 0L
    // 自定义 Toast 方法，2秒防抖
    private fun safeToast(@StringRes id: Int) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastToastTime > 2000) { // 只有在距离上次 Toast 超过 2 秒时才显示
            toast(MineApplication.instance, id) // 使用 ID 来获取字符串
            lastToastTime = currentTime // 更新上次显示 Toast 的时间
        }
    }

    // 自定义 Toast 方法，1秒防抖
    private fun safeToast(message: String) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastToastTime > 1000) { // 只有在距离上次 Toast 超过 1 秒时才显示
            toast(MineApplication.instance, message)
            lastToastTime = currentTime // 更新上次显示 Toast 的时间
        }
    }

    //用于处理特定的状态码和错误消息。
    internal fun codeError(code: Int, msg: String) {
        // The 401 branch ends the session. Codes 402, 403, 404 and 422 show fixed string
        // resources, and any other code toasts the msg passed in.
        when (code) {
            401 -> {
                toast(MineApplication.instance, msg)
                //退出到选择服务器页
                MineApplication.instance.cleanupMessageQueue()
                MineApplication.resetCoroutineScope()
                // MMKVUtils.clear runs before the three putString calls below, so those keys end
                // up written back as empty strings instead of being left absent.
                MMKVUtils.clear()
                // Stops the heartbeat and removes the state listener ahead of disconnect.
                // startActivity repeats the removal and disconnect when WebSocketHelper reports it
                // is initialized.
                WebSocketGlobalMonitor.stopHeartbeatTimer()
                WebSocketGlobalMonitor.removeListener()  // 取消监听WebSocket状态变化
                WebSocketGlobalMonitor.disconnect()
                MMKVUtils.putString(AppConfig.BASE_HOST_SERVICE_ID, "")
                MMKVUtils.putString("Authorization", "")
                MMKVUtils.putString("refreshToken", "")
                // Passes the application context, which is why startActivity sets
                // FLAG_ACTIVITY_NEW_TASK.
                startActivity(MineApplication.instance)
            }

            402 -> toast(MineApplication.instance, R.string.error_402)
            403 -> toast(MineApplication.instance, R.string.error_403)
            404 -> toast(MineApplication.instance, R.string.error_404)
            422 -> toast(MineApplication.instance, R.string.error_422)
            else -> toast(MineApplication.instance, msg)
        }
    }

    // 清除错误消息
    fun clearErrorMessage() {
        _errorMessage.value = null
    }


    /**
     * 执行网络请求的核心方法
     *
     * @param T 请求结果的数据类型
     * @param showLoading 是否显示加载状态，默认为true
     * @param request 网络请求的挂起函数
     * @param onSuccess 请求成功的回调
     * @param codeError 自定义的错误码处理逻辑
     * @param url 请求地址，用于区分版本检查接口
     * @param onError 通用的错误处理逻辑
     * @param onMsgError 返回带错误信息时的回调
     */
    fun <T> executeRequest(
        showLoading: Boolean = true,
        request: suspend () -> BaseResponse<T>,
        onSuccess: (T?) -> Unit,
        codeError: (T) -> Unit = {},
        url: String = "",
        onError: (Throwable) -> Unit = {},
        onMsgError: (String) -> Unit = {},
    ) {
        // LiveData.value must be set on the main thread, so executeRequest has to be called from
        // it. Loading is turned off either after request() returns or in the exception handler.
        if (showLoading) _loadingState.value = true
        // The handler catches anything thrown by request() or by the callbacks in the launched
        // block. Because the scope uses a SupervisorJob, one failing request does not cancel the
        // others.
        val exceptionHandler = object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, error: Throwable) {
                _loadingState.value = false
                val errorMessage = error.message ?: "网络请求失败，请稍后重试"
                _errorMessage.value = errorMessage
                LogUtil.e("---exceptionHandler-----------${error.message}")
                // Matching is on substrings of the message, and the first hit wins. A message with
                // none of them, such as a timeout text, is toasted verbatim.
                when {
                    errorMessage.contains("IllegalStateException") -> toast(
                        MineApplication.instance,
                        "出小差了"
                    )

                    errorMessage.contains("Failed to connect to") -> toast(
                        MineApplication.instance,
                        "网络出小差了"
                    )

                    errorMessage.contains("Unable to resolve host") -> toast(
                        MineApplication.instance,
                        "网络异常，请稍后重试"
                    )

                    // WebSocketClient errors show no toast, but they still set _errorMessage and
                    // still reach onError below.
                    errorMessage.contains("WebSocketClient") -> {
                        // 不处理
                    }

                    else -> toast(MineApplication.instance, errorMessage)
                }
                onError(error)
            }
        }
        // Dispatchers.Main.immediate starts the block at once when already on the main thread, and
        // it runs up to the first suspension inside request().
        viewModelScope.launch(exceptionHandler) {
            val response = request()
            _loadingState.value = false
            // Branch order matters. A 200 with null data is not a success: with an empty msg it
            // takes the second branch, where codeError(200, message) falls to its else case and
            // toasts message.
            when {
                response.code == 200 && response.data != null -> {
                    onSuccess(response.data)
                }
                // This branch is checked before the url test, so a version check with an empty msg
                // takes this path. It passes response.message, not msg, to codeError.
                response.msg.isEmpty() -> {
                    val errorMessage = response.message ?: "请求失败，错误码: ${response.code}"
                    _errorMessage.value = errorMessage
                    this@BaseViewModel.codeError(response.code, response.message)
                    response.data?.let(codeError)
                }

                (url == "apkVersion/checkVersion") -> {
                    // For the version check with a non-empty msg, only _errorMessage and
                    // onMsgError are updated. There is no toast, no codeError and no data
                    // callback.
                    val errorMessage = response.msg ?: "请求失败，错误码: ${response.code}"
                    _errorMessage.value = errorMessage
                    onMsgError(response.msg)
                }

                else -> {
                    // The generic failure path calls onMsgError first, then the shared codeError
                    // (a toast or the 401 logout), and then the caller's codeError, only when data
                    // is non-null.
                    val errorMessage = response.msg ?: "请求失败，错误码: ${response.code}"
                    _errorMessage.value = errorMessage
                    onMsgError(response.msg)
                    this@BaseViewModel.codeError(response.code, response.msg)
                    response.data?.let(codeError)
                }
            }
        }
    }


    // 请求结果按 BaseResponse 解析，成功时以 JSON 字符串回调 data
    @Suppress("UNCHECKED_CAST")
    fun <T> executeRequestAny(
        showLoading: Boolean = true,
        request: suspend () -> T,
        onSuccess: (T) -> Unit,
        codeError: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ) {
        // Same main-thread rule as executeRequest.
        if (showLoading) _loadingState.value = true

        // Unlike executeRequest's handler, this one has no case for host-resolution or
        // WebSocketClient messages, so those are toasted as they are.
        val exceptionHandler = object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, error: Throwable) {
                _loadingState.value = false
                val errorMessage = error.message ?: "网络请求失败，请稍后重试"
                _errorMessage.value = errorMessage

                LogUtil.e("---exceptionHandler-----------" + error.message)
                when {
                    errorMessage.contains("IllegalStateException") -> toast(
                        MineApplication.instance,
                        "出小差了"
                    )

                    errorMessage.contains("Failed to connect to") -> toast(
                        MineApplication.instance,
                        "网络出小差了"
                    )

                    else -> toast(MineApplication.instance, errorMessage)
                }
                onError(error)
            }
        }

        viewModelScope.launch(exceptionHandler) {
           val response1 =  request()
            _loadingState.value = false
              // Parses response1.toString() with Gson, so the result's toString must yield JSON
              // shaped like BaseResponse.
              val response: BaseResponse<String>  = GsonUtils.parserJsonToBean(response1.toString(), BaseResponse::class.java)
            ExtUtils.logE("-------response------${response1}-")
            when {
                response.code == 200 && response.data != null -> {
                    // data is serialised back to a JSON string and handed to onSuccess through an
                    // unchecked cast, so onSuccess receives that String whatever T is.
                    var response2 =GsonUtils.toJsonString(response.data)
                    ExtUtils.logE("-------response-----baseResponse---${response2}-")
                    onSuccess(response2 as T)
                }

                else -> {
                    // Any non-success, including a 200 with null data, goes to the shared
                    // codeError with msg. The caller's codeError gets the unparsed response1.
                    val errorMessage = response.msg ?: "请求失败，错误码: ${response.code}"
                    _errorMessage.value = errorMessage
                    this@BaseViewModel.codeError(response.code, response.msg)
                    codeError(response1)
                }
            }
        }
    }

    // 请求结果不做解析，直接以字符串回调
    @Suppress("UNCHECKED_CAST")
    fun <T> executeRequestDataAny(
        showLoading: Boolean = true,
        request: suspend () -> T,
        onSuccess: (T) -> Unit,
        codeError: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ) {
        if (showLoading) _loadingState.value = true

        // This handler works like executeRequestAny's: it resets loading, stores the message,
        // toasts by substring and calls onError.
        val exceptionHandler = object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, error: Throwable) {
                _loadingState.value = false
                val errorMessage = error.message ?: "网络请求失败，请稍后重试"
                _errorMessage.value = errorMessage

                LogUtil.e("---exceptionHandler-----------" + error.message)
                when {
                    errorMessage.contains("IllegalStateException") -> toast(
                        MineApplication.instance,
                        "出小差了"
                    )

                    errorMessage.contains("Failed to connect to") -> toast(
                        MineApplication.instance,
                        "网络出小差了"
                    )

                    else -> toast(MineApplication.instance, errorMessage)
                }
                onError(error)
            }
        }

        // There is no status check or parsing here. Whatever request() returns is converted with
        // toString and passed to onSuccess through the unchecked cast, so error responses also
        // reach onSuccess.
        viewModelScope.launch(exceptionHandler) {
            val response = request()
            _loadingState.value = false
            onSuccess(response.toString() as T)
        }
    }


    /**
     * Cancelling the scope cancels every request still running, so their callbacks are not
     * expected after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        // 在 ViewModel 销毁时取消所有协程
        viewModelScope.cancel()
    }

    /*---------------------------------生命周期---------------------------------*/

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onLifeResume() {}

    /**
     * Each hook is an empty open method that runs only once this instance is added as an observer
     * of a Lifecycle. Subclasses override just the events they need.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onLifePause() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onLifeDestroy() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onLifeCreate() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onLifeStart() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onLifeStop() {}


    /**
     * Opens the server-selection screen. mContext may be the application context, and starting an
     * activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
     */
    fun startActivity(mContext: Context) {
        // 已初始化时断开WebSocket
        if (WebSocketHelper.isInitialized()) {
            // The WebSocket is torn down here even when the early return below follows.
            WebSocketGlobalMonitor.removeListener()  // 取消监听WebSocket状态变化
            WebSocketGlobalMonitor.disconnect()
        }
        val intent = Intent(mContext, SelectServerIDActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK  // 在新的任务栈中启动 SelectServerIDActivity
        // If SelectServerIDActivity is already in ActivityStack, nothing is started and
        // ActivityStack is not cleared, so repeated 401 responses do not open a second copy.
        if (ActivityStack.isActivityExists(SelectServerIDActivity::class.java)) return
        mContext.startActivity(intent)
        ActivityStack.clear()
    }

}
