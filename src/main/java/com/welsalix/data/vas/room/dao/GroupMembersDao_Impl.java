/*
 * Persists group member rows in the SQLite table group_members through Room and turns them back
 * into GroupMembersEntity objects. Writes go through an insert adapter, a delete adapter, an
 * update adapter, five reusable fixed-SQL statements, or SQL built per call when an IN list of
 * user ids has a variable length. Each write runs between beginTransaction and endTransaction on
 * the shared RoomDatabase and is marked successful only after its statement finishes. Blocking
 * reads bind their arguments, open a cursor, copy each row column by column into a new entity,
 * then close the cursor and release the pooled query. The Flow readers bind once and re-run the
 * same query whenever Room reports a change to group_members.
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

import com.welsalix.data.vas.room.entity.GroupMembersEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements GroupMembersDao against one RoomDatabase. The constructor builds every adapter and
 * shared statement, and each public method reuses them, so one instance serves all member reads
 * and writes for that database. Every row is mapped by the same fourteen columns in the same
 * order: headImage, isManager, isOwner, isMuted, online, quit, remarkGroupName, remarkNickName,
 * showGroupName, showNickName, userId, groupId, targetId and id. Any change to the entity's fields
 * has to be made in the insert SQL, both bind methods, every cursor-reading block and every
 * constructor call together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupMembersDao_Impl implements GroupMembersDao {
  // The single database handle. Every query, compiled statement and transaction in this class goes
  // through it, so all methods share its connection handling and its transaction state.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE statement for whole entities. insert and insertAll both
  // use it, and its bind method fills all fourteen columns from one entity.
  private final EntityInsertionAdapter<GroupMembersEntity> __insertionAdapterOfGroupMembersEntity;

  // Deletes one entity by its id column only. The other thirteen fields of the passed entity are
  // ignored.
  private final EntityDeletionOrUpdateAdapter<GroupMembersEntity> __deletionAdapterOfGroupMembersEntity;

  // Rewrites every column of the row whose id matches the entity's id. It is used only by update.
  private final EntityDeletionOrUpdateAdapter<GroupMembersEntity> __updateAdapterOfGroupMembersEntity;

  // Reusable statement that empties the whole table, with no filter on group or user.
  private final SharedSQLiteStatement __preparedStmtOfClearAllMembers;

  // Reusable statement that sets isMuted for the ordinary members of one target. It binds two
  // arguments: the muted flag, then targetId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllMembersMuted;

  // Reusable statement that sets the quit flag of one member, found by targetId and userId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuitStatus;

  // Reusable statement that sets the quit flag of every row with a given targetId, whatever the
  // member's role.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllMembersQuitStatus;

  // Reusable statement that sets remarkNickName for one member, found by targetId and userId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRemarkNickName;

  // Only wires the anonymous adapter and statement objects to the database; no SQL runs here. Room
  // compiles each statement from its createQuery string when it is first acquired, so a typo in
  // one of these strings surfaces on the first call that uses it, not at construction.
  public GroupMembersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Writes whole entities. Under OR REPLACE, a new row that collides with an existing row on a
    // unique or primary key removes the old row and stores the new one, so insert also works as an
    // upsert.
    this.__insertionAdapterOfGroupMembersEntity = new EntityInsertionAdapter<GroupMembersEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list fixes the placeholder positions: headImage is ?1 and id is ?14. bind
        // below must use exactly this order, or values land in the wrong columns without any
        // error.
        return "INSERT OR REPLACE INTO `group_members` (`headImage`,`isManager`,`isOwner`,`isMuted`,`online`,`quit`,`remarkGroupName`,`remarkNickName`,`showGroupName`,`showNickName`,`userId`,`groupId`,`targetId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the fourteen placeholders. A null field always becomes SQL NULL
      // rather than a default value, so a partially filled entity overwrites existing columns with
      // NULL when it replaces a row.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GroupMembersEntity entity) {
        // Nullable text is bound with bindNull or bindString. bindString is reached only for a
        // non-null value.
        if (entity.getHeadImage() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getHeadImage());
        }
        // SQLite has no boolean type, so each Boolean field goes through an Integer: true becomes
        // 1, false becomes 0, and null stays null and is bound as NULL. For example, isManager =
        // true binds 1 at position 2, while isManager = null leaves that column NULL.
        final Integer _tmp;
        if (entity.isManager() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isManager() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        if (entity.isOwner() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isOwner() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isMuted() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isMuted() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        // The online flag is converted the same way. getOnlineMembers later selects only rows
        // where this column is exactly 1.
        final Integer _tmp_3;
        if (entity.getOnline() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getOnline() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_3);
        }
        // The quit flag is converted the same way. Many reads filter on quit = 0, and in SQL a
        // NULL never equals 0, so a member stored with a null quit value is left out of all those
        // filtered reads.
        final Integer _tmp_4;
        if (entity.getQuit() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getQuit() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_4);
        }
        // The four name fields, positions 7 to 10, are plain nullable strings bound as text or
        // NULL.
        if (entity.getRemarkGroupName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRemarkGroupName());
        }
        if (entity.getRemarkNickName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRemarkNickName());
        }
        if (entity.getShowGroupName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getShowGroupName());
        }
        if (entity.getShowNickName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getShowNickName());
        }
        // userId and groupId are Long fields, so they are bound as integers with bindLong. A null
        // value binds NULL.
        if (entity.getUserId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getUserId());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getGroupId());
        }
        // targetId is bound as text. Most queries in this class select rows by this column.
        if (entity.getTargetId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTargetId());
        }
        // id goes last, at position 14. The delete and update adapters both use this same value as
        // the key that finds the row.
        if (entity.getId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getId());
        }
      }
    };
    // Builds the delete-by-id adapter. handle() binds the entity and runs the DELETE once per
    // entity.
    this.__deletionAdapterOfGroupMembersEntity = new EntityDeletionOrUpdateAdapter<GroupMembersEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id decides which row is removed. An entity whose other fields are out of date
        // still deletes the matching row.
        return "DELETE FROM `group_members` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GroupMembersEntity entity) {
        // When the entity's id is null, the statement becomes id = NULL, which is never true in
        // SQL, so nothing is deleted and no error is raised.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    // Builds the full-row update adapter. Under OR ABORT, a constraint violation stops this
    // statement and Room raises an exception instead of replacing or ignoring the row.
    this.__updateAdapterOfGroupMembersEntity = new EntityDeletionOrUpdateAdapter<GroupMembersEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Fifteen placeholders: fourteen in SET, in the same column order as the insert, plus the
        // id in the WHERE clause at position 15. A row is updated only if it already exists; a
        // missing id changes zero rows and inserts nothing.
        return "UPDATE OR ABORT `group_members` SET `headImage` = ?,`isManager` = ?,`isOwner` = ?,`isMuted` = ?,`online` = ?,`quit` = ?,`remarkGroupName` = ?,`remarkNickName` = ?,`showGroupName` = ?,`showNickName` = ?,`userId` = ?,`groupId` = ?,`targetId` = ?,`id` = ? WHERE `id` = ?";
      }

      // Fills positions 1 to 14 exactly as the insert adapter does, then binds position 15 for the
      // WHERE key.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GroupMembersEntity entity) {
        if (entity.getHeadImage() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getHeadImage());
        }
        final Integer _tmp;
        if (entity.isManager() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isManager() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        if (entity.isOwner() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isOwner() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isMuted() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isMuted() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getOnline() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getOnline() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_3);
        }
        // The quit flag is again stored as 1, 0 or NULL. Updating a member with quit = true hides
        // that member from every read in this class that filters on quit = 0.
        final Integer _tmp_4;
        if (entity.getQuit() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getQuit() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_4);
        }
        if (entity.getRemarkGroupName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRemarkGroupName());
        }
        if (entity.getRemarkNickName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRemarkNickName());
        }
        if (entity.getShowGroupName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getShowGroupName());
        }
        if (entity.getShowNickName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getShowNickName());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getUserId());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getGroupId());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTargetId());
        }
        // Position 14 is the new value for the id column in SET.
        if (entity.getId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getId());
        }
        // Position 15 is the WHERE key. Both positions read the same getter, so this path rewrites
        // a row's id with its own value and never moves a row to another id. When the id is null,
        // no row matches.
        if (entity.getId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getId());
        }
      }
    };
    // DELETE with no WHERE clause. Every member of every group is removed.
    this.__preparedStmtOfClearAllMembers = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_members";
        return _query;
      }
    };
    // Sets isMuted only for rows where both isOwner and isManager are exactly 0. Owners and
    // managers keep their current value, and rows whose role columns are NULL are skipped too,
    // because NULL = 0 is not true.
    this.__preparedStmtOfUpdateAllMembersMuted = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE group_members SET isMuted = ? WHERE targetId = ? AND isOwner = 0 AND isManager = 0";
        return _query;
      }
    };
    // Placeholders in order: ?1 is quit, ?2 is targetId, ?3 is userId. updateQuitStatus binds in
    // this same order.
    this.__preparedStmtOfUpdateQuitStatus = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE group_members SET quit = ? WHERE targetId = ? AND userId = ?";
        return _query;
      }
    };
    // Same as the single-member quit update but with no userId condition, so owner, managers and
    // members of the target all receive the same value.
    this.__preparedStmtOfUpdateAllMembersQuitStatus = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE group_members SET quit = ? WHERE targetId = ?";
        return _query;
      }
    };
    // Placeholders in order: ?1 is the new remark, ?2 is targetId, ?3 is userId. This order
    // differs from the order of updateRemarkNickName's parameters.
    this.__preparedStmtOfUpdateRemarkNickName = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE group_members SET remarkNickName = ? WHERE targetId = ? AND userId = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one entity inside its own transaction. Called while an outer transaction
  // is already open on this thread, the change is committed only when that outer transaction
  // succeeds.
  @Override
  public void insert(final GroupMembersEntity member) {
    // Room's check that a blocking DAO call is not being made from inside a suspending,
    // coroutine-based transaction. Such a call would need a connection the suspending transaction
    // holds.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupMembersEntity.insert(member);
      // Marking the transaction successful only after insert returns means any exception from the
      // insert skips this line, and endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list inside one transaction. If any entity fails, none of the list is kept.
  // Two entries that collide on a unique key leave only the later one in list order, because each
  // insert replaces the row before it. An empty list opens and commits an empty transaction.
  @Override
  public void insertAll(final List<GroupMembersEntity> members) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupMembersEntity.insert(members);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals member's id. A missing row or a null id removes nothing and
  // raises no error.
  @Override
  public void delete(final GroupMembersEntity member) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGroupMembersEntity.handle(member);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the existing row with the same id. If there is no such row, nothing
  // is written; this method never inserts.
  @Override
  public void update(final GroupMembersEntity member) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGroupMembersEntity.handle(member);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table inside a transaction, so a concurrent reader sees either all rows or none.
  @Override
  public void clearAllMembers() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released only in finally.
    // It goes back to the pool even when the delete throws, so later calls can still reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllMembers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction, so the statement is not handed to another caller
      // while this transaction is still open.
      __preparedStmtOfClearAllMembers.release(_stmt);
    }
  }

  // Sets the quit flag of one member of one target. When targetId or userId is null, the matching
  // condition compares with NULL and no row changes.
  @Override
  public void updateQuitStatus(final String targetId, final String userId, final boolean quit) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuitStatus.acquire();
    int _argIndex = 1;
    // The primitive boolean is bound as 1 or 0, so this method cannot store NULL in quit. Passing
    // quit = false brings a member back into the reads that filter on quit = 0.
    _stmt.bindLong(_argIndex, quit ? 1 : 0);
    _argIndex = 2;
    if (targetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, targetId);
    }
    _argIndex = 3;
    // The user id arrives as a String and is bound as text, while the entity adapters bind userId
    // with bindLong.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // All binding is finished before the transaction opens, so the transaction covers only the
    // single UPDATE.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuitStatus.release(_stmt);
    }
  }

  // Sets the quit flag for several members of one target in one statement. The SQL text is built
  // on each call, because the number of placeholders in the IN list depends on how many ids are
  // passed.
  @Override
  public void batchUpdateQuitStatus(final String targetId, final List<String> userIds,
      final boolean quit) {
    __db.assertNotSuspendingTransaction();
    // The SQL is assembled in a builder from fixed pieces plus placeholders, never from the id
    // values themselves. Every value still reaches SQLite through a bound parameter.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE group_members SET quit = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE targetId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND userId IN (");
    // The list size decides how many placeholders follow. Each id uses one bound parameter, so
    // very long lists count toward SQLite's limit on the number of parameters in one statement.
    final int _inputSize = userIds.size();
    // Appends comma-separated question marks. For ids ["u1","u2","u3"] the finished SQL reads
    // UPDATE group_members SET quit = ? WHERE targetId = ? AND userId IN (?,?,?). An empty list
    // appends nothing and leaves IN ().
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A fresh statement is compiled on every call instead of being taken from a pool, because its
    // SQL changes with the list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Binding follows the placeholder order in the text: quit at 1, targetId at 2, then the ids.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, quit ? 1 : 0);
    _argIndex = 2;
    if (targetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, targetId);
    }
    // The ids start at position 3 and advance by one each. With ["u1","u2"], u1 goes to 3 and u2
    // to 4, matching the two IN placeholders. A null element binds NULL, which matches no row.
    _argIndex = 3;
    for (String _item : userIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The UPDATE runs in a transaction, so all listed members change together or, on failure, none
    // do.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets the same quit value on every row of one target. A null targetId matches nothing.
  @Override
  public void updateAllMembersQuitStatus(final String targetId, final boolean quit) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllMembersQuitStatus.acquire();
    int _argIndex = 1;
    // quit goes to position 1 as 1 or 0 and targetId to position 2, matching the shared
    // statement's SQL.
    _stmt.bindLong(_argIndex, quit ? 1 : 0);
    _argIndex = 2;
    if (targetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, targetId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllMembersQuitStatus.release(_stmt);
    }
  }

  // Deletes the listed members of one target in one statement built for this list length. Users
  // with the same userId in other targets are untouched, because targetId is part of the
  // condition.
  @Override
  public void deleteMultiple(final String targetId, final List<String> userIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM group_members WHERE targetId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND userId IN (");
    final int _inputSize = userIds.size();
    // For ["u1","u2"] the SQL becomes DELETE FROM group_members WHERE targetId = ? AND userId IN
    // (?,?). An empty list appends no placeholders, so no user id is bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // This statement has no leading flag value, so targetId takes position 1 and the user ids
    // begin at position 2. This is one lower than in the update variants.
    int _argIndex = 1;
    if (targetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, targetId);
    }
    // Each id fills the next position in list order. Three ids occupy positions 2, 3 and 4.
    _argIndex = 2;
    for (String _item : userIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete runs in its own transaction. A failure rolls back the whole batch instead of
    // leaving some members removed.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every stored member of every target, including members marked as quit. Without ORDER
  // BY, the row order is whatever SQLite produces. An empty table gives an empty list, never null.
  @Override
  public List<GroupMembersEntity> getAllMembers() {
    final String _sql = "SELECT * FROM group_members";
    // Takes a pooled query object with zero argument slots. It must be released after use, which
    // the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard against a blocking read made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cursor copy and no cancellation signal. The returned cursor is read
    // row by row here and closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, not on every row. Because the query is SELECT
      // *, a missing column means the schema does not match this mapping, and the lookup throws
      // instead of returning -1.
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "quit");
      final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkGroupName");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "showGroupName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is pre-sized to the cursor's row count, so it does not grow during the loop.
      final List<GroupMembersEntity> _result = new ArrayList<GroupMembersEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call moves to row one. With zero rows
      // the loop body never runs.
      while(_cursor.moveToNext()) {
        final GroupMembersEntity _item;
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        // Each flag is read in two steps: a NULL column gives a null Boolean; otherwise any
        // non-zero integer gives true and 0 gives false. A stored 2 therefore reads back as true,
        // and a write of that entity stores 1.
        final Boolean _tmpIsManager;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsManager)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsManager);
        }
        if (_tmp == null) {
          _tmpIsManager = null;
        } else {
          _tmpIsManager = _tmp != 0;
        }
        final Boolean _tmpIsOwner;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        if (_tmp_1 == null) {
          _tmpIsOwner = null;
        } else {
          _tmpIsOwner = _tmp_1 != 0;
        }
        final Boolean _tmpIsMuted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMuted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
        }
        if (_tmp_2 == null) {
          _tmpIsMuted = null;
        } else {
          _tmpIsMuted = _tmp_2 != 0;
        }
        final Boolean _tmpOnline;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_3 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_3 != 0;
        }
        final Boolean _tmpQuit;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuit)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfQuit);
        }
        if (_tmp_4 == null) {
          _tmpQuit = null;
        } else {
          _tmpQuit = _tmp_4 != 0;
        }
        final String _tmpRemarkGroupName;
        if (_cursor.isNull(_cursorIndexOfRemarkGroupName)) {
          _tmpRemarkGroupName = null;
        } else {
          _tmpRemarkGroupName = _cursor.getString(_cursorIndexOfRemarkGroupName);
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowGroupName;
        if (_cursor.isNull(_cursorIndexOfShowGroupName)) {
          _tmpShowGroupName = null;
        } else {
          _tmpShowGroupName = _cursor.getString(_cursorIndexOfShowGroupName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        // userId and groupId are read with getLong into boxed Longs, so NULL columns stay null
        // instead of becoming 0.
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        // targetId and id are read as text, matching how the adapters bind them.
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // The constructor takes the fourteen values in the same order as the column list used by
        // the insert. Swapping two same-typed arguments here would compile and silently exchange
        // fields.
        _item = new GroupMembersEntity(_tmpHeadImage,_tmpIsManager,_tmpIsOwner,_tmpIsMuted,_tmpOnline,_tmpQuit,_tmpRemarkGroupName,_tmpRemarkNickName,_tmpShowGroupName,_tmpShowNickName,_tmpUserId,_tmpGroupId,_tmpTargetId,_tmpId);
        _result.add(_item);
      }
      // The list is returned from inside try, but the finally block still closes the cursor and
      // releases the query before the caller gets the list.
      return _result;
    } finally {
      // Closing the cursor first and then releasing the statement returns both to their owners,
      // even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the members of one target who are not the owner and have not quit. Rows whose isOwner or
  // quit column is NULL are left out, because these conditions require exact 0.
  @Override
  public List<GroupMembersEntity> getAllMembersNoOwner(final String targetId) {
    final String _sql = "SELECT * FROM group_members WHERE isOwner = 0 AND targetId = ? AND quit = 0";
    // One argument slot, for the targetId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null targetId binds NULL, and targetId = NULL is never true, so the result is an empty
    // list.
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "quit");
      final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkGroupName");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "showGroupName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<GroupMembersEntity> _result = new ArrayList<GroupMembersEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMembersEntity _item;
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsManager;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsManager)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsManager);
        }
        if (_tmp == null) {
          _tmpIsManager = null;
        } else {
          _tmpIsManager = _tmp != 0;
        }
        final Boolean _tmpIsOwner;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        if (_tmp_1 == null) {
          _tmpIsOwner = null;
        } else {
          _tmpIsOwner = _tmp_1 != 0;
        }
        final Boolean _tmpIsMuted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMuted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
        }
        if (_tmp_2 == null) {
          _tmpIsMuted = null;
        } else {
          _tmpIsMuted = _tmp_2 != 0;
        }
        final Boolean _tmpOnline;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_3 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_3 != 0;
        }
        final Boolean _tmpQuit;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuit)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfQuit);
        }
        if (_tmp_4 == null) {
          _tmpQuit = null;
        } else {
          _tmpQuit = _tmp_4 != 0;
        }
        final String _tmpRemarkGroupName;
        if (_cursor.isNull(_cursorIndexOfRemarkGroupName)) {
          _tmpRemarkGroupName = null;
        } else {
          _tmpRemarkGroupName = _cursor.getString(_cursorIndexOfRemarkGroupName);
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowGroupName;
        if (_cursor.isNull(_cursorIndexOfShowGroupName)) {
          _tmpShowGroupName = null;
        } else {
          _tmpShowGroupName = _cursor.getString(_cursorIndexOfShowGroupName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item = new GroupMembersEntity(_tmpHeadImage,_tmpIsManager,_tmpIsOwner,_tmpIsMuted,_tmpOnline,_tmpQuit,_tmpRemarkGroupName,_tmpRemarkNickName,_tmpShowGroupName,_tmpShowNickName,_tmpUserId,_tmpGroupId,_tmpTargetId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists members of one target whose isManager is exactly 1 and quit is exactly 0. The owner
  // appears only if that row also has isManager = 1.
  @Override
  public List<GroupMembersEntity> getManagers(final String targetId) {
    // The manager filter uses = 1. A row storing some other non-zero value would read back as a
    // manager but would not match this query.
    final String _sql = "SELECT * FROM group_members WHERE isManager = 1 AND targetId = ? AND quit = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "quit");
      final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkGroupName");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "showGroupName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<GroupMembersEntity> _result = new ArrayList<GroupMembersEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMembersEntity _item;
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsManager;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsManager)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsManager);
        }
        if (_tmp == null) {
          _tmpIsManager = null;
        } else {
          _tmpIsManager = _tmp != 0;
        }
        final Boolean _tmpIsOwner;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        if (_tmp_1 == null) {
          _tmpIsOwner = null;
        } else {
          _tmpIsOwner = _tmp_1 != 0;
        }
        final Boolean _tmpIsMuted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMuted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
        }
        if (_tmp_2 == null) {
          _tmpIsMuted = null;
        } else {
          _tmpIsMuted = _tmp_2 != 0;
        }
        final Boolean _tmpOnline;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_3 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_3 != 0;
        }
        final Boolean _tmpQuit;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuit)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfQuit);
        }
        if (_tmp_4 == null) {
          _tmpQuit = null;
        } else {
          _tmpQuit = _tmp_4 != 0;
        }
        final String _tmpRemarkGroupName;
        if (_cursor.isNull(_cursorIndexOfRemarkGroupName)) {
          _tmpRemarkGroupName = null;
        } else {
          _tmpRemarkGroupName = _cursor.getString(_cursorIndexOfRemarkGroupName);
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowGroupName;
        if (_cursor.isNull(_cursorIndexOfShowGroupName)) {
          _tmpShowGroupName = null;
        } else {
          _tmpShowGroupName = _cursor.getString(_cursorIndexOfShowGroupName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item = new GroupMembersEntity(_tmpHeadImage,_tmpIsManager,_tmpIsOwner,_tmpIsMuted,_tmpOnline,_tmpQuit,_tmpRemarkGroupName,_tmpRemarkNickName,_tmpShowGroupName,_tmpShowNickName,_tmpUserId,_tmpGroupId,_tmpTargetId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the members of one target who have not quit. It runs the same SQL as
  // getMemberByTargetId and gives the same result for the same targetId.
  @Override
  public List<GroupMembersEntity> getMemberByTargetAndQuitId(final String targetId) {
    // The doubled space before targetId has no effect on the query.
    final String _sql = "SELECT * FROM group_members WHERE  targetId = ? AND quit = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "quit");
      final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkGroupName");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "showGroupName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<GroupMembersEntity> _result = new ArrayList<GroupMembersEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMembersEntity _item;
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsManager;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsManager)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsManager);
        }
        if (_tmp == null) {
          _tmpIsManager = null;
        } else {
          _tmpIsManager = _tmp != 0;
        }
        final Boolean _tmpIsOwner;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        if (_tmp_1 == null) {
          _tmpIsOwner = null;
        } else {
          _tmpIsOwner = _tmp_1 != 0;
        }
        final Boolean _tmpIsMuted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMuted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
        }
        if (_tmp_2 == null) {
          _tmpIsMuted = null;
        } else {
          _tmpIsMuted = _tmp_2 != 0;
        }
        final Boolean _tmpOnline;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_3 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_3 != 0;
        }
        final Boolean _tmpQuit;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuit)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfQuit);
        }
        if (_tmp_4 == null) {
          _tmpQuit = null;
        } else {
          _tmpQuit = _tmp_4 != 0;
        }
        final String _tmpRemarkGroupName;
        if (_cursor.isNull(_cursorIndexOfRemarkGroupName)) {
          _tmpRemarkGroupName = null;
        } else {
          _tmpRemarkGroupName = _cursor.getString(_cursorIndexOfRemarkGroupName);
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowGroupName;
        if (_cursor.isNull(_cursorIndexOfShowGroupName)) {
          _tmpShowGroupName = null;
        } else {
          _tmpShowGroupName = _cursor.getString(_cursorIndexOfShowGroupName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item = new GroupMembersEntity(_tmpHeadImage,_tmpIsManager,_tmpIsOwner,_tmpIsMuted,_tmpOnline,_tmpQuit,_tmpRemarkGroupName,_tmpRemarkNickName,_tmpShowGroupName,_tmpShowNickName,_tmpUserId,_tmpGroupId,_tmpTargetId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one member of one target. Returns null when no row matches, or when either argument
  // is null.
  @Override
  public GroupMembersEntity getMemberByTargetAndUserId(final String targetId, final String userId) {
    // LIMIT 1 makes SQLite stop after the first match, so at most one row comes back even if
    // duplicates exist. The quit filter is absent, so a member who has quit is still returned.
    final String _sql = "SELECT * FROM group_members WHERE targetId = ? AND userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // targetId is bound first and userId second, the same order as the method's parameters.
    int _argIndex = 1;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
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
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "quit");
      final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkGroupName");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "showGroupName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final GroupMembersEntity _result;
      // moveToFirst returns false on an empty result. That branch yields null instead of an entity
      // with empty fields.
      if (_cursor.moveToFirst()) {
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsManager;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsManager)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsManager);
        }
        if (_tmp == null) {
          _tmpIsManager = null;
        } else {
          _tmpIsManager = _tmp != 0;
        }
        final Boolean _tmpIsOwner;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        if (_tmp_1 == null) {
          _tmpIsOwner = null;
        } else {
          _tmpIsOwner = _tmp_1 != 0;
        }
        final Boolean _tmpIsMuted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMuted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
        }
        if (_tmp_2 == null) {
          _tmpIsMuted = null;
        } else {
          _tmpIsMuted = _tmp_2 != 0;
        }
        final Boolean _tmpOnline;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_3 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_3 != 0;
        }
        final Boolean _tmpQuit;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuit)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfQuit);
        }
        if (_tmp_4 == null) {
          _tmpQuit = null;
        } else {
          _tmpQuit = _tmp_4 != 0;
        }
        final String _tmpRemarkGroupName;
        if (_cursor.isNull(_cursorIndexOfRemarkGroupName)) {
          _tmpRemarkGroupName = null;
        } else {
          _tmpRemarkGroupName = _cursor.getString(_cursorIndexOfRemarkGroupName);
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowGroupName;
        if (_cursor.isNull(_cursorIndexOfShowGroupName)) {
          _tmpShowGroupName = null;
        } else {
          _tmpShowGroupName = _cursor.getString(_cursorIndexOfShowGroupName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result = new GroupMembersEntity(_tmpHeadImage,_tmpIsManager,_tmpIsOwner,_tmpIsMuted,_tmpOnline,_tmpQuit,_tmpRemarkGroupName,_tmpRemarkNickName,_tmpShowGroupName,_tmpShowNickName,_tmpUserId,_tmpGroupId,_tmpTargetId,_tmpId);
      } else {
        // A null result means no stored row for this pair, which callers must handle before
        // dereferencing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the members of one target who have not quit, with quit exactly 0. The result is the same
  // as getMemberByTargetAndQuitId.
  @Override
  public List<GroupMembersEntity> getMemberByTargetId(final String targetId) {
    final String _sql = "SELECT * FROM group_members WHERE  targetId = ? AND quit = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "quit");
      final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkGroupName");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "showGroupName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<GroupMembersEntity> _result = new ArrayList<GroupMembersEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMembersEntity _item;
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsManager;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsManager)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsManager);
        }
        if (_tmp == null) {
          _tmpIsManager = null;
        } else {
          _tmpIsManager = _tmp != 0;
        }
        final Boolean _tmpIsOwner;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        if (_tmp_1 == null) {
          _tmpIsOwner = null;
        } else {
          _tmpIsOwner = _tmp_1 != 0;
        }
        final Boolean _tmpIsMuted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMuted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
        }
        if (_tmp_2 == null) {
          _tmpIsMuted = null;
        } else {
          _tmpIsMuted = _tmp_2 != 0;
        }
        final Boolean _tmpOnline;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_3 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_3 != 0;
        }
        final Boolean _tmpQuit;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuit)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfQuit);
        }
        if (_tmp_4 == null) {
          _tmpQuit = null;
        } else {
          _tmpQuit = _tmp_4 != 0;
        }
        final String _tmpRemarkGroupName;
        if (_cursor.isNull(_cursorIndexOfRemarkGroupName)) {
          _tmpRemarkGroupName = null;
        } else {
          _tmpRemarkGroupName = _cursor.getString(_cursorIndexOfRemarkGroupName);
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowGroupName;
        if (_cursor.isNull(_cursorIndexOfShowGroupName)) {
          _tmpShowGroupName = null;
        } else {
          _tmpShowGroupName = _cursor.getString(_cursorIndexOfShowGroupName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item = new GroupMembersEntity(_tmpHeadImage,_tmpIsManager,_tmpIsOwner,_tmpIsMuted,_tmpOnline,_tmpQuit,_tmpRemarkGroupName,_tmpRemarkNickName,_tmpShowGroupName,_tmpShowNickName,_tmpUserId,_tmpGroupId,_tmpTargetId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every stored row for one target, including members who have quit. Use it where former
  // members must still be shown.
  @Override
  public List<GroupMembersEntity> getMemberByTargetIdAll(final String targetId) {
    // Only targetId filters the rows here; there is no role and no quit condition.
    final String _sql = "SELECT * FROM group_members WHERE  targetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "quit");
      final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkGroupName");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "showGroupName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<GroupMembersEntity> _result = new ArrayList<GroupMembersEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMembersEntity _item;
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsManager;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsManager)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsManager);
        }
        if (_tmp == null) {
          _tmpIsManager = null;
        } else {
          _tmpIsManager = _tmp != 0;
        }
        final Boolean _tmpIsOwner;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        if (_tmp_1 == null) {
          _tmpIsOwner = null;
        } else {
          _tmpIsOwner = _tmp_1 != 0;
        }
        final Boolean _tmpIsMuted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMuted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
        }
        if (_tmp_2 == null) {
          _tmpIsMuted = null;
        } else {
          _tmpIsMuted = _tmp_2 != 0;
        }
        final Boolean _tmpOnline;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_3 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_3 != 0;
        }
        final Boolean _tmpQuit;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuit)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfQuit);
        }
        if (_tmp_4 == null) {
          _tmpQuit = null;
        } else {
          _tmpQuit = _tmp_4 != 0;
        }
        final String _tmpRemarkGroupName;
        if (_cursor.isNull(_cursorIndexOfRemarkGroupName)) {
          _tmpRemarkGroupName = null;
        } else {
          _tmpRemarkGroupName = _cursor.getString(_cursorIndexOfRemarkGroupName);
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowGroupName;
        if (_cursor.isNull(_cursorIndexOfShowGroupName)) {
          _tmpShowGroupName = null;
        } else {
          _tmpShowGroupName = _cursor.getString(_cursorIndexOfShowGroupName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item = new GroupMembersEntity(_tmpHeadImage,_tmpIsManager,_tmpIsOwner,_tmpIsMuted,_tmpOnline,_tmpQuit,_tmpRemarkGroupName,_tmpRemarkNickName,_tmpShowGroupName,_tmpShowNickName,_tmpUserId,_tmpGroupId,_tmpTargetId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one member of one target. Unlike getMemberByTargetAndUserId, this method takes userId
  // first and targetId second, so swapping the arguments at a call site compiles but finds the
  // wrong row or none.
  @Override
  public GroupMembersEntity getMembersByUserId(final String userId, final String targetId) {
    // In SQLite, == and = both test equality. There is no LIMIT, so when several rows match, only
    // the first one the cursor yields is mapped and the rest are ignored.
    final String _sql = "SELECT * FROM group_members WHERE userId == ? AND targetId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Position 1 is userId and position 2 is targetId, following the order of the placeholders in
    // this SQL.
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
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
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "quit");
      final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkGroupName");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "showGroupName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final GroupMembersEntity _result;
      // Only the first row is read. A null result means the pair has no stored row, including
      // members who have quit, since quit is not filtered.
      if (_cursor.moveToFirst()) {
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsManager;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsManager)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsManager);
        }
        if (_tmp == null) {
          _tmpIsManager = null;
        } else {
          _tmpIsManager = _tmp != 0;
        }
        final Boolean _tmpIsOwner;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        if (_tmp_1 == null) {
          _tmpIsOwner = null;
        } else {
          _tmpIsOwner = _tmp_1 != 0;
        }
        final Boolean _tmpIsMuted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMuted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
        }
        if (_tmp_2 == null) {
          _tmpIsMuted = null;
        } else {
          _tmpIsMuted = _tmp_2 != 0;
        }
        final Boolean _tmpOnline;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_3 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_3 != 0;
        }
        final Boolean _tmpQuit;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuit)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfQuit);
        }
        if (_tmp_4 == null) {
          _tmpQuit = null;
        } else {
          _tmpQuit = _tmp_4 != 0;
        }
        final String _tmpRemarkGroupName;
        if (_cursor.isNull(_cursorIndexOfRemarkGroupName)) {
          _tmpRemarkGroupName = null;
        } else {
          _tmpRemarkGroupName = _cursor.getString(_cursorIndexOfRemarkGroupName);
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowGroupName;
        if (_cursor.isNull(_cursorIndexOfShowGroupName)) {
          _tmpShowGroupName = null;
        } else {
          _tmpShowGroupName = _cursor.getString(_cursorIndexOfShowGroupName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result = new GroupMembersEntity(_tmpHeadImage,_tmpIsManager,_tmpIsOwner,_tmpIsMuted,_tmpOnline,_tmpQuit,_tmpRemarkGroupName,_tmpRemarkNickName,_tmpShowGroupName,_tmpShowNickName,_tmpUserId,_tmpGroupId,_tmpTargetId,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the plain members of one target other than the given user: rows that are not owner, not
  // manager and not quit. A null userId makes userId != NULL never true, so the list is empty.
  @Override
  public List<GroupMembersEntity> getMembersExceptMyself(final String userId,
      final String targetId) {
    // Five conditions all have to hold. Rows with NULL in isOwner, isManager or quit are dropped,
    // because comparisons with NULL are never true.
    final String _sql = "SELECT * FROM group_members WHERE userId != ? AND targetId = ?  AND isOwner = 0 AND isManager = 0 AND quit = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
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
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "quit");
      final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkGroupName");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "showGroupName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<GroupMembersEntity> _result = new ArrayList<GroupMembersEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMembersEntity _item;
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsManager;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsManager)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsManager);
        }
        if (_tmp == null) {
          _tmpIsManager = null;
        } else {
          _tmpIsManager = _tmp != 0;
        }
        final Boolean _tmpIsOwner;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        if (_tmp_1 == null) {
          _tmpIsOwner = null;
        } else {
          _tmpIsOwner = _tmp_1 != 0;
        }
        final Boolean _tmpIsMuted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMuted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
        }
        if (_tmp_2 == null) {
          _tmpIsMuted = null;
        } else {
          _tmpIsMuted = _tmp_2 != 0;
        }
        final Boolean _tmpOnline;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_3 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_3 != 0;
        }
        final Boolean _tmpQuit;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuit)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfQuit);
        }
        if (_tmp_4 == null) {
          _tmpQuit = null;
        } else {
          _tmpQuit = _tmp_4 != 0;
        }
        final String _tmpRemarkGroupName;
        if (_cursor.isNull(_cursorIndexOfRemarkGroupName)) {
          _tmpRemarkGroupName = null;
        } else {
          _tmpRemarkGroupName = _cursor.getString(_cursorIndexOfRemarkGroupName);
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowGroupName;
        if (_cursor.isNull(_cursorIndexOfShowGroupName)) {
          _tmpShowGroupName = null;
        } else {
          _tmpShowGroupName = _cursor.getString(_cursorIndexOfShowGroupName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item = new GroupMembersEntity(_tmpHeadImage,_tmpIsManager,_tmpIsOwner,_tmpIsMuted,_tmpOnline,_tmpQuit,_tmpRemarkGroupName,_tmpRemarkNickName,_tmpShowGroupName,_tmpShowNickName,_tmpUserId,_tmpGroupId,_tmpTargetId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every stored row of one target except the given user, including the owner, managers and
  // members who have quit.
  @Override
  public List<GroupMembersEntity> getMembersExceptMyselfInvite(final String userId,
      final String targetId) {
    // Only two conditions apply. Compare getMembersExceptMyselfInviteQuit, which also drops
    // members who have quit.
    final String _sql = "SELECT * FROM group_members WHERE userId != ? AND targetId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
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
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "quit");
      final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkGroupName");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "showGroupName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<GroupMembersEntity> _result = new ArrayList<GroupMembersEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMembersEntity _item;
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsManager;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsManager)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsManager);
        }
        if (_tmp == null) {
          _tmpIsManager = null;
        } else {
          _tmpIsManager = _tmp != 0;
        }
        final Boolean _tmpIsOwner;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        if (_tmp_1 == null) {
          _tmpIsOwner = null;
        } else {
          _tmpIsOwner = _tmp_1 != 0;
        }
        final Boolean _tmpIsMuted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMuted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
        }
        if (_tmp_2 == null) {
          _tmpIsMuted = null;
        } else {
          _tmpIsMuted = _tmp_2 != 0;
        }
        final Boolean _tmpOnline;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_3 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_3 != 0;
        }
        final Boolean _tmpQuit;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuit)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfQuit);
        }
        if (_tmp_4 == null) {
          _tmpQuit = null;
        } else {
          _tmpQuit = _tmp_4 != 0;
        }
        final String _tmpRemarkGroupName;
        if (_cursor.isNull(_cursorIndexOfRemarkGroupName)) {
          _tmpRemarkGroupName = null;
        } else {
          _tmpRemarkGroupName = _cursor.getString(_cursorIndexOfRemarkGroupName);
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowGroupName;
        if (_cursor.isNull(_cursorIndexOfShowGroupName)) {
          _tmpShowGroupName = null;
        } else {
          _tmpShowGroupName = _cursor.getString(_cursorIndexOfShowGroupName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item = new GroupMembersEntity(_tmpHeadImage,_tmpIsManager,_tmpIsOwner,_tmpIsMuted,_tmpOnline,_tmpQuit,_tmpRemarkGroupName,_tmpRemarkNickName,_tmpShowGroupName,_tmpShowNickName,_tmpUserId,_tmpGroupId,_tmpTargetId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the members of one target except the given user who have not quit, whatever their role.
  @Override
  public List<GroupMembersEntity> getMembersExceptMyselfInviteQuit(final String userId,
      final String targetId) {
    // For userId "u1", rows of u1 and rows whose quit column is 1 or NULL are excluded.
    final String _sql = "SELECT * FROM group_members WHERE userId != ? AND targetId = ? AND quit = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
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
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "quit");
      final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkGroupName");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "showGroupName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<GroupMembersEntity> _result = new ArrayList<GroupMembersEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMembersEntity _item;
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsManager;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsManager)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsManager);
        }
        if (_tmp == null) {
          _tmpIsManager = null;
        } else {
          _tmpIsManager = _tmp != 0;
        }
        final Boolean _tmpIsOwner;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        if (_tmp_1 == null) {
          _tmpIsOwner = null;
        } else {
          _tmpIsOwner = _tmp_1 != 0;
        }
        final Boolean _tmpIsMuted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMuted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
        }
        if (_tmp_2 == null) {
          _tmpIsMuted = null;
        } else {
          _tmpIsMuted = _tmp_2 != 0;
        }
        final Boolean _tmpOnline;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_3 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_3 != 0;
        }
        final Boolean _tmpQuit;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuit)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfQuit);
        }
        if (_tmp_4 == null) {
          _tmpQuit = null;
        } else {
          _tmpQuit = _tmp_4 != 0;
        }
        final String _tmpRemarkGroupName;
        if (_cursor.isNull(_cursorIndexOfRemarkGroupName)) {
          _tmpRemarkGroupName = null;
        } else {
          _tmpRemarkGroupName = _cursor.getString(_cursorIndexOfRemarkGroupName);
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowGroupName;
        if (_cursor.isNull(_cursorIndexOfShowGroupName)) {
          _tmpShowGroupName = null;
        } else {
          _tmpShowGroupName = _cursor.getString(_cursorIndexOfShowGroupName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item = new GroupMembersEntity(_tmpHeadImage,_tmpIsManager,_tmpIsOwner,_tmpIsMuted,_tmpOnline,_tmpQuit,_tmpRemarkGroupName,_tmpRemarkNickName,_tmpShowGroupName,_tmpShowNickName,_tmpUserId,_tmpGroupId,_tmpTargetId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists muted, not-quit members of one target other than the given user. Owners and managers are
  // included when their isMuted is 1.
  @Override
  public List<GroupMembersEntity> getMuteMembersExceptMyself(final String userId,
      final String targetId) {
    // Both flag tests need exact values: isMuted = 1 and quit = 0. A NULL in either column keeps
    // the row out.
    final String _sql = "SELECT * FROM group_members WHERE userId != ? AND targetId = ? AND isMuted = 1 AND quit = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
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
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "quit");
      final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkGroupName");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "showGroupName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<GroupMembersEntity> _result = new ArrayList<GroupMembersEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMembersEntity _item;
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsManager;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsManager)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsManager);
        }
        if (_tmp == null) {
          _tmpIsManager = null;
        } else {
          _tmpIsManager = _tmp != 0;
        }
        final Boolean _tmpIsOwner;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        if (_tmp_1 == null) {
          _tmpIsOwner = null;
        } else {
          _tmpIsOwner = _tmp_1 != 0;
        }
        final Boolean _tmpIsMuted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMuted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
        }
        if (_tmp_2 == null) {
          _tmpIsMuted = null;
        } else {
          _tmpIsMuted = _tmp_2 != 0;
        }
        final Boolean _tmpOnline;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_3 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_3 != 0;
        }
        final Boolean _tmpQuit;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuit)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfQuit);
        }
        if (_tmp_4 == null) {
          _tmpQuit = null;
        } else {
          _tmpQuit = _tmp_4 != 0;
        }
        final String _tmpRemarkGroupName;
        if (_cursor.isNull(_cursorIndexOfRemarkGroupName)) {
          _tmpRemarkGroupName = null;
        } else {
          _tmpRemarkGroupName = _cursor.getString(_cursorIndexOfRemarkGroupName);
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowGroupName;
        if (_cursor.isNull(_cursorIndexOfShowGroupName)) {
          _tmpShowGroupName = null;
        } else {
          _tmpShowGroupName = _cursor.getString(_cursorIndexOfShowGroupName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item = new GroupMembersEntity(_tmpHeadImage,_tmpIsManager,_tmpIsOwner,_tmpIsMuted,_tmpOnline,_tmpQuit,_tmpRemarkGroupName,_tmpRemarkNickName,_tmpShowGroupName,_tmpShowNickName,_tmpUserId,_tmpGroupId,_tmpTargetId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists rows whose online flag is exactly 1, across all targets at once. The same user can
  // therefore appear once per target they belong to.
  @Override
  public List<GroupMembersEntity> getOnlineMembers() {
    // There are no arguments, so the pooled query below takes zero slots.
    final String _sql = "SELECT * FROM group_members WHERE online = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "quit");
      final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkGroupName");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "showGroupName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<GroupMembersEntity> _result = new ArrayList<GroupMembersEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMembersEntity _item;
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsManager;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsManager)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsManager);
        }
        if (_tmp == null) {
          _tmpIsManager = null;
        } else {
          _tmpIsManager = _tmp != 0;
        }
        final Boolean _tmpIsOwner;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        if (_tmp_1 == null) {
          _tmpIsOwner = null;
        } else {
          _tmpIsOwner = _tmp_1 != 0;
        }
        final Boolean _tmpIsMuted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMuted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
        }
        if (_tmp_2 == null) {
          _tmpIsMuted = null;
        } else {
          _tmpIsMuted = _tmp_2 != 0;
        }
        final Boolean _tmpOnline;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_3 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_3 != 0;
        }
        final Boolean _tmpQuit;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuit)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfQuit);
        }
        if (_tmp_4 == null) {
          _tmpQuit = null;
        } else {
          _tmpQuit = _tmp_4 != 0;
        }
        final String _tmpRemarkGroupName;
        if (_cursor.isNull(_cursorIndexOfRemarkGroupName)) {
          _tmpRemarkGroupName = null;
        } else {
          _tmpRemarkGroupName = _cursor.getString(_cursorIndexOfRemarkGroupName);
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowGroupName;
        if (_cursor.isNull(_cursorIndexOfShowGroupName)) {
          _tmpShowGroupName = null;
        } else {
          _tmpShowGroupName = _cursor.getString(_cursorIndexOfShowGroupName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item = new GroupMembersEntity(_tmpHeadImage,_tmpIsManager,_tmpIsOwner,_tmpIsMuted,_tmpOnline,_tmpQuit,_tmpRemarkGroupName,_tmpRemarkNickName,_tmpShowGroupName,_tmpShowNickName,_tmpUserId,_tmpGroupId,_tmpTargetId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the owner row of one target, or null if there is none. The query has no LIMIT, so when
  // several rows match, only the first one the cursor yields is returned.
  @Override
  public GroupMembersEntity getOwner(final String targetId) {
    // The owner must also have quit = 0. An owner row marked as quit is not found, and the result
    // is null.
    final String _sql = "SELECT * FROM group_members WHERE isOwner = 1 AND targetId = ? AND quit = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "quit");
      final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkGroupName");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "showGroupName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final GroupMembersEntity _result;
      // Only the first row of the result is converted; any further rows are left unread.
      if (_cursor.moveToFirst()) {
        final String _tmpHeadImage;
        if (_cursor.isNull(_cursorIndexOfHeadImage)) {
          _tmpHeadImage = null;
        } else {
          _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        }
        final Boolean _tmpIsManager;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsManager)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsManager);
        }
        if (_tmp == null) {
          _tmpIsManager = null;
        } else {
          _tmpIsManager = _tmp != 0;
        }
        final Boolean _tmpIsOwner;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        if (_tmp_1 == null) {
          _tmpIsOwner = null;
        } else {
          _tmpIsOwner = _tmp_1 != 0;
        }
        final Boolean _tmpIsMuted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMuted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
        }
        if (_tmp_2 == null) {
          _tmpIsMuted = null;
        } else {
          _tmpIsMuted = _tmp_2 != 0;
        }
        final Boolean _tmpOnline;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
        }
        if (_tmp_3 == null) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _tmp_3 != 0;
        }
        final Boolean _tmpQuit;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuit)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfQuit);
        }
        if (_tmp_4 == null) {
          _tmpQuit = null;
        } else {
          _tmpQuit = _tmp_4 != 0;
        }
        final String _tmpRemarkGroupName;
        if (_cursor.isNull(_cursorIndexOfRemarkGroupName)) {
          _tmpRemarkGroupName = null;
        } else {
          _tmpRemarkGroupName = _cursor.getString(_cursorIndexOfRemarkGroupName);
        }
        final String _tmpRemarkNickName;
        if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
          _tmpRemarkNickName = null;
        } else {
          _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
        }
        final String _tmpShowGroupName;
        if (_cursor.isNull(_cursorIndexOfShowGroupName)) {
          _tmpShowGroupName = null;
        } else {
          _tmpShowGroupName = _cursor.getString(_cursorIndexOfShowGroupName);
        }
        final String _tmpShowNickName;
        if (_cursor.isNull(_cursorIndexOfShowNickName)) {
          _tmpShowNickName = null;
        } else {
          _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result = new GroupMembersEntity(_tmpHeadImage,_tmpIsManager,_tmpIsOwner,_tmpIsMuted,_tmpOnline,_tmpQuit,_tmpRemarkGroupName,_tmpRemarkNickName,_tmpShowGroupName,_tmpShowNickName,_tmpUserId,_tmpGroupId,_tmpTargetId,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Answers whether a user is the non-quit owner of a target, without loading the row. NULL
  // arguments make every comparison fail, so the answer is false.
  @Override
  public boolean isOwner(final String targetId, final String userId) {
    // EXISTS yields one row with one column holding 1 when a match exists and 0 otherwise. The
    // result is always a single row, whatever the table holds.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM group_members WHERE isOwner = 1 AND targetId = ? AND quit = 0 AND userId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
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
      final boolean _result;
      // If no row came back, the else branch falls back to false.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // The EXISTS value is read by position 0, because the expression has no column name to
        // look up.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Answers whether a user is a non-quit manager of a target, with the same EXISTS pattern as
  // isOwner. It returns true only when isManager is exactly 1.
  @Override
  public boolean isManagers(final String targetId, final String userId) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM group_members WHERE isManager = 1 AND targetId = ? AND quit = 0 AND userId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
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
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sets isManager for several users of one target and returns how many rows changed. The user ids
  // are Longs and are bound as integers, unlike the String ids in the quit and mute batch updates.
  @Override
  public int updateManagers(final String targetId, final List<Long> userIds,
      final boolean isManager) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE group_members SET isManager = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE targetId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND userId IN (");
    final int _inputSize = userIds.size();
    // For userIds [1, 2] the SQL becomes UPDATE group_members SET isManager = ? WHERE targetId = ?
    // AND userId IN (?,?). The flag and targetId take positions 1 and 2, so the ids start at 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isManager ? 1 : 0);
    _argIndex = 2;
    if (targetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, targetId);
    }
    _argIndex = 3;
    // Each id is bound with bindLong at its position. A null element binds NULL and matches no
    // row, so it adds nothing to the count.
    for (Long _item : userIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE touched. With ids [1, 2, 3]
      // where only 1 and 3 belong to the target, the result is 2.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // The return sits inside try, so the finally block's endTransaction still runs and commits,
      // because the transaction was already marked successful.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Applies one muted value to every plain member of a target through the shared statement. The
  // owner and managers are skipped by the statement's own conditions.
  @Override
  public void updateAllMembersMuted(final String targetId, final boolean isMuted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllMembersMuted.acquire();
    int _argIndex = 1;
    // isMuted goes to position 1 as 1 or 0 and targetId to position 2. No userId is bound, because
    // this statement has no userId condition.
    _stmt.bindLong(_argIndex, isMuted ? 1 : 0);
    _argIndex = 2;
    if (targetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, targetId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllMembersMuted.release(_stmt);
    }
  }

  // Sets isMuted for the listed users of one target, with no role condition, so the owner or
  // managers change too if they are listed. Its parameter order is targetId, flag, ids, while the
  // SQL binds the flag first.
  @Override
  public void updateMuted(final String targetId, final boolean isMuted, final List<String> userIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE group_members SET isMuted = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE targetId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND userId IN (");
    final int _inputSize = userIds.size();
    // For ids ["u1","u2","u3"] the SQL ends with userId IN (?,?,?), and those three values take
    // positions 3, 4 and 5.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isMuted ? 1 : 0);
    _argIndex = 2;
    if (targetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, targetId);
    }
    // The ids start at position 3 because the flag and targetId already hold 1 and 2.
    _argIndex = 3;
    for (String _item : userIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Changes the remark nickname of one member. The parameters arrive as userId, targetId, remark,
  // but they are bound as remark, targetId, userId to follow the placeholder order.
  @Override
  public void updateRemarkNickName(final String userId, final String targetId,
      final String remarkNickName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemarkNickName.acquire();
    int _argIndex = 1;
    // A null remark binds NULL and clears any existing remark for that member.
    if (remarkNickName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, remarkNickName);
    }
    _argIndex = 2;
    if (targetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, targetId);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // The single UPDATE runs in its own transaction, and the shared statement is returned to its
    // pool in finally.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRemarkNickName.release(_stmt);
    }
  }

  // Returns a Flow that emits the non-quit members of one target and emits again after changes to
  // group_members. It runs the same SQL as getMemberByTargetId.
  @Override
  public Flow<List<GroupMembersEntity>> observeMemberByTargetId(final String targetId) {
    final String _sql = "SELECT * FROM group_members WHERE  targetId = ? AND quit = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound once, when the Flow is created. Every later emission reruns the query
    // with this same targetId.
    int _argIndex = 1;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    // The false flag means the query does not run inside a transaction. The table array tells Room
    // which table's changes trigger a new run of call().
    return CoroutinesRoom.createFlow(__db, false, new String[] {"group_members"}, new Callable<List<GroupMembersEntity>>() {
      @Override
      @Nullable
      public List<GroupMembersEntity> call() throws Exception {
        // Each run opens a fresh cursor on the same bound statement. The cursor is closed at the
        // end of the run, but the statement stays alive for the next one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
          final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "quit");
          final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkGroupName");
          final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
          final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "showGroupName");
          final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<GroupMembersEntity> _result = new ArrayList<GroupMembersEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupMembersEntity _item;
            final String _tmpHeadImage;
            if (_cursor.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null;
            } else {
              _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
            }
            final Boolean _tmpIsManager;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsManager)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsManager);
            }
            if (_tmp == null) {
              _tmpIsManager = null;
            } else {
              _tmpIsManager = _tmp != 0;
            }
            final Boolean _tmpIsOwner;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsOwner)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
            }
            if (_tmp_1 == null) {
              _tmpIsOwner = null;
            } else {
              _tmpIsOwner = _tmp_1 != 0;
            }
            final Boolean _tmpIsMuted;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsMuted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
            }
            if (_tmp_2 == null) {
              _tmpIsMuted = null;
            } else {
              _tmpIsMuted = _tmp_2 != 0;
            }
            final Boolean _tmpOnline;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOnline)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
            }
            if (_tmp_3 == null) {
              _tmpOnline = null;
            } else {
              _tmpOnline = _tmp_3 != 0;
            }
            final Boolean _tmpQuit;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfQuit)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfQuit);
            }
            if (_tmp_4 == null) {
              _tmpQuit = null;
            } else {
              _tmpQuit = _tmp_4 != 0;
            }
            final String _tmpRemarkGroupName;
            if (_cursor.isNull(_cursorIndexOfRemarkGroupName)) {
              _tmpRemarkGroupName = null;
            } else {
              _tmpRemarkGroupName = _cursor.getString(_cursorIndexOfRemarkGroupName);
            }
            final String _tmpRemarkNickName;
            if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
              _tmpRemarkNickName = null;
            } else {
              _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
            }
            final String _tmpShowGroupName;
            if (_cursor.isNull(_cursorIndexOfShowGroupName)) {
              _tmpShowGroupName = null;
            } else {
              _tmpShowGroupName = _cursor.getString(_cursorIndexOfShowGroupName);
            }
            final String _tmpShowNickName;
            if (_cursor.isNull(_cursorIndexOfShowNickName)) {
              _tmpShowNickName = null;
            } else {
              _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item = new GroupMembersEntity(_tmpHeadImage,_tmpIsManager,_tmpIsOwner,_tmpIsMuted,_tmpOnline,_tmpQuit,_tmpRemarkGroupName,_tmpRemarkNickName,_tmpShowGroupName,_tmpShowNickName,_tmpUserId,_tmpGroupId,_tmpTargetId,_tmpId);
            _result.add(_item);
          }
          // Each run returns a new list. An empty target emits an empty list, not null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this Callable is finalized by the garbage
      // collector. It cannot be released in call(), because the same statement has to stay valid
      // for every re-run while the Flow is active.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of every row in one target except the given user. Unlike
  // getMembersExceptMyself, there is no role or quit filter, so the owner, managers and members
  // who have quit are included.
  @Override
  public Flow<List<GroupMembersEntity>> observeMembersExceptMyself(final String userId,
      final String targetId) {
    // A null userId makes userId != NULL never true, so the Flow emits empty lists.
    final String _sql = "SELECT * FROM group_members WHERE userId != ? AND targetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    // Each emission re-reads the full result after any write to group_members, including writes
    // that change rows of other targets.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"group_members"}, new Callable<List<GroupMembersEntity>>() {
      @Override
      @Nullable
      public List<GroupMembersEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
          final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "quit");
          final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkGroupName");
          final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
          final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "showGroupName");
          final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<GroupMembersEntity> _result = new ArrayList<GroupMembersEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupMembersEntity _item;
            final String _tmpHeadImage;
            if (_cursor.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null;
            } else {
              _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
            }
            final Boolean _tmpIsManager;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsManager)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsManager);
            }
            if (_tmp == null) {
              _tmpIsManager = null;
            } else {
              _tmpIsManager = _tmp != 0;
            }
            final Boolean _tmpIsOwner;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsOwner)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
            }
            if (_tmp_1 == null) {
              _tmpIsOwner = null;
            } else {
              _tmpIsOwner = _tmp_1 != 0;
            }
            final Boolean _tmpIsMuted;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsMuted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
            }
            if (_tmp_2 == null) {
              _tmpIsMuted = null;
            } else {
              _tmpIsMuted = _tmp_2 != 0;
            }
            final Boolean _tmpOnline;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOnline)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
            }
            if (_tmp_3 == null) {
              _tmpOnline = null;
            } else {
              _tmpOnline = _tmp_3 != 0;
            }
            final Boolean _tmpQuit;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfQuit)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfQuit);
            }
            if (_tmp_4 == null) {
              _tmpQuit = null;
            } else {
              _tmpQuit = _tmp_4 != 0;
            }
            final String _tmpRemarkGroupName;
            if (_cursor.isNull(_cursorIndexOfRemarkGroupName)) {
              _tmpRemarkGroupName = null;
            } else {
              _tmpRemarkGroupName = _cursor.getString(_cursorIndexOfRemarkGroupName);
            }
            final String _tmpRemarkNickName;
            if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
              _tmpRemarkNickName = null;
            } else {
              _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
            }
            final String _tmpShowGroupName;
            if (_cursor.isNull(_cursorIndexOfShowGroupName)) {
              _tmpShowGroupName = null;
            } else {
              _tmpShowGroupName = _cursor.getString(_cursorIndexOfShowGroupName);
            }
            final String _tmpShowNickName;
            if (_cursor.isNull(_cursorIndexOfShowNickName)) {
              _tmpShowNickName = null;
            } else {
              _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item = new GroupMembersEntity(_tmpHeadImage,_tmpIsManager,_tmpIsOwner,_tmpIsMuted,_tmpOnline,_tmpQuit,_tmpRemarkGroupName,_tmpRemarkNickName,_tmpShowGroupName,_tmpShowNickName,_tmpUserId,_tmpGroupId,_tmpTargetId,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of the whole table, emitting a fresh full list after every change to
  // group_members.
  @Override
  public Flow<List<GroupMembersEntity>> observeAllMembers() {
    final String _sql = "SELECT * FROM group_members";
    // There are no arguments, so the query takes zero slots. It is still pooled and released later
    // in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"group_members"}, new Callable<List<GroupMembersEntity>>() {
      @Override
      @Nullable
      public List<GroupMembersEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
          final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "quit");
          final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkGroupName");
          final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
          final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "showGroupName");
          final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<GroupMembersEntity> _result = new ArrayList<GroupMembersEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupMembersEntity _item;
            final String _tmpHeadImage;
            if (_cursor.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null;
            } else {
              _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
            }
            final Boolean _tmpIsManager;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsManager)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsManager);
            }
            if (_tmp == null) {
              _tmpIsManager = null;
            } else {
              _tmpIsManager = _tmp != 0;
            }
            final Boolean _tmpIsOwner;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsOwner)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
            }
            if (_tmp_1 == null) {
              _tmpIsOwner = null;
            } else {
              _tmpIsOwner = _tmp_1 != 0;
            }
            final Boolean _tmpIsMuted;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsMuted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
            }
            if (_tmp_2 == null) {
              _tmpIsMuted = null;
            } else {
              _tmpIsMuted = _tmp_2 != 0;
            }
            final Boolean _tmpOnline;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOnline)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
            }
            if (_tmp_3 == null) {
              _tmpOnline = null;
            } else {
              _tmpOnline = _tmp_3 != 0;
            }
            final Boolean _tmpQuit;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfQuit)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfQuit);
            }
            if (_tmp_4 == null) {
              _tmpQuit = null;
            } else {
              _tmpQuit = _tmp_4 != 0;
            }
            final String _tmpRemarkGroupName;
            if (_cursor.isNull(_cursorIndexOfRemarkGroupName)) {
              _tmpRemarkGroupName = null;
            } else {
              _tmpRemarkGroupName = _cursor.getString(_cursorIndexOfRemarkGroupName);
            }
            final String _tmpRemarkNickName;
            if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
              _tmpRemarkNickName = null;
            } else {
              _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
            }
            final String _tmpShowGroupName;
            if (_cursor.isNull(_cursorIndexOfShowGroupName)) {
              _tmpShowGroupName = null;
            } else {
              _tmpShowGroupName = _cursor.getString(_cursorIndexOfShowGroupName);
            }
            final String _tmpShowNickName;
            if (_cursor.isNull(_cursorIndexOfShowNickName)) {
              _tmpShowNickName = null;
            } else {
              _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item = new GroupMembersEntity(_tmpHeadImage,_tmpIsManager,_tmpIsOwner,_tmpIsMuted,_tmpOnline,_tmpQuit,_tmpRemarkGroupName,_tmpRemarkNickName,_tmpShowGroupName,_tmpShowNickName,_tmpUserId,_tmpGroupId,_tmpTargetId,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of one member of one target. It emits null while no such row exists and emits
  // the entity again whenever the table changes.
  @Override
  public Flow<GroupMembersEntity> observeMemberByTargetAndUserId(final String targetId,
      final String userId) {
    // LIMIT 1 keeps each emission to a single row. The quit filter is absent, so the row keeps
    // being emitted after the member quits.
    final String _sql = "SELECT * FROM group_members WHERE targetId = ? AND userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"group_members"}, new Callable<GroupMembersEntity>() {
      @Override
      @Nullable
      public GroupMembersEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
          final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "quit");
          final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkGroupName");
          final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
          final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "showGroupName");
          final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final GroupMembersEntity _result;
          // When the cursor is empty, the Flow emits null instead of completing, so collectors see
          // the member disappear and later reappear.
          if (_cursor.moveToFirst()) {
            final String _tmpHeadImage;
            if (_cursor.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null;
            } else {
              _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
            }
            final Boolean _tmpIsManager;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsManager)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsManager);
            }
            if (_tmp == null) {
              _tmpIsManager = null;
            } else {
              _tmpIsManager = _tmp != 0;
            }
            final Boolean _tmpIsOwner;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsOwner)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
            }
            if (_tmp_1 == null) {
              _tmpIsOwner = null;
            } else {
              _tmpIsOwner = _tmp_1 != 0;
            }
            final Boolean _tmpIsMuted;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsMuted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsMuted);
            }
            if (_tmp_2 == null) {
              _tmpIsMuted = null;
            } else {
              _tmpIsMuted = _tmp_2 != 0;
            }
            final Boolean _tmpOnline;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOnline)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
            }
            if (_tmp_3 == null) {
              _tmpOnline = null;
            } else {
              _tmpOnline = _tmp_3 != 0;
            }
            final Boolean _tmpQuit;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfQuit)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfQuit);
            }
            if (_tmp_4 == null) {
              _tmpQuit = null;
            } else {
              _tmpQuit = _tmp_4 != 0;
            }
            final String _tmpRemarkGroupName;
            if (_cursor.isNull(_cursorIndexOfRemarkGroupName)) {
              _tmpRemarkGroupName = null;
            } else {
              _tmpRemarkGroupName = _cursor.getString(_cursorIndexOfRemarkGroupName);
            }
            final String _tmpRemarkNickName;
            if (_cursor.isNull(_cursorIndexOfRemarkNickName)) {
              _tmpRemarkNickName = null;
            } else {
              _tmpRemarkNickName = _cursor.getString(_cursorIndexOfRemarkNickName);
            }
            final String _tmpShowGroupName;
            if (_cursor.isNull(_cursorIndexOfShowGroupName)) {
              _tmpShowGroupName = null;
            } else {
              _tmpShowGroupName = _cursor.getString(_cursorIndexOfShowGroupName);
            }
            final String _tmpShowNickName;
            if (_cursor.isNull(_cursorIndexOfShowNickName)) {
              _tmpShowNickName = null;
            } else {
              _tmpShowNickName = _cursor.getString(_cursorIndexOfShowNickName);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result = new GroupMembersEntity(_tmpHeadImage,_tmpIsManager,_tmpIsOwner,_tmpIsMuted,_tmpOnline,_tmpQuit,_tmpRemarkGroupName,_tmpRemarkNickName,_tmpShowGroupName,_tmpShowNickName,_tmpUserId,_tmpGroupId,_tmpTargetId,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, because every column here maps through built-in Room types and no type
  // converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
