package com.zenterex.sdk.methods.utils.meeting_timer

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Options for start_meeting_progress_timer.
 * Expects parameters: updateMeetingProgressTime, validated, roomName, updatedAllParams.
 */
@StabilityInferred(parameters = 0)
data class StartMeetingProgressTimerOptions(
    val startTime: Long,
    val parameters: StartMeetingProgressTimerParameters,
)
