/*
 * Provides the app's single Room database, with one file per server ID read from MMKV, plus
 * helpers to check, use and close it. getInstance builds the database once and stores it in
 * INSTANCE. safeExecute runs DAO work only while the isClosed flag is false and Room reports the
 * database open. closeAllDatabases sets the flag, closes the database and clears INSTANCE, so a
 * later getInstance builds a new one. Schema version 3 is reached from older files through two
 * migrations.
 */
package com.welsalix.data.vas.room.helper

import android.content.Context
import android.util.Log

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.room.Converters
import com.welsalix.data.vas.room.dao.DynamicGroupChatDao
import com.welsalix.data.vas.room.dao.DynamicPrivateChatDao
import com.welsalix.data.vas.room.dao.GroupListDao
import com.welsalix.data.vas.room.dao.GroupMembersDao
import com.welsalix.data.vas.room.dao.MessageNumDao
import com.welsalix.data.vas.room.dao.SessionDao
import com.welsalix.data.vas.room.dao.SystemDao
import com.welsalix.data.vas.room.dao.UserDao
import com.welsalix.data.vas.room.entity.GroupEntity
import com.welsalix.data.vas.room.entity.GroupListEntity
import com.welsalix.data.vas.room.entity.GroupMembersEntity
import com.welsalix.data.vas.room.entity.MessageNumEntity
import com.welsalix.data.vas.room.entity.PrivateChatEntity
import com.welsalix.data.vas.room.entity.SessionEntity
import com.welsalix.data.vas.room.entity.SystemEntity
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.MMKVUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Room creates tables for these eight entities; raising version requires a Migration covering each
 * older version still installed.
 */
@Database(
    entities = [
        UserEntity::class,
        SessionEntity::class,
        SystemEntity::class,
        GroupEntity::class,
        GroupMembersEntity::class,
        PrivateChatEntity::class,
        MessageNumEntity::class,
        GroupListEntity::class
    ],
    version = 3,
    exportSchema = false
)
/**
 * Converters handles field types Room cannot store directly in any of the entities above.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    abstract fun sessionDao(): SessionDao

    abstract fun systemDao(): SystemDao

    abstract fun groupListDao(): GroupListDao

    abstract fun groupMembersDao(): GroupMembersDao

    abstract fun dynamicGroupChatDao(): DynamicGroupChatDao

    abstract fun dynamicPrivateChatDao(): DynamicPrivateChatDao

    abstract fun messageNumDao(): MessageNumDao

    companion object {
        /**
         * Volatile so a thread reading INSTANCE outside the lock sees the value written inside
         * synchronized.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Set true while closing so safeExecute refuses work even before INSTANCE is cleared.
         */
        @Volatile
        private var isClosed = false

        // 数据库迁移
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            // Empty but needed: without a 1→2 step Room has no path from version 1 to 3 and fails
            // to open such files.
            override fun migrate(database: SupportSQLiteDatabase) {
                // 版本1到版本2无结构变更
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // A failed ALTER is only logged, so the upgrade to version 3 still completes.
                try {
                    // 添加 atUserIds 字段到 session 表
                    database.execSQL("ALTER TABLE session ADD COLUMN atUserIds TEXT")
                } catch (e: Exception) {
                    // 如果字段已存在，忽略错误
                    Log.w("AppDatabase", "Column atUserIds may already exist: ${e.message}")
                }
            }
        }

        // 数据库回调
        class DatabaseCallback(
            private val scope: CoroutineScope
        ) : RoomDatabase.Callback() {
            /**
             * Runs only when the database file is first created, not on later opens.
             */
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                // If INSTANCE is still null here, the default-data step and the log are skipped.
                INSTANCE?.let { database ->
                    scope.launch {
                        initDefaultData(database)
                        val port = MMKVUtils.getString(AppConfig.BASE_HOST_SERVICE_ID)
                        ExtUtils.logE("serverID---" + port + "----db.path-----" + db.path)
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
            }
        }

        // 初始化默认数据（目前不插入任何数据）
        private suspend fun initDefaultData(database: AppDatabase) {
        }

        /**
         * Each server ID gets its own file, e.g. ID "7" opens "im_xianmixin_database_7".
         */
        fun getInstance(context: Context, scope: CoroutineScope): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                val port = MMKVUtils.getString(AppConfig.BASE_HOST_SERVICE_ID)
                ExtUtils.logE("serverID------------$port")
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "im_xianmixin_database_${port}"
                )
                    .addCallback(DatabaseCallback(scope))
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                    .build()
                INSTANCE = instance
                // Cleared so isDatabaseAvailable and safeExecute work again after an earlier
                // closeAllDatabases.
                isClosed = false
                instance
            }
        }

        // 检查数据库是否可用
        fun isDatabaseAvailable(): Boolean {
            // Both checks are needed: the flag covers a close in progress, isOpen covers a
            // database closed elsewhere.
            return !isClosed && INSTANCE?.isOpen == true
        }

        // 安全执行数据库操作的方法
        fun <T> safeExecute(action: AppDatabase.() -> T): T? {
            // A null result means closed, failed, or an action that returned null; callers cannot
            // tell these apart.
            return if (isDatabaseAvailable()) {
                try {
                    INSTANCE?.action()
                } catch (e: Exception) {
                    Log.e("AppDatabase", "数据库操作失败", e)
                    null
                }
            } else {
                Log.w("AppDatabase", "数据库已关闭，无法执行操作")
                null
            }
        }

        // 关闭数据库
        fun closeAllDatabases() {
            synchronized(this) {
                // A database that is already not open is left in INSTANCE and the flag stays
                // unchanged.
                INSTANCE?.let {
                    if (it.isOpen) {
                        try {
                            isClosed = true // 1. 先设置标志位，阻止其他操作
                            it.close()
                            // Clearing INSTANCE makes the next getInstance build a new database,
                            // reading the server ID again.
                            INSTANCE = null
                            Log.d("AppDatabase", "数据库已成功关闭")
                        } catch (e: Exception) {
                            Log.e("AppDatabase", "关闭数据库失败", e)
                        }
                    }
                }
            }
        }
    }
}
