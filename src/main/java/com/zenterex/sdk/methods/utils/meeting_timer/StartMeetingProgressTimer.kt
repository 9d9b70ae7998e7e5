/*
 * Keeps a meeting's elapsed-time text current. It publishes once right away, then once a second on
 * a shared background scope. It stops when the returned job is cancelled or when the refreshed
 * parameters are no longer validated.
 */
package com.zenterex.sdk.methods.utils.meeting_timer

import com.zenterex.sdk.methods.utils.formatElapsedTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

private val meetingTimerScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

fun startMeetingProgressTimer(options: StartMeetingProgressTimerOptions): Job {
    val startTime = options.startTime
    fun tick(parameters: StartMeetingProgressTimerParameters) {
        // startTime is compared in epoch seconds, so the millisecond clock is divided by 1000; a
        // start 3725 seconds ago shows 01:02:05.
        val elapsed = System.currentTimeMillis() / 1000 - startTime
        parameters.updateMeetingProgressTime(formatElapsedTime(elapsed))
    }
    tick(options.parameters.updatedAllParams)
    return meetingTimerScope.launch {
        while (isActive) {
            delay(1000)
            val current = options.parameters.updatedAllParams
            if (!current.validated) break
            tick(current)
        }
    }
}
