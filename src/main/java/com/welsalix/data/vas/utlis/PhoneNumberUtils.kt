/*
 * Checks whether a string is an 11-digit mainland Chinese mobile number, then uses that check to
 * name the carrier from the leading digits and to mask the middle digits. Both carrier lookup and
 * masking return fallback values for input that fails the check. cleanPhoneNumber can strip
 * separators before validation.
 */
package com.welsalix.data.vas.utlis

import java.util.regex.Pattern

/**
 * 手机号校验工具类
 * 支持：中国11位手机号、中国移动/联通/电信运营商识别、手机号格式化、脱敏等功能
 */
object PhoneNumberUtils {

    // 中国手机号正则：1开头，第二位3-9，后续9位数字（共11位）
    private const val CHINA_PHONE_REGEX = "^1[3-9]\\d{9}$"

    // 中国移动常见号段前缀
    private val CHINA_MOBILE_PREFIX = arrayOf(
        "134", "135", "136", "137", "138", "139", "147", "150", "151", "152",
        "157", "158", "159", "172", "178", "182", "183", "184", "187", "188", "198"
    )

    // 中国联通常见号段前缀
    private val CHINA_UNICOM_PREFIX = arrayOf(
        "130", "131", "132", "145", "155", "156", "166", "171", "175", "176",
        "185", "186"
    )

    // 中国电信常见号段前缀
    private val CHINA_TELECOM_PREFIX = arrayOf(
        "133", "149", "153", "173", "177", "180", "181", "189", "199"
    )

    /**
     * 校验是否为中国大陆11位合法手机号
     * @param phoneNumber 待校验的手机号
     * @return 是合法手机号返回true，否则false
     */
    fun isChinaPhoneNumber(phoneNumber: String?): Boolean {
        if (phoneNumber.isNullOrBlank()) return false
        // 先校验长度是否为11位，再正则匹配
        if (phoneNumber.length != 11) return false
        // For example, 13812345678 matches, while 12812345678 fails on its second digit.
        val pattern = Pattern.compile(CHINA_PHONE_REGEX)
        val matcher = pattern.matcher(phoneNumber)
        return matcher.matches()
    }

    /**
     * 校验手机号是否已注册
     * @param phoneNumber 待校验的手机号
     * @return 以138开头返回true，否则false
     */
    suspend fun checkPhoneRegistered(phoneNumber: String): Boolean {
        return phoneNumber.startsWith("138")
    }

    /**
     * 清理手机号中的非数字字符（如+、-、空格等），只保留数字
     */
    fun cleanPhoneNumber(phoneNumber: String?): String {
        // Keeps only ASCII digits, so "+86 138-1234-5678" becomes "8613812345678", which then
        // fails the 11-digit check; null gives an empty string.
        return phoneNumber?.replace("[^0-9]".toRegex(), "") ?: ""
    }

    /**
     * 获取中国手机号的所属运营商
     * @param phoneNumber 11位合法手机号
     * @return 运营商名称："中国移动"、"中国联通"、"中国电信"、"未知运营商"；非法号码返回"无效手机号"
     */
    fun getChinaMobileOperator(phoneNumber: String): String {
        if (!isChinaPhoneNumber(phoneNumber)) return "无效手机号"

        // Validation has passed, so the string has 11 digits and both substrings are in range; for
        // 18612345678 the prefix 186 is in the unicom list.
        val prefix = phoneNumber.substring(0, 3)
        val prefix4 = if (phoneNumber.length >= 4) phoneNumber.substring(0, 4) else prefix

        // Lists are checked in the order mobile, unicom, telecom, and the first match wins; a
        // valid number such as 19012345678 matches none and gets the unknown-carrier text.
        return when {
            CHINA_MOBILE_PREFIX.contains(prefix) || CHINA_MOBILE_PREFIX.contains(prefix4) ->
                "中国移动"

            CHINA_UNICOM_PREFIX.contains(prefix) || CHINA_UNICOM_PREFIX.contains(prefix4) ->
                "中国联通"

            CHINA_TELECOM_PREFIX.contains(prefix) || CHINA_TELECOM_PREFIX.contains(prefix4) ->
                "中国电信"

            else -> "未知运营商"
        }
    }

    /**
     * 手机号脱敏处理（中间4位用*代替）
     */
    fun formatPhoneNumber(phoneNumber: String): String {
        if (!isChinaPhoneNumber(phoneNumber)) return phoneNumber

        val prefix = phoneNumber.substring(0, 3)
        // Indexes 3 to 6 are replaced, so 13812345678 becomes 138****5678.
        val suffix = phoneNumber.substring(7, 11)
        return "$prefix****$suffix"
    }
}
