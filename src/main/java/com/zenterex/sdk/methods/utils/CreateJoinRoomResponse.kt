package com.zenterex.sdk.methods.utils

import kotlinx.serialization.Serializable

/**
 * Response payload of a create/join room request.
 */
@Serializable
data class CreateJoinRoomResponse(
    val message: String,
    val roomName: String,
    val secureCode: String? = null,
    val publicURL: String,
    val link: String,
    val secret: String,
    val success: Boolean
)
