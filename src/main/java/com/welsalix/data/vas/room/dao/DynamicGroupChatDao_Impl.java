/*
 * Runs caller-built SQL queries against a Room database and turns the cursor results into group
 * chat values. Each method receives a finished SupportSQLiteQuery, runs it on the shared database
 * handle and reads the cursor back in one of three ways. The scalar methods return the first
 * column of the first row, or 0 when there is no row. getGroupById returns one mapped row or null,
 * and the list methods map every row through one private row mapper. The two observe methods wrap
 * the same reading in coroutine Flows that run the query again when the groups_chat_ table
 * changes. The blocking methods must not be called inside a suspending Room transaction, and every
 * cursor is closed before the method returns or throws.
 */
package com.welsalix.data.vas.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.welsalix.data.vas.room.Converters;
import com.welsalix.data.vas.room.entity.GroupEntity;
import com.welsalix.data.vas.room.entity.QuoteMessage;
import com.welsalix.data.vas.room.entity.TopMessage;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Generated implementation for {@link DynamicGroupChatDao}.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DynamicGroupChatDao_Impl implements DynamicGroupChatDao {
  // Database handle shared by every method. Each blocking query and each Flow goes through it, so
  // all results come from this one database.
  private final RoomDatabase __db;

  // One converter instance created with this DAO and reused by every mapping call. It decodes the
  // text columns that hold a top message, a quoted message or a list of user ids.
  private final Converters converters = new Converters();

  // Only stores the handle. No query runs until one of the methods is called, so building the DAO
  // costs nothing even when the database is not open yet.
  public DynamicGroupChatDao_Impl(final RoomDatabase db) {
    this.__db = db;
  }

  // Runs the query as a read and returns column 0 of the first result row as a long. The statement
  // inside the query alone decides what that number means; this method adds nothing to the SQL. If
  // the query yields no rows the result is 0, so a caller cannot tell an empty result from a
  // stored 0.
  @Override
  public long insertGroup(final SupportSQLiteQuery query) {
    // Room's guard against running this blocking call inside a suspending (coroutine) transaction.
    // It is done before the query so the misuse fails early instead of blocking a thread the
    // transaction needs.
    __db.assertNotSuspendingTransaction();
    // maybeCopy is false, so the live cursor is used directly and not copied into memory first.
    // The null argument means the query has no cancellation signal and runs to completion.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // moveToFirst returns false on an empty result. That is the only path to the default return
      // below.
      if (_cursor.moveToFirst()) {
        return _cursor.getLong(0);
      }
      return 0;
    } finally {
      // Closing in finally releases the cursor even when getLong throws, for example when the
      // query returns no columns.
      _cursor.close();
    }
  }

  // Same read pattern as insertGroup: first column of the first row as a long, else 0. Whether
  // anything is inserted or replaced depends only on the SQL the caller put into the query.
  @Override
  public long insertOrReplaceGroup(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return _cursor.getLong(0);
      }
      return 0;
    } finally {
      _cursor.close();
    }
  }

  // Returns column 0 of the first row as an int. For a query such as a COUNT that yields one row
  // holding 7, the result is 7. With no row the result is 0, so zero unread and no result look the
  // same to the caller.
  @Override
  public int getUnreadCount(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return _cursor.getInt(0);
      }
      return 0;
    } finally {
      _cursor.close();
    }
  }

  // Reads back an int from the first row's first column, or 0 when nothing is returned. The number
  // is whatever the supplied statement produces; this method does not count changed rows itself.
  @Override
  public int updateGroup(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return _cursor.getInt(0);
      }
      return 0;
    } finally {
      _cursor.close();
    }
  }

  // Maps every row of the result into a GroupEntity and keeps cursor order, so any ordering must
  // come from the query. An empty result gives an empty list, never null.
  @Override
  public List<GroupEntity> getGroups(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Sizing the list from getCount up front avoids regrowth while rows are added; the count
      // equals the number of rows the loop will visit.
      final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext both advances and ends the loop
      // after the last row.
      while (_cursor.moveToNext()) {
        final GroupEntity _item = __toGroupEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps only the first row. Any further rows the query returns are ignored, so a query matching
  // two groups silently yields just the first in cursor order. With no row the result is null, and
  // callers must handle that.
  @Override
  public GroupEntity getGroupById(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return __toGroupEntity(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
    }
  }

  // Int read of the first cell, 0 on an empty result. The clearing itself, if any, is whatever the
  // supplied statement does.
  @Override
  public int clearGroupUnreadCount(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return _cursor.getInt(0);
      }
      return 0;
    } finally {
      _cursor.close();
    }
  }

  // Same first-cell int read with 0 as the fallback. A deletion happens only if the caller's
  // statement performs one; the returned value is what that statement selects.
  @Override
  public int deleteGroupById(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return _cursor.getInt(0);
      }
      return 0;
    } finally {
      _cursor.close();
    }
  }

  // Returns the first cell as an int, or 0 with no row. The whole batch, if there is one, has to
  // be inside the single supplied statement, because this method runs exactly one query.
  @Override
  public int insertGroups(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return _cursor.getInt(0);
      }
      return 0;
    } finally {
      _cursor.close();
    }
  }

  // Same row mapping as getGroups. Matching and ranking are fully up to the supplied SQL, and no
  // rows gives an empty list.
  @Override
  public List<GroupEntity> searchChats(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Presized to the result count, as in the other list readers.
      final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupEntity _item = __toGroupEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Pages only as far as the query itself has LIMIT and OFFSET clauses. For example, with LIMIT 20
  // OFFSET 40 the cursor holds at most 20 rows and so does the returned list.
  @Override
  public List<GroupEntity> getPagedGroupChats(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Capacity matches the page's row count, so a short last page allocates only what it needs.
      final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupEntity _item = __toGroupEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // First-cell int read with 0 as the fallback. Whether rows are actually marked depends on the
  // caller's statement, not on this method.
  @Override
  public int markAsRead(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return _cursor.getInt(0);
      }
      return 0;
    } finally {
      _cursor.close();
    }
  }

  // Returns the first cell as an int. With a query like SELECT COUNT(*) ... the result is 1 or
  // more when a match exists and 0 when none does. With no result row at all the result is also 0,
  // so both cases read as absent.
  @Override
  public int isMessageExists(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return _cursor.getInt(0);
      }
      return 0;
    } finally {
      _cursor.close();
    }
  }

  // Maps every returned row to a GroupEntity. Which messages count as mentions is decided inside
  // the query, for example by filtering on the atUserIds column; this method does no filtering.
  @Override
  public List<GroupEntity> getAtMeMessages(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupEntity _item = __toGroupEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns mapped rows in cursor order. Selecting the latest and the number of chats is entirely
  // up to the query's ORDER BY and LIMIT.
  @Override
  public List<GroupEntity> getLatestGroupChats(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupEntity _item = __toGroupEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // The time range is bound inside the query. This method only maps whatever rows fall in it, and
  // an empty range returns an empty list.
  @Override
  public List<GroupEntity> getGroupChatsByTimeRange(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Presized from the cursor count before mapping, the same as the other list readers.
      final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupEntity _item = __toGroupEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns a cold Flow that runs the query once it is collected and again each time Room's
  // invalidation tracker reports a write to groups_chat_. Writes to other tables do not trigger a
  // new run even if the query reads them. Each emission is a new list, possibly empty.
  @Override
  public Flow<List<GroupEntity>> observeGroups(final SupportSQLiteQuery _internalQuery) {
    // The false argument runs each query outside a transaction. The string array names the tables
    // watched for invalidation and must name the table the query reads, or the Flow will not
    // refresh.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"groups_chat_"}, new Callable<List<GroupEntity>>() {
      @Override
      public List<GroupEntity> call() throws Exception {
        // There is no transaction assert here because the callable runs on Room's own query
        // executor, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GroupEntity _item = __toGroupEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every run, so repeated emissions do not pile up open cursors.
          _cursor.close();
        }
      }
    });
  }

  // Emits the first cell as an Integer each time groups_chat_ changes. Unlike getUnreadCount it
  // keeps null: with no row, or a NULL cell such as SUM over zero matching rows, the emitted value
  // is null, not 0.
  @Override
  public Flow<Integer> observeUnreadCount(final SupportSQLiteQuery _internalQuery) {
    return CoroutinesRoom.createFlow(__db, false, new String[]{"groups_chat_"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          if (_cursor.moveToFirst()) {
            Integer _result;
            // The SQL NULL check comes before getInt so that a NULL cell becomes null here instead
            // of a number.
            if (_cursor.isNull(0)) {
              _result = null;
            }
            else {
              _result = _cursor.getInt(0);
            }
            return _result;
          }
          // Reached when the cursor has no rows, so an empty result is also emitted as null.
          return null;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public int clearGroupChats(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return _cursor.getInt(0);
      }
      return 0;
    } finally {
      _cursor.close();
    }
  }

  // Builds one GroupEntity from the cursor's current row; the caller must have already moved the
  // cursor onto a row. Columns are looked up by name on each call, so a list of n rows repeats all
  // 43 lookups n times. Because of the lookup by name, a query may select any subset of columns,
  // in any order.
  private GroupEntity __toGroupEntity(final Cursor _cursor) {
    // getColumnIndex returns -1 when the result has no column of that name. Each field below
    // checks for -1 to tell a column that was not selected from a stored SQL NULL, though both end
    // up null.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(_cursor, "groupId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(_cursor, "ownerId");
    final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndex(_cursor, "headImage");
    final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndex(_cursor, "headImageThumb");
    final int _cursorIndexOfNotice = CursorUtil.getColumnIndex(_cursor, "notice");
    final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndex(_cursor, "remarkNickName");
    final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndex(_cursor, "showNickName");
    final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndex(_cursor, "showGroupName");
    final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndex(_cursor, "remarkGroupName");
    final int _cursorIndexOfSendId = CursorUtil.getColumnIndex(_cursor, "sendId");
    final int _cursorIndexOfSendNickName = CursorUtil.getColumnIndex(_cursor, "sendNickName");
    final int _cursorIndexOfSendTime = CursorUtil.getColumnIndex(_cursor, "sendTime");
    final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndex(_cursor, "isMuted");
    final int _cursorIndexOfDissolve = CursorUtil.getColumnIndex(_cursor, "dissolve");
    final int _cursorIndexOfQuit = CursorUtil.getColumnIndex(_cursor, "quit");
    final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndex(_cursor, "isBanned");
    final int _cursorIndexOfReason = CursorUtil.getColumnIndex(_cursor, "reason");
    final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndex(_cursor, "isDnd");
    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndex(_cursor, "isRead");
    final int _cursorIndexOfSelfSend = CursorUtil.getColumnIndex(_cursor, "selfSend");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
    final int _cursorIndexOfTopMessage = CursorUtil.getColumnIndex(_cursor, "topMessage");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
    final int _cursorIndexOfReceipt = CursorUtil.getColumnIndex(_cursor, "receipt");
    final int _cursorIndexOfReceiptOk = CursorUtil.getColumnIndex(_cursor, "receiptOk");
    final int _cursorIndexOfReadedCount = CursorUtil.getColumnIndex(_cursor, "readedCount");
    final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndex(_cursor, "atUserIds");
    final int _cursorIndexOfQuoteMessage = CursorUtil.getColumnIndex(_cursor, "quoteMessage");
    final int _cursorIndexOfQuoteMessageId = CursorUtil.getColumnIndex(_cursor, "quoteMessageId");
    final int _cursorIndexOfIsQuoteMessageDeleted = CursorUtil.getColumnIndex(_cursor, "isQuoteMessageDeleted");
    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
    final int _cursorIndexOfIsRecall = CursorUtil.getColumnIndex(_cursor, "isRecall");
    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndex(_cursor, "createdBy");
    final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndex(_cursor, "createdTime");
    final int _cursorIndexOfInviteAudit = CursorUtil.getColumnIndex(_cursor, "inviteAudit");
    // The column is named isAllowAddFriend while the index variable drops the is prefix; the
    // string is the part that must match the table.
    final int _cursorIndexOfAllowAddFriend = CursorUtil.getColumnIndex(_cursor, "isAllowAddFriend");
    final int _cursorIndexOfSwitchInvite = CursorUtil.getColumnIndex(_cursor, "switchInvite");
    final int _cursorIndexOfTipsInfoSwitch = CursorUtil.getColumnIndex(_cursor, "tipsInfoSwitch");
    final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndex(_cursor, "updatedBy");
    final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndex(_cursor, "updatedTime");
    // id is a primitive long, so it cannot be null. If the query does not select id, the entity
    // gets 0 instead of failing.
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = _cursor.getLong(_cursorIndexOfId);
    }
    // Pattern for nullable numbers: a missing column or a SQL NULL both give null, and otherwise
    // the stored value is boxed. For example, a groupId cell holding 42 becomes Long 42.
    final Long _tmpGroupId;
    if (_cursorIndexOfGroupId == -1) {
      _tmpGroupId = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfGroupId)) {
        _tmpGroupId = null;
      } else {
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
      }
    }
    // Text columns follow the same rule: a missing column or NULL gives null, and anything else is
    // read with getString as stored.
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = _cursor.getString(_cursorIndexOfName);
      }
    }
    final Long _tmpOwnerId;
    if (_cursorIndexOfOwnerId == -1) {
      _tmpOwnerId = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfOwnerId)) {
        _tmpOwnerId = null;
      } else {
        _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
      }
    }
    final String _tmpHeadImage;
    if (_cursorIndexOfHeadImage == -1) {
      _tmpHeadImage = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfHeadImage)) {
        _tmpHeadImage = null;
      } else {
        _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
      }
    }
    final String _tmpHeadImageThumb;
    if (_cursorIndexOfHeadImageThumb == -1) {
      _tmpHeadImageThumb = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfHeadImageThumb)) {
        _tmpHeadImageThumb = null;
      } else {
        _tmpHeadImageThumb = _cursor.getString(_cursorIndexOfHeadImageThumb);
      }
    }
    final String _tmpNotice;
    if (_cursorIndexOfNotice == -1) {
      _tmpNotice = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfNotice)) {
        _tmpNotice = null;
      } else {
        _tmpNotice = _cursor.getString(_cursorIndexOfNotice);
      }
    }
    final String _tmpRemarkNickName;
    if (_cursorIndexOfRemarkNickName == -1) {
      _tmpRemarkNickName = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
        _tmpRemarkNickName = null;
      } else {
        _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
      }
    }
    final String _tmpShowNickName;
    if (_cursorIndexOfShowNickName == -1) {
      _tmpShowNickName = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfShowNickName)) {
        _tmpShowNickName = null;
      } else {
        _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
      }
    }
    final String _tmpShowGroupName;
    if (_cursorIndexOfShowGroupName == -1) {
      _tmpShowGroupName = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfShowGroupName)) {
        _tmpShowGroupName = null;
      } else {
        _tmpShowGroupName = _cursor.getString(_cursorIndexOfShowGroupName);
      }
    }
    final String _tmpRemarkGroupName;
    if (_cursorIndexOfRemarkGroupName == -1) {
      _tmpRemarkGroupName = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfRemarkGroupName)) {
        _tmpRemarkGroupName = null;
      } else {
        _tmpRemarkGroupName = _cursor.getString(_cursorIndexOfRemarkGroupName);
      }
    }
    final Long _tmpSendId;
    if (_cursorIndexOfSendId == -1) {
      _tmpSendId = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfSendId)) {
        _tmpSendId = null;
      } else {
        _tmpSendId = _cursor.getLong(_cursorIndexOfSendId);
      }
    }
    final String _tmpSendNickName;
    if (_cursorIndexOfSendNickName == -1) {
      _tmpSendNickName = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfSendNickName)) {
        _tmpSendNickName = null;
      } else {
        _tmpSendNickName = _cursor.getString(_cursorIndexOfSendNickName);
      }
    }
    // sendTime is read as a nullable long, whereas createdTime and updatedTime further down are
    // read as strings. The two kinds of time fields are not interchangeable.
    final Long _tmpSendTime;
    if (_cursorIndexOfSendTime == -1) {
      _tmpSendTime = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfSendTime)) {
        _tmpSendTime = null;
      } else {
        _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
      }
    }
    // Booleans are stored as integers. The cell is read as a nullable Integer and then any
    // non-zero value means true: 1 gives true, 0 gives false, and NULL stays null rather than
    // defaulting to false.
    final Boolean _tmpIsMuted;
    if (_cursorIndexOfIsMuted == -1) {
      _tmpIsMuted = null;
    } else {
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfIsMuted)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfIsMuted);
      }
      // The null check must come before the comparison, because unboxing a null _tmp would throw.
      _tmpIsMuted = _tmp == null ? null : _tmp != 0;
    }
    final Boolean _tmpDissolve;
    if (_cursorIndexOfDissolve == -1) {
      _tmpDissolve = null;
    } else {
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfDissolve)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfDissolve);
      }
      _tmpDissolve = _tmp == null ? null : _tmp != 0;
    }
    final Boolean _tmpQuit;
    if (_cursorIndexOfQuit == -1) {
      _tmpQuit = null;
    } else {
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfQuit)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfQuit);
      }
      _tmpQuit = _tmp == null ? null : _tmp != 0;
    }
    final Boolean _tmpIsBanned;
    if (_cursorIndexOfIsBanned == -1) {
      _tmpIsBanned = null;
    } else {
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfIsBanned)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfIsBanned);
      }
      _tmpIsBanned = _tmp == null ? null : _tmp != 0;
    }
    final String _tmpReason;
    if (_cursorIndexOfReason == -1) {
      _tmpReason = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfReason)) {
        _tmpReason = null;
      } else {
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
      }
    }
    final Boolean _tmpIsDnd;
    if (_cursorIndexOfIsDnd == -1) {
      _tmpIsDnd = null;
    } else {
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfIsDnd)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfIsDnd);
      }
      _tmpIsDnd = _tmp == null ? null : _tmp != 0;
    }
    final Boolean _tmpIsRead;
    if (_cursorIndexOfIsRead == -1) {
      _tmpIsRead = null;
    } else {
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfIsRead)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
      }
      _tmpIsRead = _tmp == null ? null : _tmp != 0;
    }
    final Boolean _tmpSelfSend;
    if (_cursorIndexOfSelfSend == -1) {
      _tmpSelfSend = null;
    } else {
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfSelfSend)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfSelfSend);
      }
      _tmpSelfSend = _tmp == null ? null : _tmp != 0;
    }
    // status stays a nullable Integer with no boolean conversion, so values other than 0 and 1
    // survive as stored.
    final Integer _tmpStatus;
    if (_cursorIndexOfStatus == -1) {
      _tmpStatus = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
      }
    }
    // This column holds encoded text that is decoded into a TopMessage. The text is read first,
    // possibly as null, and then handed to the shared converter, whose null handling decides the
    // result for empty cells.
    final TopMessage _tmpTopMessage;
    if (_cursorIndexOfTopMessage == -1) {
      _tmpTopMessage = null;
    } else {
      final String _tmp_1;
      if (_cursor.isNull(_cursorIndexOfTopMessage)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getString(_cursorIndexOfTopMessage);
      }
      // Decoding happens per row. A malformed cell surfaces here while the list is being built,
      // and the finally in the caller still closes the cursor.
      _tmpTopMessage = converters.toTopMessage(_tmp_1);
    }
    final String _tmpContent;
    if (_cursorIndexOfContent == -1) {
      _tmpContent = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfContent)) {
        _tmpContent = null;
      } else {
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
      }
    }
    final String _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = _cursor.getString(_cursorIndexOfType);
      }
    }
    final Boolean _tmpReceipt;
    if (_cursorIndexOfReceipt == -1) {
      _tmpReceipt = null;
    } else {
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfReceipt)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfReceipt);
      }
      _tmpReceipt = _tmp == null ? null : _tmp != 0;
    }
    final Boolean _tmpReceiptOk;
    if (_cursorIndexOfReceiptOk == -1) {
      _tmpReceiptOk = null;
    } else {
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfReceiptOk)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfReceiptOk);
      }
      _tmpReceiptOk = _tmp == null ? null : _tmp != 0;
    }
    // readedCount is kept as a nullable Integer, so an unset count stays distinct from 0.
    final Integer _tmpReadedCount;
    if (_cursorIndexOfReadedCount == -1) {
      _tmpReadedCount = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfReadedCount)) {
        _tmpReadedCount = null;
      } else {
        _tmpReadedCount = _cursor.getInt(_cursorIndexOfReadedCount);
      }
    }
    // Stored as one text value that the converter splits into a list of strings. If the column is
    // not selected the list is null, and the converter is not called at all.
    final List<String> _tmpAtUserIds;
    if (_cursorIndexOfAtUserIds == -1) {
      _tmpAtUserIds = null;
    } else {
      final String _tmp_2;
      if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getString(_cursorIndexOfAtUserIds);
      }
      _tmpAtUserIds = converters.fromString(_tmp_2);
    }
    // Decoded the same way as topMessage, but through toQuoteMessage. quoteMessageId and
    // isQuoteMessageDeleted are separate columns, so the decoded object and those fields come from
    // different cells of the same row.
    final QuoteMessage _tmpQuoteMessage;
    if (_cursorIndexOfQuoteMessage == -1) {
      _tmpQuoteMessage = null;
    } else {
      final String _tmp_3;
      if (_cursor.isNull(_cursorIndexOfQuoteMessage)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _cursor.getString(_cursorIndexOfQuoteMessage);
      }
      _tmpQuoteMessage = converters.toQuoteMessage(_tmp_3);
    }
    final Long _tmpQuoteMessageId;
    if (_cursorIndexOfQuoteMessageId == -1) {
      _tmpQuoteMessageId = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfQuoteMessageId)) {
        _tmpQuoteMessageId = null;
      } else {
        _tmpQuoteMessageId = _cursor.getLong(_cursorIndexOfQuoteMessageId);
      }
    }
    final Boolean _tmpIsQuoteMessageDeleted;
    if (_cursorIndexOfIsQuoteMessageDeleted == -1) {
      _tmpIsQuoteMessageDeleted = null;
    } else {
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfIsQuoteMessageDeleted)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfIsQuoteMessageDeleted);
      }
      _tmpIsQuoteMessageDeleted = _tmp == null ? null : _tmp != 0;
    }
    final Boolean _tmpIsDeleted;
    if (_cursorIndexOfIsDeleted == -1) {
      _tmpIsDeleted = null;
    } else {
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
      }
      _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
    }
    final Boolean _tmpIsRecall;
    if (_cursorIndexOfIsRecall == -1) {
      _tmpIsRecall = null;
    } else {
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfIsRecall)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfIsRecall);
      }
      _tmpIsRecall = _tmp == null ? null : _tmp != 0;
    }
    final String _tmpCreatedBy;
    if (_cursorIndexOfCreatedBy == -1) {
      _tmpCreatedBy = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
        _tmpCreatedBy = null;
      } else {
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
      }
    }
    // Read as text, not as a number. Sorting or comparing these values follows string order unless
    // the stored format keeps it chronological.
    final String _tmpCreatedTime;
    if (_cursorIndexOfCreatedTime == -1) {
      _tmpCreatedTime = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
        _tmpCreatedTime = null;
      } else {
        _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
      }
    }
    final Boolean _tmpInviteAudit;
    if (_cursorIndexOfInviteAudit == -1) {
      _tmpInviteAudit = null;
    } else {
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfInviteAudit)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfInviteAudit);
      }
      _tmpInviteAudit = _tmp == null ? null : _tmp != 0;
    }
    // Reads the isAllowAddFriend column into the local with the same integer-to-boolean rule:
    // non-zero is true, NULL stays null.
    final Boolean _tmpIsAllowAddFriend;
    if (_cursorIndexOfAllowAddFriend == -1) {
      _tmpIsAllowAddFriend = null;
    } else {
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfAllowAddFriend)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfAllowAddFriend);
      }
      _tmpIsAllowAddFriend = _tmp == null ? null : _tmp != 0;
    }
    final Boolean _tmpSwitchInvite;
    if (_cursorIndexOfSwitchInvite == -1) {
      _tmpSwitchInvite = null;
    } else {
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfSwitchInvite)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfSwitchInvite);
      }
      _tmpSwitchInvite = _tmp == null ? null : _tmp != 0;
    }
    final Boolean _tmpTipsInfoSwitch;
    if (_cursorIndexOfTipsInfoSwitch == -1) {
      _tmpTipsInfoSwitch = null;
    } else {
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfTipsInfoSwitch)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfTipsInfoSwitch);
      }
      _tmpTipsInfoSwitch = _tmp == null ? null : _tmp != 0;
    }
    final String _tmpUpdatedBy;
    if (_cursorIndexOfUpdatedBy == -1) {
      _tmpUpdatedBy = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
        _tmpUpdatedBy = null;
      } else {
        _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
      }
    }
    final String _tmpUpdatedTime;
    if (_cursorIndexOfUpdatedTime == -1) {
      _tmpUpdatedTime = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
        _tmpUpdatedTime = null;
      } else {
        _tmpUpdatedTime = _cursor.getString(_cursorIndexOfUpdatedTime);
      }
    }
    // Arguments are positional and must match the GroupEntity constructor's parameter order
    // exactly. Many neighbours share a type (String, Boolean, Long), so swapping two of them would
    // still compile while filling the wrong fields.
    return new GroupEntity(_tmpId,
        _tmpGroupId,
        _tmpName,
        _tmpOwnerId,
        _tmpHeadImage,
        _tmpHeadImageThumb,
        _tmpNotice,
        _tmpRemarkNickName,
        _tmpShowNickName,
        _tmpShowGroupName,
        _tmpRemarkGroupName,
        _tmpSendId,
        _tmpSendNickName,
        _tmpSendTime,
        _tmpIsMuted,
        _tmpDissolve,
        _tmpQuit,
        _tmpIsBanned,
        _tmpReason,
        _tmpIsDnd,
        _tmpIsRead,
        _tmpSelfSend,
        _tmpStatus,
        _tmpTopMessage,
        _tmpContent,
        _tmpType,
        _tmpReceipt,
        _tmpReceiptOk,
        _tmpReadedCount,
        _tmpAtUserIds,
        _tmpQuoteMessage,
        _tmpQuoteMessageId,
        _tmpIsQuoteMessageDeleted,
        _tmpIsDeleted,
        _tmpIsRecall,
        _tmpCreatedBy,
        _tmpCreatedTime,
        _tmpInviteAudit,
        _tmpIsAllowAddFriend,
        _tmpSwitchInvite,
        _tmpTipsInfoSwitch,
        _tmpUpdatedBy,
        _tmpUpdatedTime);
  }

  // Reports no converters for Room to supply. The Converters used by the mapper is created by this
  // class itself in the field initializer above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
