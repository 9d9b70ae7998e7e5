// Stand-in for org.webrtc.VideoFrame (libwebrtc Android): a reference-counted frame holding a
// pixel buffer, its rotation and its capture time. Buffers are plain I420 memory, no textures.
package org.webrtc

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger

class VideoFrame(
    val buffer: Buffer,
    val rotation: Int,
    val timestampNs: Long,
) {
    /** Width after applying [rotation]. */
    val rotatedWidth: Int get() = if (rotation % 180 == 0) buffer.width else buffer.height

    /** Height after applying [rotation]. */
    val rotatedHeight: Int get() = if (rotation % 180 == 0) buffer.height else buffer.width

    fun retain() = buffer.retain()

    fun release() = buffer.release()

    interface Buffer {
        val width: Int
        val height: Int

        /** Returns the pixels as an I420 buffer the caller must release. */
        fun toI420(): I420Buffer

        fun retain()

        fun release()
    }

    interface I420Buffer : Buffer {
        val dataY: ByteBuffer
        val dataU: ByteBuffer
        val dataV: ByteBuffer
        val strideY: Int
        val strideU: Int
        val strideV: Int
    }
}

/** Counts references; runs [onZero] once the last reference is released. */
internal class RefCounter(private val onZero: () -> Unit) {
    private val count = AtomicInteger(1)

    fun retain() {
        count.incrementAndGet()
    }

    /**
     * Releasing past zero goes on silently here; libwebrtc's reference counting throws instead.
     */
    fun release() {
        if (count.decrementAndGet() == 0) onZero()
    }
}
