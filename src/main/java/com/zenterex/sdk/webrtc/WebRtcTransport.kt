package com.zenterex.sdk.webrtc

/**
 * A local transport paired with a server-side one; closing it ends everything sent or received on
 * it.
 */
interface WebRtcTransport {
    val id: String
    val direction: TransportType
    val connectionState: TransportConnectionState
    val closed: Boolean

    fun close()
}
