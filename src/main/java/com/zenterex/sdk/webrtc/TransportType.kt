/*
 * Serializable direction of a transport, which is either SEND or RECEIVE.
 */
package com.zenterex.sdk.webrtc

import kotlinx.serialization.Serializable

@Serializable
enum class TransportType { SEND, RECEIVE }
