/*
 * Describes a codec the endpoint supports. It converts to a map with a lowercase kind and builds
 * from a map that may omit the kind.
 */
package com.zenterex.sdk.webrtc

data class RtpCodecCapability(
    val kind: MediaKind,
    val mimeType: String,
    val clockRate: Int,
    val channels: Int? = null,
    val preferredPayloadType: Int? = null,
    val parameters: Map<String, Any?> = emptyMap(),
    val rtcpFeedback: List<RtcpFeedback> = emptyList(),
) {
    /**
     * channels and preferredPayloadType are left out when null. parameters is written unchanged,
     * and the feedback entries are converted one by one.
     */
    fun toMap(): Map<String, Any?> = buildMap {
        put("kind", kind.wireName)
        put("mimeType", mimeType)
        put("clockRate", clockRate)
        channels?.let { put("channels", it) }
        preferredPayloadType?.let { put("preferredPayloadType", it) }
        put("parameters", parameters)
        put("rtcpFeedback", rtcpFeedback.map { it.toMap() })
    }

    companion object {
        fun fromMap(map: Map<*, *>): RtpCodecCapability {
            // mimeType is read first because the kind fallback and the error messages both use it.
            val mimeType = map.string("mimeType") ?: error("codec without mimeType")
            // Without a kind key, the kind is the mime prefix, so "audio/opus" gives "audio",
            // which is matched against MediaKind names. An unmatched kind or a missing clockRate
            // throws IllegalStateException.
            return RtpCodecCapability(
                kind = mediaKindOf(map.string("kind") ?: mimeType.substringBefore('/'))
                    ?: error("codec $mimeType has an unknown kind"),
                mimeType = mimeType,
                clockRate = map.int("clockRate") ?: error("codec $mimeType without clockRate"),
                channels = map.int("channels"),
                preferredPayloadType = map.int("preferredPayloadType"),
                parameters = map.map("parameters") ?: emptyMap(),
                rtcpFeedback = map.maps("rtcpFeedback").map(RtcpFeedback::fromMap),
            )
        }
    }
}
