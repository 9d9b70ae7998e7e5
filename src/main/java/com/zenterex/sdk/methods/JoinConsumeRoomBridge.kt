package com.zenterex.sdk.methods

import com.zenterex.sdk.consumers.ConnectIpsException
import com.zenterex.sdk.consumers.JoinConsumeRoomOptions
import com.zenterex.sdk.consumers.socket_receive_methods.JoinConsumeRoomParameters
import com.zenterex.sdk.consumers.socket_receive_methods.joinConsumeRoom
import com.zenterex.sdk.consumers.socket_receive_methods.JoinConsumeRoomOptions as SocketJoinConsumeRoomOptions

/**
 * Bridge method: constructs JoinConsumeRoomParameters from ZenterexParameters and delegates
 * to the typed [joinConsumeRoom] consumer.
 *
 * @param joinOptions The socket, API token and API username to join with.
 * @return A [Result] holding a map with the "success" flag and "rtpCapabilities",
 * or a [ConnectIpsException] on failure.
 */
suspend fun ZenterexParameters.joinConsumeRoomBridge(
    joinOptions: JoinConsumeRoomOptions
): Result<Map<String, Any?>> {
    // Parameters are built before the try block, so a failure here propagates to the caller
    // instead of becoming a Result.failure.
    val joinParams: JoinConsumeRoomParameters = joinConsumeRoomParams(this)

    return try {
        val response = joinConsumeRoom(
            SocketJoinConsumeRoomOptions(
                remoteSock = joinOptions.remoteSock,
                apiToken = joinOptions.apiToken,
                apiUserName = joinOptions.apiUserName,
                parameters = joinParams,
            ),
        )

        // Only these two fields of the response reach callers.
        Result.success(
            mapOf(
                "success" to response.success,
                "rtpCapabilities" to response.rtpCapabilities,
            ),
        )
    } catch (e: Exception) {
        // Every Exception is wrapped in a ConnectIpsException carrying the original as its cause;
        // the message may read "null" when the cause has none.
        Result.failure(ConnectIpsException("Failed to join consume room: ${e.message}", e))
    }
}
