/*
 * Joins a consume room through the socket-side handler and reduces its response to a map of
 * success and rtpCapabilities. Failures other than cancellation come back wrapped in
 * ConnectIpsException, with the original exception kept as the cause.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.consumers.socket_receive_methods.joinConsumeRoom
import kotlinx.coroutines.CancellationException
import com.zenterex.sdk.consumers.socket_receive_methods.JoinConsumeRoomOptions as SocketJoinConsumeRoomOptions

suspend fun defaultJoinConsumeRoom(options: JoinConsumeRoomOptions): Result<Map<String, Any?>> {
    return try {
        // The options are copied field by field into the socket-side options type.
        val response = joinConsumeRoom(
            SocketJoinConsumeRoomOptions(
                remoteSock = options.remoteSock,
                apiToken = options.apiToken,
                apiUserName = options.apiUserName,
                parameters = options.parameters,
            ),
        )
        Result.success(
            mapOf(
                "success" to response.success,
                "rtpCapabilities" to response.rtpCapabilities,
            ),
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(ConnectIpsException("Failed to join consume room: ${e.message}", e))
    }
}
