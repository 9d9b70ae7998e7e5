package com.zenterex.sdk.model

/** The SDK's RTP parameters are the webrtc layer's; one type under both names. */
typealias RtpParameters = com.zenterex.sdk.webrtc.RtpParameters
