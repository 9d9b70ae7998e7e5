package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

/** What replaces the camera background: nothing, a blur of it, or an image. */
@Serializable
enum class BackgroundType {
    NONE,
    BLUR,
    IMAGE,
}
