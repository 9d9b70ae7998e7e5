/*
 * Model-package name for the WebRTC layer's RtpCapabilities type.
 */
package com.zenterex.sdk.model

typealias RtpCapabilities = com.zenterex.sdk.webrtc.RtpCapabilities
