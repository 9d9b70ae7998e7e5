/*
 * Send-transport parameters plus callbacks to store the local video stream and mark video as on.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.MediaStream

interface StreamSuccessVideoParameters : CreateSendTransportParameters {
    val updateLocalStreamVideo: (MediaStream?) -> Unit
    val updateVideoAlreadyOn: (Boolean) -> Unit
}
