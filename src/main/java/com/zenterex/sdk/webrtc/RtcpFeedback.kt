/*
 * Holds one RTCP feedback entry with a map round trip. A null parameter is left out of the map,
 * and an empty parameter is read back as null, so the two are treated alike; a missing type
 * throws.
 */
package com.zenterex.sdk.webrtc

data class RtcpFeedback(
    val type: String,
    val parameter: String? = null,
) {
    fun toMap(): Map<String, Any?> = buildMap {
        put("type", type)
        parameter?.let { put("parameter", it) }
    }

    companion object {
        fun fromMap(map: Map<*, *>): RtcpFeedback = RtcpFeedback(
            type = map.string("type") ?: error("rtcpFeedback without type"),
            parameter = map.string("parameter")?.takeIf { it.isNotEmpty() },
        )
    }
}
