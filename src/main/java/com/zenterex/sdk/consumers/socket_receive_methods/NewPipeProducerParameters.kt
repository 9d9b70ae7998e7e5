/*
 * Adds what consuming a piped producer needs: the device, the negotiated receive capabilities, and
 * the claimed producer ids with their setter.
 */
package com.zenterex.sdk.consumers.socket_receive_methods

import com.zenterex.sdk.consumers.ConnectRecvTransportParameters
import com.zenterex.sdk.webrtc.RtpCapabilities
import com.zenterex.sdk.webrtc.WebRtcDevice

interface NewPipeProducerParameters : ConnectRecvTransportParameters {
    val device: WebRtcDevice?
    val negotiatedRecvRtpCapabilities: RtpCapabilities?
    val consumingTransports: List<String>
    val updateConsumingTransports: (List<String>) -> Unit
    override val updatedAllParams: NewPipeProducerParameters
}
