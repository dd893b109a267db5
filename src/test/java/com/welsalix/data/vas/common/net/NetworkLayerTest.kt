/*
 * Checks two behaviours of the network stack against local servers: which requests RetrofitFactory
 * sends with the stored Authorization header, and what BaseViewModel does when the server rejects
 * the stored login. The first test runs a JDK HttpServer that records the header per request path.
 * The second uses a StubSession with tokens the stub never issued.
 */
package com.welsalix.data.vas.common.net

import com.sun.net.httpserver.HttpServer
import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.model.bean.EnterpriseDetailsPostBean
import com.welsalix.data.vas.service.BaseServiceApi
import com.welsalix.data.vas.ui.StubSession
import com.welsalix.data.vas.ui.login.SelectServerIDActivity
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.viewModel.LoginViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

/** RetrofitFactory's headers and BaseViewModel's handling of an expired login. */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    @Test
    fun tokenGoesWithEveryCallButNoAuthOnes() {
        // Maps each request path to its Authorization header, or to "none" when the header is
        // absent.
        val seen = ConcurrentHashMap<String, String>()
        // Port 0 lets the system choose a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            seen[exchange.requestURI.path] = exchange.requestHeaders.getFirst("Authorization") ?: "none"
            val body = """{"code":200,"msg":"success","data":{}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            System.setProperty("vas.bootstrap.host", "http://127.0.0.1:${server.address.port}")
            // The stored base URL names another host, yet the requests reach this local server
            // with the /prod-api/ path kept, so the bootstrap property decides where calls go.
            MMKVUtils.putString(AppConfig.BASE_HOST_URL, "https://www.vas-app.example/prod-api/")
            MMKVUtils.putString("Authorization", "token-1")
            val api = RetrofitFactory.createService(BaseServiceApi::class.java)
            runBlocking {
                api.checkVersion("1", "5")
                api.enterpriseDetails(EnterpriseDetailsPostBean(clientNum = "10001"))
            }
            // checkVersion is sent without a token, while enterpriseDetails carries the stored
            // value exactly as stored, with no prefix added.
            assertEquals("none", seen["/prod-api/apkVersion/checkVersion"])
            assertEquals("token-1", seen["/prod-api/enterprise/details"])
        } finally {
            System.clearProperty("vas.bootstrap.host")
            server.stop(0)
        }
    }

    @Test
    fun expiredLoginIsClearedAndServerChoiceOpens() {
        val s = StubSession()
        try {
            MMKVUtils.putString(AppConfig.BASE_HOST_URL, "http://127.0.0.1:${s.server.port()}/platform/")
            MMKVUtils.putString(AppConfig.BASE_HOST_SERVICE_ID, "10001")
            // The stub issued neither token, so user/self and any refresh attempt are both
            // refused.
            MMKVUtils.putString("Authorization", "expired")
            MMKVUtils.putString("refreshToken", "expired-too")
            val viewModel = LoginViewModel()
            // The call is not awaited here; startedIntent below runs the looper until the expiry
            // handling has navigated.
            viewModel.userSelf()
            assertEquals(SelectServerIDActivity::class.java.name, s.startedIntent().component!!.className)
            assertEquals("", MMKVUtils.getString("Authorization"))
            assertEquals("", MMKVUtils.getString("refreshToken"))
            // The service id is cleared too, which is why the server choice screen opens.
            assertEquals("", MMKVUtils.getString(AppConfig.BASE_HOST_SERVICE_ID))
            assertNull(viewModel.userSelf.value)
        } finally {
            s.stop()
        }
    }
}
