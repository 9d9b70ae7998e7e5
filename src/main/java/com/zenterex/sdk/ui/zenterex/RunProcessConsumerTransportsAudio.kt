package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ProcessConsumerTransportsAudioOptions
import com.zenterex.sdk.consumers.processConsumerTransportsAudio

/**
 * Whatever processConsumerTransportsAudio returns is discarded; callers get Unit.
 */
internal suspend fun runProcessConsumerTransportsAudio(options: ProcessConsumerTransportsAudioOptions) {
    processConsumerTransportsAudio(options)
}
