package com.zenterex.sdk.webrtc

/**
 * Codecs and header extensions a router or device supports, in the SFU's wire form.
 */
data class RtpCapabilities(
    val codecs: List<RtpCodecCapability> = emptyList(),
    val headerExtensions: List<RtpHeaderExtension> = emptyList(),
) {
    fun toMap(): Map<String, Any?> = mapOf(
        "codecs" to codecs.map { it.toMap() },
        "headerExtensions" to headerExtensions.map { it.toMap() },
    )

    companion object {
        /** Reads the server's capabilities map (or JSONObject); codecs of unknown kind are skipped. */
        fun fromMap(map: Map<*, *>): RtpCapabilities {
            val plain = asStringMap(map) ?: emptyMap()
            return RtpCapabilities(
                codecs = plain.maps("codecs").mapNotNull { runCatching { RtpCodecCapability.fromMap(it) }.getOrNull() },
                headerExtensions = plain.maps("headerExtensions").map(RtpHeaderExtension::fromMap),
            )
        }
    }
}
