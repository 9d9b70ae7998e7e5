package com.zenterex.sdk.socket

/**
 * Dispatches an incoming socket event to [handler] on the current coroutine scope.
 *
 * Failures while converting or handling the event are reported to the error handler.
 */
internal suspend fun SocketManagerImpl.dispatchSocketEvent(
    args: Array<Any?>,
    handler: SocketEventHandler,
    event: String,
) {
    try {
        // Only the first argument is converted; an event with no arguments gives the handler an
        // empty map.
        handler(if (args.isNotEmpty()) SocketDataConverter.toMap(args[0]) else emptyMap())
    } catch (e: Exception) {
        // Handler exceptions are passed to errorHandler, and are dropped if none is set.
        errorHandler?.invoke(
            SocketException("Error handling event '$event': ${e.message}", e)
        )
    }
}
