/*
 * Carries the RTP capabilities for createDeviceClient; a null value makes that call throw.
 */
package com.zenterex.sdk.producer_client

import com.zenterex.sdk.webrtc.RtpCapabilities

data class CreateDeviceClientOptions(
    val rtpCapabilities: RtpCapabilities?,
)
