/*
 * Holds the meeting's elapsed-time text mirrored from the shared parameters and starts the
 * progress timer that keeps it updated. startTimer hands the timer a TimerParameters adapter whose
 * getters read the live validated flag and room name on each access, and whose update callback
 * writes back through updateMeetingProgressTime.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.methods.utils.meeting_timer.StartMeetingProgressTimerOptions
import com.zenterex.sdk.methods.utils.meeting_timer.StartMeetingProgressTimerParameters
import com.zenterex.sdk.methods.utils.meeting_timer.startMeetingProgressTimer

class MeetingState(parameters: ZenterexParameters, notifier: () -> Unit) : MirrorState(parameters, notifier) {
    var meetingProgressTime by mirror(ZenterexParameters::meetingProgressTime)

    fun updateMeetingProgressTime(value: String) { meetingProgressTime = value }

    /**
     * An inner class so the getters read the enclosing state's parameters at call time rather than
     * values copied when the timer starts.
     */
    private inner class TimerParameters : StartMeetingProgressTimerParameters {
        override val validated: Boolean get() = parameters.validated
        override val roomName: String get() = parameters.roomName
        override val updateMeetingProgressTime: (String) -> Unit = { this@MeetingState.updateMeetingProgressTime(it) }
        /**
         * Returns the adapter itself, so the timer's refresh of its parameters yields the same
         * live view.
         */
        override val updatedAllParams: StartMeetingProgressTimerParameters get() = this
    }

    fun startTimer() {
        startMeetingProgressTimer(
            StartMeetingProgressTimerOptions(
                startTime = System.currentTimeMillis() / 1000,
                parameters = TimerParameters(),
            ),
        )
    }
}
