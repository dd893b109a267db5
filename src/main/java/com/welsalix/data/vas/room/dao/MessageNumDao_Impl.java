/*
 * Keeps one message_num row per userId with three counters, privateMinId, groupMinId and
 * systemMinId, and offers blocking reads, single-column upserts, increments and Flow observers
 * over it. Each single-column write rebuilds the whole row with INSERT OR REPLACE and copies the
 * other two columns from the current row through COALESCE subqueries, so one call changes only its
 * target column. A column that had no earlier value is filled with -1. Every write runs its
 * statement inside its own transaction. Blocking reads turn a missing row into null or 0, and the
 * observers re-query each time Room marks message_num as changed.
 */
package com.welsalix.data.vas.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.welsalix.data.vas.room.entity.MessageNumEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageNumDao_Impl implements MessageNumDao {
  // Database handle shared by every statement, query and transaction in this class.
  private final RoomDatabase __db;

  // Writes all four columns of a MessageNumEntity at once, replacing an existing row that
  // conflicts with it.
  private final EntityInsertionAdapter<MessageNumEntity> __insertionAdapterOfMessageNumEntity;

  // Compiled once and reused: acquire hands out the statement and release returns it, so each
  // method that acquires one must release it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpsertPrivateMinId;

  private final SharedSQLiteStatement __preparedStmtOfUpsertGroupMinId;

  // Statements for the system column and the two increments follow the same upsert pattern but
  // differ in which placeholder carries the new value.
  private final SharedSQLiteStatement __preparedStmtOfUpsertSystemMinId;

  private final SharedSQLiteStatement __preparedStmtOfIncrementPrivateMinId;

  private final SharedSQLiteStatement __preparedStmtOfIncrementGroupMinId;

  // Plain delete keyed by userId; it needs no subqueries because no other columns survive.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  public MessageNumDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Bind positions in this adapter follow the column order in createQuery, with userId at 1 and
    // systemMinId at 4.
    this.__insertionAdapterOfMessageNumEntity = new EntityInsertionAdapter<MessageNumEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `message_num` (`userId`,`privateMinId`,`groupMinId`,`systemMinId`) VALUES (?,?,?,?)";
      }

      // A null entity field cannot occur here: every column is bound with bindLong, so each field
      // is read as a plain long.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MessageNumEntity entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getPrivateMinId());
        statement.bindLong(3, entity.getGroupMinId());
        statement.bindLong(4, entity.getSystemMinId());
      }
    };
    // Sets privateMinId and uses the two subqueries to copy groupMinId and systemMinId from the
    // current row, falling back to -1 when there is no row. Example: the row (5, 10, 20, 30) with
    // value 12 becomes (5, 12, 20, 30), and for user 7 with no row the result is (7, 12, -1, -1).
    this.__preparedStmtOfUpsertPrivateMinId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The VALUES expressions, subqueries included, are evaluated before REPLACE removes the
        // conflicting row, so they still read the old values. The call works as an upsert only
        // while userId is a unique key of message_num, so that REPLACE swaps the old row out
        // instead of adding a second one.
        final String _query = "    INSERT OR REPLACE INTO message_num (userId, privateMinId, groupMinId, systemMinId)\n"
                + "    VALUES (\n"
                + "        ?,\n"
                + "        ?,\n"
                + "        COALESCE((SELECT groupMinId FROM message_num WHERE userId = ?), -1),\n"
                + "        COALESCE((SELECT systemMinId FROM message_num WHERE userId = ?), -1)\n"
                + "    )\n";
        return _query;
      }
    };
    // The group variant: the new value goes in the third column while privateMinId and systemMinId
    // are copied over or default to -1.
    this.__preparedStmtOfUpsertGroupMinId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "    INSERT OR REPLACE INTO message_num (userId, privateMinId, groupMinId, systemMinId)\n"
                + "    VALUES (\n"
                + "        ?,\n"
                + "        COALESCE((SELECT privateMinId FROM message_num WHERE userId = ?), -1),\n"
                + "        ?,\n"
                + "        COALESCE((SELECT systemMinId FROM message_num WHERE userId = ?), -1)\n"
                + "    )\n";
        return _query;
      }
    };
    // The system variant: the new value is the last column and the first two counters are carried
    // over.
    this.__preparedStmtOfUpsertSystemMinId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "    INSERT OR REPLACE INTO message_num (userId, privateMinId, groupMinId, systemMinId)\n"
                + "    VALUES (\n"
                + "        ?,\n"
                + "        COALESCE((SELECT privateMinId FROM message_num WHERE userId = ?), -1),\n"
                + "        COALESCE((SELECT groupMinId FROM message_num WHERE userId = ?), -1),\n"
                + "        ?\n"
                + "    )\n";
        return _query;
      }
    };
    // COALESCE turns only a missing row or a NULL column into 0 before adding one. A first
    // increment for a new user therefore stores 1, a stored 10 becomes 11, and a stored -1,
    // written as the default by the other upserts, becomes 0.
    this.__preparedStmtOfIncrementPrivateMinId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "    INSERT OR REPLACE INTO message_num (userId, privateMinId, groupMinId, systemMinId)\n"
                + "    VALUES (\n"
                + "        ?,\n"
                + "        COALESCE((SELECT privateMinId FROM message_num WHERE userId = ?), 0) + 1,\n"
                + "        COALESCE((SELECT groupMinId FROM message_num WHERE userId = ?), -1),\n"
                + "        COALESCE((SELECT systemMinId FROM message_num WHERE userId = ?), -1)\n"
                + "    )\n";
        return _query;
      }
    };
    // The same increment applied to groupMinId; privateMinId and systemMinId are copied unchanged
    // or set to -1 when the row is new.
    this.__preparedStmtOfIncrementGroupMinId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "    INSERT OR REPLACE INTO message_num (userId, privateMinId, groupMinId, systemMinId)\n"
                + "    VALUES (\n"
                + "        ?,\n"
                + "        COALESCE((SELECT privateMinId FROM message_num WHERE userId = ?), -1) ,\n"
                + "        COALESCE((SELECT groupMinId FROM message_num WHERE userId = ?), 0)+ 1,\n"
                + "        COALESCE((SELECT systemMinId FROM message_num WHERE userId = ?), -1)\n"
                + "    )\n";
        return _query;
      }
    };
    // Removes the user's row so that later reads fall back to null or 0 until a write creates it
    // again.
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM message_num WHERE userId = ?";
        return _query;
      }
    };
  }

  // Runs the insertion adapter inside a transaction; if the insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the write back.
  @Override
  public void insertOrReplace(final MessageNumEntity messageNumEntity) {
    // Throws if this thread carries a suspending Room transaction, where blocking DAO calls like
    // this one are refused.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageNumEntity.insert(messageNumEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertPrivateMinId(final long userId, final long privateMinId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // returns to the pool even when beginTransaction or the insert throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpsertPrivateMinId.acquire();
    // Placeholders 1, 3 and 4 all take userId (the row key and the two subquery filters); only
    // placeholder 2 carries the new privateMinId.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, privateMinId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        // executeInsert returns the new rowid, which this void method ignores.
        _stmt.executeInsert();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpsertPrivateMinId.release(_stmt);
    }
  }

  // For the group column the new value sits at placeholder 3, between the privateMinId filter at 2
  // and the systemMinId filter at 4.
  @Override
  public void upsertGroupMinId(final long userId, final long groupMinId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpsertGroupMinId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, groupMinId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeInsert();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpsertGroupMinId.release(_stmt);
    }
  }

  // For the system column the new value is bound last, at placeholder 4, after the three userId
  // placeholders.
  @Override
  public void upsertSystemMinId(final long userId, final long systemMinId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpsertSystemMinId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, systemMinId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeInsert();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpsertSystemMinId.release(_stmt);
    }
  }

  // Adds one to privateMinId inside SQL, so the read of the old value and the write of the new one
  // happen in one statement and nothing has to be read back in Java first.
  @Override
  public void incrementPrivateMinId(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementPrivateMinId.acquire();
    // The new value is computed in SQL, so all four placeholders take userId.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeInsert();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfIncrementPrivateMinId.release(_stmt);
    }
  }

  // Same one-statement increment for groupMinId; privateMinId and systemMinId keep their values.
  @Override
  public void incrementGroupMinId(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementGroupMinId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeInsert();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfIncrementGroupMinId.release(_stmt);
    }
  }

  // Deleting a userId that has no row changes nothing and raises no error.
  @Override
  public void deleteByUserId(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of removed rows, which is discarded here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByUserId.release(_stmt);
    }
  }

  // Returns the user's row as a MessageNumEntity, or null when no row exists.
  @Override
  public MessageNumEntity getMessageNumByUserId(final long userId) {
    final String _sql = "SELECT * FROM message_num WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, so the order of SELECT * columns does not matter; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPrivateMinId = CursorUtil.getColumnIndexOrThrow(_cursor, "privateMinId");
      final int _cursorIndexOfGroupMinId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMinId");
      final int _cursorIndexOfSystemMinId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemMinId");
      final MessageNumEntity _result;
      // Only the first row is mapped, since one row per userId is expected.
      if (_cursor.moveToFirst()) {
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpPrivateMinId;
        _tmpPrivateMinId = _cursor.getLong(_cursorIndexOfPrivateMinId);
        final long _tmpGroupMinId;
        _tmpGroupMinId = _cursor.getLong(_cursorIndexOfGroupMinId);
        final long _tmpSystemMinId;
        _tmpSystemMinId = _cursor.getLong(_cursorIndexOfSystemMinId);
        _result = new MessageNumEntity(_tmpUserId,_tmpPrivateMinId,_tmpGroupMinId,_tmpSystemMinId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled RoomSQLiteQuery are both released in finally, whatever happens
      // during mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow that runs the query when collected and again each time Room invalidates
  // message_num, emitting the mapped row or null when the row is missing.
  @Override
  public Flow<MessageNumEntity> observeMessageNumByUserId(final long userId) {
    final String _sql = "SELECT * FROM message_num WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The table array decides what triggers a re-run: only writes to message_num do, and changes
    // to other tables never cause a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"message_num"}, new Callable<MessageNumEntity>() {
      @Override
      public MessageNumEntity call() throws Exception {
        // Runs the same bound statement on every emission, so userId stays fixed for the lifetime
        // of the Flow.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPrivateMinId = CursorUtil.getColumnIndexOrThrow(_cursor, "privateMinId");
          final int _cursorIndexOfGroupMinId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMinId");
          final int _cursorIndexOfSystemMinId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemMinId");
          final MessageNumEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpPrivateMinId;
            _tmpPrivateMinId = _cursor.getLong(_cursorIndexOfPrivateMinId);
            final long _tmpGroupMinId;
            _tmpGroupMinId = _cursor.getLong(_cursorIndexOfGroupMinId);
            final long _tmpSystemMinId;
            _tmpSystemMinId = _cursor.getLong(_cursorIndexOfSystemMinId);
            _result = new MessageNumEntity(_tmpUserId,_tmpPrivateMinId,_tmpGroupMinId,_tmpSystemMinId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement serves every re-run of call, so it is released only when this Callable is
      // finalized and not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits null both when no row exists and when privateMinId is NULL, so collectors cannot tell
  // the two apart; otherwise it emits the stored value, -1 included.
  @Override
  public Flow<Long> observePrivateMinIdByUserId(final long userId) {
    final String _sql = "SELECT privateMinId FROM message_num WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"message_num"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            // isNull is checked before getLong so that a NULL column becomes a Java null instead
            // of a number.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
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

  // Same Flow shape as observePrivateMinIdByUserId, applied to the groupMinId column.
  @Override
  public Flow<Long> observeGroupMinIdByUserId(final long userId) {
    final String _sql = "SELECT groupMinId FROM message_num WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"message_num"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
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

  // Same Flow shape applied to systemMinId; any write to message_num, even for another user,
  // re-runs the query and may emit an unchanged value.
  @Override
  public Flow<Long> observeSystemMinIdByUserId(final long userId) {
    final String _sql = "SELECT systemMinId FROM message_num WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"message_num"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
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

  // Returns 0 when there is no row (the else branch) or when the column is NULL (COALESCE in the
  // SQL). A stored -1 comes back as -1, so callers see 0 and -1 as different states.
  @Override
  public long getPrivateMinIdByUserId(final long userId) {
    final String _sql = "SELECT COALESCE(privateMinId, 0) FROM message_num WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // No row for userId: falls back to 0, the same result as a NULL column.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same 0 fallback as getPrivateMinIdByUserId, for groupMinId.
  @Override
  public long getGroupMinIdByUserId(final long userId) {
    final String _sql = "SELECT COALESCE(groupMinId, 0) FROM message_num WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same 0 fallback, for systemMinId.
  @Override
  public long getSystemMinIdByUserId(final long userId) {
    final String _sql = "SELECT COALESCE(systemMinId, 0) FROM message_num WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column here is a plain long and needs no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
