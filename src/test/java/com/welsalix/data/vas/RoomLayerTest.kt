/*
 * Tests AppDatabase through its DAOs, DAO wrappers and repositories, starting each test from a
 * deleted database file and closing all instances afterwards. Work runs on Dispatchers.IO through
 * io. tableExists queries sqlite_master directly, so tests can check that a per-chat table appears
 * only once its first message is written. The migration test edits the closed file with plain
 * SQLiteDatabase before opening it again through the app's class.
 */
package com.welsalix.data.vas

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.welsalix.data.vas.room.entity.GroupEntity
import com.welsalix.data.vas.room.entity.PrivateChatEntity
import com.welsalix.data.vas.room.entity.SessionEntity
import com.welsalix.data.vas.room.helper.AppDatabase
import com.welsalix.data.vas.room.helper.DynamicGroupChatDaoWrapper
import com.welsalix.data.vas.room.helper.DynamicPrivateChatDaoWrapper
import com.welsalix.data.vas.room.helper.GroupChatTableManager
import com.welsalix.data.vas.room.helper.PrivateChatTableManager
import com.welsalix.data.vas.room.helper.RoomTableCreator
import com.welsalix.data.vas.room.repository.GroupChatRepository
import com.welsalix.data.vas.room.repository.PrivateChatRepository
import com.welsalix.data.vas.utlis.MMKVUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Room layer: sessions, the per-chat message tables and the schema migration, through the app's own classes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomLayerTest {
    /**
     * A getter, so each use returns the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val dbName = "im_xianmixin_database_" // no service id stored yet
    private lateinit var db: AppDatabase

    // Room refuses the main thread, which is the test's thread under Robolectric.
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Each call goes through getInstance with a new IO scope; the migration test relies on this to
     * open the same file again after closeAllDatabases.
     */
    private fun open(): AppDatabase = AppDatabase.getInstance(app, CoroutineScope(Dispatchers.IO))

    @Before
    fun setUp() {
        MMKVUtils.init(app)
        // MMKVUtils is initialised before the database opens, and the file is deleted so that each
        // test starts with empty tables.
        app.deleteDatabase(dbName)
        db = open()
    }

    @After
    fun tearDown() = AppDatabase.closeAllDatabases()

    private fun tableExists(name: String) = io {
        // Matches any sqlite_master entry with that name; use closes the cursor.
        db.openHelper.readableDatabase.query("SELECT 1 FROM sqlite_master WHERE name = ?", arrayOf(name)).use { it.count > 0 }
    }

    @Test
    fun sessionsAreListedNewestFirstWithTheirUnreadCounts() = io {
        val dao = db.sessionDao()
        // Account 7 gets two sessions and account 8 one, so the queries below must filter by
        // account; the DAO takes the account id as a string.
        dao.insertOrReplace(SessionEntity(currentUserId = 7, targetId = "private_9_7", isGroup = false, lastMessageTime = 100, unreadCount = 2))
        dao.insertOrReplace(SessionEntity(currentUserId = 7, targetId = "group_42", isGroup = true, lastMessageTime = 300, unreadCount = 0))
        dao.insertOrReplace(SessionEntity(currentUserId = 8, targetId = "private_7_8", lastMessageTime = 500, unreadCount = 5))
        // Raises group_42's unread count from 0 to 1, so account 7's total is 2 + 1 = 3; account
        // 8's 5 is not counted.
        dao.incrementUnreadCount("7", "group_42")

        // Newest first: group_42 at time 300 comes before private_9_7 at time 100.
        assertEquals(listOf("group_42", "private_9_7"), dao.getAllActiveSessions("7").map { it.targetId })
        assertEquals(3, dao.getTotalUnreadCount("7"))
        // one row per account and chat: a second insert replaces the first
        dao.insertOrReplace(SessionEntity(currentUserId = 7, targetId = "private_9_7", lastMessageTime = 400, unreadCount = 4))
        // The replacing row, at time 400, now comes first, and no second private_9_7 row is
        // listed.
        assertEquals(listOf("private_9_7", "group_42"), dao.getAllActiveSessions("7").map { it.targetId })
        dao.clearUnreadCount("7", "private_9_7")
        // Only the unread count is reset; the session itself is still found by its id.
        assertEquals(0, dao.getSessionById("7", "private_9_7")!!.unreadCount)
        // After this call, group_42 no longer appears among the active sessions.
        dao.deleteSessionLogic("7", "group_42")
        assertEquals(listOf("private_9_7"), dao.getAllActiveSessions("7").map { it.targetId })
    }

    @Test
    fun privateAndGroupTablesAreCreatedOnTheFirstMessageAndReadBack() = io {
        // Each repository is built from a DAO, a table manager and a wrapper, the same chain for
        // private and group chats.
        val privateRepo = PrivateChatRepository(DynamicPrivateChatDaoWrapper(db.dynamicPrivateChatDao(), PrivateChatTableManager(db)))
        val groupWrapper = DynamicGroupChatDaoWrapper(db.dynamicGroupChatDao(), GroupChatTableManager(db))
        val groupRepo = GroupChatRepository(groupWrapper)
        // No table exists for the chat before its first insert.
        assertFalse(tableExists(RoomTableCreator.generatePrivateChatTableName("private_9_7")))

        (1L..3L).forEach { privateRepo.insertPrivateChat("private_9_7", PrivateChatEntity(it, "private_9_7", 9, 7, "hi $it", "0", 0, 1000 + it, isRead = false)) }
        // The test expects key private_9_7 to use the table private_chats_9_7.
        assertTrue(tableExists("private_chats_9_7"))
        // Messages read back in the order they were inserted, which here is also id and time order
        // (1001 to 1003).
        assertEquals(listOf("hi 1", "hi 2", "hi 3"), privateRepo.getChatsBetweenUsers("private_9_7").map { it.content })
        // All three messages were inserted with isRead = false.
        assertEquals(3, privateRepo.getUnreadCount("private_9_7"))

        (1L..5L).forEach { groupRepo.insertOrReplaceGroup(GroupEntity(it, groupId = 42, sendId = 9, content = "m$it", type = "0", isRead = false)) }
        assertTrue(tableExists(RoomTableCreator.generateGroupChatTableName("42")))
        // "group_42" and "42" name the same table
        assertEquals(5, groupRepo.getGroups("group_42").size)
        // The expected ids 3 and 4 are the third and fourth of the five rows in ascending id
        // order.
        assertEquals(listOf(3L, 4L), groupWrapper.getPagedGroupChats("42", 2, 2).map { it.id })
        assertEquals(5, groupWrapper.getUnreadCount("42"))
        // Marks the group's messages as read for user 7, which takes the unread count from 5 to 0.
        groupRepo.updateGroupChatReaded("42", "7")
        assertEquals(0, groupWrapper.getUnreadCount("42"))
        // Of the contents m1 to m5, only m2 contains "2".
        assertEquals(listOf("m2"), groupRepo.searchChats("42", "2", 0).map { it.content })
    }

    @Test
    fun aRecallMarksTheMessageAndClearsQuotesOfIt() = io {
        val privateRepo = PrivateChatRepository(DynamicPrivateChatDaoWrapper(db.dynamicPrivateChatDao(), PrivateChatTableManager(db)))
        privateRepo.insertPrivateChat("private_9_7", PrivateChatEntity(1, "private_9_7", 9, 7, "first", "0", 0, 1))
        // Message 2 quotes message 1 through quoteMessageId 1.
        privateRepo.insertPrivateChat("private_9_7", PrivateChatEntity(2, "private_9_7", 7, 9, "re", "0", 0, 2, quoteMessage = "{\"id\":1}", quoteMessageId = 1))
        // The recall takes the message id as a string.
        privateRepo.recallPrivateChatById("private_9_7", "1")
        assertEquals(true, privateRepo.getPrivateChatById("private_9_7", "1")!!.isRecall)
        // After the recall, the quoting message is expected to hold the text "null" as its quote,
        // not an SQL NULL.
        assertEquals("null", privateRepo.getPrivateChatById("private_9_7", "2")!!.quoteMessage)

        val groupWrapper = DynamicGroupChatDaoWrapper(db.dynamicGroupChatDao(), GroupChatTableManager(db))
        GroupChatRepository(groupWrapper).insertOrReplaceGroup(GroupEntity(5, groupId = 42, content = "x", type = "0"))
        // The group recall is called on the wrapper with the plain group id 42.
        groupWrapper.recallGroupChatById("42", "5")
        assertEquals(true, groupWrapper.getGroupById("42", "5")!!.isRecall)
    }

    @Test
    fun migratingFromVersion2KeepsTheSessions() {
        io { db.sessionDao().insertOrReplace(SessionEntity(currentUserId = 7, targetId = "group_42", isGroup = true, lastMessage = "hello", unreadCount = 1)) }
        // Closing every instance lets the file be changed with plain SQLite and then opened again
        // through AppDatabase.
        AppDatabase.closeAllDatabases()
        // turn the file into a version-2 database: the session table without atUserIds
        SQLiteDatabase.openDatabase(app.getDatabasePath(dbName).path, null, SQLiteDatabase.OPEN_READWRITE).use {
            // Removing atUserIds and setting the user version to 2 means the next open must
            // migrate from version 2.
            it.execSQL("ALTER TABLE session DROP COLUMN atUserIds")
            it.version = 2
        }

        // Opening again runs the migration from version 2.
        db = open()
        val session = io { db.sessionDao().getSessionById("7", "group_42") }!!
        assertEquals("hello", session.lastMessage)
        assertEquals(1, session.unreadCount)
        // The migrated column holds no value for the old row.
        assertTrue(session.atUserIds.isNullOrEmpty())
        // Writing a list and reading it back shows that the new column stores atUserIds.
        io { db.sessionDao().update(session.copy(atUserIds = listOf("7"))) }
        assertEquals(listOf("7"), io { db.sessionDao().getSessionById("7", "group_42") }!!.atUserIds)
        // The schema is expected to be at version 3 after the migration.
        assertEquals(3, io { db.openHelper.readableDatabase.version })
    }
}
