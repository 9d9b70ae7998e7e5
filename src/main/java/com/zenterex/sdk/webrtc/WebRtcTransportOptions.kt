package com.zenterex.sdk.webrtc

/**
 * The server-side transport a local transport connects to, as the server's create-transport
 * answer gives it.
 */
data class WebRtcTransportOptions(
    val id: String,
    val iceParameters: Map<String, Any?>,
    val iceCandidates: List<Map<String, Any?>>,
    val dtlsParameters: Map<String, Any?>,
    val sctpParameters: Map<String, Any?>? = null,
) {
    companion object {
        /** Reads the server's "params" map; a missing id or DTLS block throws. */
        fun fromMap(params: Map<*, *>): WebRtcTransportOptions {
            val plain = asStringMap(params) ?: emptyMap()
            return WebRtcTransportOptions(
                id = plain.string("id") ?: error("transport params without id"),
                iceParameters = plain.map("iceParameters") ?: emptyMap(),
                iceCandidates = plain.maps("iceCandidates"),
                dtlsParameters = plain.map("dtlsParameters") ?: error("transport params without dtlsParameters"),
                sctpParameters = plain.map("sctpParameters"),
            )
        }
    }
}
