package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

/**
 * MediaStream constraints for audio and video; either may be omitted.
 */
@Serializable
data class MediaStreamConstraints(
    val audio: AudioConstraints? = null,
    val video: VideoConstraints? = null
)
