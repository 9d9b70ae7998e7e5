/*
 * Passes the attempt number to the reconnect handler; a missing or non-Int value gives 0.
 */
package com.zenterex.sdk.socket

internal suspend fun SocketManagerImpl.notifyReconnected(args: Array<Any?>) {
    val attempt = args.getOrNull(0) as? Int ?: 0
    reconnectHandler?.invoke(attempt)
}
