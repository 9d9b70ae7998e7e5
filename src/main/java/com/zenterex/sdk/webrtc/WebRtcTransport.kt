/*
 * Common read-only state of a media transport, plus close to end it.
 */
package com.zenterex.sdk.webrtc

interface WebRtcTransport {
    val id: String
    val direction: TransportType
    val connectionState: TransportConnectionState
    val closed: Boolean

    fun close()
}
