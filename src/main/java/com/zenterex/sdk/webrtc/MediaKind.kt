/*
 * Lists the serializable media kinds, which are audio and video.
 */
package com.zenterex.sdk.webrtc

import kotlinx.serialization.Serializable

@Serializable
enum class MediaKind {
    AUDIO,
    VIDEO
}
