/*
 * A room creation request: action defaults to "create", and scheduledDate and secureCode are
 * optional and default to null.
 */
package com.zenterex.sdk.methods.utils

data class CreateZenteRexRoomOptions(
    val action: String = "create",
    val duration: Int,
    val capacity: Int,
    val userName: String,
    val eventType: String,
    val scheduledDate: Long? = null,
    val secureCode: String? = null,
)
