/*
 * Send-transport and resume parameters, plus a callback to store the local audio stream.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.MediaStream

interface StreamSuccessAudioParameters : CreateSendTransportParameters, ResumeSendTransportAudioParameters {
    val updateLocalStreamAudio: (MediaStream?) -> Unit
}
