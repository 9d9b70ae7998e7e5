/*
 * Pairs a list of fingerprints with an optional DTLS role, which defaults to null when not given.
 */
package com.zenterex.sdk.model

data class DtlsParameters(
    val role: DtlsRole? = null,
    val fingerprints: List<Fingerprint>
)
