package com.zenterex.sdk.socket

/**
 * Android's actual binding; each call builds a new SocketManagerImpl.
 */
actual fun createSocketManager(): SocketManager = SocketManagerImpl()
