/*
 * Defines a received media consumer: its ids and kind, its track and stream, its paused and closed
 * state, and its negotiated RTP parameters.
 */
package com.zenterex.sdk.webrtc

interface WebRtcConsumer {
    val id: String
    val producerId: String
    val kind: MediaKind
    val track: MediaStreamTrack
    val stream: MediaStream
    val paused: Boolean
    val closed: Boolean
    val rtpParameters: RtpParameters

    fun pause()

    fun resume()

    fun close()
}
