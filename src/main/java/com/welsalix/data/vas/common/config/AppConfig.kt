package com.welsalix.data.vas.common.config

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The hosts the app talks to. BASE_HOST and BASE_HOST_WS are set from enterprise/details and kept
 * in MMKV under the BASE_HOST_* keys; BASE_HOST_ID is the chosen server id.
 */
object AppConfig {
    var BASE_HOST: String = ""
    var BASE_HOST_WS: String = ""
    var BASE_HOST_ID: String = ""

    // MMKV keys
    const val BASE_HOST_SERVICE_ID = "baseHostServiceId"
    const val BASE_HOST_URL = "baseHostUrl"
    const val BASE_HOST_WS_URL = "baseHostWsUrl"

    // The server id used when the user has none of their own
    const val SERVICE_ID = "10001"

    // The hosts named in the code, before a server is chosen
    val BOOTSTRAP_HOSTS = setOf("www.vas-app.example", "backend.example", "www.app-host.example")

    /**
     * Setting: the system property vas.bootstrap.host (for example http://127.0.0.1:8090) sends the
     * requests for BOOTSTRAP_HOSTS to that server instead. Unset, the hosts stay as they are.
     */
    val BOOTSTRAP_OVERRIDE: HttpUrl?
        get() = System.getProperty("vas.bootstrap.host")?.toHttpUrlOrNull()
}
