/*
 * Enumerates the DTLS roles; DtlsParameters uses AUTO when no role is given.
 */
package com.zenterex.sdk.webrtc

import kotlinx.serialization.Serializable

@Serializable
enum class DtlsRole {
    AUTO,
    CLIENT,
    SERVER
}
