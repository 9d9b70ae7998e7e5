/*
 * Describes one send encoding. Every field is optional, and only the fields that are set appear in
 * its map form.
 */
package com.zenterex.sdk.webrtc

data class RtpEncodingParameters(
    val rid: String? = null,
    val ssrc: Long? = null,
    val maxBitrateBps: Int? = null,
    val minBitrateBps: Int? = null,
    val dtx: Boolean? = null,
    val priority: String? = null,
    val scaleResolutionDownBy: Double? = null,
    val scalabilityMode: String? = null,
) {
    /**
     * The bitrate properties are written under the keys maxBitrate and minBitrate, not under their
     * property names. An encoding with no fields set gives an empty map.
     */
    fun toMap(): Map<String, Any?> = buildMap {
        rid?.let { put("rid", it) }
        ssrc?.let { put("ssrc", it) }
        maxBitrateBps?.let { put("maxBitrate", it) }
        minBitrateBps?.let { put("minBitrate", it) }
        dtx?.let { put("dtx", it) }
        priority?.let { put("priority", it) }
        scaleResolutionDownBy?.let { put("scaleResolutionDownBy", it) }
        scalabilityMode?.let { put("scalabilityMode", it) }
    }

    companion object {
        /**
         * ssrc is read as a Long because SSRCs are unsigned 32-bit values that can exceed Int.
         * scaleResolutionDownBy accepts only numbers, so the string "2" gives null, unlike the
         * other fields, which accept strings.
         */
        fun fromMap(map: Map<*, *>): RtpEncodingParameters = RtpEncodingParameters(
            rid = map.string("rid"),
            ssrc = map.long("ssrc"),
            maxBitrateBps = map.int("maxBitrate"),
            minBitrateBps = map.int("minBitrate"),
            dtx = map.boolean("dtx"),
            priority = map.string("priority"),
            scaleResolutionDownBy = (map["scaleResolutionDownBy"] as? Number)?.toDouble(),
            scalabilityMode = map.string("scalabilityMode"),
        )
    }
}
