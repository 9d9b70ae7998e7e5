/*
 * Serializable background choice with an optional image URL; none by default.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class VirtualBackground(
    val type: BackgroundType = BackgroundType.NONE,
    val imageUrl: String? = null,
)
