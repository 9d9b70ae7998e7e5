/*
 * Model-package name for the WebRTC layer's RtpParameters type.
 */
package com.zenterex.sdk.model

typealias RtpParameters = com.zenterex.sdk.webrtc.RtpParameters
