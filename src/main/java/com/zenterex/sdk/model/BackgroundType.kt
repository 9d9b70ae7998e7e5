/*
 * Serializable choice of virtual background: none, blur or an image.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

@Serializable
enum class BackgroundType {
    NONE,
    BLUR,
    IMAGE,
}
