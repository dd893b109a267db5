package com.welsalix.data.vas.room.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.ArrayList

/**
 * Room row for one group chat, keyed by id; groupId, ownerId and sendId default to -1 when unset.
 * Room names each column after its property, so renaming a property changes the table schema.
 * topMessage, quoteMessage and atUserIds can only be stored through type converters. Java
 * serialization of an instance throws if a non-null topMessage or quoteMessage is not
 * Serializable.
 */
@Keep
@Entity(tableName = "groups_chat_")
data class GroupEntity(
    @PrimaryKey
    var id: Long,
    var groupId:     Long?  =-1,
    var name:        String?=null,
    var ownerId:     Long?  =-1,
    var headImage:   String?=null,
    var headImageThumb:String?=null,
    var notice:      String?=null,
    var remarkNickName: String?=null,
    var showNickName:    String?=null,
    var showGroupName:   String?=null,
    var remarkGroupName: String?=null,
    var sendId:      Long?=-1,//who sent the latest message to the group
    var sendNickName:String?=null,//nickname of whoever sent the latest message to the group
    var sendTime:    Long? =0,//when the latest message was sent
    var isMuted:    Boolean?=false,
    var dissolve:   Boolean?=false,
    var quit:       Boolean?=false,
    var isBanned:   Boolean?=false,//if the group is banned
    var reason:    String?=null,//why the group is banned
    var isDnd:     Boolean?=false,//do not disturb
    var isRead:    Boolean?=false,
    var selfSend:  Boolean?=false,//whether the current login user sent the latest message to the group
    var status:    Int?=0,
    var topMessage:TopMessage?=null,
    var content:    String?=null,
    var type:       String?=null,
    var receipt:    Boolean?=false,
    var receiptOk: Boolean?=false,
    var readedCount:Int?=0,
    var atUserIds:   List<String>?=ArrayList(),
    var quoteMessage: QuoteMessage?=null,
    var quoteMessageId: Long?=null,
    var isQuoteMessageDeleted: Boolean?=false,
    var isDeleted: Boolean?=false,
    var isRecall: Boolean?=false,
    var createdBy:  String?=null,
    var createdTime:String?=null,
    var inviteAudit:Boolean?=false,//if inviting a member to the group needs to be audited
    var isAllowAddFriend:Boolean?=false,//if group members may add other group members as friends
    var switchInvite:    Boolean?=false,
    var tipsInfoSwitch:  Boolean?=false,
    var updatedBy:   String?=null,
    var updatedTime: String?=null
): Serializable {
}
