package com.welsalix.data.vas

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.room.helper.AppDatabase
import com.welsalix.data.vas.utlis.MMKVUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Test support: accounts on the in-process stub server, and the app's stored login for one of them. */
object StubSession {
    private val http = OkHttpClient()

    fun call(server: StubServer, method: String, path: String, token: String?, json: String?): JsonObject {
        val body = json?.toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url("http://127.0.0.1:${server.port()}/prod-api/$path")
            .method(method, body)
            .apply { if (token != null) header("Authorization", token) }
            .build()
        http.newCall(request).execute().use { response ->
            val answer = JsonParser.parseString(response.body!!.string()).asJsonObject
            assertEquals("$path: $answer", 200, answer.get("code").asInt)
            return answer
        }
    }

    /** Registers and logs in an account; returns its profile and access token. */
    fun account(server: StubServer, name: String): Pair<UserSelfModelBean, String> {
        call(server, "POST", "register", null, """{"mode":"userName","userName":"$name","password":"Passw0rd1","nickName":"$name"}""")
        val token = call(server, "POST", "login", null, """{"userName":"$name","password":"Passw0rd1"}""")
            .getAsJsonObject("data").get("accessToken").asString
        val self = Gson().fromJson(call(server, "GET", "user/self", token, null).get("data"), UserSelfModelBean::class.java)
        return self to token
    }

    /**
     * Stores what the app keeps after choosing the stub server and logging in: server id, REST host,
     * token and profile, and opens the database. Returns the profile and token.
     */
    fun login(server: StubServer, name: String): Pair<UserSelfModelBean, String> {
        val (self, token) = account(server, name)
        MMKVUtils.putString(AppConfig.BASE_HOST_SERVICE_ID, server.serverId())
        MMKVUtils.putString(AppConfig.BASE_HOST_URL, "http://127.0.0.1:${server.port()}/platform/")
        MMKVUtils.putString("Authorization", token)
        MMKVUtils.putObject("userInfo", self)
        AppConfig.BASE_HOST = MMKVUtils.getString(AppConfig.BASE_HOST_URL)
        MineApplication.instance.initDatabase()
        return self to token
    }

    /** Runs the main looper until cond holds (network answers arrive on other threads). */
    fun idleUntil(what: String, timeoutMs: Long = 10000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun end(server: StubServer) {
        AppDatabase.closeAllDatabases()
        server.stop()
    }
}
