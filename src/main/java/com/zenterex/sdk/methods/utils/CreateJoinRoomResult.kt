package com.zenterex.sdk.methods.utils

/**
 * Normalized join result.
 */
data class CreateJoinRoomResult(
    val data: Any? = null,
    val success: Boolean
)
