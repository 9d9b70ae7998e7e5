/*
 * Passes the first argument's text as the disconnect reason, or unknown when absent.
 */
package com.zenterex.sdk.socket

internal suspend fun SocketManagerImpl.notifyDisconnected(args: Array<Any?>) {
    val reason = args.getOrNull(0)?.toString() ?: "unknown"
    disconnectHandler?.invoke(reason)
}
