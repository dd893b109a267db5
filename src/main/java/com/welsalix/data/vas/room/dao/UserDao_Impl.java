/*
 * Stores and reads contact rows of the users table for the UserDao contract, mapping each row to
 * and from a UserEntity of fifteen columns. Writes go through three entity adapters
 * (replace-insert, ignore-insert and full-row update) and seven shared single-purpose statements.
 * The calling method opens and closes a transaction around each of these writes. Blocking reads
 * run once on the caller's thread and return a list, one entity, one column value or a flag.
 * Observing reads are wrapped by CoroutinesRoom.createFlow, which re-runs the same bound query
 * each time Room reports that the users table changed. Every SELECT and every shared statement
 * filters on currentUserId, so rows kept for one account never leak into another account's
 * results.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsalix.data.vas.room.entity.UserEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements every UserDao operation against a single RoomDatabase. All SQL helpers are built once
 * in the constructor and kept in final fields, so the compiled statements are reused by every call
 * on this instance. The unchecked and deprecation warnings are silenced for the whole class, which
 * covers the raw helper types and older Room utility calls used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database every method goes through: it opens and ends transactions, compiles the ad hoc
  // statement in logicDeleteUsers, runs the cursor queries and drives the invalidation that
  // re-triggers each Flow. All adapters and shared statements below are bound to this same
  // instance.
  private final RoomDatabase __db;

  // Upsert helper used by insertOrReplaceUser and insertOrReplaceUserAll. Its SQL uses the REPLACE
  // conflict rule, so a row that clashes on a unique key is removed and the new one written in its
  // place instead of the insert failing.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Helper used only by insertUser. It has the same column list and binding as the replace
  // adapter, but its IGNORE conflict rule leaves an existing clashing row as it is and silently
  // drops the new one, so the call neither fails nor overwrites anything.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity_1;

  // Full-row update used by updateUser. It rewrites all fifteen columns of the row matched by id,
  // so any field that is null in the entity is written as NULL; it never merges with the values
  // already stored.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  // Reusable compiled statement for the hard delete in deleteUser. A SharedSQLiteStatement hands
  // out one compiled statement through acquire and must get it back through release, which is why
  // every user of these fields releases in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  // Statement for updateUserOnlineStatus. Its first placeholder is the new online value and the
  // two key placeholders follow, so the binding order in that method differs from the delete and
  // restore statements.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserOnlineStatus;

  // Statement for logicDeleteUser. The deleted flag is written as the literal 1 in its SQL, so
  // only the two key placeholders are bound and the row itself stays in the table.
  private final SharedSQLiteStatement __preparedStmtOfLogicDeleteUser;

  // Statement for restoreDeletedUser, the counterpart of the logic delete: it writes the literal 0
  // into deleted for the same two keys, leaving every other column as it was.
  private final SharedSQLiteStatement __preparedStmtOfRestoreDeletedUser;

  // Statement for updateRemarkNickName. The remark value takes the first placeholder and may be
  // bound as NULL, which clears the stored remark.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRemarkNickName;

  // Statement for updateDoNotDisturbStatus; the boolean argument is bound as 1 or 0 in the first
  // placeholder, ahead of the two keys.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDoNotDisturbStatus;

  // Statement for updateBlacklistStatus; like the do-not-disturb statement it binds a 1 or 0 flag
  // first and then currentUserId and the user id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBlacklistStatus;

  // Builds all ten helpers up front and keeps the database reference. No SQL is compiled here:
  // each helper calls its createQuery only when a statement is first acquired, so constructing the
  // DAO stays cheap and an error in a query string surfaces on first use.
  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Replace-insert adapter. Its bind method copies one UserEntity into the fifteen placeholders;
    // EntityInsertionAdapter calls it once per entity and executes the insert after each bind.
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list fixes the placeholder positions used in bind: id is 1, currentUserId 2
        // and so on up to onlineStatus at 15. Adding or reordering a column here means renumbering
        // every bind call below, or values land in the wrong column.
        return "INSERT OR REPLACE INTO `users` (`id`,`currentUserId`,`deleted`,`headImage`,`isDnd`,`isInBlacklist`,`isManualApprove`,`nickName`,`pinyin`,`online`,`onlineApp`,`onlineWeb`,`remarkNickName`,`showNickName`,`onlineStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the placeholders in column order. Each nullable field is checked and bound as SQL
      // NULL when absent, so a missing value never turns into 0 or an empty string.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserEntity entity) {
        // id is a primitive long, so it is always bound and needs no null branch; a default of 0
        // is therefore written as a real key 0.
        statement.bindLong(1, entity.getId());
        // currentUserId is a boxed Long on the entity and is stored as an integer when present, or
        // as NULL when the entity carries none.
        if (entity.getCurrentUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getCurrentUserId());
        }
        // Nullable Booleans are stored as three-state integers: null becomes NULL, true becomes 1
        // and false becomes 0. For example, deleted = false binds 0 at position 3, and deleted =
        // null binds NULL there, which the deleted = 0 filters in the reads will not match.
        final Integer _tmp;
        if (entity.getDeleted() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getDeleted() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        // String columns such as headImage are bound as text, or as NULL when the getter returns
        // null.
        if (entity.getHeadImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHeadImage());
        }
        final Integer _tmp_1;
        // isDnd follows the same three-state rule as deleted and fills position 5; the getter is
        // called twice, once for the null test and once for the value.
        if (entity.isDnd() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isDnd() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        // isInBlacklist fills position 6 under the same rule, so a null flag is stored as NULL,
        // not as false.
        if (entity.isInBlacklist() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isInBlacklist() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        // isManualApprove is a primitive boolean, so position 7 always receives 0 or 1 and this
        // column is never written as NULL by this adapter.
        final int _tmp_3 = entity.isManualApprove() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        if (entity.getNickName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNickName());
        }
        // pinyin, like nickName before it, is plain text at its own position and is bound as NULL
        // when absent.
        if (entity.getPinyin() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPinyin());
        }
        final Integer _tmp_4;
        // The three online flags at positions 10, 11 and 12 are each converted separately, so any
        // of them can be NULL while the others hold 0 or 1.
        if (entity.getOnline() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getOnline() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.getOnlineApp() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getOnlineApp() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.getOnlineWeb() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getOnlineWeb() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_6);
        }
        // remarkNickName and showNickName fill positions 13 and 14 as text or NULL.
        if (entity.getRemarkNickName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRemarkNickName());
        }
        if (entity.getShowNickName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getShowNickName());
        }
        // onlineStatus is a boxed Integer stored as an integer at the last position, 15, or NULL
        // when absent.
        if (entity.getOnlineStatus() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getOnlineStatus());
        }
      }
    };
    // Ignore-insert adapter for insertUser. It shares the replace adapter's column order and
    // binding rules and differs only in the conflict clause of its SQL.
    this.__insertionAdapterOfUserEntity_1 = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, an insert that would break a primary or unique key is skipped without
        // error. For example, if a row with the same key already exists, insertUser returns
        // normally and the stored row is unchanged.
        return "INSERT OR IGNORE INTO `users` (`id`,`currentUserId`,`deleted`,`headImage`,`isDnd`,`isInBlacklist`,`isManualApprove`,`nickName`,`pinyin`,`online`,`onlineApp`,`onlineWeb`,`remarkNickName`,`showNickName`,`onlineStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserEntity entity) {
        // The binding below repeats the replace adapter position for position; a change to one
        // column mapping has to be made in all three adapters to keep them in step.
        statement.bindLong(1, entity.getId());
        if (entity.getCurrentUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getCurrentUserId());
        }
        final Integer _tmp;
        // Same three-state conversion of deleted into position 3 as in the replace adapter.
        if (entity.getDeleted() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getDeleted() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getHeadImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHeadImage());
        }
        final Integer _tmp_1;
        if (entity.isDnd() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isDnd() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isInBlacklist() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isInBlacklist() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        // Position 7 again always receives 0 or 1 for isManualApprove.
        final int _tmp_3 = entity.isManualApprove() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        if (entity.getNickName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNickName());
        }
        if (entity.getPinyin() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPinyin());
        }
        final Integer _tmp_4;
        if (entity.getOnline() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getOnline() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.getOnlineApp() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getOnlineApp() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.getOnlineWeb() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getOnlineWeb() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_6);
        }
        if (entity.getRemarkNickName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRemarkNickName());
        }
        if (entity.getShowNickName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getShowNickName());
        }
        // onlineStatus at position 15 closes the row; the insert SQL has exactly fifteen
        // placeholders, so nothing follows it.
        if (entity.getOnlineStatus() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getOnlineStatus());
        }
      }
    };
    // Update adapter for updateUser. EntityDeletionOrUpdateAdapter binds one entity and runs the
    // UPDATE, reporting how many rows it changed.
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Sixteen placeholders: fifteen in the SET list, in the same order as the inserts, and a
        // sixteenth in the WHERE clause. OR ABORT makes a constraint violation end the statement
        // with an exception, which rolls back the enclosing transaction in updateUser.
        return "UPDATE OR ABORT `users` SET `id` = ?,`currentUserId` = ?,`deleted` = ?,`headImage` = ?,`isDnd` = ?,`isInBlacklist` = ?,`isManualApprove` = ?,`nickName` = ?,`pinyin` = ?,`online` = ?,`onlineApp` = ?,`onlineWeb` = ?,`remarkNickName` = ?,`showNickName` = ?,`onlineStatus` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserEntity entity) {
        // Position 1 sets id to the entity's own id, the same value used in the WHERE clause, so
        // an update never moves a row to another key.
        statement.bindLong(1, entity.getId());
        if (entity.getCurrentUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getCurrentUserId());
        }
        final Integer _tmp;
        if (entity.getDeleted() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getDeleted() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getHeadImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHeadImage());
        }
        final Integer _tmp_1;
        if (entity.isDnd() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isDnd() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isInBlacklist() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isInBlacklist() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        // isManualApprove again binds 0 or 1 at position 7, never NULL.
        final int _tmp_3 = entity.isManualApprove() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        if (entity.getNickName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNickName());
        }
        if (entity.getPinyin() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPinyin());
        }
        final Integer _tmp_4;
        if (entity.getOnline() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getOnline() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.getOnlineApp() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getOnlineApp() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.getOnlineWeb() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getOnlineWeb() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_6);
        }
        // remarkNickName is overwritten too; passing an entity with a null remark clears a remark
        // stored earlier through updateRemarkNickName.
        if (entity.getRemarkNickName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRemarkNickName());
        }
        if (entity.getShowNickName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getShowNickName());
        }
        if (entity.getOnlineStatus() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getOnlineStatus());
        }
        // The sixteenth placeholder selects the row by id alone, without currentUserId. When no
        // row has that id the update changes nothing and raises no error.
        statement.bindLong(16, entity.getId());
      }
    };
    // Hard delete keyed by both currentUserId and id, so deleting a contact for one account leaves
    // another account's row with the same id in place.
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Two placeholders: currentUserId first, then the user id, matching the argument indexes
        // used in deleteUser.
        final String _query = "DELETE FROM users WHERE currentUserId = ? AND id = ?";
        return _query;
      }
    };
    // Shared statement that writes only the online column of one row.
    this.__preparedStmtOfUpdateUserOnlineStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order is online value, currentUserId, id; updateUserOnlineStatus binds them
        // as 1, 2 and 3.
        final String _query = "UPDATE users SET online = ? WHERE currentUserId = ? AND id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfLogicDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Soft delete: the row stays in the table with deleted set to 1, so the deleted = 0 reads
        // stop returning it while getAllUsers and getUserById still do.
        final String _query = "UPDATE users SET deleted = 1 WHERE currentUserId = ? AND id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRestoreDeletedUser = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Writes deleted back to 0, which makes a soft-deleted row visible again to the
        // active-user reads; calling it on a row that was never deleted still counts that row as
        // changed.
        final String _query = "UPDATE users SET deleted = 0 WHERE currentUserId = ? AND id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRemarkNickName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // remarkNickName is the first placeholder; the keys follow as 2 and 3.
        final String _query = "UPDATE users SET remarkNickName = ? WHERE currentUserId = ? AND id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDoNotDisturbStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Writes only isDnd; the value is bound as an integer flag by updateDoNotDisturbStatus.
        final String _query = "UPDATE users SET isDnd = ? WHERE currentUserId = ? AND id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBlacklistStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Writes only isInBlacklist; the flag comes first, then the two keys.
        final String _query = "UPDATE users SET isInBlacklist = ? WHERE currentUserId = ? AND id = ?";
        return _query;
      }
    };
  }

  // Inserts one entity through the replace adapter inside its own transaction. Replacing removes
  // the old row first, so any column left null in the new entity ends up NULL even if the old row
  // had a value.
  @Override
  public void insertOrReplaceUser(@NonNull final UserEntity user) {
    // Room rejects this blocking call when it is made from inside a suspending transaction on the
    // calling coroutine, where running it directly could deadlock.
    __db.assertNotSuspendingTransaction();
    // The write runs in a transaction so the insert is committed as a unit; the same pattern is
    // used by every write method below.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(user);
      // Only this call marks the transaction as successful. If insert throws, this line is skipped
      // and endTransaction rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing when it was marked successful and rolling back
      // otherwise, so an exception from the insert still leaves the database out of the
      // transaction.
      __db.endTransaction();
    }
  }

  // Upserts a whole list inside one transaction, so either all rows are written or, if any insert
  // throws, none of them are. An empty list opens and commits a transaction that changes nothing.
  @Override
  public void insertOrReplaceUserAll(@NonNull final List<UserEntity> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the same compiled statement once per element in list order;
      // when two elements share a key, the later one replaces the earlier.
      __insertionAdapterOfUserEntity.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one entity through the ignore adapter; an entity whose key already exists is dropped
  // without an error, and the caller gets no signal of which case happened.
  @Override
  public void insertUser(@NonNull final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter returns nothing to this method, so whether a row was actually added cannot be
      // seen from here.
      __insertionAdapterOfUserEntity_1.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row with the entity's id through the update adapter, inside a transaction.
  @Override
  public void updateUser(@NonNull final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports the number of rows changed, but the result is discarded, so updating an id
      // that is not stored passes silently.
      __updateAdapterOfUserEntity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Hard-deletes the row for this pair of keys and returns how many rows were removed, for example
  // 1 when the row existed and 0 when it did not.
  @Override
  public int deleteUser(@NonNull final String currentUserId, @NonNull final String userId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it stays checked out until the release in the finally
    // block at the end of this method.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    int _argIndex = 1;
    // A null argument would be bound as NULL, and currentUserId = NULL is never true in SQL, so
    // such a call matches no rows and returns 0.
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    // Index 2 holds the user id, matching the order of the placeholders in the DELETE statement.
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // The transaction starts only after binding, so a failure while binding leaves no transaction
    // open, although the statement has already been acquired.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed, which is passed back
      // unchanged after the commit is marked.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction is ended first and the statement released after, in the finally block, so
      // the statement goes back to the pool whether the delete succeeded or threw.
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  // Sets the online column of one row to the given integer and returns the number of rows changed,
  // 0 when the pair of keys is not stored.
  @Override
  public int updateUserOnlineStatus(@NonNull final String currentUserId,
      @NonNull final String userId, final int online) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserOnlineStatus.acquire();
    int _argIndex = 1;
    // The int is stored exactly as given. The read side treats any nonzero value as true, so a
    // value of 2 reads back as online = true, yet getOnlineFriends, which matches online = 1, will
    // not include that row.
    _stmt.bindLong(_argIndex, online);
    _argIndex = 2;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    // The user id goes to index 3, after the online value and currentUserId.
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // Returns 1 when the row exists, even if it already held the same online value, because
      // SQLite counts every row the UPDATE matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing hands the statement back so the next call can rebind it; the bindings from this
      // call are replaced on that reuse.
      __preparedStmtOfUpdateUserOnlineStatus.release(_stmt);
    }
  }

  // Soft-deletes one contact by setting deleted to 1 and returns the number of rows changed. The
  // row stays in the table and can be brought back with restoreDeletedUser.
  @Override
  public int logicDeleteUser(@NonNull final String currentUserId, @NonNull final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfLogicDeleteUser.acquire();
    int _argIndex = 1;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    // The user id goes to index 2; this SQL has no value placeholder because the new deleted value
    // is a literal.
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // A row already marked deleted is still matched and counted, so a return of 1 does not mean
      // the flag actually changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfLogicDeleteUser.release(_stmt);
    }
  }

  // Soft-deletes several contacts of one account in one statement. The SQL is rebuilt on every
  // call because the number of placeholders depends on the size of the id list.
  @Override
  public int logicDeleteUsers(@NonNull final String currentUserId,
      @NonNull final List<String> userIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The fixed part of the statement; the only currentUserId placeholder comes before the IN
    // list, so it takes index 1.
    _stringBuilder.append("UPDATE users SET deleted = 1 WHERE currentUserId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN (");
    // One placeholder is needed per id; the list size is read once and the loop below must bind
    // exactly that many values.
    final int _inputSize = userIds.size();
    // Appends comma-separated question marks. For three ids the SQL becomes "UPDATE users SET
    // deleted = 1 WHERE currentUserId = ? AND id IN (?,?,?)". With an empty list the parentheses
    // stay empty and no id is bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiles a fresh statement for this exact SQL text instead of using a shared one, since the
    // placeholder count changes between calls.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    // Ids are bound from index 2 on. For ids ["7", "9", "12"], "7" goes to 2, "9" to 3 and "12" to
    // 4.
    _argIndex = 2;
    for (String _item : userIds) {
      // A null element is bound as NULL, which never equals any id, so that element simply matches
      // nothing while the rest still apply.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows matched by the IN list, which can be less than the list size
      // when some ids are not stored for this account or appear twice.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the soft-delete flag of one contact and returns the number of rows changed, 0 when no
  // row has this pair of keys.
  @Override
  public int restoreDeletedUser(@NonNull final String currentUserId, @NonNull final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRestoreDeletedUser.acquire();
    int _argIndex = 1;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // The UPDATE runs inside the transaction, and its row count is returned only after the
      // commit has been marked.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The shared restore statement is given back even when the update throws.
      __preparedStmtOfRestoreDeletedUser.release(_stmt);
    }
  }

  // Sets or clears the remark of one contact. A null remarkNickName is allowed here and is stored
  // as NULL, which removes any remark set before.
  @Override
  public int updateRemarkNickName(@NonNull final String currentUserId, @NonNull final String userId,
      final String remarkNickName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemarkNickName.acquire();
    // Index 1 is the remark, ahead of the keys, matching "SET remarkNickName = ? WHERE
    // currentUserId = ? AND id = ?".
    int _argIndex = 1;
    if (remarkNickName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, remarkNickName);
    }
    _argIndex = 2;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows updated; 0 means the contact is not stored for this account and
      // the remark was not saved anywhere.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRemarkNickName.release(_stmt);
    }
  }

  // Writes the do-not-disturb flag of one contact and returns the number of rows changed.
  @Override
  public int updateDoNotDisturbStatus(@NonNull final String currentUserId,
      @NonNull final String userId, final boolean isDnd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDoNotDisturbStatus.acquire();
    int _argIndex = 1;
    // The boolean becomes 1 for true and 0 for false, the same encoding the entity adapters use
    // for isDnd, so getDoNotDisturbStatus reads back exactly this value.
    final int _tmp = isDnd ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // A row stored with isDnd NULL is updated like any other; after this call it holds 0 or 1.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDoNotDisturbStatus.release(_stmt);
    }
  }

  // Writes the blacklist flag of one contact and returns the number of rows changed.
  @Override
  public int updateBlacklistStatus(@NonNull final String currentUserId,
      @NonNull final String userId, final boolean isBlacklisted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBlacklistStatus.acquire();
    int _argIndex = 1;
    // true is stored as 1 and false as 0. Only the 0 value makes the row visible again to
    // getNonBlacklistedActiveUsers, which filters on isInBlacklist = 0.
    final int _tmp = isBlacklisted ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (currentUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUserId);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // The count is 1 for an existing row whatever its previous flag was, and 0 when the contact
      // is not stored.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBlacklistStatus.release(_stmt);
    }
  }

  // Returns a Flow of every row of one account, including soft-deleted and blacklisted ones. The
  // query is bound once here and re-run by the Flow each time the users table changes, emitting a
  // new list every time.
  @Override
  @NonNull
  public Flow<List<UserEntity>> observeGetAllUsers(@NonNull final String currentUserId) {
    final String _sql = "SELECT * FROM users WHERE currentUserId = ? ";
    // The query object comes from Room's shared pool and is sized for one argument; it is handed
    // back only by the finalize method below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // createFlow watches the users table and calls the Callable again after each change. false
    // means the read is not wrapped in a transaction; a query over a single table gives a
    // consistent snapshot without one.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"users"}, new Callable<List<UserEntity>>() {
      @Override
      @NonNull
      public List<UserEntity> call() throws Exception {
        // Runs the bound query on the database; the false flag asks for the cursor as returned
        // rather than a copied one, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run, so the mapping does not depend on
          // the column order of SELECT *. A missing column raises an exception instead of reading
          // the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
          final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
          final int _cursorIndexOfIsInBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "isInBlacklist");
          final int _cursorIndexOfIsManualApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualApprove");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfOnlineApp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineApp");
          final int _cursorIndexOfOnlineWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineWeb");
          final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
          final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
          final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
          // The list is sized to the row count before filling; an account with no rows yields an
          // empty list, never null.
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserEntity _item;
            final long _tmpId;
            // id is read as a primitive long with no null check.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpCurrentUserId;
            // currentUserId is checked for NULL first, because reading a NULL integer would not
            // reveal that it was missing; a NULL here leaves the entity's currentUserId null.
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp;
            // The deleted flag is read in two steps: first to a nullable Integer, then to a
            // Boolean where any nonzero value is true. For example 1 gives true, 0 gives false and
            // NULL gives null.
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp != 0;
            }
            final String _tmpHeadImage;
            if (_cursor.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null;
            } else {
              _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
            }
            final Boolean _tmpIsDnd;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDnd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDnd);
            }
            if (_tmp_1 == null) {
              _tmpIsDnd = null;
            } else {
              _tmpIsDnd = _tmp_1 != 0;
            }
            final Boolean _tmpIsInBlacklist;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsInBlacklist)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsInBlacklist);
            }
            if (_tmp_2 == null) {
              _tmpIsInBlacklist = null;
            } else {
              _tmpIsInBlacklist = _tmp_2 != 0;
            }
            // isManualApprove is read straight as an int with no NULL check and turned into a
            // primitive boolean, matching the adapters that always write it as 0 or 1.
            final boolean _tmpIsManualApprove;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsManualApprove);
            _tmpIsManualApprove = _tmp_3 != 0;
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpPinyin;
            if (_cursor.isNull(_cursorIndexOfPinyin)) {
              _tmpPinyin = null;
            } else {
              _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
            }
            final Boolean _tmpOnline;
            final Integer _tmp_4;
            // online uses the same nullable conversion, so a row whose online was set to 2 through
            // updateUserOnlineStatus reads as true here.
            if (_cursor.isNull(_cursorIndexOfOnline)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
            }
            if (_tmp_4 == null) {
              _tmpOnline = null;
            } else {
              _tmpOnline = _tmp_4 != 0;
            }
            final Boolean _tmpOnlineApp;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfOnlineApp)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfOnlineApp);
            }
            if (_tmp_5 == null) {
              _tmpOnlineApp = null;
            } else {
              _tmpOnlineApp = _tmp_5 != 0;
            }
            final Boolean _tmpOnlineWeb;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfOnlineWeb)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineWeb);
            }
            if (_tmp_6 == null) {
              _tmpOnlineWeb = null;
            } else {
              _tmpOnlineWeb = _tmp_6 != 0;
            }
            final String _tmpRemarkNickName;
            if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
              _tmpRemarkNickName = null;
            } else {
              _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
            }
            final String _tmpShowNickName;
            if (_cursor.isNull(_cursorIndexOfShowNickName)) {
              _tmpShowNickName = null;
            } else {
              _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
            }
            // onlineStatus stays a nullable Integer and is passed through without any conversion.
            final Integer _tmpOnlineStatus;
            if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
              _tmpOnlineStatus = null;
            } else {
              _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
            }
            // Constructor arguments follow the entity's field order, which is also the column
            // order of the insert SQL; a reordering in UserEntity has to be matched here and in
            // every other mapping in this class.
            _item = new UserEntity(_tmpId,_tmpCurrentUserId,_tmpDeleted,_tmpHeadImage,_tmpIsDnd,_tmpIsInBlacklist,_tmpIsManualApprove,_tmpNickName,_tmpPinyin,_tmpOnline,_tmpOnlineApp,_tmpOnlineWeb,_tmpRemarkNickName,_tmpShowNickName,_tmpOnlineStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including a failing one, while the pooled query
          // stays alive for the next re-run of the Flow.
          _cursor.close();
        }
      }

      // Returns the pooled query when the Callable is garbage-collected, which happens only after
      // the Flow and its collectors no longer reference it, so the query is not reused while the
      // Flow can still run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads one contact row by currentUserId and id, returning null when no row matches.
  // Soft-deleted rows are returned too, with deleted set to true.
  @Override
  @Nullable
  public UserEntity getUserById(@NonNull final String currentUserId, @NonNull final String userId) {
    // Two placeholders, currentUserId then id; the query object is pooled and must be released
    // after use, which the finally block does.
    final String _sql = "SELECT * FROM users WHERE currentUserId = ? AND id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The check comes after binding but before the query runs, so a call from inside a suspending
    // transaction fails before touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsInBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "isInBlacklist");
      final int _cursorIndexOfIsManualApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualApprove");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfOnlineApp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineApp");
      final int _cursorIndexOfOnlineWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineWeb");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
      final UserEntity _result;
      // Only the first row is read. The query has no ORDER BY, so if several rows ever shared this
      // pair of keys, which one is returned would not be fixed.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final Boolean _tmpDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        }
        if (_tmp == null) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _tmp != 0;
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsDnd;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDnd)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDnd);
        }
        if (_tmp_1 == null) {
          _tmpIsDnd = null;
        } else {
          _tmpIsDnd = _tmp_1 != 0;
        }
        final Boolean _tmpIsInBlacklist;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsInBlacklist)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsInBlacklist);
        }
        if (_tmp_2 == null) {
          _tmpIsInBlacklist = null;
        } else {
          _tmpIsInBlacklist = _tmp_2 != 0;
        }
        final boolean _tmpIsManualApprove;
        final int _tmp_3;
        // isManualApprove is again read as a plain int without a NULL test and becomes a primitive
        // boolean on the entity.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsManualApprove);
        _tmpIsManualApprove = _tmp_3 != 0;
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        final Boolean _tmpOnline;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_4 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_4 != 0;
        }
        final Boolean _tmpOnlineApp;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOnlineApp)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOnlineApp);
        }
        if (_tmp_5 == null) {
          _tmpOnlineApp = null;
        } else {
          _tmpOnlineApp = _tmp_5 != 0;
        }
        final Boolean _tmpOnlineWeb;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfOnlineWeb)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineWeb);
        }
        if (_tmp_6 == null) {
          _tmpOnlineWeb = null;
        } else {
          _tmpOnlineWeb = _tmp_6 != 0;
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Integer _tmpOnlineStatus;
        if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
          _tmpOnlineStatus = null;
        } else {
          _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
        }
        _result = new UserEntity(_tmpId,_tmpCurrentUserId,_tmpDeleted,_tmpHeadImage,_tmpIsDnd,_tmpIsInBlacklist,_tmpIsManualApprove,_tmpNickName,_tmpPinyin,_tmpOnline,_tmpOnlineApp,_tmpOnlineWeb,_tmpRemarkNickName,_tmpShowNickName,_tmpOnlineStatus);
      } else {
        // With no matching row the method returns null rather than throwing, so callers must
        // handle a missing contact.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled query is released, and both happen even when
      // mapping a row throws.
      _statement.release();
    }
  }

  // Emits the contact row for this pair of keys, or null while no such row exists, and emits again
  // after every change to the users table, including changes to other rows.
  @Override
  @NonNull
  public Flow<UserEntity> observeUserById(@NonNull final String currentUserId,
      @NonNull final String targetUserId) {
    final String _sql = "SELECT * FROM users WHERE currentUserId = ? AND id = ?";
    // The query is bound once and reused for every re-run, so the keys of this Flow cannot change
    // after it is created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (targetUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetUserId);
    }
    // The Callable returns a nullable entity, so a row that is hard-deleted while the Flow is
    // being collected is emitted as null, not as an error.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"users"}, new Callable<UserEntity>() {
      @Override
      @Nullable
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
          final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
          final int _cursorIndexOfIsInBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "isInBlacklist");
          final int _cursorIndexOfIsManualApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualApprove");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfOnlineApp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineApp");
          final int _cursorIndexOfOnlineWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineWeb");
          final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
          final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
          final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
          final UserEntity _result;
          // Like getUserById, only the first matching row is mapped.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp != 0;
            }
            final String _tmpHeadImage;
            if (_cursor.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null;
            } else {
              _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
            }
            final Boolean _tmpIsDnd;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDnd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDnd);
            }
            if (_tmp_1 == null) {
              _tmpIsDnd = null;
            } else {
              _tmpIsDnd = _tmp_1 != 0;
            }
            final Boolean _tmpIsInBlacklist;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsInBlacklist)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsInBlacklist);
            }
            if (_tmp_2 == null) {
              _tmpIsInBlacklist = null;
            } else {
              _tmpIsInBlacklist = _tmp_2 != 0;
            }
            final boolean _tmpIsManualApprove;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsManualApprove);
            _tmpIsManualApprove = _tmp_3 != 0;
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpPinyin;
            if (_cursor.isNull(_cursorIndexOfPinyin)) {
              _tmpPinyin = null;
            } else {
              _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
            }
            final Boolean _tmpOnline;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfOnline)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
            }
            if (_tmp_4 == null) {
              _tmpOnline = null;
            } else {
              _tmpOnline = _tmp_4 != 0;
            }
            final Boolean _tmpOnlineApp;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfOnlineApp)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfOnlineApp);
            }
            if (_tmp_5 == null) {
              _tmpOnlineApp = null;
            } else {
              _tmpOnlineApp = _tmp_5 != 0;
            }
            final Boolean _tmpOnlineWeb;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfOnlineWeb)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineWeb);
            }
            if (_tmp_6 == null) {
              _tmpOnlineWeb = null;
            } else {
              _tmpOnlineWeb = _tmp_6 != 0;
            }
            final String _tmpRemarkNickName;
            if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
              _tmpRemarkNickName = null;
            } else {
              _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
            }
            final String _tmpShowNickName;
            if (_cursor.isNull(_cursorIndexOfShowNickName)) {
              _tmpShowNickName = null;
            } else {
              _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
            }
            final Integer _tmpOnlineStatus;
            if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
              _tmpOnlineStatus = null;
            } else {
              _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
            }
            _result = new UserEntity(_tmpId,_tmpCurrentUserId,_tmpDeleted,_tmpHeadImage,_tmpIsDnd,_tmpIsInBlacklist,_tmpIsManualApprove,_tmpNickName,_tmpPinyin,_tmpOnline,_tmpOnlineApp,_tmpOnlineWeb,_tmpRemarkNickName,_tmpShowNickName,_tmpOnlineStatus);
          } else {
            // null is emitted each time the row is absent, so a collector may see several nulls in
            // a row as unrelated rows change.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is handed back only when this Callable is collected by the garbage
      // collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the contact row only while it is not soft-deleted; once logicDeleteUser sets deleted to
  // 1 the Flow emits null, and restoreDeletedUser makes it emit the row again.
  @Override
  @NonNull
  public Flow<UserEntity> observeActiveUserById(@NonNull final String currentUserId,
      @NonNull final String targetUserId) {
    // deleted = 0 also excludes rows whose deleted is NULL, since NULL = 0 is not true in SQL;
    // such rows are emitted as null here.
    final String _sql = "SELECT * FROM users WHERE currentUserId = ? AND id = ? AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (targetUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetUserId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"users"}, new Callable<UserEntity>() {
      @Override
      @Nullable
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
          final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
          final int _cursorIndexOfIsInBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "isInBlacklist");
          final int _cursorIndexOfIsManualApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualApprove");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfOnlineApp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineApp");
          final int _cursorIndexOfOnlineWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineWeb");
          final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
          final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
          final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
          final UserEntity _result;
          // If a row passes the filter its deleted field always maps to false, because only rows
          // with deleted = 0 come back.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp != 0;
            }
            final String _tmpHeadImage;
            if (_cursor.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null;
            } else {
              _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
            }
            final Boolean _tmpIsDnd;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDnd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDnd);
            }
            if (_tmp_1 == null) {
              _tmpIsDnd = null;
            } else {
              _tmpIsDnd = _tmp_1 != 0;
            }
            final Boolean _tmpIsInBlacklist;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsInBlacklist)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsInBlacklist);
            }
            if (_tmp_2 == null) {
              _tmpIsInBlacklist = null;
            } else {
              _tmpIsInBlacklist = _tmp_2 != 0;
            }
            final boolean _tmpIsManualApprove;
            final int _tmp_3;
            // isManualApprove is mapped the same way as in the other reads, as an int compared
            // with zero.
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsManualApprove);
            _tmpIsManualApprove = _tmp_3 != 0;
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpPinyin;
            if (_cursor.isNull(_cursorIndexOfPinyin)) {
              _tmpPinyin = null;
            } else {
              _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
            }
            final Boolean _tmpOnline;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfOnline)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
            }
            if (_tmp_4 == null) {
              _tmpOnline = null;
            } else {
              _tmpOnline = _tmp_4 != 0;
            }
            final Boolean _tmpOnlineApp;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfOnlineApp)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfOnlineApp);
            }
            if (_tmp_5 == null) {
              _tmpOnlineApp = null;
            } else {
              _tmpOnlineApp = _tmp_5 != 0;
            }
            final Boolean _tmpOnlineWeb;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfOnlineWeb)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineWeb);
            }
            if (_tmp_6 == null) {
              _tmpOnlineWeb = null;
            } else {
              _tmpOnlineWeb = _tmp_6 != 0;
            }
            final String _tmpRemarkNickName;
            if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
              _tmpRemarkNickName = null;
            } else {
              _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
            }
            final String _tmpShowNickName;
            if (_cursor.isNull(_cursorIndexOfShowNickName)) {
              _tmpShowNickName = null;
            } else {
              _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
            }
            final Integer _tmpOnlineStatus;
            if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
              _tmpOnlineStatus = null;
            } else {
              _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
            }
            // The entity is built with the same fifteen-argument order used in every other mapping
            // of this class.
            _result = new UserEntity(_tmpId,_tmpCurrentUserId,_tmpDeleted,_tmpHeadImage,_tmpIsDnd,_tmpIsInBlacklist,_tmpIsManualApprove,_tmpNickName,_tmpPinyin,_tmpOnline,_tmpOnlineApp,_tmpOnlineWeb,_tmpRemarkNickName,_tmpShowNickName,_tmpOnlineStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor after each run keeps only the pooled query alive between emissions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the list of rows of one account whose online column equals status, re-querying after
  // every change to the users table. Soft-deleted rows are not filtered out here.
  @Override
  @NonNull
  public Flow<List<UserEntity>> getUserByOnlineStatus(@NonNull final String currentUserId,
      final int status) {
    // status is compared with the raw stored integer, so status 1 matches rows written as 1 but
    // not rows written as 2, even though both read back as online = true. Rows with online NULL
    // never match any status.
    final String _sql = "SELECT * FROM users WHERE currentUserId = ? AND online = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    // status is a primitive int and is always bound as a number, with no null case.
    _statement.bindLong(_argIndex, status);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"users"}, new Callable<List<UserEntity>>() {
      @Override
      @NonNull
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
          final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
          final int _cursorIndexOfIsInBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "isInBlacklist");
          final int _cursorIndexOfIsManualApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualApprove");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfOnlineApp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineApp");
          final int _cursorIndexOfOnlineWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineWeb");
          final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
          final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
          final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
          // Each run builds a fresh list, so a collector can keep an emitted list without it
          // changing under later emissions.
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp != 0;
            }
            final String _tmpHeadImage;
            if (_cursor.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null;
            } else {
              _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
            }
            final Boolean _tmpIsDnd;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDnd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDnd);
            }
            if (_tmp_1 == null) {
              _tmpIsDnd = null;
            } else {
              _tmpIsDnd = _tmp_1 != 0;
            }
            final Boolean _tmpIsInBlacklist;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsInBlacklist)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsInBlacklist);
            }
            if (_tmp_2 == null) {
              _tmpIsInBlacklist = null;
            } else {
              _tmpIsInBlacklist = _tmp_2 != 0;
            }
            final boolean _tmpIsManualApprove;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsManualApprove);
            _tmpIsManualApprove = _tmp_3 != 0;
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpPinyin;
            if (_cursor.isNull(_cursorIndexOfPinyin)) {
              _tmpPinyin = null;
            } else {
              _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
            }
            final Boolean _tmpOnline;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfOnline)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
            }
            if (_tmp_4 == null) {
              _tmpOnline = null;
            } else {
              // Within a returned row online is converted back to a Boolean, so the integer that
              // was matched is not visible to the caller.
              _tmpOnline = _tmp_4 != 0;
            }
            final Boolean _tmpOnlineApp;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfOnlineApp)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfOnlineApp);
            }
            if (_tmp_5 == null) {
              _tmpOnlineApp = null;
            } else {
              _tmpOnlineApp = _tmp_5 != 0;
            }
            final Boolean _tmpOnlineWeb;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfOnlineWeb)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineWeb);
            }
            if (_tmp_6 == null) {
              _tmpOnlineWeb = null;
            } else {
              _tmpOnlineWeb = _tmp_6 != 0;
            }
            final String _tmpRemarkNickName;
            if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
              _tmpRemarkNickName = null;
            } else {
              _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
            }
            final String _tmpShowNickName;
            if (_cursor.isNull(_cursorIndexOfShowNickName)) {
              _tmpShowNickName = null;
            } else {
              _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
            }
            final Integer _tmpOnlineStatus;
            if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
              _tmpOnlineStatus = null;
            } else {
              _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
            }
            _item = new UserEntity(_tmpId,_tmpCurrentUserId,_tmpDeleted,_tmpHeadImage,_tmpIsDnd,_tmpIsInBlacklist,_tmpIsManualApprove,_tmpNickName,_tmpPinyin,_tmpOnline,_tmpOnlineApp,_tmpOnlineWeb,_tmpRemarkNickName,_tmpShowNickName,_tmpOnlineStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same release-on-collect rule as the other Flows.
        _statement.release();
      }
    });
  }

  // Returns, once, every row of one account whose deleted column is 0, on the caller's thread.
  @Override
  @NonNull
  public List<UserEntity> getActiveUsers(@NonNull final String currentUserId) {
    // Rows with deleted NULL are not returned, so an entity inserted with a null deleted field
    // stays out of this list until deleted is set to 0.
    final String _sql = "SELECT * FROM users WHERE currentUserId = ? AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // The blocking reads assert this just before running the query, after the arguments are bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsInBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "isInBlacklist");
      final int _cursorIndexOfIsManualApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualApprove");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfOnlineApp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineApp");
      final int _cursorIndexOfOnlineWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineWeb");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
      // The result is never null; an account with no active contacts gives an empty list.
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final Boolean _tmpDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        }
        if (_tmp == null) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _tmp != 0;
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsDnd;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDnd)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDnd);
        }
        if (_tmp_1 == null) {
          _tmpIsDnd = null;
        } else {
          _tmpIsDnd = _tmp_1 != 0;
        }
        final Boolean _tmpIsInBlacklist;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsInBlacklist)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsInBlacklist);
        }
        if (_tmp_2 == null) {
          _tmpIsInBlacklist = null;
        } else {
          _tmpIsInBlacklist = _tmp_2 != 0;
        }
        final boolean _tmpIsManualApprove;
        final int _tmp_3;
        // isManualApprove is read without a NULL branch, as in every other full-row mapping.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsManualApprove);
        _tmpIsManualApprove = _tmp_3 != 0;
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        final Boolean _tmpOnline;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_4 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_4 != 0;
        }
        final Boolean _tmpOnlineApp;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOnlineApp)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOnlineApp);
        }
        if (_tmp_5 == null) {
          _tmpOnlineApp = null;
        } else {
          _tmpOnlineApp = _tmp_5 != 0;
        }
        final Boolean _tmpOnlineWeb;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfOnlineWeb)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineWeb);
        }
        if (_tmp_6 == null) {
          _tmpOnlineWeb = null;
        } else {
          _tmpOnlineWeb = _tmp_6 != 0;
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Integer _tmpOnlineStatus;
        if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
          _tmpOnlineStatus = null;
        } else {
          _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
        }
        _item = new UserEntity(_tmpId,_tmpCurrentUserId,_tmpDeleted,_tmpHeadImage,_tmpIsDnd,_tmpIsInBlacklist,_tmpIsManualApprove,_tmpNickName,_tmpPinyin,_tmpOnline,_tmpOnlineApp,_tmpOnlineWeb,_tmpRemarkNickName,_tmpShowNickName,_tmpOnlineStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and then the pooled query are released, so an exception thrown while mapping
      // still frees both.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns, once, every row of one account with no further filter, so soft-deleted and
  // blacklisted contacts are included.
  @Override
  @NonNull
  public List<UserEntity> getAllUsers(@NonNull final String currentUserId) {
    final String _sql = "SELECT * FROM users WHERE currentUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // Blocking read: it runs the query on the calling thread once this check passes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsInBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "isInBlacklist");
      final int _cursorIndexOfIsManualApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualApprove");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfOnlineApp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineApp");
      final int _cursorIndexOfOnlineWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineWeb");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
      // The list keeps cursor order, which SQLite does not fix without ORDER BY.
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final Boolean _tmpDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        }
        if (_tmp == null) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _tmp != 0;
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsDnd;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDnd)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDnd);
        }
        if (_tmp_1 == null) {
          _tmpIsDnd = null;
        } else {
          _tmpIsDnd = _tmp_1 != 0;
        }
        final Boolean _tmpIsInBlacklist;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsInBlacklist)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsInBlacklist);
        }
        if (_tmp_2 == null) {
          _tmpIsInBlacklist = null;
        } else {
          _tmpIsInBlacklist = _tmp_2 != 0;
        }
        final boolean _tmpIsManualApprove;
        final int _tmp_3;
        // isManualApprove is mapped from a plain int here too.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsManualApprove);
        _tmpIsManualApprove = _tmp_3 != 0;
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        final Boolean _tmpOnline;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_4 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_4 != 0;
        }
        final Boolean _tmpOnlineApp;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOnlineApp)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOnlineApp);
        }
        if (_tmp_5 == null) {
          _tmpOnlineApp = null;
        } else {
          _tmpOnlineApp = _tmp_5 != 0;
        }
        final Boolean _tmpOnlineWeb;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfOnlineWeb)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineWeb);
        }
        if (_tmp_6 == null) {
          _tmpOnlineWeb = null;
        } else {
          _tmpOnlineWeb = _tmp_6 != 0;
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Integer _tmpOnlineStatus;
        if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
          _tmpOnlineStatus = null;
        } else {
          _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
        }
        _item = new UserEntity(_tmpId,_tmpCurrentUserId,_tmpDeleted,_tmpHeadImage,_tmpIsDnd,_tmpIsInBlacklist,_tmpIsManualApprove,_tmpNickName,_tmpPinyin,_tmpOnline,_tmpOnlineApp,_tmpOnlineWeb,_tmpRemarkNickName,_tmpShowNickName,_tmpOnlineStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same row lookup as getUserById and returns the whole entity, or null when no row
  // matches; the remark is in its remarkNickName field and may itself be null.
  @Override
  @Nullable
  public UserEntity getUserWithRemarkNickName(@NonNull final String currentUserId,
      @NonNull final String userId) {
    // This SQL differs from getUserById only by the missing trailing space, so both return the
    // same row for the same keys.
    final String _sql = "SELECT * FROM users WHERE currentUserId = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The check runs after both keys are bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsInBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "isInBlacklist");
      final int _cursorIndexOfIsManualApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualApprove");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfOnlineApp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineApp");
      final int _cursorIndexOfOnlineWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineWeb");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
      final UserEntity _result;
      // As with getUserById, at most the first matching row is mapped.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final Boolean _tmpDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        }
        if (_tmp == null) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _tmp != 0;
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsDnd;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDnd)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDnd);
        }
        if (_tmp_1 == null) {
          _tmpIsDnd = null;
        } else {
          _tmpIsDnd = _tmp_1 != 0;
        }
        final Boolean _tmpIsInBlacklist;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsInBlacklist)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsInBlacklist);
        }
        if (_tmp_2 == null) {
          _tmpIsInBlacklist = null;
        } else {
          _tmpIsInBlacklist = _tmp_2 != 0;
        }
        final boolean _tmpIsManualApprove;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsManualApprove);
        _tmpIsManualApprove = _tmp_3 != 0;
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        final Boolean _tmpOnline;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_4 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_4 != 0;
        }
        final Boolean _tmpOnlineApp;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOnlineApp)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOnlineApp);
        }
        if (_tmp_5 == null) {
          _tmpOnlineApp = null;
        } else {
          _tmpOnlineApp = _tmp_5 != 0;
        }
        final Boolean _tmpOnlineWeb;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfOnlineWeb)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineWeb);
        }
        if (_tmp_6 == null) {
          _tmpOnlineWeb = null;
        } else {
          _tmpOnlineWeb = _tmp_6 != 0;
        }
        // The remark is null both when none was set and when updateRemarkNickName stored NULL.
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Integer _tmpOnlineStatus;
        if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
          _tmpOnlineStatus = null;
        } else {
          _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
        }
        _result = new UserEntity(_tmpId,_tmpCurrentUserId,_tmpDeleted,_tmpHeadImage,_tmpIsDnd,_tmpIsInBlacklist,_tmpIsManualApprove,_tmpNickName,_tmpPinyin,_tmpOnline,_tmpOnlineApp,_tmpOnlineWeb,_tmpRemarkNickName,_tmpShowNickName,_tmpOnlineStatus);
      } else {
        // null when the pair of keys is not stored.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns, once, the active contacts of one account whose online column is exactly 1.
  @Override
  @NonNull
  public List<UserEntity> getOnlineFriends(@NonNull final String currentUserId) {
    // online = 1 excludes rows whose online is NULL, 0 or any other number, so a row written with
    // online 2 reads as online on the entity yet is absent from this list. deleted = 0 also drops
    // soft-deleted rows.
    final String _sql = "SELECT * FROM users WHERE currentUserId = ? AND online = 1 AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // Same blocking-read check as the other one-shot queries.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsInBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "isInBlacklist");
      final int _cursorIndexOfIsManualApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualApprove");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfOnlineApp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineApp");
      final int _cursorIndexOfOnlineWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineWeb");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
      // Empty when no contact matches, never null.
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final Boolean _tmpDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        }
        if (_tmp == null) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _tmp != 0;
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsDnd;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDnd)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDnd);
        }
        if (_tmp_1 == null) {
          _tmpIsDnd = null;
        } else {
          _tmpIsDnd = _tmp_1 != 0;
        }
        final Boolean _tmpIsInBlacklist;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsInBlacklist)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsInBlacklist);
        }
        if (_tmp_2 == null) {
          _tmpIsInBlacklist = null;
        } else {
          _tmpIsInBlacklist = _tmp_2 != 0;
        }
        final boolean _tmpIsManualApprove;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsManualApprove);
        _tmpIsManualApprove = _tmp_3 != 0;
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        final Boolean _tmpOnline;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_4 == null) {
          _tmpOnline = null;
        } else {
          // online on each returned entity maps to true, because only rows with the value 1 pass
          // the filter.
          _tmpOnline = _tmp_4 != 0;
        }
        final Boolean _tmpOnlineApp;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOnlineApp)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOnlineApp);
        }
        if (_tmp_5 == null) {
          _tmpOnlineApp = null;
        } else {
          _tmpOnlineApp = _tmp_5 != 0;
        }
        final Boolean _tmpOnlineWeb;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfOnlineWeb)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineWeb);
        }
        if (_tmp_6 == null) {
          _tmpOnlineWeb = null;
        } else {
          _tmpOnlineWeb = _tmp_6 != 0;
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Integer _tmpOnlineStatus;
        if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
          _tmpOnlineStatus = null;
        } else {
          _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
        }
        _item = new UserEntity(_tmpId,_tmpCurrentUserId,_tmpDeleted,_tmpHeadImage,_tmpIsDnd,_tmpIsInBlacklist,_tmpIsManualApprove,_tmpNickName,_tmpPinyin,_tmpOnline,_tmpOnlineApp,_tmpOnlineWeb,_tmpRemarkNickName,_tmpShowNickName,_tmpOnlineStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released after the cursor closes.
      _statement.release();
    }
  }

  // Flow form of getOnlineFriends: same filter, re-run and emitted again after each change to the
  // users table.
  @Override
  @NonNull
  public Flow<List<UserEntity>> observeOnlineFriends(@NonNull final String currentUserId) {
    // The SQL text is identical to getOnlineFriends, so both always agree on which rows count as
    // online friends.
    final String _sql = "SELECT * FROM users WHERE currentUserId = ? AND online = 1 AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // The query is bound once, so the Flow keeps following the account it was created for.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"users"}, new Callable<List<UserEntity>>() {
      @Override
      @NonNull
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
          final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
          final int _cursorIndexOfIsInBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "isInBlacklist");
          final int _cursorIndexOfIsManualApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualApprove");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfOnlineApp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineApp");
          final int _cursorIndexOfOnlineWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineWeb");
          final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
          final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
          final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp != 0;
            }
            final String _tmpHeadImage;
            if (_cursor.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null;
            } else {
              _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
            }
            final Boolean _tmpIsDnd;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDnd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDnd);
            }
            if (_tmp_1 == null) {
              _tmpIsDnd = null;
            } else {
              _tmpIsDnd = _tmp_1 != 0;
            }
            final Boolean _tmpIsInBlacklist;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsInBlacklist)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsInBlacklist);
            }
            if (_tmp_2 == null) {
              _tmpIsInBlacklist = null;
            } else {
              _tmpIsInBlacklist = _tmp_2 != 0;
            }
            final boolean _tmpIsManualApprove;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsManualApprove);
            // isManualApprove is mapped the same way as in the blocking reads.
            _tmpIsManualApprove = _tmp_3 != 0;
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpPinyin;
            if (_cursor.isNull(_cursorIndexOfPinyin)) {
              _tmpPinyin = null;
            } else {
              _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
            }
            final Boolean _tmpOnline;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfOnline)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
            }
            if (_tmp_4 == null) {
              _tmpOnline = null;
            } else {
              _tmpOnline = _tmp_4 != 0;
            }
            final Boolean _tmpOnlineApp;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfOnlineApp)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfOnlineApp);
            }
            if (_tmp_5 == null) {
              _tmpOnlineApp = null;
            } else {
              _tmpOnlineApp = _tmp_5 != 0;
            }
            final Boolean _tmpOnlineWeb;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfOnlineWeb)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineWeb);
            }
            if (_tmp_6 == null) {
              _tmpOnlineWeb = null;
            } else {
              _tmpOnlineWeb = _tmp_6 != 0;
            }
            final String _tmpRemarkNickName;
            if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
              _tmpRemarkNickName = null;
            } else {
              _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
            }
            final String _tmpShowNickName;
            if (_cursor.isNull(_cursorIndexOfShowNickName)) {
              _tmpShowNickName = null;
            } else {
              _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
            }
            final Integer _tmpOnlineStatus;
            if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
              _tmpOnlineStatus = null;
            } else {
              _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
            }
            _item = new UserEntity(_tmpId,_tmpCurrentUserId,_tmpDeleted,_tmpHeadImage,_tmpIsDnd,_tmpIsInBlacklist,_tmpIsManualApprove,_tmpNickName,_tmpPinyin,_tmpOnline,_tmpOnlineApp,_tmpOnlineWeb,_tmpRemarkNickName,_tmpShowNickName,_tmpOnlineStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each emission closes its own cursor.
          _cursor.close();
        }
      }

      // The pooled query goes back only when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns, once, the active contacts of one account whose online column is exactly 0.
  @Override
  @NonNull
  public List<UserEntity> getOfflineFriends(@NonNull final String currentUserId) {
    // Rows with online NULL are in neither this list nor getOnlineFriends, and rows with any value
    // other than 0 or 1 are in neither either.
    final String _sql = "SELECT * FROM users WHERE currentUserId = ? AND online = 0 AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // The check runs before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsInBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "isInBlacklist");
      final int _cursorIndexOfIsManualApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualApprove");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfOnlineApp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineApp");
      final int _cursorIndexOfOnlineWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineWeb");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
      // Empty, not null, when every contact is online or deleted.
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final Boolean _tmpDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        }
        if (_tmp == null) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _tmp != 0;
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsDnd;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDnd)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDnd);
        }
        if (_tmp_1 == null) {
          _tmpIsDnd = null;
        } else {
          _tmpIsDnd = _tmp_1 != 0;
        }
        final Boolean _tmpIsInBlacklist;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsInBlacklist)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsInBlacklist);
        }
        if (_tmp_2 == null) {
          _tmpIsInBlacklist = null;
        } else {
          _tmpIsInBlacklist = _tmp_2 != 0;
        }
        final boolean _tmpIsManualApprove;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsManualApprove);
        _tmpIsManualApprove = _tmp_3 != 0;
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        final Boolean _tmpOnline;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_4 == null) {
          _tmpOnline = null;
        } else {
          // online on each returned entity maps to false, since only rows holding 0 pass the
          // filter.
          _tmpOnline = _tmp_4 != 0;
        }
        final Boolean _tmpOnlineApp;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOnlineApp)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOnlineApp);
        }
        if (_tmp_5 == null) {
          _tmpOnlineApp = null;
        } else {
          _tmpOnlineApp = _tmp_5 != 0;
        }
        final Boolean _tmpOnlineWeb;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfOnlineWeb)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineWeb);
        }
        if (_tmp_6 == null) {
          _tmpOnlineWeb = null;
        } else {
          _tmpOnlineWeb = _tmp_6 != 0;
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Integer _tmpOnlineStatus;
        if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
          _tmpOnlineStatus = null;
        } else {
          _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
        }
        _item = new UserEntity(_tmpId,_tmpCurrentUserId,_tmpDeleted,_tmpHeadImage,_tmpIsDnd,_tmpIsInBlacklist,_tmpIsManualApprove,_tmpNickName,_tmpPinyin,_tmpOnline,_tmpOnlineApp,_tmpOnlineWeb,_tmpRemarkNickName,_tmpShowNickName,_tmpOnlineStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are released in the finally block.
      _statement.release();
    }
  }

  // Flow form of getOfflineFriends, re-emitting after each change to the users table.
  @Override
  @NonNull
  public Flow<List<UserEntity>> observeOfflineFriends(@NonNull final String currentUserId) {
    // Same SQL as getOfflineFriends, so the blocking and the observed lists match.
    final String _sql = "SELECT * FROM users WHERE currentUserId = ? AND online = 0 AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // Every emission is a new list mapped from a new cursor.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"users"}, new Callable<List<UserEntity>>() {
      @Override
      @NonNull
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
          final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
          final int _cursorIndexOfIsInBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "isInBlacklist");
          final int _cursorIndexOfIsManualApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualApprove");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfOnlineApp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineApp");
          final int _cursorIndexOfOnlineWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineWeb");
          final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
          final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
          final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp != 0;
            }
            final String _tmpHeadImage;
            if (_cursor.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null;
            } else {
              _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
            }
            final Boolean _tmpIsDnd;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDnd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDnd);
            }
            if (_tmp_1 == null) {
              _tmpIsDnd = null;
            } else {
              _tmpIsDnd = _tmp_1 != 0;
            }
            final Boolean _tmpIsInBlacklist;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsInBlacklist)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsInBlacklist);
            }
            if (_tmp_2 == null) {
              _tmpIsInBlacklist = null;
            } else {
              _tmpIsInBlacklist = _tmp_2 != 0;
            }
            final boolean _tmpIsManualApprove;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsManualApprove);
            // isManualApprove is read from its int value without a NULL test.
            _tmpIsManualApprove = _tmp_3 != 0;
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpPinyin;
            if (_cursor.isNull(_cursorIndexOfPinyin)) {
              _tmpPinyin = null;
            } else {
              _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
            }
            final Boolean _tmpOnline;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfOnline)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
            }
            if (_tmp_4 == null) {
              _tmpOnline = null;
            } else {
              _tmpOnline = _tmp_4 != 0;
            }
            final Boolean _tmpOnlineApp;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfOnlineApp)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfOnlineApp);
            }
            if (_tmp_5 == null) {
              _tmpOnlineApp = null;
            } else {
              _tmpOnlineApp = _tmp_5 != 0;
            }
            final Boolean _tmpOnlineWeb;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfOnlineWeb)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineWeb);
            }
            if (_tmp_6 == null) {
              _tmpOnlineWeb = null;
            } else {
              _tmpOnlineWeb = _tmp_6 != 0;
            }
            final String _tmpRemarkNickName;
            if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
              _tmpRemarkNickName = null;
            } else {
              _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
            }
            final String _tmpShowNickName;
            if (_cursor.isNull(_cursorIndexOfShowNickName)) {
              _tmpShowNickName = null;
            } else {
              _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
            }
            final Integer _tmpOnlineStatus;
            if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
              _tmpOnlineStatus = null;
            } else {
              _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
            }
            _item = new UserEntity(_tmpId,_tmpCurrentUserId,_tmpDeleted,_tmpHeadImage,_tmpIsDnd,_tmpIsInBlacklist,_tmpIsManualApprove,_tmpNickName,_tmpPinyin,_tmpOnline,_tmpOnlineApp,_tmpOnlineWeb,_tmpRemarkNickName,_tmpShowNickName,_tmpOnlineStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released when the Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // Reads one contact row by currentUserId and id, but only if its deleted column is 0; a
  // soft-deleted or NULL-deleted row gives null, the same result as a contact that is not stored.
  @Override
  @Nullable
  public UserEntity getUserDeletedById(@NonNull final String currentUserId,
      @NonNull final String userId) {
    // Same keys as getUserById plus deleted = 0, so a non-null result always has deleted = false.
    final String _sql = "SELECT * FROM users WHERE currentUserId = ? AND id = ? AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Blocking read, checked before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsInBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "isInBlacklist");
      final int _cursorIndexOfIsManualApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualApprove");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfOnlineApp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineApp");
      final int _cursorIndexOfOnlineWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineWeb");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
      final UserEntity _result;
      // At most the first matching row is mapped.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final Boolean _tmpDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        }
        if (_tmp == null) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _tmp != 0;
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsDnd;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDnd)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDnd);
        }
        if (_tmp_1 == null) {
          _tmpIsDnd = null;
        } else {
          _tmpIsDnd = _tmp_1 != 0;
        }
        final Boolean _tmpIsInBlacklist;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsInBlacklist)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsInBlacklist);
        }
        if (_tmp_2 == null) {
          _tmpIsInBlacklist = null;
        } else {
          _tmpIsInBlacklist = _tmp_2 != 0;
        }
        final boolean _tmpIsManualApprove;
        final int _tmp_3;
        // isManualApprove is again read straight as an int.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsManualApprove);
        _tmpIsManualApprove = _tmp_3 != 0;
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        final Boolean _tmpOnline;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_4 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_4 != 0;
        }
        final Boolean _tmpOnlineApp;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOnlineApp)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOnlineApp);
        }
        if (_tmp_5 == null) {
          _tmpOnlineApp = null;
        } else {
          _tmpOnlineApp = _tmp_5 != 0;
        }
        final Boolean _tmpOnlineWeb;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfOnlineWeb)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineWeb);
        }
        if (_tmp_6 == null) {
          _tmpOnlineWeb = null;
        } else {
          _tmpOnlineWeb = _tmp_6 != 0;
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Integer _tmpOnlineStatus;
        if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
          _tmpOnlineStatus = null;
        } else {
          _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
        }
        _result = new UserEntity(_tmpId,_tmpCurrentUserId,_tmpDeleted,_tmpHeadImage,_tmpIsDnd,_tmpIsInBlacklist,_tmpIsManualApprove,_tmpNickName,_tmpPinyin,_tmpOnline,_tmpOnlineApp,_tmpOnlineWeb,_tmpRemarkNickName,_tmpShowNickName,_tmpOnlineStatus);
      } else {
        // null covers both the absent and the soft-deleted case; use getUserById to tell them
        // apart.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns, once, the contacts of one account that are neither soft-deleted nor blacklisted.
  @Override
  @NonNull
  public List<UserEntity> getNonBlacklistedActiveUsers(@NonNull final String currentUserId) {
    // Both flags must equal 0, so a row whose isInBlacklist is NULL is left out even though it was
    // never blacklisted; updateBlacklistStatus with false writes 0 and brings it back.
    final String _sql = "SELECT * FROM users WHERE currentUserId = ? AND deleted = 0 AND isInBlacklist = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // Same thread check as the other blocking reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsInBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "isInBlacklist");
      final int _cursorIndexOfIsManualApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualApprove");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfOnlineApp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineApp");
      final int _cursorIndexOfOnlineWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineWeb");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
      // The list is empty rather than null when every contact is filtered out.
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final Boolean _tmpDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        }
        if (_tmp == null) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _tmp != 0;
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsDnd;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDnd)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDnd);
        }
        if (_tmp_1 == null) {
          _tmpIsDnd = null;
        } else {
          _tmpIsDnd = _tmp_1 != 0;
        }
        final Boolean _tmpIsInBlacklist;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsInBlacklist)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsInBlacklist);
        }
        if (_tmp_2 == null) {
          _tmpIsInBlacklist = null;
        } else {
          // isInBlacklist on each returned entity always maps to false, since only 0 passes the
          // filter.
          _tmpIsInBlacklist = _tmp_2 != 0;
        }
        final boolean _tmpIsManualApprove;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsManualApprove);
        _tmpIsManualApprove = _tmp_3 != 0;
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        final Boolean _tmpOnline;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_4 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_4 != 0;
        }
        final Boolean _tmpOnlineApp;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOnlineApp)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOnlineApp);
        }
        if (_tmp_5 == null) {
          _tmpOnlineApp = null;
        } else {
          _tmpOnlineApp = _tmp_5 != 0;
        }
        final Boolean _tmpOnlineWeb;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfOnlineWeb)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineWeb);
        }
        if (_tmp_6 == null) {
          _tmpOnlineWeb = null;
        } else {
          _tmpOnlineWeb = _tmp_6 != 0;
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Integer _tmpOnlineStatus;
        if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
          _tmpOnlineStatus = null;
        } else {
          _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
        }
        _item = new UserEntity(_tmpId,_tmpCurrentUserId,_tmpDeleted,_tmpHeadImage,_tmpIsDnd,_tmpIsInBlacklist,_tmpIsManualApprove,_tmpNickName,_tmpPinyin,_tmpOnline,_tmpOnlineApp,_tmpOnlineWeb,_tmpRemarkNickName,_tmpShowNickName,_tmpOnlineStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the pooled query are both released.
      _statement.release();
    }
  }

  // Flow form of getNonBlacklistedActiveUsers, emitting a new list after each change to the users
  // table.
  @Override
  @NonNull
  public Flow<List<UserEntity>> observeNonBlacklistedActiveUsers(
      @NonNull final String currentUserId) {
    // Same SQL as the blocking version, so both apply the same NULL handling to the two flags.
    final String _sql = "SELECT * FROM users WHERE currentUserId = ? AND deleted = 0 AND isInBlacklist = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // The single bound query is reused for every re-run.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"users"}, new Callable<List<UserEntity>>() {
      @Override
      @NonNull
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
          final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
          final int _cursorIndexOfIsInBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "isInBlacklist");
          final int _cursorIndexOfIsManualApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualApprove");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfOnlineApp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineApp");
          final int _cursorIndexOfOnlineWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineWeb");
          final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
          final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
          final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp != 0;
            }
            final String _tmpHeadImage;
            if (_cursor.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null;
            } else {
              _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
            }
            final Boolean _tmpIsDnd;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDnd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDnd);
            }
            if (_tmp_1 == null) {
              _tmpIsDnd = null;
            } else {
              _tmpIsDnd = _tmp_1 != 0;
            }
            final Boolean _tmpIsInBlacklist;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsInBlacklist)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsInBlacklist);
            }
            if (_tmp_2 == null) {
              _tmpIsInBlacklist = null;
            } else {
              _tmpIsInBlacklist = _tmp_2 != 0;
            }
            final boolean _tmpIsManualApprove;
            final int _tmp_3;
            // isManualApprove is mapped from an int as elsewhere.
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsManualApprove);
            _tmpIsManualApprove = _tmp_3 != 0;
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpPinyin;
            if (_cursor.isNull(_cursorIndexOfPinyin)) {
              _tmpPinyin = null;
            } else {
              _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
            }
            final Boolean _tmpOnline;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfOnline)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
            }
            if (_tmp_4 == null) {
              _tmpOnline = null;
            } else {
              _tmpOnline = _tmp_4 != 0;
            }
            final Boolean _tmpOnlineApp;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfOnlineApp)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfOnlineApp);
            }
            if (_tmp_5 == null) {
              _tmpOnlineApp = null;
            } else {
              _tmpOnlineApp = _tmp_5 != 0;
            }
            final Boolean _tmpOnlineWeb;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfOnlineWeb)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineWeb);
            }
            if (_tmp_6 == null) {
              _tmpOnlineWeb = null;
            } else {
              _tmpOnlineWeb = _tmp_6 != 0;
            }
            final String _tmpRemarkNickName;
            if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
              _tmpRemarkNickName = null;
            } else {
              _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
            }
            final String _tmpShowNickName;
            if (_cursor.isNull(_cursorIndexOfShowNickName)) {
              _tmpShowNickName = null;
            } else {
              _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
            }
            final Integer _tmpOnlineStatus;
            if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
              _tmpOnlineStatus = null;
            } else {
              _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
            }
            _item = new UserEntity(_tmpId,_tmpCurrentUserId,_tmpDeleted,_tmpHeadImage,_tmpIsDnd,_tmpIsInBlacklist,_tmpIsManualApprove,_tmpNickName,_tmpPinyin,_tmpOnline,_tmpOnlineApp,_tmpOnlineWeb,_tmpRemarkNickName,_tmpShowNickName,_tmpOnlineStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // Returns, once, the active contacts of one account except the row whose id equals the
  // currentUserId text.
  @Override
  @NonNull
  public List<UserEntity> getAllFriendsExceptSelf(@NonNull final String currentUserId) {
    // The same currentUserId value fills both placeholders: the first scopes the account and the
    // second excludes a row with that same id. For currentUserId "42", rows kept for account 42
    // are returned except the one with id 42.
    final String _sql = "SELECT * FROM users WHERE currentUserId = ? AND id != ? AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // Index 2 receives currentUserId again, not a separate argument, so the excluded id can only
    // be the account's own.
    _argIndex = 2;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // The check is made once both placeholders are bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsInBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "isInBlacklist");
      final int _cursorIndexOfIsManualApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualApprove");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfOnlineApp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineApp");
      final int _cursorIndexOfOnlineWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineWeb");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
      // Empty when the account has only its own row or only deleted rows.
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final Boolean _tmpDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        }
        if (_tmp == null) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _tmp != 0;
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsDnd;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDnd)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDnd);
        }
        if (_tmp_1 == null) {
          _tmpIsDnd = null;
        } else {
          _tmpIsDnd = _tmp_1 != 0;
        }
        final Boolean _tmpIsInBlacklist;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsInBlacklist)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsInBlacklist);
        }
        if (_tmp_2 == null) {
          _tmpIsInBlacklist = null;
        } else {
          _tmpIsInBlacklist = _tmp_2 != 0;
        }
        final boolean _tmpIsManualApprove;
        final int _tmp_3;
        // isManualApprove is mapped without a NULL test.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsManualApprove);
        _tmpIsManualApprove = _tmp_3 != 0;
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        final Boolean _tmpOnline;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_4 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_4 != 0;
        }
        final Boolean _tmpOnlineApp;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOnlineApp)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOnlineApp);
        }
        if (_tmp_5 == null) {
          _tmpOnlineApp = null;
        } else {
          _tmpOnlineApp = _tmp_5 != 0;
        }
        final Boolean _tmpOnlineWeb;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfOnlineWeb)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineWeb);
        }
        if (_tmp_6 == null) {
          _tmpOnlineWeb = null;
        } else {
          _tmpOnlineWeb = _tmp_6 != 0;
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Integer _tmpOnlineStatus;
        if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
          _tmpOnlineStatus = null;
        } else {
          _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
        }
        _item = new UserEntity(_tmpId,_tmpCurrentUserId,_tmpDeleted,_tmpHeadImage,_tmpIsDnd,_tmpIsInBlacklist,_tmpIsManualApprove,_tmpNickName,_tmpPinyin,_tmpOnline,_tmpOnlineApp,_tmpOnlineWeb,_tmpRemarkNickName,_tmpShowNickName,_tmpOnlineStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor closes first, then the pooled query is released.
      _statement.release();
    }
  }

  // Flow form of the same exclusion as getAllFriendsExceptSelf, re-emitting after each change to
  // the users table.
  @Override
  @NonNull
  public Flow<List<UserEntity>> observeActiveUsersNoMe(@NonNull final String currentUserId) {
    // The id != ? placeholder comes last here, so index 2 again holds currentUserId even though
    // the clauses are ordered differently from getAllFriendsExceptSelf.
    final String _sql = "SELECT * FROM users WHERE currentUserId = ? AND deleted = 0 AND id != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // The second binding repeats currentUserId, as in the blocking version.
    _argIndex = 2;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // The query is bound once and re-run for each emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"users"}, new Callable<List<UserEntity>>() {
      @Override
      @NonNull
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
          final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
          final int _cursorIndexOfIsInBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "isInBlacklist");
          final int _cursorIndexOfIsManualApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualApprove");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfOnlineApp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineApp");
          final int _cursorIndexOfOnlineWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineWeb");
          final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
          final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
          final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp != 0;
            }
            final String _tmpHeadImage;
            if (_cursor.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null;
            } else {
              _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
            }
            final Boolean _tmpIsDnd;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDnd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDnd);
            }
            if (_tmp_1 == null) {
              _tmpIsDnd = null;
            } else {
              _tmpIsDnd = _tmp_1 != 0;
            }
            final Boolean _tmpIsInBlacklist;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsInBlacklist)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsInBlacklist);
            }
            if (_tmp_2 == null) {
              _tmpIsInBlacklist = null;
            } else {
              _tmpIsInBlacklist = _tmp_2 != 0;
            }
            final boolean _tmpIsManualApprove;
            final int _tmp_3;
            // isManualApprove is read from its int value.
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsManualApprove);
            _tmpIsManualApprove = _tmp_3 != 0;
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpPinyin;
            if (_cursor.isNull(_cursorIndexOfPinyin)) {
              _tmpPinyin = null;
            } else {
              _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
            }
            final Boolean _tmpOnline;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfOnline)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
            }
            if (_tmp_4 == null) {
              _tmpOnline = null;
            } else {
              _tmpOnline = _tmp_4 != 0;
            }
            final Boolean _tmpOnlineApp;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfOnlineApp)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfOnlineApp);
            }
            if (_tmp_5 == null) {
              _tmpOnlineApp = null;
            } else {
              _tmpOnlineApp = _tmp_5 != 0;
            }
            final Boolean _tmpOnlineWeb;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfOnlineWeb)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineWeb);
            }
            if (_tmp_6 == null) {
              _tmpOnlineWeb = null;
            } else {
              _tmpOnlineWeb = _tmp_6 != 0;
            }
            final String _tmpRemarkNickName;
            if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
              _tmpRemarkNickName = null;
            } else {
              _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
            }
            final String _tmpShowNickName;
            if (_cursor.isNull(_cursorIndexOfShowNickName)) {
              _tmpShowNickName = null;
            } else {
              _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
            }
            final Integer _tmpOnlineStatus;
            if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
              _tmpOnlineStatus = null;
            } else {
              _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
            }
            _item = new UserEntity(_tmpId,_tmpCurrentUserId,_tmpDeleted,_tmpHeadImage,_tmpIsDnd,_tmpIsInBlacklist,_tmpIsManualApprove,_tmpNickName,_tmpPinyin,_tmpOnline,_tmpOnlineApp,_tmpOnlineWeb,_tmpRemarkNickName,_tmpShowNickName,_tmpOnlineStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released when this Callable is collected.
        _statement.release();
      }
    });
  }

  // Emits the active contacts of one account, except its own row, whose isManualApprove column is
  // 0, re-querying after each change to the users table.
  @Override
  @NonNull
  public Flow<List<UserEntity>> observeActiveAndManualApproveUsers(
      @NonNull final String currentUserId) {
    // isManualApprove = 0 keeps only rows holding false; the adapters never write NULL there, so
    // every row written by them has 0 or 1. The trailing id != ? drops the account's own row as in
    // observeActiveUsersNoMe.
    final String _sql = "SELECT * FROM users WHERE currentUserId = ? AND deleted = 0 AND isManualApprove = 0 AND id != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    // currentUserId is bound twice, once as the account key and once as the id to exclude.
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // Each emitted list holds entities whose isManualApprove maps to false.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"users"}, new Callable<List<UserEntity>>() {
      @Override
      @NonNull
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
          final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
          final int _cursorIndexOfIsInBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "isInBlacklist");
          final int _cursorIndexOfIsManualApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualApprove");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfOnlineApp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineApp");
          final int _cursorIndexOfOnlineWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineWeb");
          final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
          final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
          final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp != 0;
            }
            final String _tmpHeadImage;
            if (_cursor.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null;
            } else {
              _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
            }
            final Boolean _tmpIsDnd;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDnd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDnd);
            }
            if (_tmp_1 == null) {
              _tmpIsDnd = null;
            } else {
              _tmpIsDnd = _tmp_1 != 0;
            }
            final Boolean _tmpIsInBlacklist;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsInBlacklist)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsInBlacklist);
            }
            if (_tmp_2 == null) {
              _tmpIsInBlacklist = null;
            } else {
              _tmpIsInBlacklist = _tmp_2 != 0;
            }
            final boolean _tmpIsManualApprove;
            final int _tmp_3;
            // The column is read as a plain int; after the filter its value is 0 in every returned
            // row.
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsManualApprove);
            _tmpIsManualApprove = _tmp_3 != 0;
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpPinyin;
            if (_cursor.isNull(_cursorIndexOfPinyin)) {
              _tmpPinyin = null;
            } else {
              _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
            }
            final Boolean _tmpOnline;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfOnline)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
            }
            if (_tmp_4 == null) {
              _tmpOnline = null;
            } else {
              _tmpOnline = _tmp_4 != 0;
            }
            final Boolean _tmpOnlineApp;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfOnlineApp)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfOnlineApp);
            }
            if (_tmp_5 == null) {
              _tmpOnlineApp = null;
            } else {
              _tmpOnlineApp = _tmp_5 != 0;
            }
            final Boolean _tmpOnlineWeb;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfOnlineWeb)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineWeb);
            }
            if (_tmp_6 == null) {
              _tmpOnlineWeb = null;
            } else {
              _tmpOnlineWeb = _tmp_6 != 0;
            }
            final String _tmpRemarkNickName;
            if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
              _tmpRemarkNickName = null;
            } else {
              _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
            }
            final String _tmpShowNickName;
            if (_cursor.isNull(_cursorIndexOfShowNickName)) {
              _tmpShowNickName = null;
            } else {
              _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
            }
            final Integer _tmpOnlineStatus;
            if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
              _tmpOnlineStatus = null;
            } else {
              _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
            }
            _item = new UserEntity(_tmpId,_tmpCurrentUserId,_tmpDeleted,_tmpHeadImage,_tmpIsDnd,_tmpIsInBlacklist,_tmpIsManualApprove,_tmpNickName,_tmpPinyin,_tmpOnline,_tmpOnlineApp,_tmpOnlineWeb,_tmpRemarkNickName,_tmpShowNickName,_tmpOnlineStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // Returns, once, the rows of one account whose nickName matches the LIKE pattern in name,
  // including soft-deleted rows.
  @Override
  @NonNull
  public List<UserEntity> searchUsersByNickName(@NonNull final String currentUserId,
      @NonNull final String name) {
    // name is used as the whole pattern, so the caller must add any wildcards: "%ann%" finds
    // nicknames containing "ann", while plain "ann" finds only nicknames equal to it. SQLite's
    // LIKE ignores case for ASCII letters by default, and rows with nickName NULL never match.
    final String _sql = "SELECT * FROM users WHERE currentUserId = ? AND nickName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      // name is bound as a parameter, not pasted into the SQL, so quotes in it cannot change the
      // statement; % and _ inside it still act as wildcards.
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsInBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "isInBlacklist");
      final int _cursorIndexOfIsManualApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualApprove");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfOnlineApp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineApp");
      final int _cursorIndexOfOnlineWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineWeb");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
      // Empty when nothing matches the pattern.
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
        }
        final Boolean _tmpDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        }
        if (_tmp == null) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _tmp != 0;
        }
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsDnd;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDnd)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDnd);
        }
        if (_tmp_1 == null) {
          _tmpIsDnd = null;
        } else {
          _tmpIsDnd = _tmp_1 != 0;
        }
        final Boolean _tmpIsInBlacklist;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsInBlacklist)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsInBlacklist);
        }
        if (_tmp_2 == null) {
          _tmpIsInBlacklist = null;
        } else {
          _tmpIsInBlacklist = _tmp_2 != 0;
        }
        final boolean _tmpIsManualApprove;
        final int _tmp_3;
        // isManualApprove is mapped from its int value.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsManualApprove);
        _tmpIsManualApprove = _tmp_3 != 0;
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        final Boolean _tmpOnline;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_4 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_4 != 0;
        }
        final Boolean _tmpOnlineApp;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOnlineApp)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOnlineApp);
        }
        if (_tmp_5 == null) {
          _tmpOnlineApp = null;
        } else {
          _tmpOnlineApp = _tmp_5 != 0;
        }
        final Boolean _tmpOnlineWeb;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfOnlineWeb)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineWeb);
        }
        if (_tmp_6 == null) {
          _tmpOnlineWeb = null;
        } else {
          _tmpOnlineWeb = _tmp_6 != 0;
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Integer _tmpOnlineStatus;
        if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
          _tmpOnlineStatus = null;
        } else {
          _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
        }
        _item = new UserEntity(_tmpId,_tmpCurrentUserId,_tmpDeleted,_tmpHeadImage,_tmpIsDnd,_tmpIsInBlacklist,_tmpIsManualApprove,_tmpNickName,_tmpPinyin,_tmpOnline,_tmpOnlineApp,_tmpOnlineWeb,_tmpRemarkNickName,_tmpShowNickName,_tmpOnlineStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the pooled query are both released.
      _statement.release();
    }
  }

  // Reads only the remark column of one contact. null is returned both when no row matches and
  // when the row holds no remark, so the caller cannot tell these cases apart.
  @Override
  @Nullable
  public String getRemarkNickName(@NonNull final String currentUserId,
      @NonNull final String userId) {
    // Selecting a single column lets the mapping read it by position 0 instead of looking up
    // names.
    final String _sql = "SELECT remarkNickName FROM users WHERE currentUserId = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The check runs after both keys are bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // The NULL test comes first; a stored NULL remark is returned as null, not as an empty
        // string.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // No row gives null as well.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads only the blacklist flag of one contact as a three-state Boolean: true for a nonzero
  // value, false for 0, and null for a NULL column or a contact that is not stored.
  @Override
  @Nullable
  public Boolean getBlacklistStatus(@NonNull final String currentUserId,
      @NonNull final String userId) {
    // Only the isInBlacklist column is selected, so it sits at position 0.
    final String _sql = "SELECT isInBlacklist FROM users WHERE currentUserId = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      // At most the first row is read.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          // Any nonzero value counts as blacklisted; updateBlacklistStatus itself writes only 1 or
          // 0.
          _result = _tmp != 0;
        }
      } else {
        // A missing contact gives null, not false.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released after the cursor closes.
      _statement.release();
    }
  }

  // Reads only the do-not-disturb flag of one contact, returning true, false, or null when the
  // column is NULL or the contact is not stored.
  @Override
  @Nullable
  public Boolean getDoNotDisturbStatus(@NonNull final String currentUserId,
      @NonNull final String userId) {
    // The single selected column isDnd is read at position 0.
    final String _sql = "SELECT isDnd FROM users WHERE currentUserId = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      // Only the first row is considered.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          // Nonzero means do-not-disturb is on; updateDoNotDisturbStatus writes only 1 or 0.
          _result = _tmp != 0;
        }
      } else {
        // null when the pair of keys has no row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Tells whether an active row exists for this pair of keys. Soft-deleted rows and rows with
  // deleted NULL count as not a friend.
  @Override
  public boolean isFriend(@NonNull final String currentUserId,
      @NonNull final String targetUserId) {
    // EXISTS always yields exactly one row holding 0 or 1, so the check reads one integer instead
    // of mapping an entity.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM users WHERE currentUserId = ? AND id = ? AND deleted = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (targetUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetUserId);
    }
    // Blocking check, made after both keys are bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // The EXISTS value is read directly as an int and turned into a primitive boolean: 1 gives
        // true, 0 gives false.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // Reached only if the cursor had no row at all; the method then answers false.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are freed before the result is returned.
      _statement.release();
    }
  }

  // Flow form of isFriend, emitting the friendship check again after every change to the users
  // table.
  @Override
  @NonNull
  public Flow<Boolean> observeIsFriend(@NonNull final String currentUserId,
      @NonNull final String targetUserId) {
    // Same EXISTS query as isFriend, so each emission is true when an active row exists and false
    // otherwise.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM users WHERE currentUserId = ? AND id = ? AND deleted = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (targetUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetUserId);
    }
    // The Callable returns a boxed Boolean, so the Flow's element type can hold null even though
    // EXISTS always returns 0 or 1.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"users"}, new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // The NULL and no-row branches below keep the same shape as the other single-column
          // Flows; with EXISTS the first row is always present and holds 0 or 1.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              // Nonzero becomes true, so a true emission means the active row exists at that
              // moment.
              _result = _tmp != 0;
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
        // The pooled query is released when this Callable is collected.
        _statement.release();
      }
    });
  }

  // Flow form of getActiveUsers, emitting every row of one account whose deleted column is 0 after
  // each change to the users table.
  @Override
  @NonNull
  public Flow<List<UserEntity>> observeActiveUsers(@NonNull final String currentUserId) {
    // Same filter as getActiveUsers, so rows with deleted NULL are excluded here too.
    final String _sql = "SELECT * FROM users WHERE currentUserId = ? AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // Each run maps a new cursor into a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"users"}, new Callable<List<UserEntity>>() {
      @Override
      @NonNull
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
          final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
          final int _cursorIndexOfIsInBlacklist = CursorUtil.getColumnIndexOrThrow(_cursor, "isInBlacklist");
          final int _cursorIndexOfIsManualApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualApprove");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfOnlineApp = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineApp");
          final int _cursorIndexOfOnlineWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineWeb");
          final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
          final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
          final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            }
            if (_tmp == null) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _tmp != 0;
            }
            final String _tmpHeadImage;
            if (_cursor.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null;
            } else {
              _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
            }
            final Boolean _tmpIsDnd;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDnd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDnd);
            }
            if (_tmp_1 == null) {
              _tmpIsDnd = null;
            } else {
              _tmpIsDnd = _tmp_1 != 0;
            }
            final Boolean _tmpIsInBlacklist;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsInBlacklist)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsInBlacklist);
            }
            if (_tmp_2 == null) {
              _tmpIsInBlacklist = null;
            } else {
              _tmpIsInBlacklist = _tmp_2 != 0;
            }
            final boolean _tmpIsManualApprove;
            final int _tmp_3;
            // isManualApprove is read from a plain int, as in all full-row mappings.
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsManualApprove);
            _tmpIsManualApprove = _tmp_3 != 0;
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpPinyin;
            if (_cursor.isNull(_cursorIndexOfPinyin)) {
              _tmpPinyin = null;
            } else {
              _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
            }
            final Boolean _tmpOnline;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfOnline)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfOnline);
            }
            if (_tmp_4 == null) {
              _tmpOnline = null;
            } else {
              _tmpOnline = _tmp_4 != 0;
            }
            final Boolean _tmpOnlineApp;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfOnlineApp)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfOnlineApp);
            }
            if (_tmp_5 == null) {
              _tmpOnlineApp = null;
            } else {
              _tmpOnlineApp = _tmp_5 != 0;
            }
            final Boolean _tmpOnlineWeb;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfOnlineWeb)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineWeb);
            }
            if (_tmp_6 == null) {
              _tmpOnlineWeb = null;
            } else {
              _tmpOnlineWeb = _tmp_6 != 0;
            }
            final String _tmpRemarkNickName;
            if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
              _tmpRemarkNickName = null;
            } else {
              _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
            }
            final String _tmpShowNickName;
            if (_cursor.isNull(_cursorIndexOfShowNickName)) {
              _tmpShowNickName = null;
            } else {
              _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
            }
            final Integer _tmpOnlineStatus;
            if (_cursor.isNull(_cursorIndexOfOnlineStatus)) {
              _tmpOnlineStatus = null;
            } else {
              _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
            }
            _item = new UserEntity(_tmpId,_tmpCurrentUserId,_tmpDeleted,_tmpHeadImage,_tmpIsDnd,_tmpIsInBlacklist,_tmpIsManualApprove,_tmpNickName,_tmpPinyin,_tmpOnline,_tmpOnlineApp,_tmpOnlineWeb,_tmpRemarkNickName,_tmpShowNickName,_tmpOnlineStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // Emits the blacklist flag of one contact, re-read after each change to the users table: true,
  // false, or null while the contact is missing or its flag is NULL.
  @Override
  @NonNull
  public Flow<Boolean> observeBlacklistStatus(@NonNull final String currentUserId,
      @NonNull final String userId) {
    // Same single-column query as getBlacklistStatus, so both give the same answer at a given
    // moment.
    final String _sql = "SELECT isInBlacklist FROM users WHERE currentUserId = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The query is bound once, so the Flow keeps watching the same contact.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"users"}, new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              // Any nonzero stored value maps to true.
              _result = _tmp != 0;
            }
          } else {
            // null is emitted while no row exists, for example after deleteUser removes the
            // contact.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back when the Callable is collected.
        _statement.release();
      }
    });
  }

  // Emits the do-not-disturb flag of one contact after each change to the users table, with null
  // while the contact is missing or its flag is NULL.
  @Override
  @NonNull
  public Flow<Boolean> observeDoNotDisturbStatus(@NonNull final String currentUserId,
      @NonNull final String userId) {
    // Same SQL as getDoNotDisturbStatus.
    final String _sql = "SELECT isDnd FROM users WHERE currentUserId = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Each run opens a new cursor on the bound query and closes it before returning.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"users"}, new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              // Nonzero stored values map to true.
              _result = _tmp != 0;
            }
          } else {
            // A missing row is emitted as null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // Returns an empty list: every column mapped above is a number or a string, so no type converter
  // class is required.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
