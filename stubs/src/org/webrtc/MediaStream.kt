// Stand-in for org.webrtc.MediaStream (libwebrtc Android): a labelled group of audio and video
// tracks.
package org.webrtc

import java.util.concurrent.CopyOnWriteArrayList

class MediaStream(val id: String) {
    val audioTracks: MutableList<AudioTrack> = CopyOnWriteArrayList()
    val videoTracks: MutableList<VideoTrack> = CopyOnWriteArrayList()

    fun addTrack(track: AudioTrack): Boolean = audioTracks.add(track)

    fun addTrack(track: VideoTrack): Boolean = videoTracks.add(track)

    fun removeTrack(track: AudioTrack): Boolean = audioTracks.remove(track)

    fun removeTrack(track: VideoTrack): Boolean = videoTracks.remove(track)

    /** Disposes every track and empties the stream. */
    fun dispose() {
        audioTracks.forEach { it.dispose() }
        videoTracks.forEach { it.dispose() }
        audioTracks.clear()
        videoTracks.clear()
    }
}
