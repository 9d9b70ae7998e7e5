/*
 * Resumes the audio send transport; unlike the connect actions, its return value is dropped rather
 * than unwrapped with getOrThrow.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ResumeSendTransportAudioOptions
import com.zenterex.sdk.consumers.resumeSendTransportAudio

internal suspend fun resumeSendTransportAudioAction(options: ResumeSendTransportAudioOptions) {
    resumeSendTransportAudio(options)
}
