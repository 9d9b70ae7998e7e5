/*
 * Serializable error payload with a required message and an optional success flag.
 */
package com.zenterex.sdk.methods.utils

import kotlinx.serialization.Serializable

@Serializable
data class CreateJoinRoomError(
  val error: String,
  val success: Boolean? = null,
)
