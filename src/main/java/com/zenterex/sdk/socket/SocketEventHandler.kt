package com.zenterex.sdk.socket

/** Receives an incoming event's first argument as a map (an event without arguments gives an empty map). */
typealias SocketEventHandler = suspend (Map<String, Any?>) -> Unit
