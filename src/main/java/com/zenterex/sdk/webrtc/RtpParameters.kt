/*
 * Groups a full RTP parameter set: mid, codecs, header extensions, encodings and RTCP settings. It
 * serializes each part through that part's own toMap and parses each part through that part's own
 * fromMap.
 */
package com.zenterex.sdk.webrtc

data class RtpParameters(
    val mid: String? = null,
    val codecs: List<RtpCodecParameters> = emptyList(),
    val headerExtensions: List<RtpHeaderExtensionParameters> = emptyList(),
    val encodings: List<RtpEncodingParameters> = emptyList(),
    val rtcp: RtcpParameters = RtcpParameters(),
) {
    /**
     * mid is left out when null. The list keys are always written, even when the lists are empty.
     */
    fun toMap(): Map<String, Any?> = buildMap {
        mid?.let { put("mid", it) }
        put("codecs", codecs.map { it.toMap() })
        put("headerExtensions", headerExtensions.map { it.toMap() })
        put("encodings", encodings.map { it.toMap() })
        put("rtcp", rtcp.toMap())
    }

    companion object {
        /**
         * A malformed codec, header extension or encoding throws and aborts the parse. A missing
         * rtcp key gives the default RtcpParameters.
         */
        fun fromMap(map: Map<*, *>): RtpParameters {
            // Nested JSON objects are flattened first, so every element parser receives a plain
            // map.
            val plain = asStringMap(map) ?: emptyMap()
            return RtpParameters(
                mid = plain.string("mid"),
                codecs = plain.maps("codecs").map(RtpCodecParameters::fromMap),
                headerExtensions = plain.maps("headerExtensions").map(RtpHeaderExtensionParameters::fromMap),
                encodings = plain.maps("encodings").map(RtpEncodingParameters::fromMap),
                rtcp = plain.map("rtcp")?.let(RtcpParameters::fromMap) ?: RtcpParameters(),
            )
        }
    }
}
