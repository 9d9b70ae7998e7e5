/*
 * Counts frames of a produced video track in a counter supplied by the caller. It logs size and
 * rotation for the first frames and periodically after that, and never detaches itself.
 */
package com.zenterex.sdk.webrtc

import com.zenterex.sdk.util.Logger
import java.util.concurrent.atomic.AtomicInteger
import org.webrtc.VideoFrame
import org.webrtc.VideoSink

internal class ProduceFrameCountSink(
    private val frameCount: AtomicInteger,
    private val startTime: Long,
) : VideoSink {
    override fun onFrame(frame: VideoFrame) {
        val count = frameCount.incrementAndGet()
        // Logs frames 1 to 5, then every 60th. The counter comes from outside, so numbering
        // continues from its current value.
        if (count <= 5 || count % 60 == 0) {
            val elapsed = System.currentTimeMillis() - startTime
            Logger.d("AndroidWebRtcDevice", "=== PRODUCER VIDEO FRAME #$count (${elapsed}ms) ===")
            Logger.d(
                "AndroidWebRtcDevice",
                "  width: ${frame.buffer.width}, height: ${frame.buffer.height}",
            )
            Logger.d("AndroidWebRtcDevice", "  rotation: ${frame.rotation}")
        }
    }
}
