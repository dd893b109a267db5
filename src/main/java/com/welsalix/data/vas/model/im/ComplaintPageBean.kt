/*
 * Holds one complaint record together with how it was resolved, and turns its numeric resolvedType
 * and type codes into localized labels read from Android string resources. Numeric fields default
 * to -1 rather than null, while text fields and images default to null. Both label methods need a
 * Context and return the "other" label for any code they do not list.
 */
package com.welsalix.data.vas.model.im

import android.content.Context
import androidx.annotation.Keep
import com.welsalix.data.vas.R
import com.welsalix.data.vas.model.bean.ImageUploadModelBean

@Keep
data class ComplaintPageBean(
    /**
     * 投诉内容
     */
    var content: String? = null,
    /**
     * 投诉时间
     */
    var createTime: String? = null,
    /**
     * 投诉ID
     */
    var id: Long? = -1,
    /**
     * 图片凭证
     */
    var images: MutableList<ImageUploadModelBean>? = null,
    /**
     * 投诉处理内容
     */
    var resolvedSummary: String? = null,
    /**
     * 处理时间
     */
    var resolvedTime: String? = null,
    /**
     * 投诉处理类型
     */
    var resolvedType: Int? = -1,
    /**
     * 处理状态
     */
    var status: Int? = -1,
    /**
     * 投诉的目标ID
     */
    var targetId: Long? = -1,
    /**
     * 投诉目标名称
     */
    var targetName: String? = null,
    /**
     * 投诉的目标类别
     */
    var targetType: Int? = -1,
    /**
     * 投诉类型
     */
    var type: Int? = -1,
    /**
     * 用户ID
     */
    var userId: Long? = -1
) {
    /**
     * Codes 1 to 4 each map to their own string; null, the default -1 and any other value get the
     * same label as code 4, so an unprocessed complaint reads as resolved_type_other.
     */
    fun numResolvedType(context: Context): String = when {
        resolvedType != null && resolvedType == 1 -> context.getString(R.string.resolved_type_verified)
        resolvedType != null && resolvedType == 2 -> context.getString(R.string.resolved_type_unverified)
        resolvedType != null && resolvedType == 3 -> context.getString(R.string.resolved_type_no_violation)
        resolvedType != null && resolvedType == 4 -> context.getString(R.string.resolved_type_other)
        else -> context.getString(R.string.resolved_type_other)
    }

    /**
     * Codes 1, 2 and 3 get their own labels; 99, null, the default -1 and any unlisted code all
     * return complaint_type_other.
     */
    fun numType(context: Context): String = when {
        type != null && type == 1 -> context.getString(R.string.complaint_type_harassment)
        type != null && type == 2 -> context.getString(R.string.complaint_type_fraud)
        type != null && type == 3 -> context.getString(R.string.complaint_type_bad_content)
        type != null && type == 99 -> context.getString(R.string.complaint_type_other)
        else -> context.getString(R.string.complaint_type_other)
    }
}
