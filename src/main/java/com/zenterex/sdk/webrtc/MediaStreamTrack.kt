package com.zenterex.sdk.webrtc

/**
 * Kind is a free string here, not MediaKind; asPlatformNativeTrack defaults to null.
 */
interface MediaStreamTrack {
    val id: String
    val kind: String
    var enabled: Boolean
    fun stop()

    /** Returns the platform-native track object, or null. */
    fun asPlatformNativeTrack(): Any? = null
}
