/*
 * Forwards a connection event to the connect handler, if one is set.
 */
package com.zenterex.sdk.socket

internal suspend fun SocketManagerImpl.notifyConnected() {
    connectHandler?.invoke()
}
