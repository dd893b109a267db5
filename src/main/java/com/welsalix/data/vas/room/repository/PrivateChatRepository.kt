/*
 * Wraps a per-conversation private chat store behind a single injected
 * DynamicPrivateChatDaoWrapper and adds a small loading dialog holder. Almost every method takes a
 * targetId as its first argument and passes it straight through to the wrapper. createChatEntity
 * is the exception, because it derives targetId itself from the sender and receiver ids. Most read
 * paths pass each returned entity's quoteMessage through toString() before handing it back. The
 * dialog state is separate from the data calls and lives in one mutable field shared by
 * showLoading and dismissLoading.
 */
package com.welsalix.data.vas.room.repository

import android.content.Context
import android.util.Log

import com.welsalix.data.vas.room.entity.PrivateChatEntity
import com.welsalix.data.vas.room.entity.PrivateChatQuoteMessage
import com.welsalix.data.vas.room.entity.QuoteMessage
import com.welsalix.data.vas.room.helper.DynamicPrivateChatDaoWrapper
import com.welsalix.data.vas.ui.view.LoadingDialog
import com.welsalix.data.vas.utlis.LogUtil

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class PrivateChatRepository @Inject constructor(
    private val dynamicDaoWrapper: DynamicPrivateChatDaoWrapper,
) {

        fun clearChatsBetweenUsers(targetId: String){
            dynamicDaoWrapper.clearChatsBetweenUsers(targetId)
        }

        suspend fun clearUnreadCount(targetId: String, currentUserId: String, otherUserId: String){
            dynamicDaoWrapper.clearUnreadCount(targetId, currentUserId, otherUserId)
        }

        fun createChatEntity(
            id: Long,
            sendId: Long,
            recvId: Long,
            content: String,
            type: String,
            status: Int,
            sendTime: Long,
            selfSend: Boolean,
            isRead: Boolean,
            quoteMessage: QuoteMessage? = null,
        ): PrivateChatEntity{
            // The conversation key is computed from the two participant ids, so callers never
            // supply targetId when building a new entity.
            val targetId = PrivateChatQuoteMessage.generateTargetId(sendId, recvId)

            // The constructor arguments are positional, so their order must follow
            // PrivateChatEntity's constructor rather than this method's parameter list; only
            // quoteMessage is named, and a null quote stays null instead of being serialized.
            return PrivateChatEntity(
                id,
                targetId,
                sendId,
                recvId,
                content,
                type,
                status,
                sendTime,
                isRead,
                selfSend,
                quoteMessage = quoteMessage?.toJson()
            )
        }

        fun deletePrivateChatById(targetId: String, messageId: String){
            dynamicDaoWrapper.deletePrivateChatById(targetId, messageId)
        }

        fun getChatsBetweenUsers(targetId: String): List<PrivateChatEntity>{
            return dynamicDaoWrapper.getChatsBetweenUsers(targetId).map {
                // Each entity is changed in place and then returned, so the list holds the same
                // objects the wrapper produced, with quoteMessage replaced by its toString() text.
                it.quoteMessage = it.quoteMessage.toString()
                it
            }
        }


        fun getLatestChatsForUser(targetId: String, userId: String): List<PrivateChatEntity>{
            return dynamicDaoWrapper.getLatestChatsForUser(targetId, userId).map {
                it.quoteMessage = it.quoteMessage.toString()
                it
            }
        }

        fun getPrivateByQuoteMessageId(targetId: String, quoteMessageId: String): List<PrivateChatEntity>{
            // Unlike the other list reads, these results are returned without the quoteMessage
            // rewrite.
            return dynamicDaoWrapper.getPrivateByQuoteMessageId(targetId, quoteMessageId)
        }

        fun getPrivateChatById(targetId: String, messageId: String): PrivateChatEntity?{
            return dynamicDaoWrapper.getPrivateChatById(targetId, messageId)?.let {
                it.quoteMessage = it.quoteMessage.toString()
                it
            }
        }

        fun getPrivateChatByQuoteMessageId(targetId: String, quoteMessageId: String): List<PrivateChatEntity>{
            // The rows come back as the wrapper produced them, again without the quoteMessage
            // rewrite.
            return dynamicDaoWrapper.buildGetMessagesByQuoteIdSql(targetId, quoteMessageId)
        }

        fun getUnreadCount(targetId: String): Int{
            return dynamicDaoWrapper.getUnreadCount(targetId)
        }

        /**
         * 插入私聊记录
         */
        fun insertPrivateChat(targetId: String, chat: PrivateChatEntity){
            dynamicDaoWrapper.insertPrivateChat(targetId, chat)
        }

        /**
         * 批量插入私聊记录
         */
        suspend fun insertPrivateChats(targetId: String, chats: List<PrivateChatEntity>){
            // An empty batch returns without calling the wrapper at all.
            if (chats.isNotEmpty()) dynamicDaoWrapper.insertPrivateChats(targetId, chats)
        }

        /**
         * The wrapper's Int result is passed back unchanged, so callers decide how to read it.
         */
        fun isMessageExists(targetId: String, userId: String): Int{
            return dynamicDaoWrapper.isMessageExists(targetId, userId)
        }

        /**
         * 标记消息为已读
         */
        fun markMessagesAsRead(targetId: String, messageId: String){
            // Marking messages as read is delegated to the wrapper's processMessageRead, so this
            // method adds nothing of its own.
            dynamicDaoWrapper.processMessageRead(targetId, messageId)
        }

        /**
         * 观察用户之间的私聊记录
         */
        fun observeChatsBetweenUsers(
            targetId: String,
            userId1: String,
            userId2: String
        ): Flow<List<PrivateChatEntity>>{
            // Operator order matters here: onCompletion sits before catch, so it still sees an
            // upstream exception as its cause; catch then ends the flow quietly without emitting
            // anything more; map runs after catch, so an exception thrown while mapping is not
            // caught by it; and onEach logs each list size before the mapping runs.
            return dynamicDaoWrapper.observeChatsBetweenUsers(targetId, userId1, userId2)
                .onStart {
                    // 开始收集时触发
                    LogUtil.d("ChatFlow--开始监听数据")
                }.onEach {
                    // 每次发射新数据时触发
                    Log.d("ChatFlow", "收到新数据，大小: ${it.size}")
                }.onCompletion { cause ->
                    // 无论是正常完成还是异常终止都会触发
                    if (cause != null) {
                        Log.e("ChatFlow", "Flow已终止，原因: $cause")
                    } else {
                        Log.d("ChatFlow", "Flow正常完成")
                    }
                }.catch {
                    // 捕获 Flow 中发生的异常
                    Log.e("ChatFlow", "捕获异常: $it")
                }.map { list ->
                    list.map {
                        it.quoteMessage = it.quoteMessage.toString()
                        it
                    }
                }
        }

        fun observeUnreadCount(
            targetId: String,
            currentUserId: String,
            otherUserId: String
        ): Flow<Int>{
            return dynamicDaoWrapper.observeUnreadCount(targetId, currentUserId, otherUserId)
        }

        fun recallPrivateChatById(targetId: String, messageId: String){
            dynamicDaoWrapper.recallPrivateChatById(targetId, messageId)
        }

        fun searchChats(
            targetId: String,
            keyword: String,
            type: Int
        ): List<PrivateChatEntity>{
            return dynamicDaoWrapper.searchChats(targetId, keyword, type).map {
                it.quoteMessage = it.quoteMessage.toString()
                it
            }
        }

        suspend fun updatePrivateChat(targetId: String, entity: PrivateChatEntity){
            dynamicDaoWrapper.updatePrivateChat(targetId, entity)
        }


    


    /**
     * This single reference is shared by showLoading and dismissLoading; it is overwritten on
     * every show and never reset to null.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * 显示加载动画
     */
    fun showLoading(context: Context, textTip: String) {
        // Any dialog that is already showing is dismissed first, so replacing the reference does
        // not leave an earlier dialog on screen.
        dismissLoading()
        loadingDialog = LoadingDialog.showDialog(context, textTip, false, null)
    }

    /**
     * 隐藏加载动画
     */
    fun dismissLoading() {
        loadingDialog?.let {
            // The isShowing check makes repeated dismiss calls harmless, since the field still
            // points to the last dialog after it is dismissed.
            if (it.isShowing) it.dismiss()
        }
    }
}
