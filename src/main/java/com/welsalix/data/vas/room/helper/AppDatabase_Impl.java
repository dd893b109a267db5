/*
 * Implements AppDatabase. It builds the SQLite open helper for schema version 3, creates, drops
 * and validates eight tables, and hands out one lazily built DAO per interface. When the file is
 * first created, createAllTables writes every table plus the identity hash. On each open,
 * onValidateSchema compares the live schema with the expected one table by table and rejects the
 * first mismatch. onOpen records the database and prepares the invalidation tracker, which
 * createInvalidationTracker sets up with the same eight table names so DAO Flows run again after
 * writes.
 */
package com.welsalix.data.vas.room.helper;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.welsalix.data.vas.room.dao.DynamicGroupChatDao;
import com.welsalix.data.vas.room.dao.DynamicGroupChatDao_Impl;
import com.welsalix.data.vas.room.dao.DynamicPrivateChatDao;
import com.welsalix.data.vas.room.dao.DynamicPrivateChatDao_Impl;
import com.welsalix.data.vas.room.dao.GroupListDao;
import com.welsalix.data.vas.room.dao.GroupListDao_Impl;
import com.welsalix.data.vas.room.dao.GroupMembersDao;
import com.welsalix.data.vas.room.dao.GroupMembersDao_Impl;
import com.welsalix.data.vas.room.dao.MessageNumDao;
import com.welsalix.data.vas.room.dao.MessageNumDao_Impl;
import com.welsalix.data.vas.room.dao.SessionDao;
import com.welsalix.data.vas.room.dao.SessionDao_Impl;
import com.welsalix.data.vas.room.dao.SystemDao;
import com.welsalix.data.vas.room.dao.SystemDao_Impl;
import com.welsalix.data.vas.room.dao.UserDao;
import com.welsalix.data.vas.room.dao.UserDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set once by its accessor. volatile lets the unlocked first
  // read in the accessor see an instance that another thread has fully constructed.
  private volatile UserDao _userDao;

  private volatile SessionDao _sessionDao;

  private volatile SystemDao _systemDao;

  private volatile GroupListDao _groupListDao;

  private volatile GroupMembersDao _groupMembersDao;

  private volatile DynamicGroupChatDao _dynamicGroupChatDao;

  private volatile DynamicPrivateChatDao _dynamicPrivateChatDao;

  // Like the other DAO fields, this one is only ever written inside the synchronized block of its
  // accessor.
  private volatile MessageNumDao _messageNumDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(3) sets the schema version that RoomOpenHelper compares with the version stored in
    // the file to choose between create, migrate or a plain open. The first string after the
    // delegate is the same hash that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `currentUserId` INTEGER, `deleted` INTEGER, `headImage` TEXT, `isDnd` INTEGER, `isInBlacklist` INTEGER, `isManualApprove` INTEGER NOT NULL, `nickName` TEXT, `pinyin` TEXT, `online` INTEGER, `onlineApp` INTEGER, `onlineWeb` INTEGER, `remarkNickName` TEXT, `showNickName` TEXT, `onlineStatus` INTEGER, PRIMARY KEY(`id`))");
        // The session id is INTEGER PRIMARY KEY AUTOINCREMENT, an alias of the rowid, so SQLite
        // never reuses an id even after rows are deleted. Apart from id, only targetId, isDnd and
        // isMute reject NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `currentUserId` INTEGER, `targetId` TEXT NOT NULL, `isGroup` INTEGER, `isSystem` INTEGER, `lastMessageTime` INTEGER, `lastMessage` TEXT, `lastMessageUserId` TEXT, `sendNickName` TEXT, `lastTimeTip` INTEGER, `unreadCount` INTEGER, `top` INTEGER, `deleted` INTEGER, `stored` INTEGER, `isDnd` INTEGER NOT NULL, `isMute` INTEGER NOT NULL, `sessionTitle` TEXT, `headImage` TEXT, `headImageThumb` TEXT, `atUserIds` TEXT)");
        // Under INSERT OR REPLACE, a second row with the same (currentUserId, targetId) pair
        // deletes the old row. With a null id, the new row then gets a fresh AUTOINCREMENT id
        // instead of the old one.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_currentUserId_targetId` ON `session` (`currentUserId`, `targetId`)");
        // system is keyed by targetNo, not by id. id must be non-null but may repeat, while two
        // messages with the same targetNo cannot both exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS `system` (`id` INTEGER NOT NULL, `currentUserId` INTEGER, `intro` TEXT, `sendTime` INTEGER, `seqNo` INTEGER, `targetNo` TEXT NOT NULL, `status` INTEGER, `title` TEXT, `type` TEXT, `isRead` INTEGER, `coverUrl` TEXT, PRIMARY KEY(`targetNo`))");
        // groups_chat_ is keyed by a supplied integer id, and every other column is nullable. All
        // 43 columns are declared again in onValidateSchema and must stay in step with this
        // statement.
        db.execSQL("CREATE TABLE IF NOT EXISTS `groups_chat_` (`id` INTEGER NOT NULL, `groupId` INTEGER, `name` TEXT, `ownerId` INTEGER, `headImage` TEXT, `headImageThumb` TEXT, `notice` TEXT, `remarkNickName` TEXT, `showNickName` TEXT, `showGroupName` TEXT, `remarkGroupName` TEXT, `sendId` INTEGER, `sendNickName` TEXT, `sendTime` INTEGER, `isMuted` INTEGER, `dissolve` INTEGER, `quit` INTEGER, `isBanned` INTEGER, `reason` TEXT, `isDnd` INTEGER, `isRead` INTEGER, `selfSend` INTEGER, `status` INTEGER, `topMessage` TEXT, `content` TEXT, `type` TEXT, `receipt` INTEGER, `receiptOk` INTEGER, `readedCount` INTEGER, `atUserIds` TEXT, `quoteMessage` TEXT, `quoteMessageId` INTEGER, `isQuoteMessageDeleted` INTEGER, `isDeleted` INTEGER, `isRecall` INTEGER, `createdBy` TEXT, `createdTime` TEXT, `inviteAudit` INTEGER, `isAllowAddFriend` INTEGER, `switchInvite` INTEGER, `tipsInfoSwitch` INTEGER, `updatedBy` TEXT, `updatedTime` TEXT, PRIMARY KEY(`id`))");
        // group_members uses a TEXT id as its primary key. The only other table keyed by a string
        // is system.
        db.execSQL("CREATE TABLE IF NOT EXISTS `group_members` (`headImage` TEXT, `isManager` INTEGER, `isOwner` INTEGER, `isMuted` INTEGER, `online` INTEGER, `quit` INTEGER, `remarkGroupName` TEXT, `remarkNickName` TEXT, `showGroupName` TEXT, `showNickName` TEXT, `userId` INTEGER, `groupId` INTEGER, `targetId` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // In private_chats, every column from id through sendTime is NOT NULL, so SQLite aborts an
        // insert with any of them null. The remaining columns accept NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `private_chats` (`id` INTEGER NOT NULL, `targetId` TEXT NOT NULL, `sendId` INTEGER NOT NULL, `recvId` INTEGER NOT NULL, `content` TEXT NOT NULL, `type` TEXT NOT NULL, `status` INTEGER NOT NULL, `sendTime` INTEGER NOT NULL, `isRead` INTEGER, `selfSend` INTEGER, `isDeleted` INTEGER, `isRecall` INTEGER, `unreadCount` INTEGER, `quoteMessage` TEXT, `quoteMessageId` INTEGER, `isQuoteMessageDeleted` INTEGER, PRIMARY KEY(`id`))");
        // userId is the whole key of message_num, so each user has at most one row, holding three
        // non-null INTEGER values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_num` (`userId` INTEGER NOT NULL, `privateMinId` INTEGER NOT NULL, `groupMinId` INTEGER NOT NULL, `systemMinId` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // Here currentUserId is declared TEXT, unlike the INTEGER column of the same name in
        // users, session and system. The validation below also expects TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `groups_chat_list` (`createdBy` TEXT, `createdTime` TEXT, `dissolve` INTEGER, `headImage` TEXT, `headImageThumb` TEXT, `id` INTEGER NOT NULL, `inviteAudit` INTEGER, `isAllowAddFriend` INTEGER, `isBanned` INTEGER, `isDnd` INTEGER, `isMuted` INTEGER, `targetId` TEXT, `name` TEXT, `notice` TEXT, `ownerId` INTEGER, `quit` INTEGER, `reason` TEXT, `remarkGroupName` TEXT, `remarkNickName` TEXT, `showGroupName` TEXT, `showNickName` TEXT, `switchInvite` INTEGER, `tipsInfoSwitch` INTEGER, `topMessage` TEXT, `updatedBy` TEXT, `currentUserId` TEXT, `updatedTime` TEXT, PRIMARY KEY(`id`))");
        // Room's bookkeeping table is created together with the entity tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id lets OR REPLACE overwrite the single hash row instead of adding
        // another. On later opens RoomOpenHelper reads this row back and compares it with the hash
        // it was given.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e9685b43c94395e324e80632b6877ed7')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops every entity table but leaves room_master_table. RoomOpenHelper follows this with
        // createAllTables, which rebuilds the tables and rewrites the hash.
        db.execSQL("DROP TABLE IF EXISTS `users`");
        db.execSQL("DROP TABLE IF EXISTS `session`");
        db.execSQL("DROP TABLE IF EXISTS `system`");
        db.execSQL("DROP TABLE IF EXISTS `groups_chat_`");
        db.execSQL("DROP TABLE IF EXISTS `group_members`");
        db.execSQL("DROP TABLE IF EXISTS `private_chats`");
        db.execSQL("DROP TABLE IF EXISTS `message_num`");
        db.execSQL("DROP TABLE IF EXISTS `groups_chat_list`");
        // The callback list is copied into a local once, and a null list skips the notification
        // loop.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks hear of the lost data after the tables are gone and before they are
            // created again.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only for a file that was just created, after createAllTables, so callbacks see
        // empty tables of the current schema.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the opened database on RoomDatabase before anything else runs, so later
        // open-state checks and DAO statements see this connection.
        mDatabase = db;
        // Prepares invalidation tracking on this connection. DAO Flows such as SystemDao's rely on
        // it to learn that a table was written.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // User callbacks run last, once tracking is ready.
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step. DBUtil removes FTS content-sync triggers so that they do
        // not fire while migrations change tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Every table is checked the same way: the expected columns, foreign keys and indices are
        // built into a TableInfo and compared with TableInfo.read on the live file. The Column
        // arguments are name, type affinity, notNull, primary key position (0 when outside the
        // key) and default value, and each map's capacity equals that table's column count.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(15);
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("currentUserId", new TableInfo.Column("currentUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("headImage", new TableInfo.Column("headImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("isDnd", new TableInfo.Column("isDnd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("isInBlacklist", new TableInfo.Column("isInBlacklist", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected NOT NULL to match createAllTables. Changing this entity field to nullable would
        // change the expectation, and an existing file would then fail validation.
        _columnsUsers.put("isManualApprove", new TableInfo.Column("isManualApprove", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("online", new TableInfo.Column("online", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("onlineApp", new TableInfo.Column("onlineApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("onlineWeb", new TableInfo.Column("onlineWeb", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("remarkNickName", new TableInfo.Column("remarkNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("showNickName", new TableInfo.Column("showNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("onlineStatus", new TableInfo.Column("onlineStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for users, so both expected sets stay empty and
        // the live table must have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(db, "users");
        // On a mismatch the method returns at once with the entity class and both descriptions,
        // and RoomOpenHelper refuses to open the database. Tables later in this method are not
        // checked at all.
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.welsalix.data.vas.room.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // The session table has 20 expected columns and one unique index.
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(20);
        // Expected nullable with key position 1, because an INTEGER PRIMARY KEY AUTOINCREMENT
        // declared without NOT NULL reads back that way.
        _columnsSession.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("currentUserId", new TableInfo.Column("currentUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("targetId", new TableInfo.Column("targetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("isGroup", new TableInfo.Column("isGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("isSystem", new TableInfo.Column("isSystem", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("lastMessageTime", new TableInfo.Column("lastMessageTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("lastMessageUserId", new TableInfo.Column("lastMessageUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("sendNickName", new TableInfo.Column("sendNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("lastTimeTip", new TableInfo.Column("lastTimeTip", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("top", new TableInfo.Column("top", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("stored", new TableInfo.Column("stored", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isDnd and isMute are the only NOT NULL flags in session, coming from the entity's
        // non-null Boolean fields.
        _columnsSession.put("isDnd", new TableInfo.Column("isDnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("isMute", new TableInfo.Column("isMute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("sessionTitle", new TableInfo.Column("sessionTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("headImage", new TableInfo.Column("headImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("headImageThumb", new TableInfo.Column("headImageThumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("atUserIds", new TableInfo.Column("atUserIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(1);
        // Repeats the index name, its uniqueness and its column order from createAllTables.
        // Renaming it or reordering its columns on only one side makes validation fail.
        _indicesSession.add(new TableInfo.Index("index_session_currentUserId_targetId", true, Arrays.asList("currentUserId", "targetId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSession = new TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession);
        final TableInfo _existingSession = TableInfo.read(db, "session");
        if (!_infoSession.equals(_existingSession)) {
          return new RoomOpenHelper.ValidationResult(false, "session(com.welsalix.data.vas.room.entity.SessionEntity).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        // The system table has 11 expected columns and no index.
        final HashMap<String, TableInfo.Column> _columnsSystem = new HashMap<String, TableInfo.Column>(11);
        // id is NOT NULL but has key position 0, while targetNo below has position 1, so the key
        // is targetNo alone.
        _columnsSystem.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystem.put("currentUserId", new TableInfo.Column("currentUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystem.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystem.put("sendTime", new TableInfo.Column("sendTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystem.put("seqNo", new TableInfo.Column("seqNo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystem.put("targetNo", new TableInfo.Column("targetNo", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystem.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystem.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystem.put("isRead", new TableInfo.Column("isRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystem.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSystem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSystem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSystem = new TableInfo("system", _columnsSystem, _foreignKeysSystem, _indicesSystem);
        final TableInfo _existingSystem = TableInfo.read(db, "system");
        if (!_infoSystem.equals(_existingSystem)) {
          return new RoomOpenHelper.ValidationResult(false, "system(com.welsalix.data.vas.room.entity.SystemEntity).\n"
                  + " Expected:\n" + _infoSystem + "\n"
                  + " Found:\n" + _existingSystem);
        }
        // The groups_chat_ check covers 43 columns, and every column except id is expected
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsGroupsChat = new HashMap<String, TableInfo.Column>(43);
        _columnsGroupsChat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("headImage", new TableInfo.Column("headImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("headImageThumb", new TableInfo.Column("headImageThumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("notice", new TableInfo.Column("notice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("remarkNickName", new TableInfo.Column("remarkNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("showNickName", new TableInfo.Column("showNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("showGroupName", new TableInfo.Column("showGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("remarkGroupName", new TableInfo.Column("remarkGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("sendId", new TableInfo.Column("sendId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("sendNickName", new TableInfo.Column("sendNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("sendTime", new TableInfo.Column("sendTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("isMuted", new TableInfo.Column("isMuted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("dissolve", new TableInfo.Column("dissolve", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("quit", new TableInfo.Column("quit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("isBanned", new TableInfo.Column("isBanned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("isDnd", new TableInfo.Column("isDnd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("isRead", new TableInfo.Column("isRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("selfSend", new TableInfo.Column("selfSend", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("topMessage", new TableInfo.Column("topMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("receipt", new TableInfo.Column("receipt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("receiptOk", new TableInfo.Column("receiptOk", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("readedCount", new TableInfo.Column("readedCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("atUserIds", new TableInfo.Column("atUserIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("quoteMessage", new TableInfo.Column("quoteMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("quoteMessageId", new TableInfo.Column("quoteMessageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("isQuoteMessageDeleted", new TableInfo.Column("isQuoteMessageDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("isRecall", new TableInfo.Column("isRecall", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("inviteAudit", new TableInfo.Column("inviteAudit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("isAllowAddFriend", new TableInfo.Column("isAllowAddFriend", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("switchInvite", new TableInfo.Column("switchInvite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("tipsInfoSwitch", new TableInfo.Column("tipsInfoSwitch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChat.put("updatedTime", new TableInfo.Column("updatedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupsChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupsChat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupsChat = new TableInfo("groups_chat_", _columnsGroupsChat, _foreignKeysGroupsChat, _indicesGroupsChat);
        final TableInfo _existingGroupsChat = TableInfo.read(db, "groups_chat_");
        if (!_infoGroupsChat.equals(_existingGroupsChat)) {
          return new RoomOpenHelper.ValidationResult(false, "groups_chat_(com.welsalix.data.vas.room.entity.GroupEntity).\n"
                  + " Expected:\n" + _infoGroupsChat + "\n"
                  + " Found:\n" + _existingGroupsChat);
        }
        // group_members is checked for 14 columns.
        final HashMap<String, TableInfo.Column> _columnsGroupMembers = new HashMap<String, TableInfo.Column>(14);
        _columnsGroupMembers.put("headImage", new TableInfo.Column("headImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMembers.put("isManager", new TableInfo.Column("isManager", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMembers.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMembers.put("isMuted", new TableInfo.Column("isMuted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMembers.put("online", new TableInfo.Column("online", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMembers.put("quit", new TableInfo.Column("quit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMembers.put("remarkGroupName", new TableInfo.Column("remarkGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMembers.put("remarkNickName", new TableInfo.Column("remarkNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMembers.put("showGroupName", new TableInfo.Column("showGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMembers.put("showNickName", new TableInfo.Column("showNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMembers.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMembers.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMembers.put("targetId", new TableInfo.Column("targetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The TEXT id is the key. userId, groupId and every other column in group_members may be
        // NULL.
        _columnsGroupMembers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupMembers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupMembers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupMembers = new TableInfo("group_members", _columnsGroupMembers, _foreignKeysGroupMembers, _indicesGroupMembers);
        final TableInfo _existingGroupMembers = TableInfo.read(db, "group_members");
        if (!_infoGroupMembers.equals(_existingGroupMembers)) {
          return new RoomOpenHelper.ValidationResult(false, "group_members(com.welsalix.data.vas.room.entity.GroupMembersEntity).\n"
                  + " Expected:\n" + _infoGroupMembers + "\n"
                  + " Found:\n" + _existingGroupMembers);
        }
        // private_chats is checked for 16 columns.
        final HashMap<String, TableInfo.Column> _columnsPrivateChats = new HashMap<String, TableInfo.Column>(16);
        // The first eight columns are expected NOT NULL, mirroring createAllTables. Making any
        // matching entity field nullable changes the expectation and breaks validation for files
        // that already exist.
        _columnsPrivateChats.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateChats.put("targetId", new TableInfo.Column("targetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateChats.put("sendId", new TableInfo.Column("sendId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateChats.put("recvId", new TableInfo.Column("recvId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateChats.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateChats.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateChats.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateChats.put("sendTime", new TableInfo.Column("sendTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateChats.put("isRead", new TableInfo.Column("isRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateChats.put("selfSend", new TableInfo.Column("selfSend", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateChats.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateChats.put("isRecall", new TableInfo.Column("isRecall", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateChats.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateChats.put("quoteMessage", new TableInfo.Column("quoteMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateChats.put("quoteMessageId", new TableInfo.Column("quoteMessageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateChats.put("isQuoteMessageDeleted", new TableInfo.Column("isQuoteMessageDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrivateChats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrivateChats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrivateChats = new TableInfo("private_chats", _columnsPrivateChats, _foreignKeysPrivateChats, _indicesPrivateChats);
        final TableInfo _existingPrivateChats = TableInfo.read(db, "private_chats");
        if (!_infoPrivateChats.equals(_existingPrivateChats)) {
          return new RoomOpenHelper.ValidationResult(false, "private_chats(com.welsalix.data.vas.room.entity.PrivateChatEntity).\n"
                  + " Expected:\n" + _infoPrivateChats + "\n"
                  + " Found:\n" + _existingPrivateChats);
        }
        // message_num has four columns, all expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMessageNum = new HashMap<String, TableInfo.Column>(4);
        // userId forms the whole key.
        _columnsMessageNum.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageNum.put("privateMinId", new TableInfo.Column("privateMinId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageNum.put("groupMinId", new TableInfo.Column("groupMinId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageNum.put("systemMinId", new TableInfo.Column("systemMinId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageNum = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageNum = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageNum = new TableInfo("message_num", _columnsMessageNum, _foreignKeysMessageNum, _indicesMessageNum);
        final TableInfo _existingMessageNum = TableInfo.read(db, "message_num");
        if (!_infoMessageNum.equals(_existingMessageNum)) {
          return new RoomOpenHelper.ValidationResult(false, "message_num(com.welsalix.data.vas.room.entity.MessageNumEntity).\n"
                  + " Expected:\n" + _infoMessageNum + "\n"
                  + " Found:\n" + _existingMessageNum);
        }
        // groups_chat_list is checked for 27 columns.
        final HashMap<String, TableInfo.Column> _columnsGroupsChatList = new HashMap<String, TableInfo.Column>(27);
        _columnsGroupsChatList.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("dissolve", new TableInfo.Column("dissolve", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("headImage", new TableInfo.Column("headImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("headImageThumb", new TableInfo.Column("headImageThumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("inviteAudit", new TableInfo.Column("inviteAudit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("isAllowAddFriend", new TableInfo.Column("isAllowAddFriend", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("isBanned", new TableInfo.Column("isBanned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("isDnd", new TableInfo.Column("isDnd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("isMuted", new TableInfo.Column("isMuted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("targetId", new TableInfo.Column("targetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("notice", new TableInfo.Column("notice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("quit", new TableInfo.Column("quit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("remarkGroupName", new TableInfo.Column("remarkGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("remarkNickName", new TableInfo.Column("remarkNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("showGroupName", new TableInfo.Column("showGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("showNickName", new TableInfo.Column("showNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("switchInvite", new TableInfo.Column("switchInvite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("tipsInfoSwitch", new TableInfo.Column("tipsInfoSwitch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("topMessage", new TableInfo.Column("topMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected as TEXT to match the declared column. Changing the entity field to a number
        // type changes this expectation, and files that already exist then fail validation unless
        // they are migrated.
        _columnsGroupsChatList.put("currentUserId", new TableInfo.Column("currentUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsChatList.put("updatedTime", new TableInfo.Column("updatedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupsChatList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupsChatList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupsChatList = new TableInfo("groups_chat_list", _columnsGroupsChatList, _foreignKeysGroupsChatList, _indicesGroupsChatList);
        final TableInfo _existingGroupsChatList = TableInfo.read(db, "groups_chat_list");
        if (!_infoGroupsChatList.equals(_existingGroupsChatList)) {
          return new RoomOpenHelper.ValidationResult(false, "groups_chat_list(com.welsalix.data.vas.room.entity.GroupListEntity).\n"
                  + " Expected:\n" + _infoGroupsChatList + "\n"
                  + " Found:\n" + _existingGroupsChatList);
        }
        // Reached only when all eight tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e9685b43c94395e324e80632b6877ed7", "4dfdea9a33848c19709816f15a45839a");
    // The helper is configured with the file name from the configuration and the RoomOpenHelper
    // callback, so create, upgrade, open and validation all go through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory carried in the configuration decides which SQLite implementation opens the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no shadow tables or views are mapped onto base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists every entity table, so a write to any of them invalidates its observers. A table left
    // out of this list would never notify its Flows.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","session","system","groups_chat_","group_members","private_chats","message_num","groups_chat_list");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because deleting every row and vacuuming block the caller.
    super.assertNotMainThread();
    // The writable handle is taken before the transaction so that the checkpoint and VACUUM in
    // finally can use it after the transaction ends.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight DELETE statements commit together, or none of them do.
      super.beginTransaction();
      // DELETE keeps the tables and indexes. session's AUTOINCREMENT counter stays in
      // sqlite_sequence, so new session ids continue above the old ones.
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `session`");
      _db.execSQL("DELETE FROM `system`");
      _db.execSQL("DELETE FROM `groups_chat_`");
      _db.execSQL("DELETE FROM `group_members`");
      _db.execSQL("DELETE FROM `private_chats`");
      _db.execSQL("DELETE FROM `message_num`");
      _db.execSQL("DELETE FROM `groups_chat_list`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if a DELETE failed. A FULL checkpoint copies the WAL contents into the main
      // file, and the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held an outer transaction,
      // endTransaction above closed only the nested one, so inTransaction stays true and the file
      // is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports. SystemDao
    // contributes an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionDao.class, SessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SystemDao.class, SystemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupListDao.class, GroupListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupMembersDao.class, GroupMembersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DynamicGroupChatDao.class, DynamicGroupChatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DynamicPrivateChatDao.class, DynamicPrivateChatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageNumDao.class, MessageNumDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set, so no auto-migration spec instance has to be supplied.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so no migration step is contributed from here.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public UserDao userDao() {
    // Double-checked locking: the unlocked read returns the cached DAO quickly, and on null the
    // lock on this database object serialises creation. For example, if two threads call userDao
    // at once and both see null, the first to take the lock builds UserDao_Impl, and the second
    // finds the field set and returns the same object.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so a thread that lost the race does not build a second
        // instance.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public SessionDao sessionDao() {
    // Same pattern as userDao, so every caller shares one SessionDao_Impl.
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  @Override
  public SystemDao systemDao() {
    // Every caller receives the one SystemDao_Impl, so its insertion adapter is shared by all of
    // them.
    if (_systemDao != null) {
      return _systemDao;
    } else {
      synchronized(this) {
        if(_systemDao == null) {
          _systemDao = new SystemDao_Impl(this);
        }
        return _systemDao;
      }
    }
  }

  @Override
  public GroupListDao groupListDao() {
    // The first call builds GroupListDao_Impl, and later calls skip the lock.
    if (_groupListDao != null) {
      return _groupListDao;
    } else {
      synchronized(this) {
        if(_groupListDao == null) {
          _groupListDao = new GroupListDao_Impl(this);
        }
        return _groupListDao;
      }
    }
  }

  @Override
  public GroupMembersDao groupMembersDao() {
    // Builds GroupMembersDao_Impl at most once, under the same lock as the other accessors.
    if (_groupMembersDao != null) {
      return _groupMembersDao;
    } else {
      synchronized(this) {
        if(_groupMembersDao == null) {
          _groupMembersDao = new GroupMembersDao_Impl(this);
        }
        return _groupMembersDao;
      }
    }
  }

  @Override
  public DynamicGroupChatDao dynamicGroupChatDao() {
    // The DynamicGroupChatDao instance is created lazily and then cached.
    if (_dynamicGroupChatDao != null) {
      return _dynamicGroupChatDao;
    } else {
      synchronized(this) {
        if(_dynamicGroupChatDao == null) {
          _dynamicGroupChatDao = new DynamicGroupChatDao_Impl(this);
        }
        return _dynamicGroupChatDao;
      }
    }
  }

  @Override
  public DynamicPrivateChatDao dynamicPrivateChatDao() {
    // The DynamicPrivateChatDao instance is created lazily and then cached.
    if (_dynamicPrivateChatDao != null) {
      return _dynamicPrivateChatDao;
    } else {
      synchronized(this) {
        if(_dynamicPrivateChatDao == null) {
          _dynamicPrivateChatDao = new DynamicPrivateChatDao_Impl(this);
        }
        return _dynamicPrivateChatDao;
      }
    }
  }

  @Override
  public MessageNumDao messageNumDao() {
    // This accessor follows the same check, lock and re-check sequence as the others.
    if (_messageNumDao != null) {
      return _messageNumDao;
    } else {
      synchronized(this) {
        if(_messageNumDao == null) {
          // Built with this database, so it uses the same open helper and invalidation tracker as
          // every other DAO.
          _messageNumDao = new MessageNumDao_Impl(this);
        }
        return _messageNumDao;
      }
    }
  }
}
