/*
 * Adds the send-transport flag and the setters createSendTransport needs on top of the connect
 * parameters.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.WebRtcSendTransport

interface CreateSendTransportParameters : ConnectSendTransportParameters {
    val transportCreated: Boolean
    val updateProducerTransport: (WebRtcSendTransport?) -> Unit
    val updateTransportCreated: (Boolean) -> Unit
}
