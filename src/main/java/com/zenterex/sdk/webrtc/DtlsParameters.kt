/*
 * Describes a DTLS role plus fingerprints, serializable and convertible to a plain map.
 */
package com.zenterex.sdk.webrtc

import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
data class DtlsParameters(
    val role: DtlsRole = DtlsRole.AUTO,
    val fingerprints: List<DtlsFingerprint> = emptyList(),
) {
    /**
     * Locale.ROOT keeps the casing independent of the device locale, so AUTO becomes "auto".
     */
    fun toMap(): Map<String, Any?> = mapOf(
        "role" to role.name.lowercase(Locale.ROOT),
        "fingerprints" to fingerprints.map { it.toMap() },
    )
}
