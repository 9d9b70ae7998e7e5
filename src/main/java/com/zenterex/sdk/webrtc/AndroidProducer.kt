/*
 * Wraps a mediasoup Producer as a WebRtcProducer. While a video track is attached, a
 * frame-counting sink is added to it; the sink moves with the track through replaceTrack and is
 * removed on close. Closing also takes the wrapper out of device.activeProducers, the list that
 * AndroidSendTransport.produce adds to and device close iterates.
 */
package com.zenterex.sdk.webrtc

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.mediasoup.droid.Producer
import org.webrtc.VideoSink
import org.webrtc.VideoTrack

class AndroidProducer internal constructor(
    private val device: AndroidWebRtcDevice,
    private val producer: Producer,
    track: MediaStreamTrack?,
) : WebRtcProducer {
    override val id: String get() = producer.id
    /**
     * An unrecognised kind falls back to VIDEO.
     */
    override val kind: MediaKind = mediaKindOf(producer.kind) ?: MediaKind.VIDEO

    @Volatile
    override var track: MediaStreamTrack? = track
        private set

    override val paused: Boolean get() = producer.isPaused
    override val closed: Boolean get() = producer.isClosed
    override val rtpParameters: RtpParameters by lazy { RtpParameters.fromMap(jsonToMap(producer.rtpParameters)) }
    override val appData: Map<String, Any?> by lazy { jsonToMap(producer.appData) }

    /**
     * This is the sink on the current track; it is null when the track is absent or is not video.
     */
    private var frameCountSink: VideoSink? = null

    init {
        attachFrameCounter()
    }

    private fun attachFrameCounter() {
        val videoTrack = track?.asPlatformNativeTrack() as? VideoTrack ?: return
        // The counter starts at zero and records the time it was attached.
        val sink = ProduceFrameCountSink(AtomicInteger(0), System.currentTimeMillis())
        videoTrack.addSink(sink)
        frameCountSink = sink
    }

    private fun detachFrameCounter() {
        val sink = frameCountSink ?: return
        (track?.asPlatformNativeTrack() as? VideoTrack)?.removeSink(sink)
        frameCountSink = null
    }

    override fun pause() = producer.pause()

    override fun resume() = producer.resume()

    override fun close() {
        detachFrameCounter()
        producer.close()
        device.activeProducers.remove(this)
    }

    override suspend fun replaceTrack(track: MediaStreamTrack?) {
        // The native replace runs on Dispatchers.IO. If it throws, the counter stays on the old
        // track and track is not updated.
        withContext(Dispatchers.IO) { producer.replaceTrack(track?.nativeTrack()) }
        // The counter is detached from the old track, the field is swapped, and the counter is
        // reattached to the new video track, if there is one.
        detachFrameCounter()
        this.track = track
        attachFrameCounter()
    }
}
