/*
 * Describes a header extension as negotiated: a fixed id and an encrypt flag, with a map round
 * trip.
 */
package com.zenterex.sdk.webrtc

data class RtpHeaderExtensionParameters(
    val uri: String,
    val id: Int,
    val encrypt: Boolean = false,
    val parameters: Map<String, Any?> = emptyMap(),
) {
    fun toMap(): Map<String, Any?> = mapOf(
        "uri" to uri,
        "id" to id,
        "encrypt" to encrypt,
        "parameters" to parameters,
    )

    companion object {
        // A missing uri or id throws. encrypt defaults to false, and a missing parameters key
        // gives an empty map.
        fun fromMap(map: Map<*, *>): RtpHeaderExtensionParameters {
            val uri = map.string("uri") ?: error("header extension without uri")
            return RtpHeaderExtensionParameters(
                uri = uri,
                id = map.int("id") ?: error("header extension $uri without id"),
                encrypt = map.boolean("encrypt") ?: false,
                parameters = map.map("parameters") ?: emptyMap(),
            )
        }
    }
}
