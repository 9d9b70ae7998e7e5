package com.zenterex.sdk.socket

/**
 * Android's binding; each call builds a new SocketManagerImpl.
 */
fun createSocketManager(): SocketManager = SocketManagerImpl()
