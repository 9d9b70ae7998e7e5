/*
 * Defines the device that loads router capabilities, creates send and receive transports, and
 * obtains camera, microphone, screen and whiteboard streams. The transport callbacks pass
 * signalling work, such as DTLS connect and produce requests, back to the caller as suspend
 * functions.
 */
package com.zenterex.sdk.webrtc

import com.zenterex.sdk.model.MediaDeviceInfo

interface WebRtcDevice {
    val loaded: Boolean

    /**
     * Reports failure through Result instead of throwing.
     */
    fun load(routerRtpCapabilities: RtpCapabilities): Result<Unit>

    fun currentRtpCapabilities(): RtpCapabilities?

    fun canProduce(kind: MediaKind): Boolean

    /**
     * onProduce returns a String to the transport. onConnectionStateChange defaults to a no-op.
     */
    fun createSendTransport(
        options: WebRtcTransportOptions,
        onConnect: suspend (DtlsParameters) -> Unit,
        onProduce: suspend (kind: MediaKind, rtpParameters: RtpParameters, appData: Map<String, Any?>) -> String,
        onConnectionStateChange: (TransportConnectionState) -> Unit = {},
    ): WebRtcSendTransport

    fun createRecvTransport(
        options: WebRtcTransportOptions,
        onConnect: suspend (DtlsParameters) -> Unit,
        onConnectionStateChange: (TransportConnectionState) -> Unit = {},
    ): WebRtcRecvTransport

    suspend fun getUserMedia(constraints: Map<String, Any?>): MediaStream

    /**
     * The capture size defaults to 1280x720 at 15 fps. onProjectionStopped is optional.
     */
    suspend fun getDisplayMedia(
        permission: ScreenCapturePermissionData,
        width: Int = 1280,
        height: Int = 720,
        frameRate: Int = 15,
        onProjectionStopped: (() -> Unit)? = null,
    ): MediaStream

    suspend fun enumerateDevices(): List<MediaDeviceInfo>

    fun setAudioOutputDevice(deviceId: String): Boolean

    suspend fun createWhiteboardStream(
        width: Int,
        height: Int,
        frameRate: Int,
        useImageBackgroundProvider: () -> Boolean,
        shapesProvider: () -> List<*>,
    ): MediaStream

    fun close()
}
