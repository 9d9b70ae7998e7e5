package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.WebRtcSendTransport

/**
 * What [createSendTransport] needs beyond the connect step: where to store the new transport.
 */
interface CreateSendTransportParameters : ConnectSendTransportParameters {
    val transportCreated: Boolean
    val updateProducerTransport: (WebRtcSendTransport?) -> Unit
    val updateTransportCreated: (Boolean) -> Unit
}
