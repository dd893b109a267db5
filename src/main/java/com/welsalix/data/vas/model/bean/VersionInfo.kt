/*
 * Describes one app version record; every field, including isLatestVersion, updateStatus and
 * versionCode, is a nullable String with no default, so numeric or flag values need parsing before
 * use.
 */
package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep

@Keep
data class VersionInfo(
    val id: String?,
    val isLatestVersion: String?,
    val platform: String?,
    val remark: String?,
    val url: String?,
    val updateStatus: String?,
    val version: String?,
    val versionCode: String?,
    val createDept: String?,
    val createBy: String?,
    val createTime: String?,
    val updateBy: String?,
    val updateTime: String?
) {

}
