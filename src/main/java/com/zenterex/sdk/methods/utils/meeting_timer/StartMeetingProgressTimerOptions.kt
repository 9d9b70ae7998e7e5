package com.zenterex.sdk.methods.utils.meeting_timer

/**
 * Options for [startMeetingProgressTimer].
 * Expects parameters: updateMeetingProgressTime, validated, roomName, updatedAllParams.
 */
data class StartMeetingProgressTimerOptions(
    val startTime: Long,
    val parameters: StartMeetingProgressTimerParameters,
)
