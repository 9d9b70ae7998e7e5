/*
 * Loads capabilities into the device and stores the device's resulting set. It then derives
 * extended and receive capabilities against the router's set and notifies listeners. A load
 * failure is rethrown by getOrThrow, and nothing is stored.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.webrtc.RtpCapabilities
import com.zenterex.sdk.webrtc.WebRtcDevice
import com.zenterex.sdk.webrtc.ortc.OrtcUtils

suspend fun ZenterexGenericState.updateRtpCapabilities(device: WebRtcDevice, value: RtpCapabilities) {
    device.load(value).onSuccess {
        // Uses the passed value when the device reports no capabilities.
        val deviceCaps = device.currentRtpCapabilities() ?: value
        parameters.rtpCapabilities = deviceCaps
        media.rtpCapabilities = deviceCaps

        val routerCaps = parameters.routerRtpCapabilities
        // If router capabilities are missing or derivation throws, the extended and receive
        // capabilities are stored as null rather than failing the load.
        val extendedCaps = routerCaps?.let { runCatching { OrtcUtils.getExtendedRtpCapabilities(deviceCaps, it) }.getOrNull() }
        parameters.extendedRtpCapabilities = extendedCaps

        val recvCaps = extendedCaps?.let { runCatching { OrtcUtils.getRecvRtpCapabilities(it) }.getOrNull() }
        parameters.negotiatedRecvRtpCapabilities = recvCaps

        notifyParametersChanged()
    }.getOrThrow()
}
