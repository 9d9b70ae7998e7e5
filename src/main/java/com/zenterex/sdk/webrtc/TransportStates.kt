package com.zenterex.sdk.webrtc

/** The SFU client's connection state text ("new", "connected", ...) as the SDK's enum. */
internal fun transportConnectionStateOf(state: String): TransportConnectionState =
    TransportConnectionState.entries.firstOrNull { it.name.equals(state, ignoreCase = true) }
        ?: TransportConnectionState.NEW
