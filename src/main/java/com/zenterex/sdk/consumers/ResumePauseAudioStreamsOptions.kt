package com.zenterex.sdk.consumers

/**
 * Options for [resumePauseAudioStreams].
 *
 * @property breakRoom The breakout room this participant is in, or -1 for the main room.
 * @property inBreakRoom Whether breakout rooms are running and this participant is in one.
 */
data class ResumePauseAudioStreamsOptions(
    val breakRoom: Int = -1,
    val inBreakRoom: Boolean = false,
    val parameters: ResumePauseAudioStreamsParameters,
)
