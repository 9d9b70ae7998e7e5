/*
 * Describes one negotiated codec in an RTP parameter set. Unlike the capability form it has no
 * kind, and it requires a concrete payloadType.
 */
package com.zenterex.sdk.webrtc

data class RtpCodecParameters(
    val mimeType: String,
    val payloadType: Int,
    val clockRate: Int,
    val channels: Int? = null,
    val parameters: Map<String, Any?> = emptyMap(),
    val rtcpFeedback: List<RtcpFeedback> = emptyList(),
) {
    /**
     * A null channels value is left out. parameters is written as is, and the feedback list is
     * always present, possibly empty.
     */
    fun toMap(): Map<String, Any?> = buildMap {
        put("mimeType", mimeType)
        put("payloadType", payloadType)
        put("clockRate", clockRate)
        channels?.let { put("channels", it) }
        put("parameters", parameters)
        put("rtcpFeedback", rtcpFeedback.map { it.toMap() })
    }

    companion object {
        /**
         * A missing mimeType, payloadType or clockRate throws. Numeric strings such as "111" are
         * accepted through int().
         */
        fun fromMap(map: Map<*, *>): RtpCodecParameters {
            val mimeType = map.string("mimeType") ?: error("codec without mimeType")
            return RtpCodecParameters(
                mimeType = mimeType,
                payloadType = map.int("payloadType") ?: error("codec $mimeType without payloadType"),
                clockRate = map.int("clockRate") ?: error("codec $mimeType without clockRate"),
                channels = map.int("channels"),
                parameters = map.map("parameters") ?: emptyMap(),
                rtcpFeedback = map.maps("rtcpFeedback").map(RtcpFeedback::fromMap),
            )
        }
    }
}
