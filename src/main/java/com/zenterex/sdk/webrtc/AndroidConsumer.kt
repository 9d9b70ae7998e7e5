/*
 * Wraps a mediasoup Consumer as a WebRtcConsumer. Id, state and pause/resume read or call the
 * native consumer directly. The consumer's single track is exposed both as a track and inside a
 * new local media stream. Closing also removes the early video probe that
 * AndroidRecvTransport.consume registered under this consumer's id.
 */
package com.zenterex.sdk.webrtc

import org.mediasoup.droid.Consumer
import org.webrtc.AudioTrack
import org.webrtc.VideoTrack

class AndroidConsumer internal constructor(
    private val device: AndroidWebRtcDevice,
    private val consumer: Consumer,
) : WebRtcConsumer {
    override val id: String get() = consumer.id
    override val producerId: String get() = consumer.producerId
    /**
     * An unrecognised kind falls back to VIDEO.
     */
    override val kind: MediaKind = mediaKindOf(consumer.kind) ?: MediaKind.VIDEO
    override val track: MediaStreamTrack = AndroidMediaStreamTrack(consumer.track)

    /**
     * The stream id is derived from the producer id. The track goes into the audio or video side
     * by its runtime type, and no source, capturer or helper is attached.
     */
    override val stream: MediaStream = device.peerFactory.createLocalMediaStream("remote-$producerId").let { native ->
        val audio = consumer.track as? AudioTrack
        val video = consumer.track as? VideoTrack
        audio?.let(native::addTrack)
        video?.let(native::addTrack)
        device.AndroidMediaStream(
            mediaStream = native,
            audioTrack = audio,
            audioSource = null,
            videoTrack = video,
            videoSource = video?.source,
            videoCapturer = null,
            surfaceTextureHelper = null,
        )
    }

    override val paused: Boolean get() = consumer.isPaused
    override val closed: Boolean get() = consumer.isClosed
    /**
     * RTP parameters are parsed from JSON once, on first access.
     */
    override val rtpParameters: RtpParameters by lazy { RtpParameters.fromMap(jsonToMap(consumer.rtpParameters)) }

    override fun pause() = consumer.pause()

    override fun resume() = consumer.resume()

    override fun close() {
        // The probe leaves the device map first and is detached from the video track before the
        // native consumer closes.
        device.earlyVideoProbes.remove(consumer.id)?.let { probe -> (consumer.track as? VideoTrack)?.removeSink(probe) }
        consumer.close()
    }
}
