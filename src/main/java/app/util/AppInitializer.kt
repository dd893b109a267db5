package app.util

import android.app.Application

/**
 * MineApplication.onCreate calls init(app, false) among its SDK set-ups. No library or class of the
 * project stands behind this name and nothing reads what it sets, so it keeps the application and
 * the debug flag.
 */
object AppInitializer {
    lateinit var application: Application
    var debug = false

    fun init(application: Application, debug: Boolean) {
        this.application = application
        this.debug = debug
    }
}
