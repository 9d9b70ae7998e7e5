/*
 * Holds the id, ICE, DTLS and optional SCTP parameters that a transport is built from, and parses
 * them from a loosely typed map.
 */
package com.zenterex.sdk.webrtc

data class WebRtcTransportOptions(
    val id: String,
    val iceParameters: Map<String, Any?>,
    val iceCandidates: List<Map<String, Any?>>,
    val dtlsParameters: Map<String, Any?>,
    val sctpParameters: Map<String, Any?>? = null,
) {
    companion object {
        /**
         * A missing id or dtlsParameters throws IllegalStateException through error(). Missing
         * iceParameters become an empty map, and sctpParameters stays null when absent.
         */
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
