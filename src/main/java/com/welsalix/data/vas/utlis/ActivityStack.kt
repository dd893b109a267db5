package com.welsalix.data.vas.utlis

import android.app.Activity

/**
 * The activities that are alive: BaseActivity adds itself in onCreate and removes itself in
 * onDestroy.
 */
object ActivityStack {

    private val activities = mutableListOf<Activity>()

    @Synchronized
    fun add(activity: Activity) {
        if (!activities.contains(activity)) {
            activities.add(activity)
        }
    }

    @Synchronized
    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Finishes every activity in the stack and empties it.
     */
    @Synchronized
    fun clear() {
        val all = activities.toList()
        activities.clear()
        all.forEach { if (!it.isFinishing) it.finish() }
    }

    /**
     * Finishes every open instance of the given activity class.
     */
    @Synchronized
    fun finishActivity(cls: Class<out Activity>) {
        val matching = activities.filter { it.javaClass == cls }
        activities.removeAll(matching)
        matching.forEach { if (!it.isFinishing) it.finish() }
    }

    /**
     * True when an instance of the class is in the stack and not already finishing.
     */
    @Synchronized
    fun isActivityExists(cls: Class<out Activity>): Boolean {
        return activities.any { it.javaClass == cls && !it.isFinishing }
    }
}
