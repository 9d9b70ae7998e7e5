/*
 * Turns a connection error into a SocketException for the error handler.
 */
package com.zenterex.sdk.socket

internal suspend fun SocketManagerImpl.notifyConnectionError(args: Array<Any?>) {
    val error = args.getOrNull(0)
    // Exceptions become the cause; other values become text, and null reads unknown.
    val exception = when (error) {
        is Exception -> SocketException("Connection error", error)
        else -> SocketException("Connection error: ${error?.toString() ?: "unknown"}")
    }
    errorHandler?.invoke(exception)
}
