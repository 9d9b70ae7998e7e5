/*
 * Maps a state string to TransportConnectionState, ignoring case; any unrecognized string gives
 * NEW.
 */
package com.zenterex.sdk.webrtc

internal fun transportConnectionStateOf(state: String): TransportConnectionState =
    TransportConnectionState.entries.firstOrNull { it.name.equals(state, ignoreCase = true) }
        ?: TransportConnectionState.NEW
