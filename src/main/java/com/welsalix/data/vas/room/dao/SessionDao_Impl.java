/*
 * Implements SessionDao on Room for session rows, each looked up by currentUserId plus targetId
 * and holding a conversation's last message, unread count, flags and display data. Whole-entity
 * writes go through three adapters: insert-or-replace, delete by id and update by id. Targeted
 * changes use prepared statements filtered by currentUserId and targetId. Blocking reads map
 * cursor rows into SessionEntity, turning 0/1 integers back into Booleans and decoding atUserIds
 * through Converters. The observe methods return Flows that re-run their query each time Room
 * reports the session table changed. Every write shown here runs its statement in a transaction,
 * so a failing statement leaves no partial change.
 */
package com.welsalix.data.vas.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.welsalix.data.vas.room.Converters;
import com.welsalix.data.vas.room.entity.SessionEntity;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDao_Impl implements SessionDao {
  // Shared handle for every query, statement and transaction in this class.
  private final RoomDatabase __db;

  // Writes all twenty columns of a SessionEntity with INSERT OR REPLACE; used by insertOrReplace
  // and insertOrReplaceAll.
  private final EntityInsertionAdapter<SessionEntity> __insertionAdapterOfSessionEntity;

  // One instance is shared by every bind and read, so atUserIds is encoded on write and decoded on
  // read by the same converter.
  private final Converters __converters = new Converters();

  // Deletes the row whose id matches the entity's id; the entity's other fields are ignored.
  private final EntityDeletionOrUpdateAdapter<SessionEntity> __deletionAdapterOfSessionEntity;

  // Overwrites every column of the row matching the entity's id, so a field left null in the
  // entity clears the stored value.
  private final EntityDeletionOrUpdateAdapter<SessionEntity> __updateAdapterOfSessionEntity;

  // This and the statements below are compiled once; acquire hands one out and release returns it,
  // so each method that acquires one releases it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfClearUnreadCount;

  // Soft delete: only the deleted flag changes, and the row stays so that restoreSession can bring
  // it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSessionLogic;

  // Hard delete of one conversation, as opposed to the soft delete above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSessionById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSessions;

  // Purges soft-deleted rows for every user at once, since its SQL has no currentUserId filter.
  private final SharedSQLiteStatement __preparedStmtOfClearDeletedSessions;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTopStatus;

  private final SharedSQLiteStatement __preparedStmtOfRestoreSession;

  // Overwrites unreadCount with a given value, while the next statement adds to the stored value.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadCount;

  private final SharedSQLiteStatement __preparedStmtOfIncrementUnreadCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMuteStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDndStatus;

  // Backs the three-argument updateLastMessage, which leaves lastMessageTime alone.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastMessage;

  // Backs the four-argument updateLastMessage, which also changes lastMessageTime and so the row's
  // place in the time-ordered lists.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastMessage_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionTitle;

  // Backs the four-argument updateSessionInfo, which changes the images only.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionInfo;

  // Backs the five-argument updateSessionInfo, which changes the title and the images together.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionInfo_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionSendNickName;

  // Matches on lastMessageUserId instead of targetId, so one call can change many sessions.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionSendNickNameByLastMessageUserId;

  public SessionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Bind positions in this adapter must follow the column list in createQuery, from id at 1 to
    // atUserIds at 20.
    this.__insertionAdapterOfSessionEntity = new EntityInsertionAdapter<SessionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row conflicting on a unique key is deleted and the new row is
        // inserted in full, so the stored row ends up exactly as the entity, with null fields
        // written as NULL.
        return "INSERT OR REPLACE INTO `session` (`id`,`currentUserId`,`targetId`,`isGroup`,`isSystem`,`lastMessageTime`,`lastMessage`,`lastMessageUserId`,`sendNickName`,`lastTimeTip`,`unreadCount`,`top`,`deleted`,`stored`,`isDnd`,`isMute`,`sessionTitle`,`headImage`,`headImageThumb`,`atUserIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SessionEntity entity) {
        // A null id binds NULL rather than 0.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // currentUserId is stored as an integer here although every query in this class binds it
        // as a string; the comment on getAllActiveSessions explains how the two still match.
        if (entity.getCurrentUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getCurrentUserId());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTargetId());
        }
        // Nullable Booleans are stored in three ways: true as 1, false as 0 and null as NULL.
        // Filters such as isGroup = 0 or isGroup = 1 then skip the NULL rows.
        final Integer _tmp = entity.isGroup() == null ? null : (entity.isGroup() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Integer _tmp_1 = entity.isSystem() == null ? null : (entity.isSystem() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        if (entity.getLastMessageTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getLastMessageTime());
        }
        if (entity.getLastMessage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLastMessage());
        }
        if (entity.getLastMessageUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLastMessageUserId());
        }
        if (entity.getSendNickName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSendNickName());
        }
        if (entity.getLastTimeTip() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getLastTimeTip());
        }
        if (entity.getUnreadCount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getUnreadCount());
        }
        // A null top stores NULL, which is neither top = 0 nor top = 1, so such a row is left out
        // of both getTopSessions and getNonTopSessions.
        final Integer _tmp_2 = entity.getTop() == null ? null : (entity.getTop() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_2);
        }
        // A null deleted stores NULL, which the deleted = 0 filters and the deleted = 1 branches
        // both skip.
        final Integer _tmp_3 = entity.getDeleted() == null ? null : (entity.getDeleted() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_3);
        }
        final Integer _tmp_4 = entity.getStored() == null ? null : (entity.getStored() ? 1 : 0);
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_4);
        }
        // isDnd and isMute are primitive booleans, so they are always written as 0 or 1 and never
        // as NULL.
        final int _tmp_5 = entity.isDnd() ? 1 : 0;
        statement.bindLong(15, _tmp_5);
        final int _tmp_6 = entity.isMute() ? 1 : 0;
        statement.bindLong(16, _tmp_6);
        if (entity.getSessionTitle() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getSessionTitle());
        }
        if (entity.getHeadImage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getHeadImage());
        }
        if (entity.getHeadImageThumb() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getHeadImageThumb());
        }
        // atUserIds is converted first, and if Converters returns null the column gets NULL.
        final String _tmp_7 = __converters.toString(entity.getAtUserIds());
        if (_tmp_7 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_7);
        }
      }
    };
    // Only id is bound, so the entity passed in just needs the right id.
    this.__deletionAdapterOfSessionEntity = new EntityDeletionOrUpdateAdapter<SessionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `session` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SessionEntity entity) {
        // With a null id the WHERE clause compares against NULL, which matches no row, so the
        // delete does nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    // Positions 1 to 20 set the columns in the same order as the insert adapter, and position 21
    // repeats id for the WHERE clause.
    this.__updateAdapterOfSessionEntity = new EntityDeletionOrUpdateAdapter<SessionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT: a constraint violation stops this statement and throws, which leaves the
        // surrounding transaction unmarked so that it rolls back.
        return "UPDATE OR ABORT `session` SET `id` = ?,`currentUserId` = ?,`targetId` = ?,`isGroup` = ?,`isSystem` = ?,`lastMessageTime` = ?,`lastMessage` = ?,`lastMessageUserId` = ?,`sendNickName` = ?,`lastTimeTip` = ?,`unreadCount` = ?,`top` = ?,`deleted` = ?,`stored` = ?,`isDnd` = ?,`isMute` = ?,`sessionTitle` = ?,`headImage` = ?,`headImageThumb` = ?,`atUserIds` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SessionEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getCurrentUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getCurrentUserId());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTargetId());
        }
        final Integer _tmp = entity.isGroup() == null ? null : (entity.isGroup() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Integer _tmp_1 = entity.isSystem() == null ? null : (entity.isSystem() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        if (entity.getLastMessageTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getLastMessageTime());
        }
        if (entity.getLastMessage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLastMessage());
        }
        if (entity.getLastMessageUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLastMessageUserId());
        }
        if (entity.getSendNickName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSendNickName());
        }
        if (entity.getLastTimeTip() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getLastTimeTip());
        }
        if (entity.getUnreadCount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getUnreadCount());
        }
        final Integer _tmp_2 = entity.getTop() == null ? null : (entity.getTop() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_2);
        }
        final Integer _tmp_3 = entity.getDeleted() == null ? null : (entity.getDeleted() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_3);
        }
        final Integer _tmp_4 = entity.getStored() == null ? null : (entity.getStored() ? 1 : 0);
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_4);
        }
        final int _tmp_5 = entity.isDnd() ? 1 : 0;
        statement.bindLong(15, _tmp_5);
        final int _tmp_6 = entity.isMute() ? 1 : 0;
        statement.bindLong(16, _tmp_6);
        if (entity.getSessionTitle() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getSessionTitle());
        }
        if (entity.getHeadImage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getHeadImage());
        }
        if (entity.getHeadImageThumb() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getHeadImageThumb());
        }
        final String _tmp_7 = __converters.toString(entity.getAtUserIds());
        if (_tmp_7 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_7);
        }
        // The id is bound again as the WHERE key, so setting id to itself leaves the key
        // unchanged. A null id matches no row and the update does nothing.
        if (entity.getId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getId());
        }
      }
    };
    // Also sets atUserIds to NULL, so clearing the count drops the stored mention list as well.
    this.__preparedStmtOfClearUnreadCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE session SET unreadCount = 0, atUserIds = NULL WHERE currentUserId = ? AND targetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSessionLogic = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE session SET deleted = 1 WHERE currentUserId = ? AND targetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSessionById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM session WHERE currentUserId = ? AND targetId = ?";
        return _query;
      }
    };
    // Removes every session of one user, soft-deleted or not.
    this.__preparedStmtOfDeleteAllSessions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM session WHERE currentUserId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearDeletedSessions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM session WHERE deleted = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTopStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE session SET top = ? WHERE currentUserId = ? AND targetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRestoreSession = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE session SET deleted = 0 WHERE currentUserId = ? AND targetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnreadCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets an absolute count; passing 0 clears it without touching atUserIds, unlike
        // clearUnreadCount.
        final String _query = "UPDATE session SET unreadCount = ? WHERE currentUserId = ? AND targetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementUnreadCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Adds one in SQL, so the read and the write happen in one statement. A NULL unreadCount
        // stays NULL because NULL + 1 is NULL, and no row is created when none matches.
        final String _query = "UPDATE session SET unreadCount = unreadCount + 1 WHERE currentUserId = ? AND targetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMuteStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE session SET isMute = ? WHERE currentUserId = ? AND targetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDndStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE session SET isDnd = ? WHERE currentUserId = ? AND targetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastMessage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE session SET lastMessage = ? WHERE currentUserId = ? AND targetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastMessage_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE session SET lastMessage = ?, lastMessageTime = ? WHERE currentUserId = ? AND targetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSessionTitle = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE session SET sessionTitle = ? WHERE currentUserId = ? AND targetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSessionInfo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only headImage and headImageThumb change; sessionTitle keeps its stored value.
        final String _query = "\n"
                + "    UPDATE session \n"
                + "    SET \n"
                + "        headImage = ?,\n"
                + "        headImageThumb = ? \n"
                + "    WHERE currentUserId = ? AND targetId = ?\n";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSessionInfo_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the title and both images in one statement, so a reader never sees a new title
        // alongside old images.
        final String _query = "\n"
                + "    UPDATE session \n"
                + "    SET \n"
                + "        sessionTitle = ?,\n"
                + "        headImage = ?,\n"
                + "        headImageThumb = ? \n"
                + "    WHERE currentUserId = ? AND targetId = ?\n";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSessionSendNickName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE session SET sendNickName = ? WHERE currentUserId = ? AND targetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSessionSendNickNameByLastMessageUserId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Example: passing lastMessageUserId "42" sets sendNickName on every session of
        // currentUserId whose latest message came from user 42.
        final String _query = "UPDATE session SET sendNickName = ? WHERE currentUserId = ? AND lastMessageUserId = ?";
        return _query;
      }
    };
  }

  // Runs the insert inside a transaction; if binding or the insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the change back.
  @Override
  public void insertOrReplace(final SessionEntity session) {
    // Throws if this thread carries a suspending Room transaction, where blocking DAO calls are
    // refused; each blocking method here performs the same check first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSessionEntity.insert(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is written in one transaction, so if any element fails none of the list is
  // kept. An empty list commits nothing.
  @Override
  public void insertOrReplaceAll(final List<SessionEntity> sessions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSessionEntity.insert(sessions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes by id only; the entity's currentUserId and targetId play no part.
  @Override
  public void delete(final SessionEntity session) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSessionEntity.handle(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates by id; with OR ABORT, a constraint violation throws and the transaction rolls back.
  @Override
  public void update(final SessionEntity session) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSessionEntity.handle(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every entity is updated inside the same transaction, so one failing update undoes the earlier
  // ones in the list.
  @Override
  public void updateAll(final List<SessionEntity> sessions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSessionEntity.handleMultiple(sessions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The sessionId argument is matched against the targetId column, not against id; the same holds
  // for each sessionId parameter in this class.
  @Override
  public void clearUnreadCount(final String currentUserId, final String sessionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUnreadCount.acquire();
    int _argIndex = 1;
    // A null argument binds NULL, and since currentUserId = NULL is never true the statement then
    // changes no row; the other methods bind nulls the same way.
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // returns to the pool even if beginTransaction or the update throws.
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of changed rows, which is dropped, so callers get
        // no signal when nothing matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearUnreadCount.release(_stmt);
    }
  }

  // Hides the conversation by setting deleted to 1. Queries filtering on deleted = 0, such as
  // getAllActiveSessions and getSessionById, stop returning it, while getAllSessions still does.
  @Override
  public void deleteSessionLogic(final String currentUserId, final String sessionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSessionLogic.acquire();
    int _argIndex = 1;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSessionLogic.release(_stmt);
    }
  }

  // Removes the row for good; afterwards restoreSession has nothing to restore.
  @Override
  public void deleteSessionById(final String currentUserId, final String sessionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSessionById.acquire();
    int _argIndex = 1;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSessionById.release(_stmt);
    }
  }

  // Deletes both the live and the soft-deleted sessions of currentUserId.
  @Override
  public void deleteAllSessions(final String currentUserId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSessions.acquire();
    int _argIndex = 1;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllSessions.release(_stmt);
    }
  }

  // Takes no user, so it purges the soft-deleted rows of every user stored in the table.
  @Override
  public void clearDeletedSessions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDeletedSessions.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearDeletedSessions.release(_stmt);
    }
  }

  // isTop is written as 1 or 0, the values that getTopSessions and getNonTopSessions filter on.
  @Override
  public void updateTopStatus(final String currentUserId, final String sessionId,
      final boolean isTop) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTopStatus.acquire();
    int _argIndex = 1;
    // Boolean flags are bound as 1 or 0 so they match the integers the entity adapters store.
    final int _tmp = isTop ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    _argIndex = 3;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTopStatus.release(_stmt);
    }
  }

  // Clears the soft-delete flag set by deleteSessionLogic; the row's other values, such as
  // unreadCount and lastMessage, are kept as they were.
  @Override
  public void restoreSession(final String currentUserId, final String sessionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRestoreSession.acquire();
    int _argIndex = 1;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRestoreSession.release(_stmt);
    }
  }

  // count is bound first because its placeholder comes first in the SET clause; the two key values
  // follow.
  @Override
  public void updateUnreadCount(final String currentUserId, final String sessionId,
      final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, count);
    _argIndex = 2;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    _argIndex = 3;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUnreadCount.release(_stmt);
    }
  }

  // Example: an unreadCount of 3 becomes 4, and two calls for two new messages give 5.
  @Override
  public void incrementUnreadCount(final String currentUserId, final String sessionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementUnreadCount.acquire();
    int _argIndex = 1;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfIncrementUnreadCount.release(_stmt);
    }
  }

  // Stores isMute as 1 or 0; the readers load it into a primitive boolean where any non-zero value
  // reads as true.
  @Override
  public void updateMuteStatus(final String currentUserId, final String sessionId,
      final boolean isMute) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMuteStatus.acquire();
    int _argIndex = 1;
    final int _tmp = isMute ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    _argIndex = 3;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMuteStatus.release(_stmt);
    }
  }

  // Same pattern as updateMuteStatus, applied to the isDnd column.
  @Override
  public void updateDndStatus(final String currentUserId, final String sessionId,
      final boolean isDnd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDndStatus.acquire();
    int _argIndex = 1;
    final int _tmp = isDnd ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    _argIndex = 3;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDndStatus.release(_stmt);
    }
  }

  // Changes the preview text only, so the order of lists sorted by lastMessageTime stays the same.
  @Override
  public void updateLastMessage(final String currentUserId, final String sessionId,
      final String lastMessage) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastMessage.acquire();
    int _argIndex = 1;
    if (lastMessage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastMessage);
    }
    _argIndex = 2;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    _argIndex = 3;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastMessage.release(_stmt);
    }
  }

  // time is bound at placeholder 2, right after the message; a larger time moves the session
  // toward the front of lists ordered by lastMessageTime DESC.
  @Override
  public void updateLastMessage(final String currentUserId, final String sessionId,
      final String message, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastMessage_1.acquire();
    int _argIndex = 1;
    if (message == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, message);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 3;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    _argIndex = 4;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastMessage_1.release(_stmt);
    }
  }

  // Only the title changes, and the images keep their stored values; a null title stores NULL.
  @Override
  public void updateSessionTitle(final String currentUserId, final String sessionId,
      final String title) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionTitle.acquire();
    int _argIndex = 1;
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    _argIndex = 3;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSessionTitle.release(_stmt);
    }
  }

  // A null headImage or headImageThumb is written as NULL, clearing the stored value instead of
  // keeping it.
  @Override
  public void updateSessionInfo(final String currentUserId, final String sessionId,
      final String headImage, final String headImageThumb) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionInfo.acquire();
    int _argIndex = 1;
    if (headImage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, headImage);
    }
    _argIndex = 2;
    if (headImageThumb == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, headImageThumb);
    }
    _argIndex = 3;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    _argIndex = 4;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSessionInfo.release(_stmt);
    }
  }

  // title is the last parameter but is bound first, because sessionTitle is the first column in
  // the SET clause; the key values go last, at positions 4 and 5.
  @Override
  public void updateSessionInfo(final String currentUserId, final String sessionId,
      final String headImage, final String headImageThumb, final String title) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionInfo_1.acquire();
    int _argIndex = 1;
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (headImage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, headImage);
    }
    _argIndex = 3;
    if (headImageThumb == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, headImageThumb);
    }
    _argIndex = 4;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    _argIndex = 5;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSessionInfo_1.release(_stmt);
    }
  }

  // Sets sendNickName on the single conversation whose targetId matches.
  @Override
  public void updateSessionSendNickName(final String currentUserId, final String sessionId,
      final String sendNickName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionSendNickName.acquire();
    int _argIndex = 1;
    if (sendNickName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sendNickName);
    }
    _argIndex = 2;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    _argIndex = 3;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSessionSendNickName.release(_stmt);
    }
  }

  // Rows are chosen by lastMessageUserId rather than targetId, so the sender name beside the last
  // message can be refreshed in every conversation at once; a session whose lastMessageUserId is
  // NULL is never matched.
  @Override
  public void updateSessionSendNickNameByLastMessageUserId(final String currentUserId,
      final String lastMessageUserId, final String sendNickName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionSendNickNameByLastMessageUserId.acquire();
    int _argIndex = 1;
    if (sendNickName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sendNickName);
    }
    _argIndex = 2;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    _argIndex = 3;
    if (lastMessageUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastMessageUserId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSessionSendNickNameByLastMessageUserId.release(_stmt);
    }
  }

  // Returns the user's sessions with deleted = 0, newest lastMessageTime first. Rows with a NULL
  // lastMessageTime sort last because SQLite orders NULL as the lowest value, and a row whose
  // deleted is NULL is left out because NULL = 0 is not true.
  @Override
  public List<SessionEntity> getAllActiveSessions(final String currentUserId) {
    // currentUserId is bound as text while the adapters store it as a number. Room declares a Long
    // field as an INTEGER column, and SQLite then converts a numeric string such as "42" before
    // comparing, so the stored 42 matches.
    final String _sql = "SELECT * FROM session WHERE currentUserId = ? AND deleted = 0 ORDER BY lastMessageTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // Checked before the query runs, so misuse inside a suspending transaction fails before any
    // cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by column name once per query rather than per row, so SELECT * column
      // order does not matter; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
      final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfLastMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserId");
      final int _cursorIndexOfSendNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNickName");
      final int _cursorIndexOfLastTimeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeTip");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfStored = CursorUtil.getColumnIndexOrThrow(_cursor, "stored");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImageThumb");
      final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
      // Sized from the cursor's row count so the list need not grow while rows are added.
      final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SessionEntity _item;
        final Long _tmpId;
        // Each nullable column is checked with isNull before it is read, so NULL becomes a Java
        // null instead of 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final Boolean _tmpIsGroup;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsGroup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
        }
        // Any non-zero integer reads back as true, so a stored 2 gives true, and NULL gives a null
        // Boolean.
        _tmpIsGroup = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsSystem;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSystem)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
        }
        _tmpIsSystem = _tmp_1 == null ? null : _tmp_1 != 0;
        final Long _tmpLastMessageTime;
        if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
          _tmpLastMessageTime = null;
        } else {
          // The same value drives the DESC ordering of this list, so the list runs from largest to
          // smallest lastMessageTime.
          _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
        }
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        final String _tmpLastMessageUserId;
        if (_cursor.isNull(_cursorIndexOfLastMessageUserId)) {
          _tmpLastMessageUserId = null;
        } else {
          _tmpLastMessageUserId = _cursor.getString(_cursorIndexOfLastMessageUserId);
        }
        final String _tmpSendNickName;
        if (_cursor.isNull(_cursorIndexOfSendNickName)) {
          _tmpSendNickName = null;
        } else {
          _tmpSendNickName = _cursor.getString(_cursorIndexOfSendNickName);
        }
        final Long _tmpLastTimeTip;
        if (_cursor.isNull(_cursorIndexOfLastTimeTip)) {
          _tmpLastTimeTip = null;
        } else {
          _tmpLastTimeTip = _cursor.getLong(_cursorIndexOfLastTimeTip);
        }
        final Integer _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          // A NULL count comes back as null, not 0.
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        }
        final Boolean _tmpTop;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
        }
        _tmpTop = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpDeleted;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _tmpDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpStored;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStored)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfStored);
        }
        _tmpStored = _tmp_4 == null ? null : _tmp_4 != 0;
        final boolean _tmpIsDnd;
        final int _tmp_5;
        // isDnd and isMute are read straight into primitive booleans without an isNull check.
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDnd);
        _tmpIsDnd = _tmp_5 != 0;
        final boolean _tmpIsMute;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmpIsMute = _tmp_6 != 0;
        final String _tmpSessionTitle;
        if (_cursor.isNull(_cursorIndexOfSessionTitle)) {
          _tmpSessionTitle = null;
        } else {
          _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final String _tmpHeadImageThumb;
        if (_cursor.isNull(_cursorIndexOfHeadImageThumb)) {
          _tmpHeadImageThumb = null;
        } else {
          _tmpHeadImageThumb = _cursor.getString(_cursorIndexOfHeadImageThumb);
        }
        final List<String> _tmpAtUserIds;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAtUserIds);
        }
        // The decoded list comes from Converters, which is also handed null when the column is
        // NULL.
        _tmpAtUserIds = __converters.fromString(_tmp_7);
        // Constructor arguments follow the same column order as the insert adapter, from id to
        // atUserIds.
        _item = new SessionEntity(_tmpId,_tmpCurrentUserId,_tmpTargetId,_tmpIsGroup,_tmpIsSystem,_tmpLastMessageTime,_tmpLastMessage,_tmpLastMessageUserId,_tmpSendNickName,_tmpLastTimeTip,_tmpUnreadCount,_tmpTop,_tmpDeleted,_tmpStored,_tmpIsDnd,_tmpIsMute,_tmpSessionTitle,_tmpHeadImage,_tmpHeadImageThumb,_tmpAtUserIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, including when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Unlike getAllActiveSessions, soft-deleted rows are included.
  @Override
  public List<SessionEntity> getAllSessions(final String currentUserId) {
    final String _sql = "SELECT * FROM session WHERE currentUserId = ? ORDER BY lastMessageTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
      final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfLastMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserId");
      final int _cursorIndexOfSendNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNickName");
      final int _cursorIndexOfLastTimeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeTip");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfStored = CursorUtil.getColumnIndexOrThrow(_cursor, "stored");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImageThumb");
      final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
      final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SessionEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final Boolean _tmpIsGroup;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsGroup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
        }
        _tmpIsGroup = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsSystem;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSystem)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
        }
        _tmpIsSystem = _tmp_1 == null ? null : _tmp_1 != 0;
        final Long _tmpLastMessageTime;
        if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
          _tmpLastMessageTime = null;
        } else {
          _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
        }
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        final String _tmpLastMessageUserId;
        if (_cursor.isNull(_cursorIndexOfLastMessageUserId)) {
          _tmpLastMessageUserId = null;
        } else {
          _tmpLastMessageUserId = _cursor.getString(_cursorIndexOfLastMessageUserId);
        }
        final String _tmpSendNickName;
        if (_cursor.isNull(_cursorIndexOfSendNickName)) {
          _tmpSendNickName = null;
        } else {
          _tmpSendNickName = _cursor.getString(_cursorIndexOfSendNickName);
        }
        final Long _tmpLastTimeTip;
        if (_cursor.isNull(_cursorIndexOfLastTimeTip)) {
          _tmpLastTimeTip = null;
        } else {
          _tmpLastTimeTip = _cursor.getLong(_cursorIndexOfLastTimeTip);
        }
        final Integer _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        }
        final Boolean _tmpTop;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
        }
        _tmpTop = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpDeleted;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // deleted is returned as stored, so callers of this method can tell hidden sessions apart
        // by its value.
        _tmpDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpStored;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStored)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfStored);
        }
        _tmpStored = _tmp_4 == null ? null : _tmp_4 != 0;
        final boolean _tmpIsDnd;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDnd);
        _tmpIsDnd = _tmp_5 != 0;
        final boolean _tmpIsMute;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmpIsMute = _tmp_6 != 0;
        final String _tmpSessionTitle;
        if (_cursor.isNull(_cursorIndexOfSessionTitle)) {
          _tmpSessionTitle = null;
        } else {
          _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final String _tmpHeadImageThumb;
        if (_cursor.isNull(_cursorIndexOfHeadImageThumb)) {
          _tmpHeadImageThumb = null;
        } else {
          _tmpHeadImageThumb = _cursor.getString(_cursorIndexOfHeadImageThumb);
        }
        final List<String> _tmpAtUserIds;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAtUserIds);
        }
        _tmpAtUserIds = __converters.fromString(_tmp_7);
        _item = new SessionEntity(_tmpId,_tmpCurrentUserId,_tmpTargetId,_tmpIsGroup,_tmpIsSystem,_tmpLastMessageTime,_tmpLastMessage,_tmpLastMessageUserId,_tmpSendNickName,_tmpLastTimeTip,_tmpUnreadCount,_tmpTop,_tmpDeleted,_tmpStored,_tmpIsDnd,_tmpIsMute,_tmpSessionTitle,_tmpHeadImage,_tmpHeadImageThumb,_tmpAtUserIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Keeps sessions that have a last message to show, newest first.
  @Override
  public List<SessionEntity> getAllSessionsExcludeEmptyLastMessageGroup(
      final String currentUserId) {
    // A group row (isGroup = 1) passes when lastMessage is non-null and non-empty, and since its
    // two branches together accept deleted values of 0 and 1, a soft-deleted group with a message
    // still appears, while a NULL deleted drops it. A non-group row (isGroup = 0), system rows
    // included, passes on the same lastMessage test with no deleted check. A row whose isGroup is
    // NULL matches neither branch.
    final String _sql = "\n"
            + "    SELECT * FROM session \n"
            + "    WHERE currentUserId = ? \n"
            + "AND (\n"
            + "    -- 群组会话的条件：\n"
            + "    -- 1. deleted=0 且 (lastMessage不为NULL 或 为空字符串)\n"
            + "    -- 2. 或者 deleted=1 且 lastMessage有值（不为NULL且不为空字符串）\n"
            + "    (isGroup = 1 AND (\n"
            + "        (deleted = 0 AND (lastMessage IS NOT NULL AND lastMessage != \"\")) \n"
            + "        OR \n"
            + "        (deleted = 1 AND lastMessage IS NOT NULL AND lastMessage != \"\")\n"
            + "    )) \n"
            + "    -- 保留所有非群组会话\n"
            + "    OR (isGroup = 0 AND (lastMessage IS NOT NULL AND lastMessage != \"\"))\n"
            + ") \n"
            + "    ORDER BY lastMessageTime DESC\n";
    // Only one placeholder despite the long text, because the lines starting with -- are SQL
    // comments and bind nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
      final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfLastMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserId");
      final int _cursorIndexOfSendNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNickName");
      final int _cursorIndexOfLastTimeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeTip");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfStored = CursorUtil.getColumnIndexOrThrow(_cursor, "stored");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImageThumb");
      final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
      final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SessionEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final Boolean _tmpIsGroup;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsGroup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
        }
        _tmpIsGroup = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsSystem;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSystem)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
        }
        _tmpIsSystem = _tmp_1 == null ? null : _tmp_1 != 0;
        final Long _tmpLastMessageTime;
        if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
          _tmpLastMessageTime = null;
        } else {
          _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
        }
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        final String _tmpLastMessageUserId;
        if (_cursor.isNull(_cursorIndexOfLastMessageUserId)) {
          _tmpLastMessageUserId = null;
        } else {
          _tmpLastMessageUserId = _cursor.getString(_cursorIndexOfLastMessageUserId);
        }
        final String _tmpSendNickName;
        if (_cursor.isNull(_cursorIndexOfSendNickName)) {
          _tmpSendNickName = null;
        } else {
          _tmpSendNickName = _cursor.getString(_cursorIndexOfSendNickName);
        }
        final Long _tmpLastTimeTip;
        if (_cursor.isNull(_cursorIndexOfLastTimeTip)) {
          _tmpLastTimeTip = null;
        } else {
          _tmpLastTimeTip = _cursor.getLong(_cursorIndexOfLastTimeTip);
        }
        final Integer _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        }
        final Boolean _tmpTop;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
        }
        _tmpTop = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpDeleted;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // deleted can read true here, since the filter lets soft-deleted rows through.
        _tmpDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpStored;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStored)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfStored);
        }
        _tmpStored = _tmp_4 == null ? null : _tmp_4 != 0;
        final boolean _tmpIsDnd;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDnd);
        _tmpIsDnd = _tmp_5 != 0;
        final boolean _tmpIsMute;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmpIsMute = _tmp_6 != 0;
        final String _tmpSessionTitle;
        if (_cursor.isNull(_cursorIndexOfSessionTitle)) {
          _tmpSessionTitle = null;
        } else {
          _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final String _tmpHeadImageThumb;
        if (_cursor.isNull(_cursorIndexOfHeadImageThumb)) {
          _tmpHeadImageThumb = null;
        } else {
          _tmpHeadImageThumb = _cursor.getString(_cursorIndexOfHeadImageThumb);
        }
        final List<String> _tmpAtUserIds;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAtUserIds);
        }
        _tmpAtUserIds = __converters.fromString(_tmp_7);
        _item = new SessionEntity(_tmpId,_tmpCurrentUserId,_tmpTargetId,_tmpIsGroup,_tmpIsSystem,_tmpLastMessageTime,_tmpLastMessage,_tmpLastMessageUserId,_tmpSendNickName,_tmpLastTimeTip,_tmpUnreadCount,_tmpTop,_tmpDeleted,_tmpStored,_tmpIsDnd,_tmpIsMute,_tmpSessionTitle,_tmpHeadImage,_tmpHeadImageThumb,_tmpAtUserIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like the previous query, but it drops system sessions and no longer checks lastMessage on
  // one-to-one chats.
  @Override
  public List<SessionEntity> getAllSessionsExcludeEmptyLastMessageGroupAndSystemMsg(
      final String currentUserId) {
    // A group row needs a non-null, non-empty lastMessage and is kept whatever its deleted flag. A
    // row with isGroup = 0 and isSystem = 0 is kept even when it has no message or is
    // soft-deleted. A row with isGroup = 0 and isSystem = 1, or with NULL in either flag, is
    // excluded.
    final String _sql = "\n"
            + "SELECT * FROM session \n"
            + "WHERE currentUserId = ? \n"
            + "AND (\n"
            + "    -- 保留有lastMessage的群组会话\n"
            + "    (isGroup = 1 AND lastMessage IS NOT NULL AND lastMessage != '') \n"
            + "    -- 保留所有非群组会话且非系统消息（仅保留单聊）\n"
            + "    OR (isGroup = 0 AND isSystem = 0)\n"
            + ") \n"
            + "ORDER BY lastMessageTime DESC\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
      final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfLastMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserId");
      final int _cursorIndexOfSendNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNickName");
      final int _cursorIndexOfLastTimeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeTip");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfStored = CursorUtil.getColumnIndexOrThrow(_cursor, "stored");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImageThumb");
      final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
      final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SessionEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final Boolean _tmpIsGroup;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsGroup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
        }
        _tmpIsGroup = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsSystem;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSystem)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
        }
        _tmpIsSystem = _tmp_1 == null ? null : _tmp_1 != 0;
        final Long _tmpLastMessageTime;
        if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
          _tmpLastMessageTime = null;
        } else {
          _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
        }
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        final String _tmpLastMessageUserId;
        if (_cursor.isNull(_cursorIndexOfLastMessageUserId)) {
          _tmpLastMessageUserId = null;
        } else {
          _tmpLastMessageUserId = _cursor.getString(_cursorIndexOfLastMessageUserId);
        }
        final String _tmpSendNickName;
        if (_cursor.isNull(_cursorIndexOfSendNickName)) {
          _tmpSendNickName = null;
        } else {
          _tmpSendNickName = _cursor.getString(_cursorIndexOfSendNickName);
        }
        final Long _tmpLastTimeTip;
        if (_cursor.isNull(_cursorIndexOfLastTimeTip)) {
          _tmpLastTimeTip = null;
        } else {
          _tmpLastTimeTip = _cursor.getLong(_cursorIndexOfLastTimeTip);
        }
        final Integer _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        }
        final Boolean _tmpTop;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
        }
        _tmpTop = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpDeleted;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // Both soft-deleted groups and soft-deleted one-to-one chats can reach this point, with
        // deleted read as true.
        _tmpDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpStored;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStored)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfStored);
        }
        _tmpStored = _tmp_4 == null ? null : _tmp_4 != 0;
        final boolean _tmpIsDnd;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDnd);
        _tmpIsDnd = _tmp_5 != 0;
        final boolean _tmpIsMute;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmpIsMute = _tmp_6 != 0;
        final String _tmpSessionTitle;
        if (_cursor.isNull(_cursorIndexOfSessionTitle)) {
          _tmpSessionTitle = null;
        } else {
          _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final String _tmpHeadImageThumb;
        if (_cursor.isNull(_cursorIndexOfHeadImageThumb)) {
          _tmpHeadImageThumb = null;
        } else {
          _tmpHeadImageThumb = _cursor.getString(_cursorIndexOfHeadImageThumb);
        }
        final List<String> _tmpAtUserIds;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAtUserIds);
        }
        _tmpAtUserIds = __converters.fromString(_tmp_7);
        _item = new SessionEntity(_tmpId,_tmpCurrentUserId,_tmpTargetId,_tmpIsGroup,_tmpIsSystem,_tmpLastMessageTime,_tmpLastMessage,_tmpLastMessageUserId,_tmpSendNickName,_tmpLastTimeTip,_tmpUnreadCount,_tmpTop,_tmpDeleted,_tmpStored,_tmpIsDnd,_tmpIsMute,_tmpSessionTitle,_tmpHeadImage,_tmpHeadImageThumb,_tmpAtUserIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live group sessions only: isGroup = 1 and deleted = 0.
  @Override
  public List<SessionEntity> getGroupSessions(final String currentUserId) {
    final String _sql = "SELECT * FROM session WHERE currentUserId = ? AND isGroup = 1 AND deleted = 0  ORDER BY lastMessageTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
      final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfLastMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserId");
      final int _cursorIndexOfSendNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNickName");
      final int _cursorIndexOfLastTimeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeTip");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfStored = CursorUtil.getColumnIndexOrThrow(_cursor, "stored");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImageThumb");
      final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
      final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SessionEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final Boolean _tmpIsGroup;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsGroup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
        }
        // Every row here has isGroup stored as 1, so this reads true.
        _tmpIsGroup = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsSystem;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSystem)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
        }
        _tmpIsSystem = _tmp_1 == null ? null : _tmp_1 != 0;
        final Long _tmpLastMessageTime;
        if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
          _tmpLastMessageTime = null;
        } else {
          _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
        }
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        final String _tmpLastMessageUserId;
        if (_cursor.isNull(_cursorIndexOfLastMessageUserId)) {
          _tmpLastMessageUserId = null;
        } else {
          _tmpLastMessageUserId = _cursor.getString(_cursorIndexOfLastMessageUserId);
        }
        final String _tmpSendNickName;
        if (_cursor.isNull(_cursorIndexOfSendNickName)) {
          _tmpSendNickName = null;
        } else {
          _tmpSendNickName = _cursor.getString(_cursorIndexOfSendNickName);
        }
        final Long _tmpLastTimeTip;
        if (_cursor.isNull(_cursorIndexOfLastTimeTip)) {
          _tmpLastTimeTip = null;
        } else {
          _tmpLastTimeTip = _cursor.getLong(_cursorIndexOfLastTimeTip);
        }
        final Integer _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        }
        final Boolean _tmpTop;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
        }
        _tmpTop = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpDeleted;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _tmpDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpStored;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStored)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfStored);
        }
        _tmpStored = _tmp_4 == null ? null : _tmp_4 != 0;
        final boolean _tmpIsDnd;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDnd);
        _tmpIsDnd = _tmp_5 != 0;
        final boolean _tmpIsMute;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmpIsMute = _tmp_6 != 0;
        final String _tmpSessionTitle;
        if (_cursor.isNull(_cursorIndexOfSessionTitle)) {
          _tmpSessionTitle = null;
        } else {
          _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final String _tmpHeadImageThumb;
        if (_cursor.isNull(_cursorIndexOfHeadImageThumb)) {
          _tmpHeadImageThumb = null;
        } else {
          _tmpHeadImageThumb = _cursor.getString(_cursorIndexOfHeadImageThumb);
        }
        final List<String> _tmpAtUserIds;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAtUserIds);
        }
        _tmpAtUserIds = __converters.fromString(_tmp_7);
        _item = new SessionEntity(_tmpId,_tmpCurrentUserId,_tmpTargetId,_tmpIsGroup,_tmpIsSystem,_tmpLastMessageTime,_tmpLastMessage,_tmpLastMessageUserId,_tmpSendNickName,_tmpLastTimeTip,_tmpUnreadCount,_tmpTop,_tmpDeleted,_tmpStored,_tmpIsDnd,_tmpIsMute,_tmpSessionTitle,_tmpHeadImage,_tmpHeadImageThumb,_tmpAtUserIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // One-to-one sessions with isGroup = 0 and isSystem = 0, soft-deleted ones included since
  // deleted is not filtered.
  @Override
  public List<SessionEntity> getSingleChatSessions(final String currentUserId) {
    final String _sql = "SELECT * FROM session WHERE currentUserId = ? AND isGroup = 0 AND isSystem = 0 ORDER BY lastMessageTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
      final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfLastMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserId");
      final int _cursorIndexOfSendNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNickName");
      final int _cursorIndexOfLastTimeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeTip");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfStored = CursorUtil.getColumnIndexOrThrow(_cursor, "stored");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImageThumb");
      final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
      final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SessionEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final Boolean _tmpIsGroup;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsGroup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
        }
        _tmpIsGroup = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsSystem;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSystem)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
        }
        // The rows were filtered on isSystem = 0, so this reads false.
        _tmpIsSystem = _tmp_1 == null ? null : _tmp_1 != 0;
        final Long _tmpLastMessageTime;
        if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
          _tmpLastMessageTime = null;
        } else {
          _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
        }
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        final String _tmpLastMessageUserId;
        if (_cursor.isNull(_cursorIndexOfLastMessageUserId)) {
          _tmpLastMessageUserId = null;
        } else {
          _tmpLastMessageUserId = _cursor.getString(_cursorIndexOfLastMessageUserId);
        }
        final String _tmpSendNickName;
        if (_cursor.isNull(_cursorIndexOfSendNickName)) {
          _tmpSendNickName = null;
        } else {
          _tmpSendNickName = _cursor.getString(_cursorIndexOfSendNickName);
        }
        final Long _tmpLastTimeTip;
        if (_cursor.isNull(_cursorIndexOfLastTimeTip)) {
          _tmpLastTimeTip = null;
        } else {
          _tmpLastTimeTip = _cursor.getLong(_cursorIndexOfLastTimeTip);
        }
        final Integer _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        }
        final Boolean _tmpTop;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
        }
        _tmpTop = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpDeleted;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _tmpDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpStored;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStored)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfStored);
        }
        _tmpStored = _tmp_4 == null ? null : _tmp_4 != 0;
        final boolean _tmpIsDnd;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDnd);
        _tmpIsDnd = _tmp_5 != 0;
        final boolean _tmpIsMute;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmpIsMute = _tmp_6 != 0;
        final String _tmpSessionTitle;
        if (_cursor.isNull(_cursorIndexOfSessionTitle)) {
          _tmpSessionTitle = null;
        } else {
          _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final String _tmpHeadImageThumb;
        if (_cursor.isNull(_cursorIndexOfHeadImageThumb)) {
          _tmpHeadImageThumb = null;
        } else {
          _tmpHeadImageThumb = _cursor.getString(_cursorIndexOfHeadImageThumb);
        }
        final List<String> _tmpAtUserIds;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAtUserIds);
        }
        _tmpAtUserIds = __converters.fromString(_tmp_7);
        _item = new SessionEntity(_tmpId,_tmpCurrentUserId,_tmpTargetId,_tmpIsGroup,_tmpIsSystem,_tmpLastMessageTime,_tmpLastMessage,_tmpLastMessageUserId,_tmpSendNickName,_tmpLastTimeTip,_tmpUnreadCount,_tmpTop,_tmpDeleted,_tmpStored,_tmpIsDnd,_tmpIsMute,_tmpSessionTitle,_tmpHeadImage,_tmpHeadImageThumb,_tmpAtUserIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sessions flagged isSystem = 1, whatever their isGroup or deleted values.
  @Override
  public List<SessionEntity> getSystemSessions(final String currentUserId) {
    final String _sql = "SELECT * FROM session WHERE currentUserId = ? AND isSystem = 1 ORDER BY lastMessageTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
      final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfLastMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserId");
      final int _cursorIndexOfSendNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNickName");
      final int _cursorIndexOfLastTimeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeTip");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfStored = CursorUtil.getColumnIndexOrThrow(_cursor, "stored");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImageThumb");
      final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
      final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SessionEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final Boolean _tmpIsGroup;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsGroup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
        }
        _tmpIsGroup = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsSystem;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSystem)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
        }
        // Reads true for each row, because of the isSystem = 1 filter.
        _tmpIsSystem = _tmp_1 == null ? null : _tmp_1 != 0;
        final Long _tmpLastMessageTime;
        if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
          _tmpLastMessageTime = null;
        } else {
          _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
        }
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        final String _tmpLastMessageUserId;
        if (_cursor.isNull(_cursorIndexOfLastMessageUserId)) {
          _tmpLastMessageUserId = null;
        } else {
          _tmpLastMessageUserId = _cursor.getString(_cursorIndexOfLastMessageUserId);
        }
        final String _tmpSendNickName;
        if (_cursor.isNull(_cursorIndexOfSendNickName)) {
          _tmpSendNickName = null;
        } else {
          _tmpSendNickName = _cursor.getString(_cursorIndexOfSendNickName);
        }
        final Long _tmpLastTimeTip;
        if (_cursor.isNull(_cursorIndexOfLastTimeTip)) {
          _tmpLastTimeTip = null;
        } else {
          _tmpLastTimeTip = _cursor.getLong(_cursorIndexOfLastTimeTip);
        }
        final Integer _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        }
        final Boolean _tmpTop;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
        }
        _tmpTop = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpDeleted;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _tmpDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpStored;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStored)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfStored);
        }
        _tmpStored = _tmp_4 == null ? null : _tmp_4 != 0;
        final boolean _tmpIsDnd;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDnd);
        _tmpIsDnd = _tmp_5 != 0;
        final boolean _tmpIsMute;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmpIsMute = _tmp_6 != 0;
        final String _tmpSessionTitle;
        if (_cursor.isNull(_cursorIndexOfSessionTitle)) {
          _tmpSessionTitle = null;
        } else {
          _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final String _tmpHeadImageThumb;
        if (_cursor.isNull(_cursorIndexOfHeadImageThumb)) {
          _tmpHeadImageThumb = null;
        } else {
          _tmpHeadImageThumb = _cursor.getString(_cursorIndexOfHeadImageThumb);
        }
        final List<String> _tmpAtUserIds;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAtUserIds);
        }
        _tmpAtUserIds = __converters.fromString(_tmp_7);
        _item = new SessionEntity(_tmpId,_tmpCurrentUserId,_tmpTargetId,_tmpIsGroup,_tmpIsSystem,_tmpLastMessageTime,_tmpLastMessage,_tmpLastMessageUserId,_tmpSendNickName,_tmpLastTimeTip,_tmpUnreadCount,_tmpTop,_tmpDeleted,_tmpStored,_tmpIsDnd,_tmpIsMute,_tmpSessionTitle,_tmpHeadImage,_tmpHeadImageThumb,_tmpAtUserIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rows with top = 0. A NULL top is excluded, so such a session appears in neither this list nor
  // getTopSessions.
  @Override
  public List<SessionEntity> getNonTopSessions(final String currentUserId) {
    final String _sql = "SELECT * FROM session WHERE currentUserId = ? AND top = 0 ORDER BY lastMessageTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
      final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfLastMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserId");
      final int _cursorIndexOfSendNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNickName");
      final int _cursorIndexOfLastTimeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeTip");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfStored = CursorUtil.getColumnIndexOrThrow(_cursor, "stored");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImageThumb");
      final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
      final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SessionEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final Boolean _tmpIsGroup;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsGroup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
        }
        _tmpIsGroup = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsSystem;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSystem)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
        }
        _tmpIsSystem = _tmp_1 == null ? null : _tmp_1 != 0;
        final Long _tmpLastMessageTime;
        if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
          _tmpLastMessageTime = null;
        } else {
          _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
        }
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        final String _tmpLastMessageUserId;
        if (_cursor.isNull(_cursorIndexOfLastMessageUserId)) {
          _tmpLastMessageUserId = null;
        } else {
          _tmpLastMessageUserId = _cursor.getString(_cursorIndexOfLastMessageUserId);
        }
        final String _tmpSendNickName;
        if (_cursor.isNull(_cursorIndexOfSendNickName)) {
          _tmpSendNickName = null;
        } else {
          _tmpSendNickName = _cursor.getString(_cursorIndexOfSendNickName);
        }
        final Long _tmpLastTimeTip;
        if (_cursor.isNull(_cursorIndexOfLastTimeTip)) {
          _tmpLastTimeTip = null;
        } else {
          _tmpLastTimeTip = _cursor.getLong(_cursorIndexOfLastTimeTip);
        }
        final Integer _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        }
        final Boolean _tmpTop;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
        }
        // Reads false for each row, given the top = 0 filter.
        _tmpTop = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpDeleted;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _tmpDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpStored;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStored)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfStored);
        }
        _tmpStored = _tmp_4 == null ? null : _tmp_4 != 0;
        final boolean _tmpIsDnd;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDnd);
        _tmpIsDnd = _tmp_5 != 0;
        final boolean _tmpIsMute;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmpIsMute = _tmp_6 != 0;
        final String _tmpSessionTitle;
        if (_cursor.isNull(_cursorIndexOfSessionTitle)) {
          _tmpSessionTitle = null;
        } else {
          _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final String _tmpHeadImageThumb;
        if (_cursor.isNull(_cursorIndexOfHeadImageThumb)) {
          _tmpHeadImageThumb = null;
        } else {
          _tmpHeadImageThumb = _cursor.getString(_cursorIndexOfHeadImageThumb);
        }
        final List<String> _tmpAtUserIds;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAtUserIds);
        }
        _tmpAtUserIds = __converters.fromString(_tmp_7);
        _item = new SessionEntity(_tmpId,_tmpCurrentUserId,_tmpTargetId,_tmpIsGroup,_tmpIsSystem,_tmpLastMessageTime,_tmpLastMessage,_tmpLastMessageUserId,_tmpSendNickName,_tmpLastTimeTip,_tmpUnreadCount,_tmpTop,_tmpDeleted,_tmpStored,_tmpIsDnd,_tmpIsMute,_tmpSessionTitle,_tmpHeadImage,_tmpHeadImageThumb,_tmpAtUserIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pinned sessions (top = 1), soft-deleted ones included, newest first.
  @Override
  public List<SessionEntity> getTopSessions(final String currentUserId) {
    final String _sql = "SELECT * FROM session WHERE currentUserId = ? AND top = 1 ORDER BY lastMessageTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
      final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfLastMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserId");
      final int _cursorIndexOfSendNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNickName");
      final int _cursorIndexOfLastTimeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeTip");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfStored = CursorUtil.getColumnIndexOrThrow(_cursor, "stored");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImageThumb");
      final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
      final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SessionEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final Boolean _tmpIsGroup;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsGroup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
        }
        _tmpIsGroup = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsSystem;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSystem)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
        }
        _tmpIsSystem = _tmp_1 == null ? null : _tmp_1 != 0;
        final Long _tmpLastMessageTime;
        if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
          _tmpLastMessageTime = null;
        } else {
          _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
        }
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        final String _tmpLastMessageUserId;
        if (_cursor.isNull(_cursorIndexOfLastMessageUserId)) {
          _tmpLastMessageUserId = null;
        } else {
          _tmpLastMessageUserId = _cursor.getString(_cursorIndexOfLastMessageUserId);
        }
        final String _tmpSendNickName;
        if (_cursor.isNull(_cursorIndexOfSendNickName)) {
          _tmpSendNickName = null;
        } else {
          _tmpSendNickName = _cursor.getString(_cursorIndexOfSendNickName);
        }
        final Long _tmpLastTimeTip;
        if (_cursor.isNull(_cursorIndexOfLastTimeTip)) {
          _tmpLastTimeTip = null;
        } else {
          _tmpLastTimeTip = _cursor.getLong(_cursorIndexOfLastTimeTip);
        }
        final Integer _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        }
        final Boolean _tmpTop;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
        }
        // True for each row returned.
        _tmpTop = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpDeleted;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _tmpDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpStored;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStored)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfStored);
        }
        _tmpStored = _tmp_4 == null ? null : _tmp_4 != 0;
        final boolean _tmpIsDnd;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDnd);
        _tmpIsDnd = _tmp_5 != 0;
        final boolean _tmpIsMute;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmpIsMute = _tmp_6 != 0;
        final String _tmpSessionTitle;
        if (_cursor.isNull(_cursorIndexOfSessionTitle)) {
          _tmpSessionTitle = null;
        } else {
          _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final String _tmpHeadImageThumb;
        if (_cursor.isNull(_cursorIndexOfHeadImageThumb)) {
          _tmpHeadImageThumb = null;
        } else {
          _tmpHeadImageThumb = _cursor.getString(_cursorIndexOfHeadImageThumb);
        }
        final List<String> _tmpAtUserIds;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAtUserIds);
        }
        _tmpAtUserIds = __converters.fromString(_tmp_7);
        _item = new SessionEntity(_tmpId,_tmpCurrentUserId,_tmpTargetId,_tmpIsGroup,_tmpIsSystem,_tmpLastMessageTime,_tmpLastMessage,_tmpLastMessageUserId,_tmpSendNickName,_tmpLastTimeTip,_tmpUnreadCount,_tmpTop,_tmpDeleted,_tmpStored,_tmpIsDnd,_tmpIsMute,_tmpSessionTitle,_tmpHeadImage,_tmpHeadImageThumb,_tmpAtUserIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the live session for the key, or null when none exists or it is soft-deleted;
  // getSessionByIdAll still finds it in the second case.
  @Override
  public SessionEntity getSessionById(final String currentUserId, final String sessionId) {
    final String _sql = "SELECT * FROM session WHERE currentUserId = ? AND targetId = ? AND deleted = 0";
    // Two placeholders: currentUserId, then the value passed as sessionId, which is compared with
    // targetId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
      final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfLastMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserId");
      final int _cursorIndexOfSendNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNickName");
      final int _cursorIndexOfLastTimeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeTip");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfStored = CursorUtil.getColumnIndexOrThrow(_cursor, "stored");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImageThumb");
      final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
      final SessionEntity _result;
      // Only the first matching row is mapped; with no ORDER BY, SQLite decides which row comes
      // first if several share the key.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final Boolean _tmpIsGroup;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsGroup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
        }
        _tmpIsGroup = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsSystem;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSystem)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
        }
        _tmpIsSystem = _tmp_1 == null ? null : _tmp_1 != 0;
        final Long _tmpLastMessageTime;
        if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
          _tmpLastMessageTime = null;
        } else {
          _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
        }
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        final String _tmpLastMessageUserId;
        if (_cursor.isNull(_cursorIndexOfLastMessageUserId)) {
          _tmpLastMessageUserId = null;
        } else {
          _tmpLastMessageUserId = _cursor.getString(_cursorIndexOfLastMessageUserId);
        }
        final String _tmpSendNickName;
        if (_cursor.isNull(_cursorIndexOfSendNickName)) {
          _tmpSendNickName = null;
        } else {
          _tmpSendNickName = _cursor.getString(_cursorIndexOfSendNickName);
        }
        final Long _tmpLastTimeTip;
        if (_cursor.isNull(_cursorIndexOfLastTimeTip)) {
          _tmpLastTimeTip = null;
        } else {
          _tmpLastTimeTip = _cursor.getLong(_cursorIndexOfLastTimeTip);
        }
        final Integer _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        }
        final Boolean _tmpTop;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
        }
        _tmpTop = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpDeleted;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // Reads false, because the WHERE clause required deleted = 0.
        _tmpDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpStored;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStored)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfStored);
        }
        _tmpStored = _tmp_4 == null ? null : _tmp_4 != 0;
        final boolean _tmpIsDnd;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDnd);
        _tmpIsDnd = _tmp_5 != 0;
        final boolean _tmpIsMute;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmpIsMute = _tmp_6 != 0;
        final String _tmpSessionTitle;
        if (_cursor.isNull(_cursorIndexOfSessionTitle)) {
          _tmpSessionTitle = null;
        } else {
          _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final String _tmpHeadImageThumb;
        if (_cursor.isNull(_cursorIndexOfHeadImageThumb)) {
          _tmpHeadImageThumb = null;
        } else {
          _tmpHeadImageThumb = _cursor.getString(_cursorIndexOfHeadImageThumb);
        }
        final List<String> _tmpAtUserIds;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAtUserIds);
        }
        _tmpAtUserIds = __converters.fromString(_tmp_7);
        _result = new SessionEntity(_tmpId,_tmpCurrentUserId,_tmpTargetId,_tmpIsGroup,_tmpIsSystem,_tmpLastMessageTime,_tmpLastMessage,_tmpLastMessageUserId,_tmpSendNickName,_tmpLastTimeTip,_tmpUnreadCount,_tmpTop,_tmpDeleted,_tmpStored,_tmpIsDnd,_tmpIsMute,_tmpSessionTitle,_tmpHeadImage,_tmpHeadImageThumb,_tmpAtUserIds);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same lookup without the deleted filter, so a soft-deleted session is still returned, with
  // deleted read as true.
  @Override
  public SessionEntity getSessionByIdAll(final String currentUserId, final String sessionId) {
    final String _sql = "SELECT * FROM session WHERE currentUserId = ? AND targetId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
      final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfLastMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserId");
      final int _cursorIndexOfSendNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNickName");
      final int _cursorIndexOfLastTimeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeTip");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfStored = CursorUtil.getColumnIndexOrThrow(_cursor, "stored");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImageThumb");
      final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
      final SessionEntity _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final Boolean _tmpIsGroup;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsGroup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
        }
        _tmpIsGroup = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsSystem;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSystem)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
        }
        _tmpIsSystem = _tmp_1 == null ? null : _tmp_1 != 0;
        final Long _tmpLastMessageTime;
        if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
          _tmpLastMessageTime = null;
        } else {
          _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
        }
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        final String _tmpLastMessageUserId;
        if (_cursor.isNull(_cursorIndexOfLastMessageUserId)) {
          _tmpLastMessageUserId = null;
        } else {
          _tmpLastMessageUserId = _cursor.getString(_cursorIndexOfLastMessageUserId);
        }
        final String _tmpSendNickName;
        if (_cursor.isNull(_cursorIndexOfSendNickName)) {
          _tmpSendNickName = null;
        } else {
          _tmpSendNickName = _cursor.getString(_cursorIndexOfSendNickName);
        }
        final Long _tmpLastTimeTip;
        if (_cursor.isNull(_cursorIndexOfLastTimeTip)) {
          _tmpLastTimeTip = null;
        } else {
          _tmpLastTimeTip = _cursor.getLong(_cursorIndexOfLastTimeTip);
        }
        final Integer _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        }
        final Boolean _tmpTop;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
        }
        _tmpTop = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpDeleted;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _tmpDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpStored;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStored)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfStored);
        }
        _tmpStored = _tmp_4 == null ? null : _tmp_4 != 0;
        final boolean _tmpIsDnd;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDnd);
        _tmpIsDnd = _tmp_5 != 0;
        final boolean _tmpIsMute;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmpIsMute = _tmp_6 != 0;
        final String _tmpSessionTitle;
        if (_cursor.isNull(_cursorIndexOfSessionTitle)) {
          _tmpSessionTitle = null;
        } else {
          _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final String _tmpHeadImageThumb;
        if (_cursor.isNull(_cursorIndexOfHeadImageThumb)) {
          _tmpHeadImageThumb = null;
        } else {
          _tmpHeadImageThumb = _cursor.getString(_cursorIndexOfHeadImageThumb);
        }
        final List<String> _tmpAtUserIds;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAtUserIds);
        }
        _tmpAtUserIds = __converters.fromString(_tmp_7);
        _result = new SessionEntity(_tmpId,_tmpCurrentUserId,_tmpTargetId,_tmpIsGroup,_tmpIsSystem,_tmpLastMessageTime,_tmpLastMessage,_tmpLastMessageUserId,_tmpSendNickName,_tmpLastTimeTip,_tmpUnreadCount,_tmpTop,_tmpDeleted,_tmpStored,_tmpIsDnd,_tmpIsMute,_tmpSessionTitle,_tmpHeadImage,_tmpHeadImageThumb,_tmpAtUserIds);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same SQL and mapping as getSessionByIdAll; both return the row whatever its deleted
  // flag.
  @Override
  public SessionEntity getSessionAllById(final String currentUserId, final String sessionId) {
    final String _sql = "SELECT * FROM session WHERE currentUserId = ? AND targetId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
      final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfLastMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserId");
      final int _cursorIndexOfSendNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNickName");
      final int _cursorIndexOfLastTimeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeTip");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfStored = CursorUtil.getColumnIndexOrThrow(_cursor, "stored");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImageThumb");
      final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
      final SessionEntity _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final Boolean _tmpIsGroup;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsGroup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
        }
        _tmpIsGroup = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsSystem;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSystem)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
        }
        _tmpIsSystem = _tmp_1 == null ? null : _tmp_1 != 0;
        final Long _tmpLastMessageTime;
        if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
          _tmpLastMessageTime = null;
        } else {
          _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
        }
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        final String _tmpLastMessageUserId;
        if (_cursor.isNull(_cursorIndexOfLastMessageUserId)) {
          _tmpLastMessageUserId = null;
        } else {
          _tmpLastMessageUserId = _cursor.getString(_cursorIndexOfLastMessageUserId);
        }
        final String _tmpSendNickName;
        if (_cursor.isNull(_cursorIndexOfSendNickName)) {
          _tmpSendNickName = null;
        } else {
          _tmpSendNickName = _cursor.getString(_cursorIndexOfSendNickName);
        }
        final Long _tmpLastTimeTip;
        if (_cursor.isNull(_cursorIndexOfLastTimeTip)) {
          _tmpLastTimeTip = null;
        } else {
          _tmpLastTimeTip = _cursor.getLong(_cursorIndexOfLastTimeTip);
        }
        final Integer _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        }
        final Boolean _tmpTop;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
        }
        _tmpTop = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpDeleted;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _tmpDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpStored;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStored)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfStored);
        }
        _tmpStored = _tmp_4 == null ? null : _tmp_4 != 0;
        final boolean _tmpIsDnd;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDnd);
        _tmpIsDnd = _tmp_5 != 0;
        final boolean _tmpIsMute;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmpIsMute = _tmp_6 != 0;
        final String _tmpSessionTitle;
        if (_cursor.isNull(_cursorIndexOfSessionTitle)) {
          _tmpSessionTitle = null;
        } else {
          _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final String _tmpHeadImageThumb;
        if (_cursor.isNull(_cursorIndexOfHeadImageThumb)) {
          _tmpHeadImageThumb = null;
        } else {
          _tmpHeadImageThumb = _cursor.getString(_cursorIndexOfHeadImageThumb);
        }
        final List<String> _tmpAtUserIds;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAtUserIds);
        }
        _tmpAtUserIds = __converters.fromString(_tmp_7);
        _result = new SessionEntity(_tmpId,_tmpCurrentUserId,_tmpTargetId,_tmpIsGroup,_tmpIsSystem,_tmpLastMessageTime,_tmpLastMessage,_tmpLastMessageUserId,_tmpSendNickName,_tmpLastTimeTip,_tmpUnreadCount,_tmpTop,_tmpDeleted,_tmpStored,_tmpIsDnd,_tmpIsMute,_tmpSessionTitle,_tmpHeadImage,_tmpHeadImageThumb,_tmpAtUserIds);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same key lookup under a parameter named targetId; soft-deleted rows are returned too.
  @Override
  public SessionEntity getSessionByTargetId(final String currentUserId, final String targetId) {
    final String _sql = "SELECT * FROM session WHERE currentUserId = ? AND targetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
      final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfLastMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserId");
      final int _cursorIndexOfSendNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNickName");
      final int _cursorIndexOfLastTimeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeTip");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfStored = CursorUtil.getColumnIndexOrThrow(_cursor, "stored");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImageThumb");
      final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
      final SessionEntity _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final Boolean _tmpIsGroup;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsGroup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
        }
        _tmpIsGroup = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsSystem;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSystem)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
        }
        _tmpIsSystem = _tmp_1 == null ? null : _tmp_1 != 0;
        final Long _tmpLastMessageTime;
        if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
          _tmpLastMessageTime = null;
        } else {
          _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
        }
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        final String _tmpLastMessageUserId;
        if (_cursor.isNull(_cursorIndexOfLastMessageUserId)) {
          _tmpLastMessageUserId = null;
        } else {
          _tmpLastMessageUserId = _cursor.getString(_cursorIndexOfLastMessageUserId);
        }
        final String _tmpSendNickName;
        if (_cursor.isNull(_cursorIndexOfSendNickName)) {
          _tmpSendNickName = null;
        } else {
          _tmpSendNickName = _cursor.getString(_cursorIndexOfSendNickName);
        }
        final Long _tmpLastTimeTip;
        if (_cursor.isNull(_cursorIndexOfLastTimeTip)) {
          _tmpLastTimeTip = null;
        } else {
          _tmpLastTimeTip = _cursor.getLong(_cursorIndexOfLastTimeTip);
        }
        final Integer _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        }
        final Boolean _tmpTop;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
        }
        _tmpTop = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpDeleted;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // May read true, since this lookup keeps soft-deleted rows.
        _tmpDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpStored;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStored)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfStored);
        }
        _tmpStored = _tmp_4 == null ? null : _tmp_4 != 0;
        final boolean _tmpIsDnd;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDnd);
        _tmpIsDnd = _tmp_5 != 0;
        final boolean _tmpIsMute;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmpIsMute = _tmp_6 != 0;
        final String _tmpSessionTitle;
        if (_cursor.isNull(_cursorIndexOfSessionTitle)) {
          _tmpSessionTitle = null;
        } else {
          _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final String _tmpHeadImageThumb;
        if (_cursor.isNull(_cursorIndexOfHeadImageThumb)) {
          _tmpHeadImageThumb = null;
        } else {
          _tmpHeadImageThumb = _cursor.getString(_cursorIndexOfHeadImageThumb);
        }
        final List<String> _tmpAtUserIds;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAtUserIds);
        }
        _tmpAtUserIds = __converters.fromString(_tmp_7);
        _result = new SessionEntity(_tmpId,_tmpCurrentUserId,_tmpTargetId,_tmpIsGroup,_tmpIsSystem,_tmpLastMessageTime,_tmpLastMessage,_tmpLastMessageUserId,_tmpSendNickName,_tmpLastTimeTip,_tmpUnreadCount,_tmpTop,_tmpDeleted,_tmpStored,_tmpIsDnd,_tmpIsMute,_tmpSessionTitle,_tmpHeadImage,_tmpHeadImageThumb,_tmpAtUserIds);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Flow form of getAllActiveSessions: it emits the full list when collected and again after each
  // change to the session table.
  @Override
  public Flow<List<SessionEntity>> observeAllActiveSessions(final String currentUserId) {
    final String _sql = "SELECT * FROM session WHERE currentUserId = ? AND deleted = 0 ORDER BY lastMessageTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // false means call runs outside a transaction. The table array names only session, so changes
    // to other tables never trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"session"}, new Callable<List<SessionEntity>>() {
      @Override
      @NonNull
      public List<SessionEntity> call() throws Exception {
        // The statement bound above is run again for every emission, so its argument stays fixed
        // for the Flow's lifetime.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
          final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
          final int _cursorIndexOfLastMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserId");
          final int _cursorIndexOfSendNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNickName");
          final int _cursorIndexOfLastTimeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeTip");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfStored = CursorUtil.getColumnIndexOrThrow(_cursor, "stored");
          final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
          final int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
          final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
          final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImageThumb");
          final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
          final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SessionEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
            }
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            final Boolean _tmpIsGroup;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsGroup)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
            }
            _tmpIsGroup = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsSystem;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsSystem)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
            }
            _tmpIsSystem = _tmp_1 == null ? null : _tmp_1 != 0;
            final Long _tmpLastMessageTime;
            if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
              _tmpLastMessageTime = null;
            } else {
              _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
            }
            final String _tmpLastMessage;
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
              _tmpLastMessage = null;
            } else {
              _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            }
            final String _tmpLastMessageUserId;
            if (_cursor.isNull(_cursorIndexOfLastMessageUserId)) {
              _tmpLastMessageUserId = null;
            } else {
              _tmpLastMessageUserId = _cursor.getString(_cursorIndexOfLastMessageUserId);
            }
            final String _tmpSendNickName;
            if (_cursor.isNull(_cursorIndexOfSendNickName)) {
              _tmpSendNickName = null;
            } else {
              _tmpSendNickName = _cursor.getString(_cursorIndexOfSendNickName);
            }
            final Long _tmpLastTimeTip;
            if (_cursor.isNull(_cursorIndexOfLastTimeTip)) {
              _tmpLastTimeTip = null;
            } else {
              _tmpLastTimeTip = _cursor.getLong(_cursorIndexOfLastTimeTip);
            }
            final Integer _tmpUnreadCount;
            if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
              _tmpUnreadCount = null;
            } else {
              _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            }
            final Boolean _tmpTop;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTop)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
            }
            _tmpTop = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpDeleted;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpStored;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStored)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfStored);
            }
            _tmpStored = _tmp_4 == null ? null : _tmp_4 != 0;
            final boolean _tmpIsDnd;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDnd);
            _tmpIsDnd = _tmp_5 != 0;
            final boolean _tmpIsMute;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsMute);
            _tmpIsMute = _tmp_6 != 0;
            final String _tmpSessionTitle;
            if (_cursor.isNull(_cursorIndexOfSessionTitle)) {
              _tmpSessionTitle = null;
            } else {
              _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);
            }
            final String _tmpHeadImage;
            if (_cursor.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null;
            } else {
              _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
            }
            final String _tmpHeadImageThumb;
            if (_cursor.isNull(_cursorIndexOfHeadImageThumb)) {
              _tmpHeadImageThumb = null;
            } else {
              _tmpHeadImageThumb = _cursor.getString(_cursorIndexOfHeadImageThumb);
            }
            final List<String> _tmpAtUserIds;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAtUserIds);
            }
            _tmpAtUserIds = __converters.fromString(_tmp_7);
            _item = new SessionEntity(_tmpId,_tmpCurrentUserId,_tmpTargetId,_tmpIsGroup,_tmpIsSystem,_tmpLastMessageTime,_tmpLastMessage,_tmpLastMessageUserId,_tmpSendNickName,_tmpLastTimeTip,_tmpUnreadCount,_tmpTop,_tmpDeleted,_tmpStored,_tmpIsDnd,_tmpIsMute,_tmpSessionTitle,_tmpHeadImage,_tmpHeadImageThumb,_tmpAtUserIds);
            _result.add(_item);
          }
          // A new list is built for each emission, so lists already handed to collectors do not
          // change afterwards.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement outlives any single query, so it is released only when this Callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow form of getAllSessions, soft-deleted rows included.
  @Override
  public Flow<List<SessionEntity>> observeAllSessions(final String currentUserId) {
    final String _sql = "SELECT * FROM session WHERE currentUserId = ? ORDER BY lastMessageTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"session"}, new Callable<List<SessionEntity>>() {
      @Override
      @NonNull
      public List<SessionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
          final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
          final int _cursorIndexOfLastMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserId");
          final int _cursorIndexOfSendNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNickName");
          final int _cursorIndexOfLastTimeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeTip");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfStored = CursorUtil.getColumnIndexOrThrow(_cursor, "stored");
          final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
          final int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
          final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
          final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImageThumb");
          final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
          final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SessionEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
            }
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            final Boolean _tmpIsGroup;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsGroup)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
            }
            _tmpIsGroup = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsSystem;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsSystem)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
            }
            _tmpIsSystem = _tmp_1 == null ? null : _tmp_1 != 0;
            final Long _tmpLastMessageTime;
            if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
              _tmpLastMessageTime = null;
            } else {
              _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
            }
            final String _tmpLastMessage;
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
              _tmpLastMessage = null;
            } else {
              _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            }
            final String _tmpLastMessageUserId;
            if (_cursor.isNull(_cursorIndexOfLastMessageUserId)) {
              _tmpLastMessageUserId = null;
            } else {
              _tmpLastMessageUserId = _cursor.getString(_cursorIndexOfLastMessageUserId);
            }
            final String _tmpSendNickName;
            if (_cursor.isNull(_cursorIndexOfSendNickName)) {
              _tmpSendNickName = null;
            } else {
              _tmpSendNickName = _cursor.getString(_cursorIndexOfSendNickName);
            }
            final Long _tmpLastTimeTip;
            if (_cursor.isNull(_cursorIndexOfLastTimeTip)) {
              _tmpLastTimeTip = null;
            } else {
              _tmpLastTimeTip = _cursor.getLong(_cursorIndexOfLastTimeTip);
            }
            final Integer _tmpUnreadCount;
            if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
              _tmpUnreadCount = null;
            } else {
              _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            }
            final Boolean _tmpTop;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTop)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
            }
            // top can read null here, since this query has no top filter.
            _tmpTop = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpDeleted;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpStored;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStored)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfStored);
            }
            _tmpStored = _tmp_4 == null ? null : _tmp_4 != 0;
            final boolean _tmpIsDnd;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDnd);
            _tmpIsDnd = _tmp_5 != 0;
            final boolean _tmpIsMute;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsMute);
            _tmpIsMute = _tmp_6 != 0;
            final String _tmpSessionTitle;
            if (_cursor.isNull(_cursorIndexOfSessionTitle)) {
              _tmpSessionTitle = null;
            } else {
              _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);
            }
            final String _tmpHeadImage;
            if (_cursor.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null;
            } else {
              _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
            }
            final String _tmpHeadImageThumb;
            if (_cursor.isNull(_cursorIndexOfHeadImageThumb)) {
              _tmpHeadImageThumb = null;
            } else {
              _tmpHeadImageThumb = _cursor.getString(_cursorIndexOfHeadImageThumb);
            }
            final List<String> _tmpAtUserIds;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAtUserIds);
            }
            _tmpAtUserIds = __converters.fromString(_tmp_7);
            _item = new SessionEntity(_tmpId,_tmpCurrentUserId,_tmpTargetId,_tmpIsGroup,_tmpIsSystem,_tmpLastMessageTime,_tmpLastMessage,_tmpLastMessageUserId,_tmpSendNickName,_tmpLastTimeTip,_tmpUnreadCount,_tmpTop,_tmpDeleted,_tmpStored,_tmpIsDnd,_tmpIsMute,_tmpSessionTitle,_tmpHeadImage,_tmpHeadImageThumb,_tmpAtUserIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow form of getAllSessionsExcludeEmptyLastMessageGroup with the same filter; setting a
  // session's lastMessage to an empty string removes it from the next emission.
  @Override
  public Flow<List<SessionEntity>> observeAllSessionsExcludeEmptyLastMessageGroup(
      final String currentUserId) {
    final String _sql = "\n"
            + "    SELECT * FROM session \n"
            + "    WHERE currentUserId = ? \n"
            + "AND (\n"
            + "    -- 群组会话的条件：\n"
            + "    -- 1. deleted=0 且 (lastMessage不为NULL 或 为空字符串)\n"
            + "    -- 2. 或者 deleted=1 且 lastMessage有值（不为NULL且不为空字符串）\n"
            + "    (isGroup = 1 AND (\n"
            + "        (deleted = 0 AND (lastMessage IS NOT NULL AND lastMessage != \"\")) \n"
            + "        OR \n"
            + "        (deleted = 1 AND lastMessage IS NOT NULL AND lastMessage != \"\")\n"
            + "    )) \n"
            + "    -- 保留所有非群组会话\n"
            + "    OR (isGroup = 0 AND (lastMessage IS NOT NULL AND lastMessage != \"\"))\n"
            + ") \n"
            + "    ORDER BY lastMessageTime DESC\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"session"}, new Callable<List<SessionEntity>>() {
      @Override
      @NonNull
      public List<SessionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
          final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
          final int _cursorIndexOfLastMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserId");
          final int _cursorIndexOfSendNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNickName");
          final int _cursorIndexOfLastTimeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeTip");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfStored = CursorUtil.getColumnIndexOrThrow(_cursor, "stored");
          final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
          final int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
          final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
          final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImageThumb");
          final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
          final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SessionEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
            }
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            final Boolean _tmpIsGroup;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsGroup)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
            }
            _tmpIsGroup = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsSystem;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsSystem)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
            }
            _tmpIsSystem = _tmp_1 == null ? null : _tmp_1 != 0;
            final Long _tmpLastMessageTime;
            if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
              _tmpLastMessageTime = null;
            } else {
              _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
            }
            final String _tmpLastMessage;
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
              _tmpLastMessage = null;
            } else {
              _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            }
            final String _tmpLastMessageUserId;
            if (_cursor.isNull(_cursorIndexOfLastMessageUserId)) {
              _tmpLastMessageUserId = null;
            } else {
              _tmpLastMessageUserId = _cursor.getString(_cursorIndexOfLastMessageUserId);
            }
            final String _tmpSendNickName;
            if (_cursor.isNull(_cursorIndexOfSendNickName)) {
              _tmpSendNickName = null;
            } else {
              _tmpSendNickName = _cursor.getString(_cursorIndexOfSendNickName);
            }
            final Long _tmpLastTimeTip;
            if (_cursor.isNull(_cursorIndexOfLastTimeTip)) {
              _tmpLastTimeTip = null;
            } else {
              _tmpLastTimeTip = _cursor.getLong(_cursorIndexOfLastTimeTip);
            }
            final Integer _tmpUnreadCount;
            if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
              _tmpUnreadCount = null;
            } else {
              _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            }
            final Boolean _tmpTop;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTop)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
            }
            _tmpTop = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpDeleted;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpStored;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStored)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfStored);
            }
            _tmpStored = _tmp_4 == null ? null : _tmp_4 != 0;
            final boolean _tmpIsDnd;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDnd);
            _tmpIsDnd = _tmp_5 != 0;
            final boolean _tmpIsMute;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsMute);
            _tmpIsMute = _tmp_6 != 0;
            final String _tmpSessionTitle;
            if (_cursor.isNull(_cursorIndexOfSessionTitle)) {
              _tmpSessionTitle = null;
            } else {
              _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);
            }
            final String _tmpHeadImage;
            if (_cursor.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null;
            } else {
              _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
            }
            final String _tmpHeadImageThumb;
            if (_cursor.isNull(_cursorIndexOfHeadImageThumb)) {
              _tmpHeadImageThumb = null;
            } else {
              _tmpHeadImageThumb = _cursor.getString(_cursorIndexOfHeadImageThumb);
            }
            final List<String> _tmpAtUserIds;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAtUserIds);
            }
            _tmpAtUserIds = __converters.fromString(_tmp_7);
            _item = new SessionEntity(_tmpId,_tmpCurrentUserId,_tmpTargetId,_tmpIsGroup,_tmpIsSystem,_tmpLastMessageTime,_tmpLastMessage,_tmpLastMessageUserId,_tmpSendNickName,_tmpLastTimeTip,_tmpUnreadCount,_tmpTop,_tmpDeleted,_tmpStored,_tmpIsDnd,_tmpIsMute,_tmpSessionTitle,_tmpHeadImage,_tmpHeadImageThumb,_tmpAtUserIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow form of getGroupSessions; a soft delete through deleteSessionLogic removes the group from
  // the next list.
  @Override
  public Flow<List<SessionEntity>> observeGroupSessions(final String currentUserId) {
    final String _sql = "SELECT * FROM session WHERE currentUserId = ? AND isGroup = 1 AND deleted = 0 ORDER BY lastMessageTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"session"}, new Callable<List<SessionEntity>>() {
      @Override
      @NonNull
      public List<SessionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
          final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
          final int _cursorIndexOfLastMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserId");
          final int _cursorIndexOfSendNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNickName");
          final int _cursorIndexOfLastTimeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeTip");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfStored = CursorUtil.getColumnIndexOrThrow(_cursor, "stored");
          final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
          final int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
          final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
          final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImageThumb");
          final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
          final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SessionEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
            }
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            final Boolean _tmpIsGroup;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsGroup)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
            }
            // Reads true for every emitted row, given the isGroup = 1 filter.
            _tmpIsGroup = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsSystem;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsSystem)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
            }
            _tmpIsSystem = _tmp_1 == null ? null : _tmp_1 != 0;
            final Long _tmpLastMessageTime;
            if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
              _tmpLastMessageTime = null;
            } else {
              _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
            }
            final String _tmpLastMessage;
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
              _tmpLastMessage = null;
            } else {
              _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            }
            final String _tmpLastMessageUserId;
            if (_cursor.isNull(_cursorIndexOfLastMessageUserId)) {
              _tmpLastMessageUserId = null;
            } else {
              _tmpLastMessageUserId = _cursor.getString(_cursorIndexOfLastMessageUserId);
            }
            final String _tmpSendNickName;
            if (_cursor.isNull(_cursorIndexOfSendNickName)) {
              _tmpSendNickName = null;
            } else {
              _tmpSendNickName = _cursor.getString(_cursorIndexOfSendNickName);
            }
            final Long _tmpLastTimeTip;
            if (_cursor.isNull(_cursorIndexOfLastTimeTip)) {
              _tmpLastTimeTip = null;
            } else {
              _tmpLastTimeTip = _cursor.getLong(_cursorIndexOfLastTimeTip);
            }
            final Integer _tmpUnreadCount;
            if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
              _tmpUnreadCount = null;
            } else {
              _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            }
            final Boolean _tmpTop;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTop)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
            }
            _tmpTop = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpDeleted;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            // False for every emitted row, because of deleted = 0.
            _tmpDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpStored;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStored)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfStored);
            }
            _tmpStored = _tmp_4 == null ? null : _tmp_4 != 0;
            final boolean _tmpIsDnd;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDnd);
            _tmpIsDnd = _tmp_5 != 0;
            final boolean _tmpIsMute;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsMute);
            _tmpIsMute = _tmp_6 != 0;
            final String _tmpSessionTitle;
            if (_cursor.isNull(_cursorIndexOfSessionTitle)) {
              _tmpSessionTitle = null;
            } else {
              _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);
            }
            final String _tmpHeadImage;
            if (_cursor.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null;
            } else {
              _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
            }
            final String _tmpHeadImageThumb;
            if (_cursor.isNull(_cursorIndexOfHeadImageThumb)) {
              _tmpHeadImageThumb = null;
            } else {
              _tmpHeadImageThumb = _cursor.getString(_cursorIndexOfHeadImageThumb);
            }
            final List<String> _tmpAtUserIds;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAtUserIds);
            }
            _tmpAtUserIds = __converters.fromString(_tmp_7);
            _item = new SessionEntity(_tmpId,_tmpCurrentUserId,_tmpTargetId,_tmpIsGroup,_tmpIsSystem,_tmpLastMessageTime,_tmpLastMessage,_tmpLastMessageUserId,_tmpSendNickName,_tmpLastTimeTip,_tmpUnreadCount,_tmpTop,_tmpDeleted,_tmpStored,_tmpIsDnd,_tmpIsMute,_tmpSessionTitle,_tmpHeadImage,_tmpHeadImageThumb,_tmpAtUserIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the session for the key, or null while no row exists; soft-deleted rows are still
  // emitted, unlike in getSessionById.
  @Override
  public Flow<SessionEntity> observeSessionById(final String currentUserId,
      final String sessionId) {
    final String _sql = "SELECT * FROM session WHERE currentUserId = ? AND targetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"session"}, new Callable<SessionEntity>() {
      @Override
      @Nullable
      public SessionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
          final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
          final int _cursorIndexOfLastMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageUserId");
          final int _cursorIndexOfSendNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNickName");
          final int _cursorIndexOfLastTimeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeTip");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfStored = CursorUtil.getColumnIndexOrThrow(_cursor, "stored");
          final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
          final int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
          final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
          final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImageThumb");
          final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
          final SessionEntity _result;
          // Without a match the Flow emits null instead of skipping the emission, so a hard delete
          // reaches collectors as a null value.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
            }
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            final Boolean _tmpIsGroup;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsGroup)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
            }
            _tmpIsGroup = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsSystem;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsSystem)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
            }
            _tmpIsSystem = _tmp_1 == null ? null : _tmp_1 != 0;
            final Long _tmpLastMessageTime;
            if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
              _tmpLastMessageTime = null;
            } else {
              _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
            }
            final String _tmpLastMessage;
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
              _tmpLastMessage = null;
            } else {
              _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            }
            final String _tmpLastMessageUserId;
            if (_cursor.isNull(_cursorIndexOfLastMessageUserId)) {
              _tmpLastMessageUserId = null;
            } else {
              _tmpLastMessageUserId = _cursor.getString(_cursorIndexOfLastMessageUserId);
            }
            final String _tmpSendNickName;
            if (_cursor.isNull(_cursorIndexOfSendNickName)) {
              _tmpSendNickName = null;
            } else {
              _tmpSendNickName = _cursor.getString(_cursorIndexOfSendNickName);
            }
            final Long _tmpLastTimeTip;
            if (_cursor.isNull(_cursorIndexOfLastTimeTip)) {
              _tmpLastTimeTip = null;
            } else {
              _tmpLastTimeTip = _cursor.getLong(_cursorIndexOfLastTimeTip);
            }
            final Integer _tmpUnreadCount;
            if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
              _tmpUnreadCount = null;
            } else {
              _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            }
            final Boolean _tmpTop;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTop)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
            }
            _tmpTop = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpDeleted;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpStored;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStored)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfStored);
            }
            _tmpStored = _tmp_4 == null ? null : _tmp_4 != 0;
            final boolean _tmpIsDnd;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDnd);
            _tmpIsDnd = _tmp_5 != 0;
            final boolean _tmpIsMute;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsMute);
            _tmpIsMute = _tmp_6 != 0;
            final String _tmpSessionTitle;
            if (_cursor.isNull(_cursorIndexOfSessionTitle)) {
              _tmpSessionTitle = null;
            } else {
              _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);
            }
            final String _tmpHeadImage;
            if (_cursor.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null;
            } else {
              _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
            }
            final String _tmpHeadImageThumb;
            if (_cursor.isNull(_cursorIndexOfHeadImageThumb)) {
              _tmpHeadImageThumb = null;
            } else {
              _tmpHeadImageThumb = _cursor.getString(_cursorIndexOfHeadImageThumb);
            }
            final List<String> _tmpAtUserIds;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAtUserIds);
            }
            _tmpAtUserIds = __converters.fromString(_tmp_7);
            _result = new SessionEntity(_tmpId,_tmpCurrentUserId,_tmpTargetId,_tmpIsGroup,_tmpIsSystem,_tmpLastMessageTime,_tmpLastMessage,_tmpLastMessageUserId,_tmpSendNickName,_tmpLastTimeTip,_tmpUnreadCount,_tmpTop,_tmpDeleted,_tmpStored,_tmpIsDnd,_tmpIsMute,_tmpSessionTitle,_tmpHeadImage,_tmpHeadImageThumb,_tmpAtUserIds);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Sums unreadCount over all the user's sessions, soft-deleted and muted ones included. SUM skips
  // NULL counts, so 3, NULL and 2 give 5. With no rows, or only NULL counts, SUM yields NULL and
  // the method returns null rather than 0.
  @Override
  public Integer getTotalUnreadCount(final String currentUserId) {
    final String _sql = "SELECT SUM(unreadCount) FROM session WHERE currentUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // An aggregate without GROUP BY returns exactly one row, so moveToFirst succeeds even when
      // no session matches.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        // This is where an empty or all-NULL sum becomes a null Integer.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // SUM over the rows for one key: with a single matching row it is that row's count, and with no
  // matching row the result is null.
  @Override
  public Integer getUnreadCount(final String currentUserId, final String sessionId) {
    final String _sql = "SELECT SUM(unreadCount) FROM session WHERE currentUserId = ? AND targetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A suspend method whose body lives in SessionDao's default implementation; this call passes on
  // this instance, the list and the coroutine continuation.
  @Override
  public Object batchInsertOrUpdatePartial(final List<SessionEntity> list,
      final Continuation<? super Unit> arg1) {
    return SessionDao.DefaultImpls.batchInsertOrUpdatePartial(SessionDao_Impl.this, list, arg1);
  }

  // Empty because Converters is created directly as a field of this class instead of being
  // supplied to the database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
