/*
 * Holds the flag, room name, time callback and refreshed parameters a meeting progress timer
 * needs.
 */
package com.zenterex.sdk.methods.utils.meeting_timer

/**
 * Minimal parameters for [startMeetingProgressTimer].
 */
interface StartMeetingProgressTimerParameters {
    val validated: Boolean
    val roomName: String
    val updateMeetingProgressTime: (String) -> Unit
    val updatedAllParams: StartMeetingProgressTimerParameters
}
