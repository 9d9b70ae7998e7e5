/*
 * Serializable video size, 640 by 360 by default, with an optional frame rate.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class VidCons(
    val width: Int = 640,
    val height: Int = 360,
    val frameRate: Int? = null,
)
