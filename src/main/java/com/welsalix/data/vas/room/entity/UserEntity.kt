/*
 * Stores one user as a row in the Room "users" table. The same object can be sorted and grouped in
 * an indexed list, using the nickname as its index text and keeping the pinyin that the list
 * supplies.
 */
package com.welsalix.data.vas.room.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import me.yokeyword.indexablerv.IndexableEntity
import java.io.Serializable

@Keep
@Entity(tableName = "users")
data class UserEntity(
    @PrimaryKey
    var id: Long,
    var currentUserId: Long? = -1,
    var deleted: Boolean? = false,
    var headImage: String? = null,
    var isDnd: Boolean? = false,
    var isInBlacklist: Boolean? = false,
    var isManualApprove: Boolean = false,
    var nickName: String? = null,
    var pinyin: String? = null,
    var online: Boolean? = false,
    var onlineApp: Boolean? = false,
    var onlineWeb: Boolean? = false,
    var remarkNickName: String? = null,
    var showNickName: String? = null,
    var onlineStatus: Int? = 0
) : Serializable, IndexableEntity {
    override fun getFieldIndexBy(): String {
        // A null nickname becomes the text "null", so such users are indexed under that word.
        return nickName.toString()
    }

    override fun setFieldIndexBy(indexByField: String) {
        nickName = indexByField
    }

    /**
     * Saved in the pinyin column, so it stays with the row.
     */
    override fun setFieldPinyinIndexBy(pinyin: String) {
        this.pinyin = pinyin
    }

}
