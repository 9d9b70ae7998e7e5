/*
 * Holds RTCP settings with a map round trip. reducedSize defaults to true both in the constructor
 * and when the key is missing or not a strict boolean. A null cname is left out of the map.
 */
package com.zenterex.sdk.webrtc

data class RtcpParameters(
    val cname: String? = null,
    val reducedSize: Boolean = true,
) {
    fun toMap(): Map<String, Any?> = buildMap {
        cname?.let { put("cname", it) }
        put("reducedSize", reducedSize)
    }

    companion object {
        fun fromMap(map: Map<*, *>): RtcpParameters = RtcpParameters(
            cname = map.string("cname"),
            reducedSize = map.boolean("reducedSize") ?: true,
        )
    }
}
