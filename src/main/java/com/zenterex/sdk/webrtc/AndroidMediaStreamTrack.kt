/*
 * Adapts a native WebRTC track to MediaStreamTrack, with an optional onStop hook that the owning
 * AndroidMediaStream uses to release its sources. Equality and hashing follow the identity of the
 * native instance, so separate wrappers of one native track compare equal. nativeTrack() unwraps
 * any MediaStreamTrack back to the native type.
 */
package com.zenterex.sdk.webrtc

import org.webrtc.MediaStreamTrack as NativeMediaStreamTrack

class AndroidMediaStreamTrack(
    val nativeTrack: NativeMediaStreamTrack,
    private val onStop: (() -> Unit)? = null,
) : MediaStreamTrack {
    override val id: String get() = nativeTrack.id
    override val kind: String get() = nativeTrack.kind

    override var enabled: Boolean
        get() = nativeTrack.enabled()
        set(value) {
            nativeTrack.setEnabled(value)
        }

    override fun stop() {
        // The native track is disposed before the hook runs, so the wrapper is not usable after
        // stop.
        nativeTrack.dispose()
        onStop?.invoke()
    }

    override fun asPlatformNativeTrack(): Any = nativeTrack

    /**
     * Equality is by native identity, and hashCode uses the identity hash of the same object to
     * stay consistent with it.
     */
    override fun equals(other: Any?): Boolean = other is AndroidMediaStreamTrack && other.nativeTrack === nativeTrack

    override fun hashCode(): Int = System.identityHashCode(nativeTrack)
}

/**
 * Throws IllegalArgumentException when the platform object is not an org.webrtc track.
 */
internal fun MediaStreamTrack.nativeTrack(): NativeMediaStreamTrack =
    asPlatformNativeTrack() as? NativeMediaStreamTrack
        ?: throw IllegalArgumentException("Track $id is not an Android WebRTC track")
