package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

/** Microphone constraints; a null deviceId means the default input. */
@Serializable
data class AudioConstraints(
    val deviceId: String? = null,
)
