package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.MediaStream

/**
 * State read and written when a new camera stream is to be published.
 */
interface StreamSuccessVideoParameters : CreateSendTransportParameters {
    val updateLocalStreamVideo: (MediaStream?) -> Unit
    val updateVideoAlreadyOn: (Boolean) -> Unit
}
