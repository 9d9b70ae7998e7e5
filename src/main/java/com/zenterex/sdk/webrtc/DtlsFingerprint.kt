/*
 * Holds one DTLS certificate fingerprint that converts to a map, and builds DtlsParameters from a
 * loosely typed map using the map helpers.
 */
package com.zenterex.sdk.webrtc

import kotlinx.serialization.Serializable

@Serializable
data class DtlsFingerprint(
    val algorithm: String,
    val value: String,
) {
    fun toMap(): Map<String, Any?> = mapOf(
        "algorithm" to algorithm,
        "value" to value,
    )
}

/**
 * The role matches a DtlsRole name ignoring case and falls back to AUTO when it is missing or
 * unknown. A fingerprint without an algorithm or a value throws IllegalStateException. A missing
 * fingerprints key gives an empty list.
 */
fun dtlsParametersFromMap(map: Map<*, *>): DtlsParameters = DtlsParameters(
    role = map.string("role")?.let { role -> DtlsRole.entries.firstOrNull { it.name.equals(role, ignoreCase = true) } }
        ?: DtlsRole.AUTO,
    fingerprints = map.maps("fingerprints").map { fingerprint ->
        DtlsFingerprint(
            algorithm = fingerprint.string("algorithm") ?: error("fingerprint without algorithm"),
            value = fingerprint.string("value") ?: error("fingerprint without value"),
        )
    },
)
