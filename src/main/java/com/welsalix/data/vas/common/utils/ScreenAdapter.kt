package com.welsalix.data.vas.common.utils

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration

/**
 * Screen adaptation by width: the density is set so that the screen is 375dp wide on every
 * device, and sp follow the user's font scale.
 */
object ScreenAdapter {

    private const val DESIGN_WIDTH_DP = 375f

    private var systemDensity = 0f
    private var systemScaledDensity = 0f

    /**
     * Records the system density before any change, and follows later font-scale changes.
     */
    fun init(application: Application) {
        val metrics = application.resources.displayMetrics
        systemDensity = metrics.density
        @Suppress("DEPRECATION")
        systemScaledDensity = metrics.scaledDensity
        application.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                if (newConfig.fontScale > 0) {
                    @Suppress("DEPRECATION")
                    systemScaledDensity = application.resources.displayMetrics.scaledDensity
                }
            }

            @Suppress("OVERRIDE_DEPRECATION")
            override fun onLowMemory() {}
        })
    }

    /**
     * Applies the adapted density to the application and the activity. Call before
     * setContentView.
     */
    fun setCustomDensity(activity: Activity, application: Application) {
        if (systemDensity == 0f) init(application)
        val appMetrics = application.resources.displayMetrics
        val targetDensity = appMetrics.widthPixels / DESIGN_WIDTH_DP
        val targetScaledDensity = targetDensity * (systemScaledDensity / systemDensity)
        val targetDensityDpi = (160 * targetDensity).toInt()

        for (metrics in listOf(appMetrics, activity.resources.displayMetrics)) {
            metrics.density = targetDensity
            @Suppress("DEPRECATION")
            metrics.scaledDensity = targetScaledDensity
            metrics.densityDpi = targetDensityDpi
        }
    }
}
