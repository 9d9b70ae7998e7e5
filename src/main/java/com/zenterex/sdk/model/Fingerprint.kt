package com.zenterex.sdk.model

/** A DTLS certificate fingerprint: the webrtc layer's DtlsFingerprint under its model name. */
typealias Fingerprint = com.zenterex.sdk.webrtc.DtlsFingerprint
