// Stand-in for org.webrtc.JavaI420Buffer (libwebrtc Android): an I420 frame buffer in Java heap
// memory (full-size Y plane, half-size U and V planes).
package org.webrtc

import java.nio.ByteBuffer

class JavaI420Buffer private constructor(
    override val width: Int,
    override val height: Int,
    override val dataY: ByteBuffer,
    override val strideY: Int,
    override val dataU: ByteBuffer,
    override val strideU: Int,
    override val dataV: ByteBuffer,
    override val strideV: Int,
    releaseCallback: Runnable?,
) : VideoFrame.I420Buffer {
    private val refCounter = RefCounter { releaseCallback?.run() }

    override fun toI420(): VideoFrame.I420Buffer {
        retain()
        return this
    }

    override fun retain() = refCounter.retain()

    override fun release() = refCounter.release()

    companion object {
        /** Allocates a zeroed buffer; chroma planes are (width+1)/2 by (height+1)/2. */
        fun allocate(width: Int, height: Int): JavaI420Buffer {
            val chromaWidth = (width + 1) / 2
            val chromaHeight = (height + 1) / 2
            return JavaI420Buffer(
                width,
                height,
                ByteBuffer.allocateDirect(width * height),
                width,
                ByteBuffer.allocateDirect(chromaWidth * chromaHeight),
                chromaWidth,
                ByteBuffer.allocateDirect(chromaWidth * chromaHeight),
                chromaWidth,
                null,
            )
        }
    }
}
