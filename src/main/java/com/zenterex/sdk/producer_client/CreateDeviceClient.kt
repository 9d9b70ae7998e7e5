/*
 * Creates a WebRTC device and loads it with RTP capabilities after the platform header-extension
 * policy is applied. An UnsupportedOperationException yields null; every other failure propagates.
 */
package com.zenterex.sdk.producer_client

import com.zenterex.sdk.webrtc.WebRtcDevice
import com.zenterex.sdk.webrtc.WebRtcFactory
import com.zenterex.sdk.webrtc.applyCurrentPlatformHeaderExtensionPolicy

suspend fun createDeviceClient(options: CreateDeviceClientOptions): WebRtcDevice? {
    return try {
        // A missing capabilities value throws a plain Exception, which the catch below rethrows
        // rather than turning into null.
        val rtpCapabilities = options.rtpCapabilities
            ?: throw Exception("RTP capabilities must be provided.")

        val device = WebRtcFactory.createDevice()
        // getOrThrow turns a failed load result into an exception that the catch handles.
        device.load(applyCurrentPlatformHeaderExtensionPolicy(rtpCapabilities)).getOrThrow()
        device
    } catch (error: Exception) {
        if (error is UnsupportedOperationException) {
            null
        } else {
            throw error
        }
    }
}
