package com.welsalix.data.vas.common.utils

object CommonUtils {

    // 6 to 20 characters, letters and digits only, with at least one of each.
    private val PASSWORD_RULE = Regex("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,20}$")

    /**
     * Returns true when the password breaks the rule (6 to 20 letters and digits, both present), so
     * callers show the rule tip.
     */
    fun isInvalidPassword(password: String): Boolean {
        return !PASSWORD_RULE.matches(password)
    }
}
