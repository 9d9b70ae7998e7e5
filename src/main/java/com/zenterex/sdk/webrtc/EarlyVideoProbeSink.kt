/*
 * Logs the size and rotation of a received video track's early frames. After 120 frames it
 * detaches itself and drops its entry, keyed by consumer id, from the device's probe map.
 */
package com.zenterex.sdk.webrtc

import com.zenterex.sdk.util.Logger
import java.util.concurrent.atomic.AtomicInteger
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import org.webrtc.VideoTrack

internal class EarlyVideoProbeSink(
    private val startTime: Long,
    private val track: VideoTrack,
    private val device: AndroidWebRtcDevice,
    private val consumerId: String,
) : VideoSink {
    private val frameCount = AtomicInteger(0)

    override fun onFrame(frame: VideoFrame) {
        val count = frameCount.incrementAndGet()
        // Logs frames 1 to 5, then every 30th: 30, 60, 90 and 120.
        if (count <= 5 || count % 30 == 0) {
            val elapsed = System.currentTimeMillis() - startTime
            Logger.d("AndroidWebRtcDevice", "=== VIDEO FRAME #$count (${elapsed}ms) ===")
            Logger.d(
                "AndroidWebRtcDevice",
                "  width: ${frame.buffer.width}, height: ${frame.buffer.height}",
            )
            Logger.d(
                "AndroidWebRtcDevice",
                "  rotation: ${frame.rotation}",
            )
        }
        // The >= check repeats the removal for any frame delivered after the 120th.
        if (count >= 120) {
            track.removeSink(this)
            device.earlyVideoProbes.remove(consumerId)
            Logger.d("AndroidWebRtcDevice", "=== VIDEO PROBE COMPLETE: 120 frames received ===")
        }
    }
}
