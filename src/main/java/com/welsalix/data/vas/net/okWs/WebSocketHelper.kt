package com.welsalix.data.vas.net.okWs

import android.content.Context
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Holds the app's single WebSocketClient. Until initialize has run, isConnected is false and
 * connect, disconnect, the listener calls and destroy do nothing; getClient throws.
 */
object WebSocketHelper {

    @Volatile
    private var client: WebSocketClient? = null

    /**
     * Creates the client for url, sending accessToken as a Bearer Authorization header. A client
     * made by an earlier call is destroyed first, so a new login gets a fresh connection. The
     * client needs no context.
     */
    fun initialize(
        context: Context,
        url: String,
        accessToken: String,
        config: WebSocketClient.Config = WebSocketClient.Config()
    ) {
        client?.destroy()
        client = WebSocketClient(
            url,
            config.copy(headers = config.headers + ("Authorization" to "Bearer $accessToken"))
        )
    }

    fun isInitialized(): Boolean = client != null

    fun getClient(): WebSocketClient =
        client ?: throw IllegalStateException("WebSocketHelper.initialize has not been called")

    fun connect() {
        client?.connect()
    }

    fun disconnect() {
        client?.disconnect()
    }

    fun isConnected(): Boolean = client?.isConnected() == true

    fun addListener(listener: WebSocketListener) {
        client?.addListener(listener)
    }

    fun removeListener(listener: WebSocketListener) {
        client?.removeListener(listener)
    }

    /**
     * Closes the connection, drops every listener and shuts the client down; initialize has to run
     * again before the next connect.
     */
    fun destroy() {
        client?.destroy()
        client = null
    }

    /**
     * A WebSocketListener that hands each event to the matching function.
     */
    fun createListener(
        onOpen: (Response) -> Unit,
        onMessage: (String) -> Unit,
        onBinaryMessage: (ByteString) -> Unit,
        onClosing: (Int, String) -> Unit,
        onClosed: (Int, String) -> Unit,
        onFailure: (Throwable, Response?) -> Unit
    ): WebSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) = onOpen.invoke(response)

        override fun onMessage(webSocket: WebSocket, text: String) = onMessage.invoke(text)

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) = onBinaryMessage.invoke(bytes)

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) = onClosing.invoke(code, reason)

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = onClosed.invoke(code, reason)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = onFailure.invoke(t, response)
    }
}
