/*
 * Defines a sending media producer with pause, resume and close, and with in-place track
 * replacement.
 */
package com.zenterex.sdk.webrtc

interface WebRtcProducer {
    val id: String
    val kind: MediaKind
    /**
     * track is nullable, and replaceTrack also accepts null.
     */
    val track: MediaStreamTrack?
    val paused: Boolean
    val closed: Boolean
    val rtpParameters: RtpParameters
    val appData: Map<String, Any?>

    fun pause()

    fun resume()

    fun close()

    suspend fun replaceTrack(track: MediaStreamTrack?)
}
