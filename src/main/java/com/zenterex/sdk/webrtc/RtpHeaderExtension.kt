/*
 * Describes a header extension the endpoint can negotiate, with a preferred id and direction, and
 * converts it to and from maps.
 */
package com.zenterex.sdk.webrtc

data class RtpHeaderExtension(
    val kind: MediaKind?,
    val uri: String,
    val preferredId: Int,
    val preferredEncrypt: Boolean = false,
    val direction: RtpHeaderDirection = RtpHeaderDirection.SENDRECV,
) {
    /**
     * kind is left out when null. direction is written as its lowercase enum name, such as
     * "sendrecv".
     */
    fun toMap(): Map<String, Any?> = buildMap {
        kind?.let { put("kind", it.wireName) }
        put("uri", uri)
        put("preferredId", preferredId)
        put("preferredEncrypt", preferredEncrypt)
        put("direction", direction.name.lowercase())
    }

    companion object {
        /**
         * A missing or unknown kind gives null rather than an error. An unknown direction falls
         * back to SENDRECV. Only the uri and preferredId are required.
         */
        fun fromMap(map: Map<*, *>): RtpHeaderExtension {
            val uri = map.string("uri") ?: error("header extension without uri")
            return RtpHeaderExtension(
                kind = mediaKindOf(map.string("kind")),
                uri = uri,
                preferredId = map.int("preferredId") ?: error("header extension $uri without preferredId"),
                preferredEncrypt = map.boolean("preferredEncrypt") ?: false,
                direction = map.string("direction")
                    ?.let { d -> RtpHeaderDirection.entries.firstOrNull { it.name.equals(d, ignoreCase = true) } }
                    ?: RtpHeaderDirection.SENDRECV,
            )
        }
    }
}
