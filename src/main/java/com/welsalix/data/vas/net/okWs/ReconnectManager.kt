/*
 * Schedules reconnect attempts on a single background thread with doubling delays capped at
 * maxDelay, giving up after maxRetries attempts unless that is -1. Callers report outcomes:
 * onConnectSuccess resets the backoff, markAsManualDisconnect blocks further scheduling until the
 * next success, and destroy stops the scheduler for good.
 */
package com.welsalix.data.vas.net.okWs

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.math.min

class ReconnectManager(
    private val initialDelay: Long,
    private val maxDelay: Long,
    private val maxRetries: Int,
    private val reconnectAction: () -> Unit
) {
    private var reconnectFuture: ScheduledFuture<*>? = null
    private var currentDelay = initialDelay
    private var retryCount = 0
    private var isManualDisconnect = false
    private val scheduler = Executors.newSingleThreadScheduledExecutor()

    fun markAsManualDisconnect() {
        isManualDisconnect = true
        resetState()
    }

    fun onConnectSuccess() {
        resetState()
        isManualDisconnect = false
    }

    @Synchronized
    fun scheduleReconnect() {
        // Once maxRetries attempts have run, later calls return silently; only resetState clears
        // the count.
        if (isManualDisconnect || (maxRetries != -1 && retryCount >= maxRetries)) return

        // Replacing any pending attempt keeps at most one reconnect queued.
        cancelReconnect()
        val delay = min(currentDelay, maxDelay)

        reconnectFuture = scheduler.schedule({
            // Count and delay change before the action runs, on the scheduler thread. With
            // initialDelay 1000 and maxDelay 8000, delays run 1000, 2000, 4000, 8000, 8000.
            synchronized(this) {
                retryCount++
                currentDelay = min(currentDelay * 2, maxDelay)
            }
            reconnectAction.invoke()
        }, delay, TimeUnit.MILLISECONDS)
    }


    fun isManualDisconnect(): Boolean {
        return isManualDisconnect
    }

    @Synchronized
    fun cancelReconnect() {
        // cancel(false) lets an attempt that is already running finish.
        reconnectFuture?.cancel(false)
        reconnectFuture = null
    }

    fun destroy() {
        cancelReconnect()
        // After shutdown the executor rejects new tasks, so scheduleReconnect must not be called
        // again.
        scheduler.shutdown()
    }

    @Synchronized
    private fun resetState() {
        cancelReconnect()
        currentDelay = initialDelay
        retryCount = 0
    }
}
