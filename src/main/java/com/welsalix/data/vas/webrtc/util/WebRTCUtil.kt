/*
 * Builds WebRTC media constraints and rewrites SDP text line by line so that a locally produced
 * offer or answer fits a web peer. processSdpForWeb chains the edits in order: it drops the
 * renomination ICE option, renames the media stream in msid lines, puts an H.264 payload first on
 * the video m-line when video is present, and then moves payload 111 to the front of each audio
 * m-line. convertAnswerSdp separately reorders an answer's audio and video sections to follow the
 * offer. No state is kept between calls.
 */
package com.welsalix.data.vas.webrtc.util

import org.webrtc.MediaConstraints

object WebRTCUtil {
    // 媒体约束配置
    @JvmStatic
    fun offerOrAnswerConstraint(isVideo: Boolean): MediaConstraints {
        // Audio receive is always requested, while video receive follows isVideo, so an audio-only
        // call sends "false" for OfferToReceiveVideo.
        return MediaConstraints().apply {
            mandatory.add(
                MediaConstraints.KeyValuePair(
                    "OfferToReceiveAudio",
                    "true"
                )
            )
            mandatory.add(
                MediaConstraints.KeyValuePair(
                    "OfferToReceiveVideo",
                    isVideo.toString()
                )
            )
            mandatory.add(MediaConstraints.KeyValuePair("googCpuOveruseDetection", "true"))
        }
    }

    @JvmStatic
    fun createAudioConstraints(): MediaConstraints {
        // All four audio processing flags are mandatory and switched on, and no parameter can turn
        // any of them off.
        return MediaConstraints().apply {
            mandatory.add(MediaConstraints.KeyValuePair("googEchoCancellation", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("googAutoGainControl", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("googHighpassFilter", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("googNoiseSuppression", "true"))
        }
    }


    /**
     * 转换Answer SDP以符合会话描述顺序正确
     */
    @JvmStatic
    fun convertAnswerSdp(offerSdp: String, answerSdp: String?): String {
        // A null or blank answer yields an empty string rather than null, so callers always get a
        // String back.
        if (answerSdp == null || answerSdp.isBlank()) return ""

        val offerVideoIndex = offerSdp.indexOf("m=video")
        val offerAudioIndex = offerSdp.indexOf("m=audio")
        // An offer without both sections gives no order to match, so the answer passes through
        // untouched.
        if (offerVideoIndex == -1 || offerAudioIndex == -1) return answerSdp

        val offerHasVideoFirst = offerVideoIndex < offerAudioIndex
        val answerVideoIndex = answerSdp.indexOf("m=video")
        val answerAudioIndex = answerSdp.indexOf("m=audio")

        // Reordering is needed only when the answer has both sections and their order differs from
        // the offer's, so an answer missing either section is returned as is.
        val needReorder =
            (answerVideoIndex != -1 && answerAudioIndex != -1) &&
                    (offerHasVideoFirst != (answerVideoIndex < answerAudioIndex))

        return if (needReorder) {
            // Example: the offer has video before audio and the answer is 'v=0…m=audio…m=video…'.
            // Here first is the session header up to m=audio, second runs from m=video to the end,
            // and third is the audio section, so the result is header, video, audio; anything
            // after the later section stays attached to it in second.
            val first = answerSdp.substring(0, minOf(answerVideoIndex, answerAudioIndex))
            val second = answerSdp.substring(maxOf(answerVideoIndex, answerAudioIndex), answerSdp.length)
            val third = answerSdp.substring(
                minOf(answerVideoIndex, answerAudioIndex),
                maxOf(answerVideoIndex, answerAudioIndex)
            )
            first + second + third
        } else {
            answerSdp
        }
    }

    /**
     * 强制使用H.264基线编码器（profile-level-id=42e01f）
     * 并确保它是视频编解码器的首选
     */
    private fun forceH264Codec(sdp: String): String {
        // Lines are split on any line break and rejoined with "\n" at the end, so CRLF input comes
        // back with LF only.
        val sdpLines = sdp.lines().toMutableList()
        var videoMLine = -1
        var h264Pt = -1
        val h264Pts = mutableListOf<Int>()

        // 1. 查找视频部分和所有H.264负载类型
        sdpLines.forEachIndexed { index, line ->
            when {
                // When there are several m=video lines, the last one is kept.
                line.startsWith("m=video") -> videoMLine = index
                line.startsWith("a=rtpmap:") && line.contains("H264/90000") -> {
                    // 添加所有找到的H.264负载类型
                    val pt = line.split(":")[1].split(" ")[0].toInt()
                    // The payload type is the number between 'a=rtpmap:' and the first space, so
                    // 'a=rtpmap:102 H264/90000' gives 102, and a non-numeric value throws
                    // NumberFormatException.
                    h264Pts.add(pt)

                    // 优先检查与fmtp行匹配的负载类型
                    val fmtpLine = sdpLines.find {
                        it.startsWith("a=fmtp:$pt") &&
                                it.contains("profile-level-id=42e01f")
                    }
                    if (fmtpLine != null) {
                        // Later matches overwrite earlier ones, so the last rtpmap whose fmtp
                        // carries the baseline profile wins.
                        h264Pt = pt
                    }
                }
            }
        }

        // 2. 如果没有找到基线配置文件的H.264，使用第一个H.264负载类型
        if (h264Pt == -1 && h264Pts.isNotEmpty()) {
            // The fallback is the first H.264 payload in rtpmap order.
            h264Pt = h264Pts[0]
        }

        // With no video m-line or no H.264 payload at all, the SDP is only rejoined.
        if (videoMLine != -1 && h264Pt != -1) {
            // 3. 修改m=video行来优先使用找到的H.264负载类型
            val mLineParts = sdpLines[videoMLine].split(" ")
            if (mLineParts.size >= 4) {
                // Payloads start at the fourth token, so 'm=video 9 UDP/TLS/RTP/SAVPF 96 97 102'
                // with h264Pt 102 becomes 'm=video 9 UDP/TLS/RTP/SAVPF 102 96 97'; remove drops
                // only the first occurrence.
                val payloadTypes = mLineParts.subList(3, mLineParts.size).toMutableList()
                payloadTypes.remove(h264Pt.toString()) // 移除选定的H.264负载类型
                payloadTypes.add(0, h264Pt.toString()) // 将它移到最前面
                sdpLines[videoMLine] =
                    "${mLineParts[0]} ${mLineParts[1]} ${mLineParts[2]} ${payloadTypes.joinToString(" ")}"
            }

            // 4. 更新所有H.264相关的fmtp行
            var rtcpFbIndex = -1
            sdpLines.forEachIndexed { index, line ->
                if (line.startsWith("a=fmtp:$h264Pt")) {
                    var updatedLine = line

                    // 4.1 设置基线配置文件编码器参数
                    if (!updatedLine.contains("profile-level-id=")) {
                        // Appended parameters are joined with ';', and a profile-level-id that
                        // does not start with 64 is left as it was.
                        updatedLine += ";profile-level-id=42e01f"
                    } else if (updatedLine.contains("profile-level-id=64")) {
                        // 替换高配置文件为基线配置文件
                        updatedLine = updatedLine.replace(
                            Regex("profile-level-id=64\\w+"),
                            "profile-level-id=42e01f"
                        )
                    }

                    // 4.2 添加必要的参数（避免重复添加）
                    if (!updatedLine.contains("level-asymmetry-allowed=1")) {
                        updatedLine += ";level-asymmetry-allowed=1"
                    }
                    if (!updatedLine.contains("packetization-mode=")) {
                        updatedLine += ";packetization-mode=1"
                    }
                    if (!updatedLine.contains("sprop-parameter-sets=")) {
                        updatedLine += ";sprop-parameter-sets=Z0LAHtkDxWhAAAADAEAAAAwDxYuS,aMuMsg=="
                    }
                    // Replacing an element by index inside forEachIndexed is allowed because the
                    // list size does not change.
                    sdpLines[index] = updatedLine
                }

                // 5. 添加必要的RTCP反馈
                if (line.startsWith("a=rtcp-fb:$h264Pt") && !line.contains("nack")) {
                    // This tracks the last rtcp-fb line for this payload that lacks nack, which
                    // serves as the anchor for inserting a nack line.
                    rtcpFbIndex = index
                }
            }
            if (rtcpFbIndex != -1 && sdpLines.none { it.trim() == "a=rtcp-fb:$h264Pt nack" }) {
                // The insertion happens after the loop because adding to the list while iterating
                // it would throw ConcurrentModificationException. It is skipped when an exact nack
                // line already exists or no anchor was found.
                sdpLines.add(rtcpFbIndex + 1, "a=rtcp-fb:$h264Pt nack")
            }
        }

        return sdpLines.joinToString("\n")
    }

    /**
     * 调整音频编解码器以优先使用OPUS（PT:111）
     */
    private fun adjustAudioCodecs(sdp: String): String {
        val modifiedLines = sdp.lines().map { line ->
            when {
                // Every m=audio line is handled, and only payload 111 is moved; when it is absent,
                // the rebuilt line equals the original. For example, 'm=audio 9 UDP/TLS/RTP/SAVPF
                // 103 111 0' becomes 'm=audio 9 UDP/TLS/RTP/SAVPF 111 103 0'.
                line.startsWith("m=audio") -> {
                    val parts = line.split(" ").toMutableList()
                    // 找到Opus负载类型（通常是111）并设置为首选
                    if (parts.size >= 4) {
                        val payloadTypes = parts.subList(3, parts.size).toMutableList()
                        val opusIndex = payloadTypes.indexOf("111")
                        if (opusIndex != -1) {
                            payloadTypes.removeAt(opusIndex)
                            payloadTypes.add(0, "111")
                        }
                        // Clearing the sublist view removes the old payload tokens from parts
                        // before the reordered list is inserted at the same position.
                        parts.subList(3, parts.size).clear()
                        parts.addAll(3, payloadTypes)
                    }
                    parts.joinToString(" ")
                }

                else -> line
            }
        }

        return modifiedLines.joinToString("\n")
    }

    /**
     * 将媒体流标识改为 WebRTCMediaStream
     */
    private fun adjustMsidForWeb(sdp: String): String {
        return sdp.lines().map { line ->
            when {
                // Only msid lines whose stream id is '-' and whose text continues with
                // 'AudioTrack' are rewritten, so other msid lines keep their stream id.
                line.startsWith("a=msid-semantic: WMS") -> "a=msid-semantic: WMS WebRTCMediaStream"
                // The track id after the space is kept as-is behind the new stream id.
                line.startsWith("a=msid:- AudioTrack") -> "a=msid:WebRTCMediaStream ${line.split(" ").last()}"
                else -> line
            }
        }.joinToString("\n")
    }

    /**
     * 移除SDP中的renomination属性
     */
    private fun removeRenominationFromSdp(sdp: String): String {
        // Only ' renomination' with a leading space is removed, so the option is dropped only when
        // it follows another option on the line.
        return sdp.lines().map { line ->
            if (line.startsWith("a=ice-options:")) {
                // 只移除 renomination，保留其他选项
                line.replace(" renomination", "")
            } else {
                line
            }
        }.joinToString("\n")
    }

    /**
     * This performs the same rewrite as adjustMsidForWeb and names the stream WebRTCMediaStream,
     * whereas processSdpForWeb uses webrtc_media_stream.
     */
    fun adjustSdpForWeb(sdp: String): String {
        return sdp.lines().map { line ->
            when {
                line.startsWith("a=msid-semantic: WMS") -> "a=msid-semantic: WMS WebRTCMediaStream"
                line.startsWith("a=msid:- AudioTrack") -> "a=msid:WebRTCMediaStream ${line.split(" ").last()}"
                else -> line
            }
        }.joinToString("\n")
    }

    fun processSdpForWeb(originalSdp: String): String {
        // 1. 移除 renomination 但保留其他 ice-options
        val sdp = originalSdp.lines().map { line ->
            if (line.startsWith("a=ice-options:")) {
                // Options are split on single spaces and every exact 'renomination' token is
                // filtered out, so 'a=ice-options:trickle renomination' becomes
                // 'a=ice-options:trickle'.
                val options = line.substringAfter("a=ice-options:")
                    .split(" ")
                    .filter { it != "renomination" }
                if (options.isNotEmpty()) {
                    "a=ice-options:" + options.joinToString(" ")
                } else {
                    line // 如果过滤后没有选项，保留原行
                }
            } else {
                line
            }
        }.joinToString("\n")

        // 2. 调整媒体流标识以匹配 Web 客户端
        val adjustedSdp = sdp.lines().map { line ->
            when {
                // 修改 msid-semantic 以匹配 Web 客户端的格式
                line.startsWith("a=msid-semantic: WMS") -> {
                    "a=msid-semantic: WMS webrtc_media_stream"
                }
                // 修改 msid 以匹配 Web 客户端的格式
                line.startsWith("a=msid:") && line.contains("- ") -> {
                    "a=msid:webrtc_media_stream ${line.split(" ").last()}"
                }
                else -> line
            }
        }.joinToString("\n")

        // 3. 仅当需要时应用 H.264 处理
        return if (adjustedSdp.contains("m=video")) {
            // Audio reordering runs on the output of the H.264 pass, so both edits end up in the
            // returned SDP, and an SDP without video skips only the H.264 pass.
            val h264Sdp = forceH264Codec(adjustedSdp)
            adjustAudioCodecs(h264Sdp)
        } else {
            // 如果没有视频，只处理音频
            adjustAudioCodecs(adjustedSdp)
        }
    }

}
