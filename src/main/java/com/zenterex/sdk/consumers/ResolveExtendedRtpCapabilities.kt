/*
 * Returns the cached extended RTP capabilities if set. Otherwise it computes them from the
 * device's and the router's capabilities, returning null when either is missing or the computation
 * throws.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.ortc.ExtendedRtpCapabilities
import com.zenterex.sdk.webrtc.ortc.OrtcUtils

fun resolveExtendedRtpCapabilities(parameters: ConnectSendTransportParameters): ExtendedRtpCapabilities? {
    parameters.extendedRtpCapabilities?.let { return it }
    val local = parameters.device?.currentRtpCapabilities() ?: return null
    val router = parameters.routerRtpCapabilities ?: return null
    return runCatching { OrtcUtils.getExtendedRtpCapabilities(local, router) }.getOrNull()
}
