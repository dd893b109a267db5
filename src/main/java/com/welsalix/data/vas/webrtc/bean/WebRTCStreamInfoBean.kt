/*
 * Holds one user's stream details for a WebRTC session.
 */
package com.welsalix.data.vas.webrtc.bean

data class WebRTCStreamInfoBean(
    @JvmField val userId: String,//用户Id
    @JvmField val userType: String,
    @JvmField val username: String? = "",
    @JvmField val avatar: Any? = null,//用户头像
    @JvmField var webrtcUrl: String? = null
) {
    /**
     * Equality uses only userId and userType, so two beans for the same user are equal even when
     * username, avatar or webrtcUrl differ; hashCode uses the same two fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as WebRTCStreamInfoBean

        if (userId != other.userId) return false
        if (userType != other.userType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + userType.hashCode()
        return result
    }

}
