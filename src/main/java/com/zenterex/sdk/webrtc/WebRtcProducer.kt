package com.zenterex.sdk.webrtc

/**
 * A local track being sent; [id] is the server's producer id.
 */
interface WebRtcProducer {
    val id: String
    val kind: MediaKind
    val track: MediaStreamTrack?
    val paused: Boolean
    val closed: Boolean
    val rtpParameters: RtpParameters
    val appData: Map<String, Any?>

    fun pause()

    fun resume()

    fun close()

    /** Sends another track of the same kind (or nothing, for null) without a new producer. */
    suspend fun replaceTrack(track: MediaStreamTrack?)
}
