/*
 * Model-package name for the WebRTC layer's DTLS fingerprint type.
 */
package com.zenterex.sdk.model

typealias Fingerprint = com.zenterex.sdk.webrtc.DtlsFingerprint
