/*
 * Drives the contact screens under Robolectric against a StubSession server, signing different
 * users in and out to play both sides of each exchange. Each test first sets up accounts,
 * friendships or requests over the stub (account, befriend, call). It then works the real
 * activities and fragments by tapping labelled views and list rows. Results are checked in the
 * screen text, in the local Room user table through userDao, or in the server's JSON answers.
 * Every step that starts background work is followed by an await before the next step reads its
 * result.
 */
package com.welsalix.data.vas.ui.im

import android.view.inputmethod.EditorInfo
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.ui.StubSession
import com.welsalix.data.vas.ui.fragment.FriendFragment
import com.welsalix.data.vas.ui.fragment.ReceivedFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Contacts (jobs 19-23) through the screens, two users on the stub server: find and request,
 * approve, reject and recall, the profile's switches and delete, and a remark in the contact list.
 */
@RunWith(RobolectricTestRunner::class)
class ContactsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own stub session and
     * accounts.
     */
    private val s = StubSession()
    /**
     * Read through a getter on each use, so it always goes to the database the application holds
     * when the check runs.
     */
    private val userDao get() = MineApplication.appDatabase.userDao()

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun stop() = s.stop()

    /**
     * The contacts tab shows the user signed in at that moment, so each side of a friendship is
     * checked after its own sign-in.
     */
    private fun assertListed(name: String) {
        val tab = s.show(FriendFragment())
        s.await("$name in the contacts tab") { s.texts(tab.requireView()).contains(name) }
    }

    /**
     * Opens the request screen from the contacts tab and returns the page at this index. The tests
     * use 0 for received requests and 1 for sent ones. It waits for the list to load, so callers
     * can tap rows straight away.
     */
    private fun requests(tab: Int): ReceivedFragment {
        s.tap(s.show(FriendFragment()).requireActivity(), "新的朋友")
        // The cast fails the test if the started screen or the page at that index is of another
        // type.
        val fragment = (s.started() as FriendRequestActivity).adapter.getItem(tab) as ReceivedFragment
        s.await("requests listed") { fragment.viewModel.friendRequestList.value != null }
        return fragment
    }

    @Test
    fun requestTabsKeepTheirSideWhenTheScreenIsRebuilt() {
        // With manualApprove set for bob, alice's request stays pending on his side.
        val bob = s.account("bob", manualApprove = true)
        s.befriend(s.account("alice"), bob)
        s.signIn(bob)
        s.tap(s.show(FriendFragment()).requireActivity(), "新的朋友")
        // The request screen is taken up with the recreated flag, so the tab labels are checked
        // after the screen is rebuilt.
        val screen = s.follow(FriendRequestActivity::class.java, recreated = true)
        s.await("the request received, none sent") {
            s.texts(screen.window.decorView).containsAll(listOf("我收到的(1)", "您未发起申请"))
        }
    }

    @Test
    fun foundRequestedApprovedAndListedOnBothSides() {
        val alice = s.account("alice")
        val bob = s.account("bob", manualApprove = true)
        s.signIn(alice)
        val search = s.start(AddFriendListActivity::class.java)
        // A friend-request answer runs the last search again: let the ones the screen's start asked for come first.
        s.await("requests loaded") { search.friendViewModel.friendRequestList.value != null }
        search.binding.searchView.etSearch.setText("bob")
        search.binding.searchView.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The list is shown from the stored result, after a look at the local user table.
        s.await("search for bob shown") { search.searchFriendList?.size == 1 && search.adapter.itemCount == 1 }
        // Taps the add button in the single result row, which opens the request form.
        s.tapRow(search.binding.lvFriends, 0, R.id.btn_add_friend)
        val apply = s.started() as AddFriendActivity
        apply.binding.btnSend.performClick()
        // Sending closes the form, so a finishing activity shows the request went through.
        s.await("request sent") { apply.isFinishing }

        s.signIn(bob)
        val received = requests(0)
        s.tapRow(received.binding.recyclerView, 0, R.id.btn_add_friend)
        val profile = s.started() as PrivateFriendInfoActivity
        assertEquals("同意", profile.binding.btnSendMsg.text)
        // The request time must be a four-digit year and two-digit month, day, hour, minute and
        // second, with slashes in the date and colons in the time.
        assertTrue(Regex("""\d{4}/\d\d/\d\d \d\d:\d\d:\d\d""").matches(profile.binding.tvFriendRequestTime.text))
        s.tap(profile, "同意")
        s.await("approved") { profile.isFinishing }

        s.signIn(bob)
        assertListed("alice")
        s.signIn(alice)
        assertListed("bob")
    }

    @Test
    fun requestsRejectedAndRecalled() {
        val alice = s.account("alice")
        val bob = s.account("bob", manualApprove = true)
        val carol = s.account("carol", manualApprove = true)
        // Both requests are made over HTTP, so only their handling is driven through the screens.
        s.call("POST", "friend/request/apply", alice.token, """{"friendId":${bob.id}}""")
        s.call("POST", "friend/request/apply", alice.token, """{"friendId":${carol.id}}""")

        s.signIn(bob)
        s.tapRow(requests(0).binding.recyclerView, 0, R.id.btn_add_friend)
        val profile = s.started() as PrivateFriendInfoActivity
        s.tap(profile, "拒绝")
        s.await("rejected") { profile.isFinishing }

        s.signIn(alice)
        val sent = requests(1)
        // After bob's rejection, only the request to carol is left among alice's sent ones.
        assertEquals(1, sent.binding.recyclerView.adapter!!.itemCount)
        s.tapRow(sent.binding.recyclerView, 0, R.id.btn_add_friend) // 撤回
        s.await("recalled") { sent.viewModel.friendRequestList.value!!.isEmpty() }
        // The recall also reaches the server: carol's received list comes back empty.
        assertEquals(0, s.call("GET", "friend/request/list", carol.token).getAsJsonArray("data").size())
    }

    @Test
    fun profileStoresDndAndBlacklistThenDeletes() {
        val alice = s.account("alice")
        val bob = s.account("bob")
        s.befriend(alice, bob)
        s.signIn(alice)
        // The DAO takes user ids as strings, the signed-in user's first and then the friend's.
        val me = alice.id.toString()
        val profile = s.start(PrivateFriendInfoActivity::class.java, "item_id" to bob.id)
        s.await("profile loaded") { profile.binding.tvName.text.toString() == "bob" }
        // a friend with no chat yet: "send message" opens one
        s.tap(profile, "发消息")
        s.startedIntent(ChatViewActivity::class.java)

        s.tap(profile, "消息免打扰")
        // The switch is checked in the local table, read through s.io, and not on screen.
        s.await("dnd stored") { s.io { userDao.getDoNotDisturbStatus(me, "${bob.id}") } == true }
        s.tap(profile, "加入黑名单")
        s.confirm(profile)
        s.await("blacklisted") { s.io { userDao.getBlacklistStatus(me, "${bob.id}") } == true }
        // Besides the local flag, the server's record of bob as seen by alice must carry the
        // blacklist flag.
        val seen = s.call("GET", "user/find/${bob.id}", alice.token).getAsJsonObject("data")
        assertTrue(seen.get("isInBlacklist").asBoolean)

        s.tap(profile, "删除好友")
        s.confirm(profile)
        // Deletion is checked in both places: the local friend row is gone, and the server's
        // friend list is empty.
        s.await("deleted") { !s.io { userDao.isFriend(me, "${bob.id}") } }
        assertEquals(0, s.call("GET", "friend/list", alice.token).getAsJsonArray("data").size())
    }

    @Test
    fun remarkIsShownInTheContactList() {
        val alice = s.account("alice")
        val bob = s.account("bob")
        s.befriend(alice, bob)
        s.signIn(alice)
        // The extras the remark form reads; the nickname starts empty.
        val remark = s.start(SetRemarkActivity::class.java, "fromType" to 0, "item_id" to bob.id, "nickName" to "")
        remark.binding.etRemark.setText("Bobby")
        remark.binding.btnSubmit.performClick()
        s.await("remark stored") { s.io { userDao.getRemarkNickName("${alice.id}", "${bob.id}") } == "Bobby" }
        // The contact list shows the stored remark, so the search is for "Bobby".
        assertListed("Bobby")
    }
}
