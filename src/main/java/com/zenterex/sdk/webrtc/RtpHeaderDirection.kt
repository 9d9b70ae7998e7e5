/*
 * Lists four serializable direction states; kotlinx.serialization encodes each by its constant
 * name.
 */
package com.zenterex.sdk.webrtc

import kotlinx.serialization.Serializable

@Serializable
enum class RtpHeaderDirection {
    SENDRECV,
    SENDONLY,
    RECVONLY,
    INACTIVE,
}
