package com.zenterex.sdk.methods

import com.zenterex.sdk.consumers.socket_receive_methods.CreateDeviceClientOptions
import com.zenterex.sdk.producer_client.createDeviceClient
import com.zenterex.sdk.util.Logger
import com.zenterex.sdk.webrtc.WebRtcDevice
import com.zenterex.sdk.model.RtpCapabilities as SdkRtpCapabilities
import com.zenterex.sdk.producer_client.CreateDeviceClientOptions as ProducerCreateDeviceClientOptions
import com.zenterex.sdk.webrtc.RtpCapabilities as WebRtcRtpCapabilities

/** Encapsulates the createDeviceClient callback bound to live parameters. */
internal class CreateDeviceClientBridge(
    private val parameters: ZenterexParameters,
    private val joinParams: JoinConsumeRoomParamsAdapter,
) {
    /**
     * Never throws: on unknown capabilities or a failed creation it returns the current device,
     * which may be null.
     */
    suspend operator fun invoke(deviceOptions: CreateDeviceClientOptions): WebRtcDevice? {
        val caps = deviceOptions.rtpCapabilities
        // Only WebRTC and SDK capability types are accepted; any other type gives null.
        val rtpCaps =
            when (caps) {
                is WebRtcRtpCapabilities -> caps
                is SdkRtpCapabilities -> parameters.toWebRtcCapabilities(caps)
                else -> null
            }

        // Without usable capabilities no device is created, and the current device is kept.
        if (rtpCaps == null) {
            return joinParams.backing.device
        }

        // A failure is logged and then replaced by the current device, so callers get no
        // exception; a null result (no device created) also falls back to the current device.
        return runCatching {
            createDeviceClient(
                ProducerCreateDeviceClientOptions(
                    rtpCaps,
                ),
            )
        }.onFailure { error ->
            Logger.e(
                "ZenterexParameters",
                "ZenteRex - createDeviceClient bridge failed: ${error.message}",
            )
        }.getOrElse { joinParams.backing.device } ?: joinParams.backing.device
    }
}
