/*
 * Supplies TLS sockets for the OkHttp client that RetrofitFactory builds, drawing them from that
 * factory's shared SSLContext. Every createSocket overload hands its arguments to the wrapped
 * factory, casts the result to SSLSocket and narrows its enabled protocols before returning it.
 * The narrowing depends on the device API level, so one build behaves differently across Android
 * versions. Cipher suite queries are passed straight through, so only the protocol list differs
 * from the wrapped factory.
 */
package com.welsalix.data.vas.common.net

import android.os.Build

import java.net.InetAddress
import java.net.Socket

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class EnabledTlsSocketFactory(retrofitFactory: RetrofitFactory) : SSLSocketFactory() {

    /**
     * Read once at construction, which runs RetrofitFactory's lazy sslContext and its trust
     * manager if they have not been built yet.
     */
    private val delegate = retrofitFactory.getSslContext().socketFactory

    /**
     * Layers TLS over an already connected plain socket; with autoClose true, closing the returned
     * socket also closes plainSocket.
     */
    override fun createSocket(
        plainSocket: Socket,
        host: String,
        port: Int,
        autoClose: Boolean
    ): Socket = (delegate.createSocket(plainSocket, host, port, autoClose) as SSLSocket).apply {
        // 启用 TLS 1.2，API 29 及以上同时启用 TLS 1.3
        enabledProtocols = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // setEnabledProtocols throws IllegalArgumentException for a name the provider does not
            // support, so TLSv1.3 is only listed on API 29+; e.g. SDK_INT 29 gives both, 28 gives
            // only TLSv1.2.
            arrayOf("TLSv1.2", "TLSv1.3")
        } else {
            arrayOf("TLSv1.2")
        }
    }

    /**
     * Same protocol rule as above, applied to a socket the wrapped factory connects itself.
     */
    override fun createSocket(host: String, port: Int): Socket = (delegate.createSocket(host, port) as SSLSocket).apply {
        // 启用 TLS 1.2，API 29 及以上同时启用 TLS 1.3
        enabledProtocols = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf("TLSv1.2", "TLSv1.3")
        } else {
            arrayOf("TLSv1.2")
        }
    }

    override fun createSocket(
        host: String,
        port: Int,
        localHost: InetAddress,
        localPort: Int
    ): Socket = (delegate.createSocket(host, port, localHost, localPort) as SSLSocket).apply {
        // 启用 TLS 1.2，API 29 及以上同时启用 TLS 1.3
        enabledProtocols = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf("TLSv1.2", "TLSv1.3")
        } else {
            arrayOf("TLSv1.2")
        }
    }

    /**
     * The address overloads differ from the host overloads only in taking a resolved InetAddress.
     */
    override fun createSocket(address: InetAddress, port: Int): Socket = (delegate.createSocket(address, port) as SSLSocket).apply {
        // 启用 TLS 1.2，API 29 及以上同时启用 TLS 1.3
        enabledProtocols = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf("TLSv1.2", "TLSv1.3")
        } else {
            arrayOf("TLSv1.2")
        }
    }

    override fun createSocket(
        address: InetAddress,
        port: Int,
        localAddress: InetAddress,
        localPort: Int
    ): Socket = (delegate.createSocket(address, port, localAddress, localPort) as SSLSocket).apply {
        // 启用 TLS 1.2，API 29 及以上同时启用 TLS 1.3
        enabledProtocols = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf("TLSv1.2", "TLSv1.3")
        } else {
            arrayOf("TLSv1.2")
        }
    }

    /**
     * Both cipher suite lists come unchanged from the wrapped factory.
     */
    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites
}
