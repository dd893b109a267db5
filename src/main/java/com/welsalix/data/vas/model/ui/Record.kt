/*
 * Holds one group request record pairing an applicant, an invitee and a group with audit details;
 * only auditStatus and joinStatus are var, so only they change after construction.
 */
package com.welsalix.data.vas.model.ui

/**
 * As a data class, equality, hashCode and copy cover all twenty constructor fields, including the
 * Any-typed audit fields.
 */
data class Record(
    val applyAvatar: Any,
    val applyNickName: String,
    val applyTime: String,
    val applyUid: Long,
    val auditAvatar: Any,
    val auditNickName: Any,
    val auditReason: Any,
    /** 审核状态 */
    var auditStatus: Int,
    val auditTime: Any,
    val auditUid: Any,
    val groupAvatar: String,
    val groupId: Long,
    val groupName: String,
    val id: Long,
    val inviteeAvatar: String,
    val inviteeNickName: String,
    val inviteeUid: Long,
    /** 加入状态 */
    var joinStatus: Int,
    val mbId: Long,
    val remark: String
)
