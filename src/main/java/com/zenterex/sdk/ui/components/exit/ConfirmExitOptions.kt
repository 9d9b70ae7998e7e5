/*
 * Holds exit settings as a value type; endRoomOnHostExit defaults to true when not given.
 */
package com.zenterex.sdk.ui.components.exit

data class ConfirmExitOptions(
    val member: String,
    val ban: Boolean,
    val socket: Any?,
    val roomName: String,
    val endRoomOnHostExit: Boolean = true,
)
