/*
 * Serializable video capture constraints; every field is optional and null when unset.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class VideoConstraints(
    val deviceId: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val frameRate: Int? = null,
    val facingMode: String? = null,
)
