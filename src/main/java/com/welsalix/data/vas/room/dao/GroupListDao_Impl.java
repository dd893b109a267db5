/*
 * Stores and reads group chat records in the SQLite table groups_chat_list through Room, mapping
 * each row to a GroupListEntity with 27 fields. The constructor prepares three statement adapters
 * and two shared delete statements; every write method wraps one of them in a transaction that
 * commits only if no exception escapes. All three binders and all three read paths use the same
 * column set, converting nullable Booleans to 1, 0 or NULL and the TopMessage field to and from a
 * string through one Converters instance. observeAllGroups returns a Flow that re-runs its query
 * whenever the table is invalidated; every other method blocks the calling thread.
 */
package com.welsalix.data.vas.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
import com.welsalix.data.vas.room.entity.GroupListEntity;
import com.welsalix.data.vas.room.entity.TopMessage;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The suppressed warnings cover the unchecked generic use of the Room adapters and the deprecated
 * APIs called below, such as overriding Object.finalize inside observeAllGroups to release a
 * pooled query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupListDao_Impl implements GroupListDao {
  // The database every adapter, shared statement and query in this class is bound to. Its
  // beginTransaction and endTransaction calls bracket every write, and its invalidation tracker is
  // what makes the Flow from observeAllGroups emit again after a write.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR ABORT, shared by insert and insertAll. A constraint conflict
  // makes the insert throw instead of silently changing an existing row.
  private final EntityInsertionAdapter<GroupListEntity> __insertionAdapterOfGroupListEntity;

  // Update adapter used only by update. It binds all 27 column values and then the id again as the
  // key of the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<GroupListEntity> __updateAdapterOfGroupListEntity;

  // Reusable compiled DELETE keyed by id. Room hands out one cached statement while it is free and
  // a fresh one when it is already in use, so deleteById must release it after every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reusable compiled DELETE with no WHERE clause and no parameters, used by clearAll to empty the
  // whole table.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // One converter instance shared by the three binders and the three read paths. It is the only
  // place where the topMessage column changes type: a TopMessage object becomes a string when
  // written and the string becomes a TopMessage when read.
  private final Converters __converters = new Converters();

  // Second insert adapter, used only by insertOrReplaceAll. It binds exactly like the abort
  // adapter, but its SQL uses INSERT OR REPLACE, so a conflicting existing row is removed and the
  // new row takes its place.
  private final EntityInsertionAdapter<GroupListEntity> __insertionAdapterOfGroupListEntity_1;

  // Builds all adapters and shared statements once for this DAO instance. Room only compiles each
  // SQL string when its statement is first acquired, so constructing the DAO does not touch the
  // database.
  public GroupListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupListEntity = new EntityInsertionAdapter<GroupListEntity>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // The column list fixes bind positions 1 to 27 used by bind below. The update adapter and
        // the replace adapter rely on the same order. Adding or moving a column means changing
        // this list, all three bind methods, the 27 placeholders and the three read paths
        // together, or values land in the wrong columns.
        return "INSERT OR ABORT INTO `groups_chat_list` (`createdBy`,`createdTime`,`dissolve`,`headImage`,`headImageThumb`,`id`,`inviteAudit`,`isAllowAddFriend`,`isBanned`,`isDnd`,`isMuted`,`targetId`,`name`,`notice`,`ownerId`,`quit`,`reason`,`remarkGroupName`,`remarkNickName`,`showGroupName`,`showNickName`,`switchInvite`,`tipsInfoSwitch`,`topMessage`,`updatedBy`,`currentUserId`,`updatedTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull GroupListEntity value) {
        // Every String field follows this pattern: a null getter result is bound as SQL NULL, and
        // anything else is bound as text. bindString is never reached with null.
        if (value.getCreatedBy() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCreatedBy());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedTime());
        }
        // Nullable Booleans are stored as three states through a temporary Integer: null becomes
        // NULL, true becomes 1 and false becomes 0. For example, getDissolve() returning false
        // binds 0 at position 3, and the read paths turn that 0 back into false.
        final Integer _tmp;
        if (value.getDissolve() == null) {
          _tmp = null;
        } else {
          _tmp = value.getDissolve() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getHeadImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHeadImage());
        }
        if (value.getHeadImageThumb() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHeadImageThumb());
        }
        // The id is the only column bound without a null check. Its position, 6, must match `id`
        // in the column list, because the update adapter also uses the id as its WHERE key.
        stmt.bindLong(6, value.getId());
        final Integer _tmp_1;
        if (value.getInviteAudit() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getInviteAudit() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Integer _tmp_2;
        // isAllowAddFriend, isBanned, isDnd and isMuted fill positions 8 to 11 with the same
        // null/1/0 encoding as dissolve, despite their is-style getter names.
        if (value.isAllowAddFriend() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isAllowAddFriend() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isBanned() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isBanned() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isDnd() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isDnd() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isMuted() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isMuted() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_5);
        }
        if (value.getTargetId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTargetId());
        }
        if (value.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName());
        }
        if (value.getNotice() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNotice());
        }
        // ownerId is stored as an integer through bindLong rather than as text. The read paths
        // load it back with getLong into a nullable Long, so a null owner stays NULL rather than
        // turning into 0.
        if (value.getOwnerId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getOwnerId());
        }
        final Integer _tmp_6;
        if (value.getQuit() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getQuit() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_6);
        }
        if (value.getReason() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getReason());
        }
        if (value.getRemarkGroupName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRemarkGroupName());
        }
        if (value.getRemarkNickName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRemarkNickName());
        }
        if (value.getShowGroupName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getShowGroupName());
        }
        if (value.getShowNickName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getShowNickName());
        }
        final Integer _tmp_7;
        if (value.getSwitchInvite() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getSwitchInvite() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getTipsInfoSwitch() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getTipsInfoSwitch() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_8);
        }
        // topMessage is never bound directly. The converter's string output alone decides the
        // outcome: a null result writes NULL at position 24, and any other result is written as
        // text.
        final String _tmp_9 = __converters.fromTopMessage(value.getTopMessage());
        if (_tmp_9 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_9);
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUpdatedBy());
        }
        if (value.getCurrentUserId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCurrentUserId());
        }
        if (value.getUpdatedTime() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUpdatedTime());
        }
      }
    };
    // Update adapter. Its SQL sets all 27 columns and then matches the row by id, so it has 28
    // placeholders: positions 1 to 27 mirror the insert column order, and position 28 is the key.
    this.__updateAdapterOfGroupListEntity = new EntityDeletionOrUpdateAdapter<GroupListEntity>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Because every column is overwritten, fields left null in the entity become NULL in the
        // row. A partially filled entity therefore erases stored values rather than keeping them.
        // OR ABORT makes a constraint conflict throw.
        return "UPDATE OR ABORT `groups_chat_list` SET `createdBy` = ?,`createdTime` = ?,`dissolve` = ?,`headImage` = ?,`headImageThumb` = ?,`id` = ?,`inviteAudit` = ?,`isAllowAddFriend` = ?,`isBanned` = ?,`isDnd` = ?,`isMuted` = ?,`targetId` = ?,`name` = ?,`notice` = ?,`ownerId` = ?,`quit` = ?,`reason` = ?,`remarkGroupName` = ?,`remarkNickName` = ?,`showGroupName` = ?,`showNickName` = ?,`switchInvite` = ?,`tipsInfoSwitch` = ?,`topMessage` = ?,`updatedBy` = ?,`currentUserId` = ?,`updatedTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull GroupListEntity value) {
        if (value.getCreatedBy() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCreatedBy());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedTime());
        }
        final Integer _tmp;
        if (value.getDissolve() == null) {
          _tmp = null;
        } else {
          _tmp = value.getDissolve() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getHeadImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHeadImage());
        }
        if (value.getHeadImageThumb() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHeadImageThumb());
        }
        // Position 6 writes the id back into the row. Since position 28 uses the same getId()
        // value, the stored id never changes through this adapter.
        stmt.bindLong(6, value.getId());
        final Integer _tmp_1;
        if (value.getInviteAudit() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getInviteAudit() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isAllowAddFriend() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isAllowAddFriend() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isBanned() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isBanned() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isDnd() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isDnd() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isMuted() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isMuted() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_5);
        }
        if (value.getTargetId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTargetId());
        }
        if (value.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName());
        }
        if (value.getNotice() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNotice());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getOwnerId());
        }
        final Integer _tmp_6;
        if (value.getQuit() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getQuit() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_6);
        }
        if (value.getReason() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getReason());
        }
        if (value.getRemarkGroupName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRemarkGroupName());
        }
        if (value.getRemarkNickName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRemarkNickName());
        }
        if (value.getShowGroupName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getShowGroupName());
        }
        if (value.getShowNickName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getShowNickName());
        }
        final Integer _tmp_7;
        if (value.getSwitchInvite() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getSwitchInvite() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getTipsInfoSwitch() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getTipsInfoSwitch() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_8);
        }
        final String _tmp_9 = __converters.fromTopMessage(value.getTopMessage());
        if (_tmp_9 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_9);
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUpdatedBy());
        }
        if (value.getCurrentUserId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCurrentUserId());
        }
        if (value.getUpdatedTime() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUpdatedTime());
        }
        // WHERE key. For example, an entity with id 42 runs SET …, id = 42 … WHERE id = 42. If no
        // row with id 42 exists, nothing is changed and nothing is thrown, so update cannot create
        // a row or move one to a new id.
        stmt.bindLong(28, value.getId());
      }
    };
    // Single-parameter delete. The id is bound at index 1 by deleteById on each call, because the
    // shared statement keeps no arguments of its own.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM groups_chat_list WHERE id = ?";
        return _query;
      }
    };
    // Unfiltered delete. It removes every row in one statement instead of one statement per row.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM groups_chat_list";
        return _query;
      }
    };
    // Replace-on-conflict insert adapter, used only by insertOrReplaceAll.
    this.__insertionAdapterOfGroupListEntity_1 = new EntityInsertionAdapter<GroupListEntity>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that violates a uniqueness constraint is deleted and the new row
        // is inserted in full. No column keeps its old value, including columns the new entity
        // leaves null.
        return "INSERT OR REPLACE INTO `groups_chat_list` (`createdBy`,`createdTime`,`dissolve`,`headImage`,`headImageThumb`,`id`,`inviteAudit`,`isAllowAddFriend`,`isBanned`,`isDnd`,`isMuted`,`targetId`,`name`,`notice`,`ownerId`,`quit`,`reason`,`remarkGroupName`,`remarkNickName`,`showGroupName`,`showNickName`,`switchInvite`,`tipsInfoSwitch`,`topMessage`,`updatedBy`,`currentUserId`,`updatedTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull GroupListEntity value) {
        if (value.getCreatedBy() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCreatedBy());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedTime());
        }
        final Integer _tmp;
        if (value.getDissolve() == null) {
          _tmp = null;
        } else {
          _tmp = value.getDissolve() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getHeadImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHeadImage());
        }
        if (value.getHeadImageThumb() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHeadImageThumb());
        }
        // The binding below is the same, position by position, as in the abort adapter. If a
        // change is made to only one of the two, rows written by insertAll and insertOrReplaceAll
        // will disagree.
        stmt.bindLong(6, value.getId());
        final Integer _tmp_1;
        if (value.getInviteAudit() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getInviteAudit() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isAllowAddFriend() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isAllowAddFriend() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isBanned() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isBanned() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isDnd() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isDnd() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isMuted() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isMuted() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_5);
        }
        if (value.getTargetId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTargetId());
        }
        if (value.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName());
        }
        if (value.getNotice() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNotice());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getOwnerId());
        }
        final Integer _tmp_6;
        if (value.getQuit() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getQuit() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_6);
        }
        if (value.getReason() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getReason());
        }
        if (value.getRemarkGroupName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRemarkGroupName());
        }
        if (value.getRemarkNickName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRemarkNickName());
        }
        if (value.getShowGroupName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getShowGroupName());
        }
        if (value.getShowNickName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getShowNickName());
        }
        final Integer _tmp_7;
        if (value.getSwitchInvite() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getSwitchInvite() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getTipsInfoSwitch() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getTipsInfoSwitch() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_8);
        }
        final String _tmp_9 = __converters.fromTopMessage(value.getTopMessage());
        if (_tmp_9 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_9);
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUpdatedBy());
        }
        if (value.getCurrentUserId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCurrentUserId());
        }
        if (value.getUpdatedTime() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUpdatedTime());
        }
      }
    };
  }

  // Inserts one group with the abort adapter. A conflicting row makes the call throw, and nothing
  // is written.
  @Override
  public void insert(final GroupListEntity group) {
    // Throws if this blocking call is made while a suspending Room transaction is active on the
    // calling context. Such a call could otherwise deadlock on the transaction thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, and the endTransaction in
      // finally rolls the transaction back before the exception propagates to the caller.
      __insertionAdapterOfGroupListEntity.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction always runs. It commits only when the transaction was marked successful, so
      // every exit path closes the transaction.
      __db.endTransaction();
    }
  }

  // Overwrites the stored row with the same id as the entity. A missing row results in a silent
  // no-op, and the count of changed rows is not returned.
  @Override
  public void update(final GroupListEntity group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 28 positions through the update adapter and executes the statement once.
      // The number of affected rows is discarded.
      __updateAdapterOfGroupListEntity.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with the given id inside its own transaction. An id that matches no row leaves
  // the table unchanged and raises no error.
  @Override
  public void deleteById(final long groupId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts. From this point it
    // must be released, which is done in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    __db.beginTransaction();
    try {
      // Runs the DELETE and discards the affected-row count, so callers cannot tell whether a row
      // actually existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTTransaction in finally returns the shared statement even when the
      // delete throws. Without this, later calls could not reuse the cached statement and would
      // compile a new one each time.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Empties the table in one transaction. Afterwards getAllGroups returns an empty list and
  // getGroupById returns null for every id.
  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  // Loads every row into a new list in the order SQLite returns them, because the query has no
  // ORDER BY. It blocks the caller until the cursor has been read completely.
  @Override
  public List<GroupListEntity> getAllGroups() {
    final String _sql = "SELECT * FROM groups_chat_list";
    // Takes a pooled query object sized for zero bind arguments. It is returned to the pool by the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null passes no cancellation
    // signal. Rows are therefore read straight from the live cursor, which must be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the row loop, so the physical column
      // order behind SELECT * does not matter. A column missing from the table makes this throw
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfDissolve = CursorUtil.getColumnIndexOrThrow(_cursor, "dissolve");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImageThumb");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInviteAudit = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteAudit");
      final int _cursorIndexOfIsAllowAddFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowAddFriend");
      final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanned");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "notice");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "quit");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkGroupName");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "showGroupName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfSwitchInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "switchInvite");
      final int _cursorIndexOfTipsInfoSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsInfoSwitch");
      final int _cursorIndexOfTopMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "topMessage");
      final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      // The list capacity is the cursor's row count. An empty table yields an empty list, never
      // null.
      final List<GroupListEntity> _result = new ArrayList<GroupListEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupListEntity _item;
        final String _tmpCreatedBy;
        // Each String column is read through an isNull check, so a stored NULL becomes a Java null
        // and not an empty string.
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        // Boolean decoding is the inverse of binding but more lenient. NULL gives null, 0 gives
        // false, and any other integer gives true; for example, a stored 1 or 5 both read back as
        // true.
        final Boolean _tmpDissolve;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDissolve)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDissolve);
        }
        if (_tmp == null) {
          _tmpDissolve = null;
        } else {
          _tmpDissolve = _tmp != 0;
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
        // The id is read without an isNull check into a primitive long, which matches the binders
        // always writing a value for it.
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Boolean _tmpInviteAudit;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInviteAudit)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfInviteAudit);
        }
        if (_tmp_1 == null) {
          _tmpInviteAudit = null;
        } else {
          _tmpInviteAudit = _tmp_1 != 0;
        }
        final Boolean _tmpIsAllowAddFriend;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsAllowAddFriend)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsAllowAddFriend);
        }
        if (_tmp_2 == null) {
          _tmpIsAllowAddFriend = null;
        } else {
          _tmpIsAllowAddFriend = _tmp_2 != 0;
        }
        final Boolean _tmpIsBanned;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsBanned)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsBanned);
        }
        if (_tmp_3 == null) {
          _tmpIsBanned = null;
        } else {
          _tmpIsBanned = _tmp_3 != 0;
        }
        final Boolean _tmpIsDnd;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsDnd)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsDnd);
        }
        if (_tmp_4 == null) {
          _tmpIsDnd = null;
        } else {
          _tmpIsDnd = _tmp_4 != 0;
        }
        final Boolean _tmpIsMuted;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsMuted)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsMuted);
        }
        if (_tmp_5 == null) {
          _tmpIsMuted = null;
        } else {
          _tmpIsMuted = _tmp_5 != 0;
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNotice;
        if (_cursor.isNull(_cursorIndexOfNotice)) {
          _tmpNotice = null;
        } else {
          _tmpNotice = _cursor.getString(_cursorIndexOfNotice);
        }
        // ownerId goes through isNull, so a NULL column yields a null Long instead of 0.
        final Long _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
        }
        final Boolean _tmpQuit;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfQuit)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfQuit);
        }
        if (_tmp_6 == null) {
          _tmpQuit = null;
        } else {
          _tmpQuit = _tmp_6 != 0;
        }
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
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
        final Boolean _tmpSwitchInvite;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSwitchInvite)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfSwitchInvite);
        }
        if (_tmp_7 == null) {
          _tmpSwitchInvite = null;
        } else {
          _tmpSwitchInvite = _tmp_7 != 0;
        }
        final Boolean _tmpTipsInfoSwitch;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfTipsInfoSwitch)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfTipsInfoSwitch);
        }
        if (_tmp_8 == null) {
          _tmpTipsInfoSwitch = null;
        } else {
          _tmpTipsInfoSwitch = _tmp_8 != 0;
        }
        final String _tmpTopMessage;
        if (_cursor.isNull(_cursorIndexOfTopMessage)) {
          _tmpTopMessage = null;
        } else {
          _tmpTopMessage = _cursor.getString(_cursorIndexOfTopMessage);
        }
        // The converter is called for every row. When the column is NULL it receives null, and
        // whatever it returns then becomes the entity's topMessage.
        final TopMessage _tmpTopMessage_1 = __converters.toTopMessage(_tmpTopMessage);
        final String _tmpUpdatedBy;
        if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
          _tmpUpdatedBy = null;
        } else {
          _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
        }
        final String _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getString(_cursorIndexOfCurrentUserId);
        }
        final String _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getString(_cursorIndexOfUpdatedTime);
        }
        // The 27 constructor arguments are passed by position in the same order as the column
        // list. Swapping two same-typed arguments would compile but put values in the wrong
        // fields.
        _item = new GroupListEntity(_tmpCreatedBy,_tmpCreatedTime,_tmpDissolve,_tmpHeadImage,_tmpHeadImageThumb,_tmpId,_tmpInviteAudit,_tmpIsAllowAddFriend,_tmpIsBanned,_tmpIsDnd,_tmpIsMuted,_tmpTargetId,_tmpName,_tmpNotice,_tmpOwnerId,_tmpQuit,_tmpReason,_tmpRemarkGroupName,_tmpRemarkNickName,_tmpShowGroupName,_tmpShowNickName,_tmpSwitchInvite,_tmpTipsInfoSwitch,_tmpTopMessage_1,_tmpUpdatedBy,_tmpCurrentUserId,_tmpUpdatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so a failure while mapping
      // a row does not leak either one.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one group by id and returns a fully mapped entity, or null when no row matches.
  @Override
  public GroupListEntity getGroupById(final long groupId) {
    final String _sql = "SELECT * FROM groups_chat_list WHERE id = ?";
    // The pool slot is sized for the single bind argument, which is bound at index 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfDissolve = CursorUtil.getColumnIndexOrThrow(_cursor, "dissolve");
      final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
      final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImageThumb");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInviteAudit = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteAudit");
      final int _cursorIndexOfIsAllowAddFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowAddFriend");
      final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanned");
      final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
      final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "notice");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "quit");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkGroupName");
      final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
      final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "showGroupName");
      final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
      final int _cursorIndexOfSwitchInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "switchInvite");
      final int _cursorIndexOfTipsInfoSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsInfoSwitch");
      final int _cursorIndexOfTopMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "topMessage");
      final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
      final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final GroupListEntity _result;
      // Only the first row is mapped. If several rows carried the same id, the others would be
      // ignored. An empty result skips straight to the null branch.
      if (_cursor.moveToFirst()) {
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        final Boolean _tmpDissolve;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDissolve)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDissolve);
        }
        if (_tmp == null) {
          _tmpDissolve = null;
        } else {
          _tmpDissolve = _tmp != 0;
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
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Boolean _tmpInviteAudit;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInviteAudit)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfInviteAudit);
        }
        if (_tmp_1 == null) {
          _tmpInviteAudit = null;
        } else {
          _tmpInviteAudit = _tmp_1 != 0;
        }
        final Boolean _tmpIsAllowAddFriend;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsAllowAddFriend)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsAllowAddFriend);
        }
        if (_tmp_2 == null) {
          _tmpIsAllowAddFriend = null;
        } else {
          _tmpIsAllowAddFriend = _tmp_2 != 0;
        }
        final Boolean _tmpIsBanned;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsBanned)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsBanned);
        }
        if (_tmp_3 == null) {
          _tmpIsBanned = null;
        } else {
          _tmpIsBanned = _tmp_3 != 0;
        }
        final Boolean _tmpIsDnd;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsDnd)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsDnd);
        }
        if (_tmp_4 == null) {
          _tmpIsDnd = null;
        } else {
          _tmpIsDnd = _tmp_4 != 0;
        }
        final Boolean _tmpIsMuted;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsMuted)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsMuted);
        }
        if (_tmp_5 == null) {
          _tmpIsMuted = null;
        } else {
          _tmpIsMuted = _tmp_5 != 0;
        }
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNotice;
        if (_cursor.isNull(_cursorIndexOfNotice)) {
          _tmpNotice = null;
        } else {
          _tmpNotice = _cursor.getString(_cursorIndexOfNotice);
        }
        final Long _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
        }
        final Boolean _tmpQuit;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfQuit)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfQuit);
        }
        if (_tmp_6 == null) {
          _tmpQuit = null;
        } else {
          _tmpQuit = _tmp_6 != 0;
        }
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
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
        final Boolean _tmpSwitchInvite;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSwitchInvite)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfSwitchInvite);
        }
        if (_tmp_7 == null) {
          _tmpSwitchInvite = null;
        } else {
          _tmpSwitchInvite = _tmp_7 != 0;
        }
        final Boolean _tmpTipsInfoSwitch;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfTipsInfoSwitch)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfTipsInfoSwitch);
        }
        if (_tmp_8 == null) {
          _tmpTipsInfoSwitch = null;
        } else {
          _tmpTipsInfoSwitch = _tmp_8 != 0;
        }
        final String _tmpTopMessage;
        if (_cursor.isNull(_cursorIndexOfTopMessage)) {
          _tmpTopMessage = null;
        } else {
          _tmpTopMessage = _cursor.getString(_cursorIndexOfTopMessage);
        }
        final TopMessage _tmpTopMessage_1 = __converters.toTopMessage(_tmpTopMessage);
        final String _tmpUpdatedBy;
        if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
          _tmpUpdatedBy = null;
        } else {
          _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
        }
        final String _tmpCurrentUserId;
        if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
          _tmpCurrentUserId = null;
        } else {
          _tmpCurrentUserId = _cursor.getString(_cursorIndexOfCurrentUserId);
        }
        final String _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getString(_cursorIndexOfUpdatedTime);
        }
        _result = new GroupListEntity(_tmpCreatedBy,_tmpCreatedTime,_tmpDissolve,_tmpHeadImage,_tmpHeadImageThumb,_tmpId,_tmpInviteAudit,_tmpIsAllowAddFriend,_tmpIsBanned,_tmpIsDnd,_tmpIsMuted,_tmpTargetId,_tmpName,_tmpNotice,_tmpOwnerId,_tmpQuit,_tmpReason,_tmpRemarkGroupName,_tmpRemarkNickName,_tmpShowGroupName,_tmpShowNickName,_tmpSwitchInvite,_tmpTipsInfoSwitch,_tmpTopMessage_1,_tmpUpdatedBy,_tmpCurrentUserId,_tmpUpdatedTime);
      } else {
        // No matching row produces null instead of an exception, so every caller must handle a
        // null group.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on every path, including when a column lookup throws before moveToFirst.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a cold Flow of the whole table. Each collector receives the full list once on start
  // and again after every invalidation of groups_chat_list by a write through this database.
  @Override
  public Flow<List<GroupListEntity>> observeAllGroups() {
    final String _sql = "SELECT * FROM groups_chat_list";
    // The query is acquired once, when the Flow is created, not on each collection. The same
    // object is re-executed on every emission until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query does not run inside a transaction. The table array lists the tables
    // whose changes trigger a re-query; only groups_chat_list is observed, so changes elsewhere do
    // not emit.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"groups_chat_list"}, new Callable<List<GroupListEntity>>() {
      @Override
      @NonNull
      public List<GroupListEntity> call() throws Exception {
        // This callable is run by Room's Flow machinery instead of on the caller's thread. For
        // that reason the blocking methods' not-in-suspending-transaction assertion is not
        // repeated here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfDissolve = CursorUtil.getColumnIndexOrThrow(_cursor, "dissolve");
          final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headImage");
          final int _cursorIndexOfHeadImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImageThumb");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInviteAudit = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteAudit");
          final int _cursorIndexOfIsAllowAddFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowAddFriend");
          final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanned");
          final int _cursorIndexOfIsDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isDnd");
          final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "notice");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "quit");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfRemarkGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkGroupName");
          final int _cursorIndexOfRemarkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkNickName");
          final int _cursorIndexOfShowGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "showGroupName");
          final int _cursorIndexOfShowNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "showNickName");
          final int _cursorIndexOfSwitchInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "switchInvite");
          final int _cursorIndexOfTipsInfoSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsInfoSwitch");
          final int _cursorIndexOfTopMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "topMessage");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
          final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
          // Every run builds a new list. An emitted list is not changed by later table writes,
          // which instead produce a new emission.
          final List<GroupListEntity> _result = new ArrayList<GroupListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GroupListEntity _item;
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpCreatedTime;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmpCreatedTime = null;
            } else {
              _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
            }
            final Boolean _tmpDissolve;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfDissolve)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDissolve);
            }
            if (_tmp == null) {
              _tmpDissolve = null;
            } else {
              _tmpDissolve = _tmp != 0;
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
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Boolean _tmpInviteAudit;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInviteAudit)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfInviteAudit);
            }
            if (_tmp_1 == null) {
              _tmpInviteAudit = null;
            } else {
              _tmpInviteAudit = _tmp_1 != 0;
            }
            final Boolean _tmpIsAllowAddFriend;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsAllowAddFriend)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAllowAddFriend);
            }
            if (_tmp_2 == null) {
              _tmpIsAllowAddFriend = null;
            } else {
              _tmpIsAllowAddFriend = _tmp_2 != 0;
            }
            final Boolean _tmpIsBanned;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsBanned)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsBanned);
            }
            if (_tmp_3 == null) {
              _tmpIsBanned = null;
            } else {
              _tmpIsBanned = _tmp_3 != 0;
            }
            final Boolean _tmpIsDnd;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsDnd)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsDnd);
            }
            if (_tmp_4 == null) {
              _tmpIsDnd = null;
            } else {
              _tmpIsDnd = _tmp_4 != 0;
            }
            final Boolean _tmpIsMuted;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsMuted)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsMuted);
            }
            if (_tmp_5 == null) {
              _tmpIsMuted = null;
            } else {
              _tmpIsMuted = _tmp_5 != 0;
            }
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNotice;
            if (_cursor.isNull(_cursorIndexOfNotice)) {
              _tmpNotice = null;
            } else {
              _tmpNotice = _cursor.getString(_cursorIndexOfNotice);
            }
            final Long _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
            }
            final Boolean _tmpQuit;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfQuit)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfQuit);
            }
            if (_tmp_6 == null) {
              _tmpQuit = null;
            } else {
              _tmpQuit = _tmp_6 != 0;
            }
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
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
            final Boolean _tmpSwitchInvite;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSwitchInvite)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfSwitchInvite);
            }
            if (_tmp_7 == null) {
              _tmpSwitchInvite = null;
            } else {
              _tmpSwitchInvite = _tmp_7 != 0;
            }
            final Boolean _tmpTipsInfoSwitch;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfTipsInfoSwitch)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfTipsInfoSwitch);
            }
            if (_tmp_8 == null) {
              _tmpTipsInfoSwitch = null;
            } else {
              _tmpTipsInfoSwitch = _tmp_8 != 0;
            }
            final String _tmpTopMessage;
            if (_cursor.isNull(_cursorIndexOfTopMessage)) {
              _tmpTopMessage = null;
            } else {
              _tmpTopMessage = _cursor.getString(_cursorIndexOfTopMessage);
            }
            final TopMessage _tmpTopMessage_1 = __converters.toTopMessage(_tmpTopMessage);
            final String _tmpUpdatedBy;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdatedBy = null;
            } else {
              _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            final String _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getString(_cursorIndexOfCurrentUserId);
            }
            final String _tmpUpdatedTime;
            if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
              _tmpUpdatedTime = null;
            } else {
              _tmpUpdatedTime = _cursor.getString(_cursorIndexOfUpdatedTime);
            }
            _item = new GroupListEntity(_tmpCreatedBy,_tmpCreatedTime,_tmpDissolve,_tmpHeadImage,_tmpHeadImageThumb,_tmpId,_tmpInviteAudit,_tmpIsAllowAddFriend,_tmpIsBanned,_tmpIsDnd,_tmpIsMuted,_tmpTargetId,_tmpName,_tmpNotice,_tmpOwnerId,_tmpQuit,_tmpReason,_tmpRemarkGroupName,_tmpRemarkNickName,_tmpShowGroupName,_tmpShowNickName,_tmpSwitchInvite,_tmpTipsInfoSwitch,_tmpTopMessage_1,_tmpUpdatedBy,_tmpCurrentUserId,_tmpUpdatedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement stays acquired because the Flow may
          // execute it again after the next invalidation.
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when this callable is finalized by the garbage
      // collector. The timing of that release therefore depends on garbage collection, not on when
      // collection of the Flow ends.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Inserts the whole list with the abort adapter inside one transaction. For example, with three
  // entities where the second conflicts, the exception rolls back the first as well and none are
  // stored. An empty list commits an empty transaction.
  @Override
  public void insertAll(final List<GroupListEntity> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list overload binds and executes the same compiled statement once per element, in list
      // order, all within the surrounding transaction.
      __insertionAdapterOfGroupListEntity.insert(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every entity in one transaction, replacing rows they conflict with. The list is applied
  // in order, so if two entities in it share a unique value such as the same id, the later one is
  // what remains. A failure part-way rolls back the whole list.
  @Override
  public void insertOrReplaceAll(final List<GroupListEntity> sessions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is written through the replace adapter, not the abort adapter used by insertAll.
      // This is the only difference between the two methods.
      __insertionAdapterOfGroupListEntity_1.insert(sessions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list, so no converter instance has to be supplied when the database is built
  // for this DAO. Its Converters object is created by the field initializer above instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
