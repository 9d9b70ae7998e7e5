/*
 * Holds a capability set of codecs and header extensions that converts to and from the map shape
 * used by the other RTP types.
 */
package com.zenterex.sdk.webrtc

data class RtpCapabilities(
    val codecs: List<RtpCodecCapability> = emptyList(),
    val headerExtensions: List<RtpHeaderExtension> = emptyList(),
) {
    fun toMap(): Map<String, Any?> = mapOf(
        "codecs" to codecs.map { it.toMap() },
        "headerExtensions" to headerExtensions.map { it.toMap() },
    )

    companion object {
        // A codec that fails to parse is skipped silently, but a malformed header extension throws
        // and aborts the whole parse.
        fun fromMap(map: Map<*, *>): RtpCapabilities {
            // Normalizing first turns nested JSON objects into plain maps, so maps() and the
            // nested parsers see a single shape.
            val plain = asStringMap(map) ?: emptyMap()
            return RtpCapabilities(
                codecs = plain.maps("codecs").mapNotNull { runCatching { RtpCodecCapability.fromMap(it) }.getOrNull() },
                headerExtensions = plain.maps("headerExtensions").map(RtpHeaderExtension::fromMap),
            )
        }
    }
}
