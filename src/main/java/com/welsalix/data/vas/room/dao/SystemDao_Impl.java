/*
 * Implements SystemDao on top of a RoomDatabase. The constructor builds one insertion adapter,
 * whose bind step copies a SystemEntity into the eleven placeholders of an INSERT OR REPLACE, and
 * insertSystem runs that adapter inside a transaction. observeAllSystemsByUserId binds the user id
 * into a pooled query and passes a Callable to CoroutinesRoom.createFlow, which runs it again to
 * rebuild the list each time the system table is invalidated. Writes depend on placeholder
 * positions, while reads look columns up by name.
 */
package com.welsalix.data.vas.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.welsalix.data.vas.room.entity.SystemEntity;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SystemDao_Impl implements SystemDao {
  // The database that every statement in this class runs against; it also supplies the transaction
  // calls and the invalidation tracking used by the Flow.
  private final RoomDatabase __db;

  // Built once per DAO instance and reused for every insertSystem call, so the INSERT text from
  // createQuery is not rebuilt on each call.
  private final EntityInsertionAdapter<SystemEntity> __insertionAdapterOfSystemEntity;

  public SystemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystemEntity = new EntityInsertionAdapter<SystemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The order of the column list fixes the placeholder positions, so bind must use index 1
        // for id through index 11 for coverUrl. OR REPLACE first deletes any existing row with the
        // same primary key, which is targetNo in the table schema, and then inserts.
        return "INSERT OR REPLACE INTO `system` (`id`,`currentUserId`,`intro`,`sendTime`,`seqNo`,`targetNo`,`status`,`title`,`type`,`isRead`,`coverUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SystemEntity entity) {
        // id is a primitive long, so it is bound with no null check. Every other field is nullable
        // and is bound as SQL NULL when it is absent.
        statement.bindLong(1, entity.getId());
        if (entity.getCurrentUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getCurrentUserId());
        }
        if (entity.getIntro() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getIntro());
        }
        if (entity.getSendTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getSendTime());
        }
        if (entity.getSeqNo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getSeqNo());
        }
        if (entity.getTargetNo() == null) {
          statement.bindNull(6);
        } else {
          // A null targetNo is bound as NULL. The schema declares targetNo NOT NULL with no
          // default, so SQLite aborts the insert instead of replacing a row.
          statement.bindString(6, entity.getTargetNo());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getStatus());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTitle());
        }
        if (entity.getType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getType());
        }
        // isRead is stored as true to 1, false to 0 and null to NULL; the read path turns it back
        // the same way.
        final Integer _tmp = entity.isRead() == null ? null : (entity.isRead() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        if (entity.getCoverUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCoverUrl());
        }
      }
    };
  }

  @Override
  public void insertSystem(final SystemEntity system) {
    // Throws if the calling thread is inside a suspending Room transaction, because this blocking
    // call cannot take part in that transaction.
    __db.assertNotSuspendingTransaction();
    // Wrapping the single insert lets setTransactionSuccessful decide the commit. If insert
    // throws, endTransaction in the finally block rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSystemEntity.insert(system);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<SystemEntity>> observeAllSystemsByUserId(final long currentUserId) {
    // SQLite sorts NULL below every other value, so rows with no sendTime come first under ASC.
    final String _sql = "SELECT * FROM system WHERE currentUserId = ? ORDER BY sendTime ASC";
    // Takes a statement from Room's shared pool, sized for one argument. It stays bound for the
    // whole life of the Flow and goes back to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentUserId);
    // false runs the query outside a transaction. The table array registers this Flow with the
    // invalidation tracker, so any write to system, including insertSystem, causes a new call()
    // and a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"system"}, new Callable<List<SystemEntity>>() {
      @Override
      @NonNull
      public List<SystemEntity> call() throws Exception {
        // The same bound statement runs again on every emission, and the currentUserId argument
        // never changes for this Flow.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run. A missing column throws here
          // instead of letting the loop read the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
          final int _cursorIndexOfSeqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "seqNo");
          final int _cursorIndexOfTargetNo = CursorUtil.getColumnIndexOrThrow(_cursor, "targetNo");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          // Sized to the row count so the list never has to grow. Zero rows produce an empty list,
          // not null.
          final List<SystemEntity> _result = new ArrayList<SystemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SystemEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getLong(_cursorIndexOfCurrentUserId);
            }
            final String _tmpIntro;
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            }
            final Long _tmpSendTime;
            if (_cursor.isNull(_cursorIndexOfSendTime)) {
              _tmpSendTime = null;
            } else {
              _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            }
            final Long _tmpSeqNo;
            if (_cursor.isNull(_cursorIndexOfSeqNo)) {
              _tmpSeqNo = null;
            } else {
              _tmpSeqNo = _cursor.getLong(_cursorIndexOfSeqNo);
            }
            final String _tmpTargetNo;
            if (_cursor.isNull(_cursorIndexOfTargetNo)) {
              _tmpTargetNo = null;
            } else {
              _tmpTargetNo = _cursor.getString(_cursorIndexOfTargetNo);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Boolean _tmpIsRead;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsRead)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            }
            // Any nonzero stored value reads as true: 2 becomes true, 0 becomes false and NULL
            // stays null.
            _tmpIsRead = _tmp == null ? null : _tmp != 0;
            final String _tmpCoverUrl;
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _tmpCoverUrl = null;
            } else {
              _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
            }
            // The arguments follow the entity's constructor order, which matches the order of the
            // INSERT column list.
            _item = new SystemEntity(_tmpId,_tmpCurrentUserId,_tmpIntro,_tmpSendTime,_tmpSeqNo,_tmpTargetNo,_tmpStatus,_tmpTitle,_tmpType,_tmpIsRead,_tmpCoverUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally releases it even when a column read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to the pool only when this Callable is collected, because every
        // re-emission reuses the statement.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, so no type converter class has to be supplied for this DAO.
    return Collections.emptyList();
  }
}
