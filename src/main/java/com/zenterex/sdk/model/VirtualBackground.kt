package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

/** A virtual background; imageUrl is used only by [BackgroundType.IMAGE]. */
@Serializable
data class VirtualBackground(
    val type: BackgroundType = BackgroundType.NONE,
    val imageUrl: String? = null,
)
