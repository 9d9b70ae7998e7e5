package com.zenterex.sdk.consumers.socket_receive_methods

/**
 * One options type for creating the device; the SDK's and the webrtc layer's capabilities are the
 * same type.
 */
typealias CreateDeviceClientOptions = com.zenterex.sdk.producer_client.CreateDeviceClientOptions
