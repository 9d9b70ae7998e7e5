/*
 * Suspending pass-through from this UI package to the consumers-layer function, handing over the
 * options unchanged and returning whatever it yields.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ResumePauseAudioStreamsOptions
import com.zenterex.sdk.consumers.resumePauseAudioStreams

suspend fun runResumePauseAudioStreams(options: ResumePauseAudioStreamsOptions) =
    resumePauseAudioStreams(options)
