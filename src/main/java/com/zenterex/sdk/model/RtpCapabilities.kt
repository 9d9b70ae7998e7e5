package com.zenterex.sdk.model

/** The SDK's RTP capabilities are the webrtc layer's; one type under both names. */
typealias RtpCapabilities = com.zenterex.sdk.webrtc.RtpCapabilities
