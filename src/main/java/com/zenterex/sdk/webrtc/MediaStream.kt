/*
 * Declares a stream that holds tracks, lists them as audio and video, and can add, remove or stop
 * them.
 */
package com.zenterex.sdk.webrtc

interface MediaStream {
    val id: String
    val active: Boolean
    val tracks: List<MediaStreamTrack>
    val audioTracks: List<MediaStreamTrack>
    val videoTracks: List<MediaStreamTrack>

    fun addTrack(track: MediaStreamTrack)
    fun removeTrack(track: MediaStreamTrack)
    fun stop()
}
