package com.zenterex.sdk.consumers.socket_receive_methods

import com.zenterex.sdk.consumers.ConnectRecvTransportParameters
import com.zenterex.sdk.webrtc.RtpCapabilities
import com.zenterex.sdk.webrtc.WebRtcDevice

/**
 * State needed to consume a remote producer: the loaded device, the capabilities it receives with
 * and the ids already being consumed (so each producer is consumed once).
 */
interface NewPipeProducerParameters : ConnectRecvTransportParameters {
    val device: WebRtcDevice?
    /** Receive capabilities negotiated with the router; null falls back to the device's own. */
    val negotiatedRecvRtpCapabilities: RtpCapabilities?
    val consumingTransports: List<String>
    val updateConsumingTransports: (List<String>) -> Unit
    override val updatedAllParams: NewPipeProducerParameters
}
