package com.zenterex.sdk.webrtc

import com.zenterex.sdk.model.MediaDeviceInfo

/**
 * The media device: loads the router's RTP capabilities, makes transports and local media.
 */
interface WebRtcDevice {
    val loaded: Boolean

    /** Loads once; a second load or capabilities with no usable codec fail. */
    fun load(routerRtpCapabilities: RtpCapabilities): Result<Unit>

    /** What the device can use with the loaded router; null before [load]. */
    fun currentRtpCapabilities(): RtpCapabilities?

    fun canProduce(kind: MediaKind): Boolean

    /**
     * [onConnect] runs once, on the first produce, with the local DTLS parameters to give the
     * server; [onProduce] runs on each produce and returns the server's producer id.
     */
    fun createSendTransport(
        options: WebRtcTransportOptions,
        onConnect: suspend (DtlsParameters) -> Unit,
        onProduce: suspend (kind: MediaKind, rtpParameters: RtpParameters, appData: Map<String, Any?>) -> String,
        onConnectionStateChange: (TransportConnectionState) -> Unit = {},
    ): WebRtcSendTransport

    /** [onConnect] runs once, on the first consume. */
    fun createRecvTransport(
        options: WebRtcTransportOptions,
        onConnect: suspend (DtlsParameters) -> Unit,
        onConnectionStateChange: (TransportConnectionState) -> Unit = {},
    ): WebRtcRecvTransport

    /**
     * Opens the microphone and/or camera. Constraints as on the web: "audio" and "video" are
     * true/false or a map; video maps may hold "width", "height", "frameRate", "facingMode"
     * ("user" or "environment") and "deviceId"; audio maps may hold "deviceId".
     */
    suspend fun getUserMedia(constraints: Map<String, Any?>): MediaStream

    /** Captures the screen with the user's consent; [onProjectionStopped] runs when it ends. */
    suspend fun getDisplayMedia(
        permission: ScreenCapturePermissionData,
        width: Int = 1280,
        height: Int = 720,
        frameRate: Int = 15,
        onProjectionStopped: (() -> Unit)? = null,
    ): MediaStream

    suspend fun enumerateDevices(): List<MediaDeviceInfo>

    /**
     * Routes playback to the audio output with this deviceId (from [enumerateDevices]; "default"
     * is the system's choice). False when there is no such output or routing fails.
     */
    fun setAudioOutputDevice(deviceId: String): Boolean

    /** A screencast stream drawing the whiteboard's shapes. */
    suspend fun createWhiteboardStream(
        width: Int,
        height: Int,
        frameRate: Int,
        useImageBackgroundProvider: () -> Boolean,
        shapesProvider: () -> List<*>,
    ): MediaStream

    fun close()
}
