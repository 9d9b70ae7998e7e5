package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.StreamSuccessAudioOptions
import com.zenterex.sdk.consumers.streamSuccessAudio

/**
 * Handles a successfully obtained audio stream.
 */
suspend fun streamSuccessAudioStep(options: StreamSuccessAudioOptions) {
    // Any return value is ignored, so only a thrown exception reaches the caller.
    streamSuccessAudio(options)
}
