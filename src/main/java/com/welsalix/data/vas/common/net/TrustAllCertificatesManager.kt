/*
 * Implements X509TrustManager whose client and server checks return without throwing for any
 * chain, null included, and whose accepted issuer list is empty.
 */
package com.welsalix.data.vas.common.net

import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

class TrustAllCertificatesManager : X509TrustManager {
    /**
     *  检查客户端证书的方法，不进行任何检查，总是通过
     */
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

    /**
     * 检查服务器证书的方法，不进行任何检查，总是通过
     */
    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

    /**
     *  获取被接受的证书颁发者列表，返回空数组表示不进行证书颁发者验证
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}
