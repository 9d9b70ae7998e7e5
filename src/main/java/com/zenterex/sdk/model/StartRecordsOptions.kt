package com.zenterex.sdk.model

/**
 * Data class for Start Records Options.
 *
 * @property roomName Room identifier.
 * @property member Member identifier.
 * @property socket Optional socket-like client.
 */
data class StartRecordsOptions(
    val roomName: String,
    val member: String,
    val socket: SocketLike?,
)
