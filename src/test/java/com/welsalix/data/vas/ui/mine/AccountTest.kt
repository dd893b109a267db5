/*
 * Covers account management through screens started from AccountActivity: deleting the account and
 * a refused password change. The fields build a StubSession, create and sign in the account "ava"
 * and start AccountActivity. JUnit makes a new instance for each test, so each test gets its own
 * session, which @After stops. Each test taps a row by its text, follows the next screen, and then
 * uses a direct login call to check whether the account still accepts its password.
 */
package com.welsalix.data.vas.ui.mine

import com.welsalix.data.vas.R
import com.welsalix.data.vas.ui.StubSession
import com.welsalix.data.vas.ui.login.LoginPasswordActivity
import com.welsalix.data.vas.ui.login.ModifyPwdActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Account management: deleting the account, and a password change refused for a wrong old password. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val s = StubSession()
    private val account = s.account("ava").let { s.signIn(it); s.start(AccountActivity::class.java) }

    @After
    fun stop() = s.stop()

    /**
     * runCatching turns a failing login call into false. Passw0rd1 is the account's password, as
     * wrongOldPasswordIsRefused confirms by expecting true.
     */
    private fun canLogIn() = runCatching { s.call("POST", "login", null, """{"userName":"ava","password":"Passw0rd1"}""") }.isSuccess

    @Test
    fun deletedAccountIsLoggedOutAndGone() {
        s.tap(account, account.getString(R.string.text_delete_account))
        val delete = s.follow(AccountDeleteActivity::class.java)
        delete.binding.btnSubmit.performClick()

        s.follow(LoginPasswordActivity::class.java)
        assertTrue(delete.isFinishing)
        // After the deletion, the old credentials no longer log in.
        assertFalse(canLogIn())
    }

    @Test
    fun wrongOldPasswordIsRefused() {
        s.tap(account, account.getString(R.string.mine_modify_password))
        val change = s.follow(ModifyPwdActivity::class.java)
        change.binding.etPasswordOld.setText("NotMine99")
        change.binding.etPasswordNew.setText("NewPass123")
        change.binding.etConfirmPassword.setText("NewPass123")
        change.binding.btnSubmit.performClick()

        s.await("refusal") { ShadowToast.getTextOfLatestToast() == "原密码错误" }
        assertFalse(change.isFinishing)
        // The old password still logs in, so nothing was changed on the server.
        assertTrue(canLogIn())
    }
}
