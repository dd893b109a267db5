/*
 * Implements the private-chat DAO by running each caller-built SupportSQLiteQuery on the shared
 * Room database and reading the cursor it returns. Entity-returning methods pass rows through
 * toPrivateChatEntity, which maps columns by name and fills in defaults for columns the query left
 * out. Write-named and count methods reduce the result to the int in the first column of the first
 * row. The two Flow methods wrap the query in Room's createFlow so it re-runs when private_chats
 * changes, and each cursor is closed in a finally block.
 */
package com.welsalix.data.vas.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.welsalix.data.vas.room.entity.PrivateChatEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/*
 * Room 生成的 DAO 实现类 - 私聊消息 DAO
 *
 * 这是 Room 框架自动生成的实现类，用于与 SQLite 数据库进行交互。
 * 当使用 @Dao 注解定义接口后，Room 会在编译时自动生成这个实现类。
 *
 * 注意：此文件为自动生成的代码，不建议手动修改。
 */
public final class DynamicPrivateChatDao_Impl implements DynamicPrivateChatDao {
   // Room 数据库实例
   private final RoomDatabase db;

   // 构造函数：接受 RoomDatabase 参数
   public DynamicPrivateChatDao_Impl(RoomDatabase db) {
      // Every method queries this one database, and none of them opens an explicit transaction.
      this.db = db;
   }

   // 将 Cursor 转换为 PrivateChatEntity 对象
   private PrivateChatEntity toPrivateChatEntity(Cursor cursor) {
      // Columns are looked up by name and give -1 when the query did not select them, since each
      // raw query may return any subset; for example, SELECT id, content yields -1 for the other
      // fourteen, which the steps below turn into defaults.
      int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
      int columnIndex2 = CursorUtil.getColumnIndex(cursor, "targetId");
      int columnIndex3 = CursorUtil.getColumnIndex(cursor, "sendId");
      int columnIndex4 = CursorUtil.getColumnIndex(cursor, "recvId");
      int columnIndex5 = CursorUtil.getColumnIndex(cursor, "content");
      int columnIndex6 = CursorUtil.getColumnIndex(cursor, "type");
      int columnIndex7 = CursorUtil.getColumnIndex(cursor, "status");
      int columnIndex8 = CursorUtil.getColumnIndex(cursor, "sendTime");
      int columnIndex9 = CursorUtil.getColumnIndex(cursor, "isRead");
      int columnIndex10 = CursorUtil.getColumnIndex(cursor, "selfSend");
      int columnIndex11 = CursorUtil.getColumnIndex(cursor, "isDeleted");
      int columnIndex12 = CursorUtil.getColumnIndex(cursor, "isRecall");
      int columnIndex13 = CursorUtil.getColumnIndex(cursor, "unreadCount");
      int columnIndex14 = CursorUtil.getColumnIndex(cursor, "quoteMessage");
      int columnIndex15 = CursorUtil.getColumnIndex(cursor, "quoteMessageId");
      int columnIndex16 = CursorUtil.getColumnIndex(cursor, "isQuoteMessageDeleted");

      long id;
      String targetId;
      long sendId;
      long recvId;
      String content;
      String type;
      int status;
      long sendTime;
      Boolean isRead;
      Boolean isSelfSend;
      Boolean isDeleted;
      Boolean isRecall;
      Integer unreadCount;
      String quoteMessage;
      Long quoteMessageId;
      Boolean isQuoteMessageDeleted;
      Integer num;

      // Absent primitive columns become 0, and absent or SQL NULL text columns become null; id,
      // sendId, recvId, status and sendTime are read with no null check.
      id = columnIndex == -1 ? 0L : cursor.getLong(columnIndex);
      targetId = columnIndex2 == -1 ? null : (cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2));
      sendId = columnIndex3 == -1 ? 0L : cursor.getLong(columnIndex3);
      recvId = columnIndex4 == -1 ? 0L : cursor.getLong(columnIndex4);
      content = columnIndex5 == -1 ? null : (cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5));
      type = columnIndex6 == -1 ? null : (cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6));
      status = columnIndex7 == -1 ? 0 : cursor.getInt(columnIndex7);
      sendTime = columnIndex8 == -1 ? 0L : cursor.getLong(columnIndex8);
      // Booleans are stored as integers: 0 gives false, any other value gives true, and SQL NULL
      // or an absent column gives null; for example, isRead = 2 maps to true.
      if (columnIndex9 == -1) {
         isRead = null;
      } else {
         num = cursor.isNull(columnIndex9) ? null : cursor.getInt(columnIndex9);
         isRead = num == null ? null : num != 0;
      }

      if (columnIndex10 == -1) {
         isSelfSend = null;
      } else {
         num = cursor.isNull(columnIndex10) ? null : cursor.getInt(columnIndex10);
         isSelfSend = num == null ? null : num != 0;
      }

      if (columnIndex11 == -1) {
         isDeleted = null;
      } else {
         num = cursor.isNull(columnIndex11) ? null : cursor.getInt(columnIndex11);
         isDeleted = num == null ? null : num != 0;
      }

      if (columnIndex12 == -1) {
         isRecall = null;
      } else {
         num = cursor.isNull(columnIndex12) ? null : cursor.getInt(columnIndex12);
         isRecall = num == null ? null : num != 0;
      }

      // Boxed types keep SQL NULL distinct from 0, so an absent or NULL unreadCount or
      // quoteMessageId stays null.
      unreadCount = columnIndex13 == -1 ? null : (cursor.isNull(columnIndex13) ? null : cursor.getInt(columnIndex13));
      quoteMessage = columnIndex14 == -1 ? null : (cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14));
      quoteMessageId = columnIndex15 == -1 ? null : (cursor.isNull(columnIndex15) ? null : cursor.getLong(columnIndex15));
      if (columnIndex16 == -1) {
         isQuoteMessageDeleted = null;
      } else {
         num = cursor.isNull(columnIndex16) ? null : cursor.getInt(columnIndex16);
         isQuoteMessageDeleted = num == null ? null : num != 0;
      }

      // Arguments are positional and must follow the PrivateChatEntity constructor's order;
      // swapping two values of the same type, such as sendId and recvId, would still compile.
      return new PrivateChatEntity(id, targetId, sendId, recvId, content, type, status, sendTime, isRead, isSelfSend, isDeleted, isRecall, unreadCount, quoteMessage, quoteMessageId, isQuoteMessageDeleted);
   }

   // 插入单条私聊消息到数据库
   @Override
   public int insertPrivateChat(final SupportSQLiteQuery query) {
      // Room guard against running this blocking query in the wrong context of a suspending
      // transaction; each blocking method here starts with it.
      this.db.assertNotSuspendingTransaction();
      // false skips copying the cursor into memory, and null means no cancellation signal; the
      // caller's statement runs as given.
      Cursor cursor = DBUtil.query(this.db, query, false, null);
      try {
         // The result is whatever the first column of the first row holds, or 0 when the statement
         // returns no row, so the number depends entirely on what the caller's SQL selects.
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         // Closing in finally releases the cursor even when reading the column throws.
         cursor.close();
      }
   }

   // 插入多条私聊消息到数据库
   @Override
   public int insertPrivateChats(final SupportSQLiteQuery query) {
      // Same single-value read as insertPrivateChat; inserting several rows still yields one int,
      // taken from the first row only.
      this.db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.db, query, false, null);
      try {
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
      }
   }

   // 更新私聊消息到数据库
   @Override
   public int updatePrivateChat(final SupportSQLiteQuery query) {
      // Same first-row, first-column result as insertPrivateChat.
      this.db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.db, query, false, null);
      try {
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
      }
   }

   // 通过 ID 获取私聊消息
   @Override
   public PrivateChatEntity getPrivateChatById(final SupportSQLiteQuery query) {
      this.db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.db, query, false, null);
      try {
         // Only the first row is mapped, and any further rows are ignored; an empty result gives
         // null, matching the @Nullable contract.
         return cursor.moveToFirst() ? this.toPrivateChatEntity(cursor) : null;
      } finally {
         cursor.close();
      }
   }

   // 标记消息为已读
   @Override
   public int markMessagesAsRead(final SupportSQLiteQuery query) {
      this.db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.db, query, false, null);
      try {
         // As with the other write-named methods, 0 means the statement returned no row, not
         // necessarily that nothing changed.
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
      }
   }

   // 清除未读消息计数
   @Override
   public int clearUnreadCount(final SupportSQLiteQuery query) {
      this.db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.db, query, false, null);
      try {
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
      }
   }

   // 删除私聊消息
   @Override
   public int deletePrivateChatById(final SupportSQLiteQuery query) {
      this.db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.db, query, false, null);
      try {
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
      }
   }

   // 清空两人之间的聊天记录
   @Override
   public int clearChatsBetweenUsers(final SupportSQLiteQuery query) {
      this.db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.db, query, false, null);
      try {
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
      }
   }

   // 观察两人之间的私聊消息 - 返回 Flow 以便监听数据变化
   @Override
   public Flow<List<PrivateChatEntity>> observeChatsBetweenUsers(final SupportSQLiteQuery sqlQuery) {
      // createFlow runs the callable once when collected and again each time Room's invalidation
      // tracker reports a change to private_chats; false means the query is not wrapped in a
      // transaction. Changes to other tables that the caller's SQL joins do not trigger a
      // re-query.
      return CoroutinesRoom.createFlow(this.db, false, new String[]{"private_chats"}, new Callable<List<PrivateChatEntity>>() {
         @Override
         public List<PrivateChatEntity> call() throws Exception {
            // Runs on a Room executor when the flow is collected, not on the caller's thread, so
            // no assertNotSuspendingTransaction check precedes it.
            Cursor cursor = DBUtil.query(DynamicPrivateChatDao_Impl.this.db, sqlQuery, false, null);
            try {
               ArrayList<PrivateChatEntity> list = new ArrayList<PrivateChatEntity>(cursor.getCount());
               // moveToNext starts before the first row, so every row is visited, and an empty
               // result yields an empty list, never null.
               while (cursor.moveToNext()) {
                  list.add(DynamicPrivateChatDao_Impl.this.toPrivateChatEntity(cursor));
               }
               return list;
            } finally {
               cursor.close();
            }
         }
      });
   }

   // 获取两人之间的私聊消息
   @Override
   public List<PrivateChatEntity> getChatsBetweenUsers(final SupportSQLiteQuery query) {
      this.db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.db, query, false, null);
      try {
         ArrayList<PrivateChatEntity> list = new ArrayList<PrivateChatEntity>(cursor.getCount());
         while (cursor.moveToNext()) {
            list.add(this.toPrivateChatEntity(cursor));
         }
         return list;
      } finally {
         cursor.close();
      }
   }

   // 获取用户的最新聊天消息
   @Override
   public List<PrivateChatEntity> getLatestChatsForUser(final SupportSQLiteQuery query) {
      this.db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.db, query, false, null);
      try {
         // The caller's SQL alone decides which rows count as latest and how many there are; this
         // method only maps them in cursor order.
         ArrayList<PrivateChatEntity> list = new ArrayList<PrivateChatEntity>(cursor.getCount());
         while (cursor.moveToNext()) {
            list.add(this.toPrivateChatEntity(cursor));
         }
         return list;
      } finally {
         cursor.close();
      }
   }

   // 搜索聊天消息
   @Override
   public List<PrivateChatEntity> searchChats(final SupportSQLiteQuery query) {
      this.db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.db, query, false, null);
      try {
         // Any matching or ranking happens in the caller's SQL, and the result keeps the cursor's
         // row order.
         ArrayList<PrivateChatEntity> list = new ArrayList<PrivateChatEntity>(cursor.getCount());
         while (cursor.moveToNext()) {
            list.add(this.toPrivateChatEntity(cursor));
         }
         return list;
      } finally {
         cursor.close();
      }
   }

   // 观察未读消息计数 - 返回 Flow
   @Override
   public Flow<Integer> observeUnreadCount(final SupportSQLiteQuery sqlQuery) {
      return CoroutinesRoom.createFlow(this.db, false, new String[]{"private_chats"}, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            Cursor cursor = DBUtil.query(DynamicPrivateChatDao_Impl.this.db, sqlQuery, false, null);
            Integer count;
            try {
               // No row, or a NULL first column, emits null rather than 0; for example,
               // SUM(unreadCount) over zero matching rows returns NULL, so collectors receive a
               // null Integer.
               if (cursor.moveToFirst() && !cursor.isNull(0)) {
                  count = cursor.getInt(0);
               } else {
                  count = null;
               }

               return count;
            } finally {
               cursor.close();
            }
         }
      });
   }

   // 获取未读消息数量
   @Override
   public int getUnreadCount(final SupportSQLiteQuery query) {
      this.db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.db, query, false, null);
      try {
         // Unlike observeUnreadCount, an empty result gives 0 here.
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
      }
   }

   // 执行 "SELECT 1" 查询
   @Override
   public int invalidate() {
      // The RoomSQLiteQuery is taken from Room's shared pool with zero bind arguments and must be
      // released after use, which the finally block does.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT 1", 0);
      this.db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.db, query, false, null);
      try {
         // SELECT 1 always has one row, so this returns 1 whenever the query runs.
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
         query.release();
      }
   }

   // 检查消息是否已存在
   @Override
   public int isMessageExists(final SupportSQLiteQuery query) {
      this.db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.db, query, false, null);
      try {
         // Returns the first column of the first row as the caller selected it, so SELECT COUNT(*)
         // matching three rows gives 3, not 1; no row gives 0.
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
      }
   }

   // 静态方法 - 获取需要的转换器类列表
   public static List<Class<?>> getRequiredConverters() {
      // No type converters are needed, because every PrivateChatEntity field is read directly as a
      // basic SQLite type above.
      return Collections.emptyList();
   }
}
