/*
 * Tests the group features under Robolectric against the StubSession server, with alice as the
 * owner in every test. The helpers split setup from checks. group befriends the members, creates
 * the group and invites them over HTTP. members and member read the server's member list back as
 * JSON. info, tile and pick drive the group-info screen and the member picker. Each test stores
 * the owner before calling group or members, because both send the owner's token. Screen actions
 * are followed by awaits on a finishing activity or a loaded view model, and most results are
 * checked on the server rather than in the UI.
 */
package com.welsalix.data.vas.ui.im

import android.graphics.Bitmap
import android.os.Looper
import android.widget.EditText
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.google.gson.JsonObject
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.ui.StubSession
import com.welsalix.data.vas.ui.touch
import com.welsalix.data.vas.ui.activity.ScanActivity
import com.welsalix.data.vas.ui.adapter.InviteFriendsAdapter
import com.welsalix.data.vas.ui.fragment.ChatGroupFragment
import com.welsalix.data.vas.ui.fragment.GroupApplyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Groups (jobs 24-32) through the screens on the stub server: create with friends, member
 * operations from the group-info tiles, managers, settings and editing, a join request approved,
 * quit and delete, and the group QR code read back by the scanner.
 */
@RunWith(RobolectricTestRunner::class)
class GroupsTest {
    private val s = StubSession()
    /**
     * Set at the start of each test; group and members read it, so they must not run before.
     */
    private lateinit var owner: StubSession.User

    @After
    fun stop() = s.stop()

    /** The owner's group (made over HTTP) with these friends of the owner in it; returns its id. */
    private fun group(vararg members: StubSession.User): Long {
        // Members are befriended first because the invite takes the owner's friend ids.
        members.forEach { s.befriend(owner, it) }
        // The new group's id is read from data.id in the create response.
        val id = s.call("POST", "group/create", owner.token, """{"name":"Team"}""").getAsJsonObject("data").get("id").asLong
        // With no members the invite is skipped, leaving an owner-only group. Users 2 and 3, for
        // example, give "friendIds":[2, 3].
        if (members.isNotEmpty()) s.call("POST", "group/invite", owner.token, """{"groupId":$id,"friendIds":[${members.joinToString { "${it.id}" }}]}""")
        return id
    }

    /**
     * Each element of data is cast to JsonObject and kept in the server's order; the mute test
     * compares against that order.
     */
    private fun members(id: Long) = s.call("GET", "group/members/$id", owner.token).getAsJsonArray("data").map { it as JsonObject }

    /**
     * Null when the user is not a member, which the quit and join checks rely on.
     */
    private fun member(id: Long, u: StubSession.User) = members(id).firstOrNull { it.get("userId").asLong == u.id }

    /** The group-info screen, once its member grid is shown. */
    private fun info(id: Long) = s.start(ChatGroupInfoActivity::class.java, "group_id" to "$id").also { info ->
        s.await("member grid") { info.adapter.items.any { it.imageType == 0 } }
    }

    /** Selects these users in the member picker and confirms. */
    private fun pick(picker: InviteFriendsActivity, vararg users: StubSession.User) {
        val list = picker.binding.recyclerView
        // The candidates load asynchronously; looking up rows before then would find none.
        s.await("candidates listed") { list.adapter!!.itemCount > 0 }
        val items = (list.adapter as InviteFriendsAdapter).items
        // Rows are found by user id, not position, so each chosen user must be among the
        // candidates.
        users.forEach { u -> s.tapRow(list, items.indexOfFirst { it.userId == u.id }) }
        s.tap(picker, "确定(")
    }

    /** Opens the member picker from the group-info tile of this type (0 invite, 1 remove, 2 mute). */
    private fun tile(info: ChatGroupInfoActivity, type: Int): InviteFriendsActivity {
        // Taps the first tile whose imageType matches, then takes the picker it starts.
        s.tapRow(info.binding.recyclerView, info.adapter.items.indexOfFirst { it.imageType == type })
        return s.started() as InviteFriendsActivity
    }

    @Test
    fun createdFromTheGroupsTabWithTwoFriends() {
        owner = s.account("alice")
        val bob = s.account("bob")
        val carol = s.account("carol")
        s.befriend(owner, bob)
        s.befriend(owner, carol)
        s.signIn(owner)
        val tab = s.show(ChatGroupFragment())
        val host = tab.requireActivity()
        s.tap(host, "创建群聊")
        // The name popup counts as open only once its field is on screen.
        s.await("name popup") { s.views(host.window.decorView).any { it.id == R.id.et_content && it.isShown } }
        Thread.sleep(200) // the popup clears its field 50 ms after showing
        // Runs the main-looper tasks queued during the sleep, so the delayed clearing happens
        // before the name is typed.
        shadowOf(Looper.getMainLooper()).idle()
        (s.views(host.window.decorView).last { it.id == R.id.et_content } as EditText).setText("Team")
        // Accepting the popup creates the group and opens the member picker.
        s.confirm(host)

        val picker = s.started() as InviteFriendsActivity
        s.tap(picker, "确定") // nobody selected
        // The refusal appears as an error message on the view model, and the picker stays open.
        s.await("refused") { picker.viewModel.errorMessage.value != null }
        assertFalse(picker.isFinishing)
        Thread.sleep(500) // taps on the same button closer than 500 ms count once
        pick(picker, bob, carol)
        s.await("invited") { picker.isFinishing }
        // Three members: the owner plus bob and carol.
        assertEquals(3, members(picker.groupId.toLong()).size)
        s.await("listed in the groups tab") { s.texts(tab.requireView()).contains("Team") }
    }

    @Test
    fun membersInvitedRemovedAndMuted() {
        owner = s.account("alice")
        val (bob, carol, dave) = listOf("bob", "carol", "dave").map { s.account(it) }
        val id = group(bob, carol)
        // dave is befriended only after the group exists, so he is not a member but is a candidate
        // for the invite tile.
        s.befriend(owner, dave)
        s.signIn(owner)
        val info = info(id)
        assertTrue(s.texts(info.binding.recyclerView).containsAll(listOf("alice", "bob", "carol")))

        var picker = tile(info, 0)
        pick(picker, dave)
        s.await("invited") { picker.isFinishing }
        // Taken here so that the next started() returns the remove picker and not the chat.
        s.startedIntent() // the group chat it opens
        picker = tile(info, 1)
        pick(picker, bob)
        s.await("removed") { picker.isFinishing }
        picker = tile(info, 2)
        pick(picker, carol)
        s.await("muted") { picker.isFinishing }

        // With bob removed and dave added, the server lists owner, carol and dave in that order.
        assertEquals(listOf(owner.id, carol.id, dave.id), members(id).map { it.get("userId").asLong })
        // The mute picker sets a flag on carol's membership; she stays a member.
        assertTrue(member(id, carol)!!.get("isMuted").asBoolean)
    }

    @Test
    fun managerAddedAndRemoved() {
        owner = s.account("alice")
        val bob = s.account("bob")
        val id = group(bob)
        s.signIn(owner)
        s.tap(info(id), "群管理员")
        val manage = s.started() as GroupManageActivity
        s.tap(manage, "添加管理员")
        val picker = s.started() as InviteFriendsActivity
        pick(picker, bob)
        s.await("added") { picker.isFinishing }
        // The picker's choice becomes the manager flag on bob's server membership.
        assertTrue(member(id, bob)!!.get("isManager").asBoolean)

        // Waits for bob's row before tapping its button, which removes him as manager and closes
        // the screen.
        s.await("listed as manager") { manage.adapter.itemCount == 1 }
        s.tapRow(manage.binding.recyclerView, 0, R.id.btn_add_friend)
        s.await("removed") { manage.isFinishing }
        assertFalse(member(id, bob)!!.get("isManager").asBoolean)
    }

    @Test
    fun settingsAndInfoEditedThenAJoinRequestApproved() {
        owner = s.account("alice")
        val carol = s.account("carol")
        // No members are needed: the settings and the join request involve only the owner and
        // carol.
        val id = group()
        s.signIn(owner)
        val settings = s.start(GroupManagePageActivity::class.java, "group_id" to "$id")
        s.await("settings loaded") { settings.viewModel.groupFind.value != null }
        s.tap(settings, "入群需审核")
        // The switch's state is awaited because the setting is stored before the view shows it.
        s.await("join audit on") { settings.binding.switchInvitationReview.isChecked }
        s.tap(info(id), "编辑群资料")
        val edit = s.started() as CreateGroupChatActivity
        s.await("info loaded") { edit.binding.tvGroupChatName.text.toString() == "Team" }
        edit.binding.tvGroupChatName.setText("Crew")
        edit.binding.btnSubmit.performClick()
        s.await("renamed") { edit.isFinishing }
        // The new name is read back from the server.
        assertEquals("Crew", s.call("GET", "group/find/$id", owner.token).getAsJsonObject("data").get("name").asString)

        s.signIn(carol)
        val outsider = s.start(ChatGroupInfoActivity::class.java, "group_id" to "$id")
        // carol is not a member, so the info screen offers the join button.
        s.await("join offered") { outsider.binding.btnAddGroup.isShown }
        s.tap(outsider, "加入群聊")
        // With join review on, asking to join closes the screen but leaves carol out of the member
        // list until the owner agrees.
        s.await("waiting for approval") { outsider.isFinishing }
        assertNull(member(id, carol))
        val mine = s.start(MineGroupApplyActivity::class.java)
        s.await("my application listed") { mine.binding.recyclerView.adapter!!.itemCount == 1 }

        s.signIn(owner)
        s.tap(s.show(ChatGroupFragment()).requireActivity(), "入群申请")
        // The review screen is rebuilt, and its single GroupApplyFragment is the one whose rows
        // are tapped.
        val review = s.follow(GroupApplyActivity::class.java, recreated = true).supportFragmentManager.fragments
            .filterIsInstance<GroupApplyFragment>().single()
        s.await("application listed") { review.binding.recyclerView.adapter!!.itemCount == 1 }
        s.tapRow(review.binding.recyclerView, 0, R.id.btn_agree)
        // The agree button on carol's application adds her to the group on the server.
        s.await("joined") { member(id, carol) != null }
    }

    @Test
    fun memberQuitsAndOwnerDeletes() {
        owner = s.account("alice")
        val bob = s.account("bob")
        val id = group(bob)
        s.signIn(bob)
        val left = info(id)
        s.tap(left, "退出群聊")
        s.confirm(left)
        s.await("quit") { left.isFinishing }
        // After quitting, bob no longer appears among the members.
        assertNull(member(id, bob))

        s.signIn(owner)
        val deleted = info(id)
        // The screen learns that the signed-in user owns the group only after loading, so the
        // await comes before the delete is tapped.
        s.await("owner") { deleted.isOwner }
        s.tap(deleted, "解散群聊")
        // the history is kept: the screen closes all the same
        touch(s.views(deleted.window.decorView).last { it.id == R.id.switch_clear_chat_history && it.isShown })
        s.confirm(deleted)
        s.await("deleted") { deleted.isFinishing }
        // The group can still be found after deletion, with its dissolve flag set.
        assertTrue(s.call("GET", "group/find/$id", owner.token).getAsJsonObject("data").get("dissolve").asBoolean)
    }

    @Test
    fun groupsSyncedForAnOwnerWithNoFriends() {
        owner = s.account("alice")
        // An owner with no friends, so the group alone has to bring the session in on sign-in.
        val id = group()
        s.signIn(owner)
        s.await("group session stored") {
            // Group sessions are keyed by the user id and "group_" plus the group id; group 7, for
            // example, gives group_7.
            s.io { MineApplication.appDatabase.sessionDao().getSessionById("${owner.id}", "group_$id") } != null
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun groupQrReadsBackToTheGroup() {
        owner = s.account("alice")
        val id = group()
        s.signIn(owner)
        val qr = s.start(QrGroupJoinActivity::class.java, "group_id" to "$id")
        s.await("code drawn") { qr.qrBitmap != null }
        // The scanner view's own decoding (decodeQRCode reads a file, which BitmapFactory cannot here).
        val text = object : ZXingView(qr, null) { fun read(b: Bitmap) = decode(b) }.read(qr.qrBitmap!!)
        s.start(ScanActivity::class.java).onScanQRCodeSuccess(text)
        // A successful scan of that text starts a screen whose group_id extra is the group's id.
        assertEquals("$id", s.startedIntent().getStringExtra("group_id"))
    }
}
