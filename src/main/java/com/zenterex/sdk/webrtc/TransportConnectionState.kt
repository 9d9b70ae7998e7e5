/*
 * Serializable connection states of a transport, written by kotlinx.serialization under their
 * names.
 */
package com.zenterex.sdk.webrtc

import kotlinx.serialization.Serializable

@Serializable
enum class TransportConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }
