/*
 * Keeps one OkHttp WebSocket at a time for a fixed url and tracks a volatile connection state that
 * connect, disconnect and the inner listener update. connect builds a request with the configured
 * headers and opens a socket whose events go to webSocketListener. That listener first updates the
 * state and the ReconnectManager, then forwards each event to a copy of the registered listeners.
 * Closes of the current socket that disconnect did not start, and any failure of the current
 * socket, schedule a reconnect whose action calls connect again. Sends go out only in the
 * CONNECTED state, and destroy disconnects, drops listeners and shuts down OkHttp's dispatcher and
 * connection pool.
 */
package com.welsalix.data.vas.net.okWs

import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString

/**
 * WebSocket 客户端类
 *
 * 提供完整的WebSocket连接管理功能，包括：
 * - 连接状态管理
 * - 自动重连机制
 * - 消息发送（文本和二进制）
 * - 加密消息支持
 * - 心跳保活
 *
 * @property url WebSocket服务器地址
 * @property config 配置参数，包括超时时间、重连设置等
 */
class WebSocketClient(
    private val url: String,
    private val config: Config = Config()
) {

    /** WebSocket连接实例 */
    @Volatile
    private var webSocket: WebSocket? = null


    /**
     * 配置参数类
     *
     * @property connectTimeout 连接超时时间（秒）
     * @property readTimeout 读取超时时间（秒）
     * @property writeTimeout 写入超时时间（秒）
     * @property pingInterval 心跳间隔（秒）
     * @property initialReconnectDelay 初始重连延迟
     * @property maxReconnectDelay 最大重连延迟
     * @property maxReconnectRetries 最大重连次数
     * @property headers 自定义HTTP请求头
     */
    data class Config(
        val connectTimeout: Long = 10L,
        val readTimeout: Long = 10L,
        val writeTimeout: Long = 10L,
        val pingInterval: Long = 20L,
        val initialReconnectDelay: Long = 1000L,
        val maxReconnectDelay: Long = 30000L,
        val maxReconnectRetries: Int = -1,//最大重连次数
        val headers: Map<String, String> = emptyMap()
    )

    /**
     * 连接状态枚举
     */
    enum class ConnectionState {
        /** 正在连接 */
        CONNECTING,

        /** 已连接 */
        CONNECTED,

        /** 已断开 */
        DISCONNECTED,

        /** 连接失败 */
        FAILED
    }

    /**
     * OkHttp客户端实例（懒加载）
     */
    private val okHttpClient: OkHttpClient by lazy {
        // Built on first use, from the config given at construction. The ping interval makes
        // OkHttp send pings on its own every pingInterval seconds, 20 by default.
        OkHttpClient.Builder()
            .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
            .readTimeout(config.readTimeout, TimeUnit.SECONDS)
            .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
            .pingInterval(config.pingInterval, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            .retryOnConnectionFailure(true)
            .build()
    }

    /** 当前连接状态 */
    @Volatile
    var connectionState: ConnectionState = ConnectionState.DISCONNECTED
        /**
         * Only this class writes the state, from connect, disconnect and the listener callbacks
         * that run on OkHttp threads.
         */
        private set

    /** 重连管理器 */
    internal val reconnectManager = ReconnectManager(
        initialDelay = config.initialReconnectDelay,
        maxDelay = config.maxReconnectDelay,
        maxRetries = config.maxReconnectRetries,
        reconnectAction = { connect() }
    )

    /** 消息监听器列表 */
    private val listeners = mutableListOf<WebSocketListener>()


    /**
     * 连接
     * 建立WebSocket连接
     */
    fun connect() {
        // Reconnects also come through here via reconnectAction. While a socket is opening or
        // open this returns early, so no second socket is created. A FAILED or DISCONNECTED state
        // lets the call proceed.
        if (connectionState == ConnectionState.CONNECTING || connectionState == ConnectionState.CONNECTED) {
            return
        }
        // The state is set before the request is built, so a connect that arrives during the
        // handshake returns early at the check above.
        connectionState = ConnectionState.CONNECTING
        val requestBuilder = Request.Builder().url(url)
        // 添加自定义请求头
        config.headers.forEach { (key, value) ->
            requestBuilder.addHeader(key, value)
        }
        val request = requestBuilder.build()
        // newWebSocket returns at once. The handshake result arrives later in webSocketListener as
        // onOpen or onFailure, and that moves the state out of CONNECTING.
        webSocket = okHttpClient.newWebSocket(request, webSocketListener)
    }

    /**
     * 销毁WebSocket客户端
     * 释放资源并清理所有监听器
     */
    fun destroy() {
        disconnect()
        clearListeners()
        okHttpClient.dispatcher.executorService.shutdown()
        okHttpClient.connectionPool.evictAll()
    }

    /**
     * 断开WebSocket连接
     * @param code 关闭代码
     * @param reason 关闭原因
     */
    fun disconnect(code: Int = 1000, reason: String = "Normal closure") {
        // The manual flag is set before the close, so onClosed sees it when it checks
        // isManualDisconnect and does not schedule a reconnect.
        reconnectManager.markAsManualDisconnect()
        webSocket?.close(code, reason)
        // Clearing the field makes later callbacks from the closed socket fail the identity check
        // in webSocketListener, so they neither change the state nor schedule a reconnect.
        webSocket = null
        connectionState = ConnectionState.DISCONNECTED
        reconnectManager.cancelReconnect()
    }

    /**
     * 检查是否已连接
     * @return 连接状态
     */
    fun isConnected(): Boolean {
        return connectionState == ConnectionState.CONNECTED
    }

    /**
     * 发送文本消息
     * @param text 要发送的文本
     * @return 是否发送成功
     */
    fun send(text: String): Boolean {
        // Returns false while still CONNECTING instead of queuing. OkHttp's send also returns
        // false once the socket is closing or its outgoing queue is full.
        return if (isConnected()) {
            webSocket?.send(text) ?: false
        } else {
            false
        }
    }

    /**
     * 发送二进制消息
     * @param bytes 要发送的字节数组
     * @return 是否发送成功
     */
    fun send(bytes: ByteString): Boolean {
        return if (isConnected()) {
            webSocket?.send(bytes) ?: false
        } else {
            false
        }
    }


    /**
     * WebSocket监听器实现
     * 处理各种WebSocket事件并通知其他监听器
     */
    val webSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            connectionState = ConnectionState.CONNECTED
            reconnectManager.onConnectSuccess()
            // The list is copied under the lock and the callbacks run outside it. A listener can
            // therefore add or remove listeners during a callback without breaking the iteration.
            synchronized(listeners) { listeners.toList() }.forEach { it.onOpen(webSocket, response) }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            synchronized(listeners) { listeners.toList() }.forEach { it.onMessage(webSocket, text) }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            synchronized(listeners) { listeners.toList() }.forEach { it.onMessage(webSocket, bytes) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Events from a socket that is no longer the current one, such as one replaced by a
            // later connect, leave the state alone.
            if (webSocket === this@WebSocketClient.webSocket) connectionState = ConnectionState.DISCONNECTED
            synchronized(listeners) { listeners.toList() }.forEach { it.onClosing(webSocket, code, reason) }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            val isCurrent = webSocket === this@WebSocketClient.webSocket
            if (isCurrent) connectionState = ConnectionState.DISCONNECTED
            synchronized(listeners) { listeners.toList() }.forEach { it.onClosed(webSocket, code, reason) }
            // Only closes of the current socket not started through disconnect() lead to a reconnect.
            if (isCurrent && !reconnectManager.isManualDisconnect()) {
                // reconnectAction calls connect, which proceeds because the state is now
                // DISCONNECTED.
                reconnectManager.scheduleReconnect()
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            val isCurrent = webSocket === this@WebSocketClient.webSocket
            if (isCurrent) connectionState = ConnectionState.FAILED
            synchronized(listeners) { listeners.toList() }.forEach { it.onFailure(webSocket, t, response) }
            // The manual flag is not checked here. A socket dropped by disconnect is still
            // excluded, because disconnect nulled the field and isCurrent is false for it.
            if (isCurrent) reconnectManager.scheduleReconnect()
        }
    }



    /**
     * 添加WebSocket事件监听器
     * @param listener 要添加的监听器
     */
    fun addListener(listener: WebSocketListener) {
        // The contains check makes a second add of the same listener do nothing, so each listener
        // gets every event once.
        synchronized(listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    /**
     * 移除WebSocket事件监听器
     * @param listener 要移除的监听器
     */
    fun removeListener(listener: WebSocketListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    /**
     * 清空所有WebSocket事件监听器
     */
    fun clearListeners() {
        synchronized(listeners) {
            listeners.clear()
        }
    }

    /**
     * 发送加密消息
     * 将BaseMessage对象转换为JSON字符串，加密后发送
     *
     * @param message 要发送的消息对象
     * @return 是否发送成功
     */
    fun sendEncryptedMessage(message: BaseMessage): Boolean {
        return try {
            // Exceptions from serialization, encryption or the send are caught and returned as
            // false, the same result as sending while not connected.
            val jsonStr = GsonHelper.toJson(message)
            val encryptedStr = CryptoUtils.encrypt(jsonStr)
            send(encryptedStr)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 加密消息并返回加密后的字符串
     * 与sendEncryptedMessage类似，但不实际发送消息
     *
     * @param message 要加密的消息对象
     * @return 加密后的字符串，如果失败则返回空字符串
     */
    fun sendMessageLog(message: BaseMessage): String {
        // Runs the same serialize-then-encrypt steps as sendEncryptedMessage but needs no
        // connection. It returns the ciphertext, or an empty string if either step throws.
        return try {
            val jsonStr = GsonHelper.toJson(message)
            CryptoUtils.encrypt(jsonStr)
        } catch (e: Exception) {
            return ""
        }

    }

    /**
     * 使用挂起函数发送消息
     * 适用于协程环境
     *
     * @param text 要发送的文本
     * @return 是否发送成功
     */

    suspend fun sendSuspend(text: String): Boolean = suspendCancellableCoroutine { continuation ->
        if (!isConnected()) {
            continuation.resume(false)
            return@suspendCancellableCoroutine
        }
        val success = webSocket?.send(text) ?: false
        continuation.resume(success)
        continuation.invokeOnCancellation {}
    }
}
