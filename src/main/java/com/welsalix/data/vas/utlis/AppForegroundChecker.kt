/*
 * Registers lifecycle callbacks on the application when constructed and keeps a running count of
 * started activities. Only the start and stop callbacks change the count.
 */
package com.welsalix.data.vas.utlis

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the started activities of the app: it is in the foreground while at least one is started.
 */
class AppForegroundChecker(application: Application) {

    /**
     * During in-app navigation the next activity starts before the previous one stops, so going
     * from A to B moves the count 1 → 2 → 1 and it never reaches zero.
     */
    private var startedCount = 0

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {
                startedCount++
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                // This check keeps the count from going negative when a stop arrives without a
                // counted start.
                if (startedCount > 0) startedCount--
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
