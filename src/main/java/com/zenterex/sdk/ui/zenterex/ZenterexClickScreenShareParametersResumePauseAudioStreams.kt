/*
 * Wraps resumePauseAudioStreams as a suspending function object so it fits a
 * (ResumePauseAudioStreamsOptions) -> Unit slot, and adds no logic.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ResumePauseAudioStreamsOptions
import com.zenterex.sdk.consumers.resumePauseAudioStreams

internal class ZenterexClickScreenShareParametersResumePauseAudioStreams :
    suspend (ResumePauseAudioStreamsOptions) -> Unit {
    override suspend fun invoke(options: ResumePauseAudioStreamsOptions) {
        resumePauseAudioStreams(options)
    }
}
