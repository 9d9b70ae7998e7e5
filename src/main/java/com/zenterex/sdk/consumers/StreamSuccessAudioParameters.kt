package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.MediaStream

/**
 * State read and written when a new microphone stream is to be published.
 */
interface StreamSuccessAudioParameters : CreateSendTransportParameters, ResumeSendTransportAudioParameters {
    val updateLocalStreamAudio: (MediaStream?) -> Unit
}
