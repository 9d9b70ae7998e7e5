/*
 * Target break room and whether the user is in one. By default the user is in none, with room -1.
 */
package com.zenterex.sdk.consumers

data class ResumePauseAudioStreamsOptions(
    val breakRoom: Int = -1,
    val inBreakRoom: Boolean = false,
    val parameters: ResumePauseAudioStreamsParameters,
)
