// Helper of the org.webrtc stand-ins (no libwebrtc counterpart): the base of the stand-in camera
// and screen capturers. With no camera or screen here, it paints a plain I420 picture per frame on
// the helper's thread and delivers it to the observer at the requested rate.
package org.webrtc

import android.content.Context
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

abstract class PatternFrameCapturer : VideoCapturer {
    private var helper: SurfaceTextureHelper? = null
    private var observer: CapturerObserver? = null
    private var task: ScheduledFuture<*>? = null
    private var frameIndex = 0L

    @Volatile
    var width: Int = 0
        private set

    @Volatile
    var height: Int = 0
        private set

    @Volatile
    var framerate: Int = 0
        private set

    /** Paints frame number [frameIndex] into [buffer]. */
    protected abstract fun paint(buffer: JavaI420Buffer, frameIndex: Long)

    override fun initialize(
        surfaceTextureHelper: SurfaceTextureHelper?,
        applicationContext: Context?,
        capturerObserver: CapturerObserver?,
    ) {
        helper = surfaceTextureHelper
        observer = capturerObserver
    }

    @Synchronized
    override fun startCapture(width: Int, height: Int, framerate: Int) {
        val executor = helper?.executor ?: throw IllegalStateException("Capturer is not initialized")
        val target = observer ?: throw IllegalStateException("Capturer has no observer")
        require(width > 0 && height > 0 && framerate > 0) { "Bad capture format ${width}x$height@$framerate" }
        task?.cancel(false)
        this.width = width
        this.height = height
        this.framerate = framerate
        target.onCapturerStarted(true)
        task = executor.scheduleAtFixedRate(
            { deliverFrame(target) },
            0L,
            1_000_000L / framerate,
            TimeUnit.MICROSECONDS,
        )
    }

    private fun deliverFrame(target: CapturerObserver) {
        val buffer = JavaI420Buffer.allocate(width, height)
        paint(buffer, frameIndex++)
        val frame = VideoFrame(buffer, 0, System.nanoTime())
        target.onFrameCaptured(frame)
        frame.release()
    }

    @Synchronized
    override fun stopCapture() {
        val running = task ?: return
        running.cancel(false)
        task = null
        observer?.onCapturerStopped()
        onCaptureStopped()
    }

    /** Called once each time a running capture stops. */
    protected open fun onCaptureStopped() = Unit

    override fun changeCaptureFormat(width: Int, height: Int, framerate: Int) {
        if (task != null) startCapture(width, height, framerate)
    }

    override fun dispose() {
        stopCapture()
        observer = null
        helper = null
    }
}

/** Fills an I420 buffer with one YUV colour (full Y plane, half-size chroma planes). */
internal fun JavaI420Buffer.fill(y: Int, u: Int, v: Int) {
    for (i in 0 until strideY * height) dataY.put(i, y.toByte())
    val chromaSize = strideU * ((height + 1) / 2)
    for (i in 0 until chromaSize) {
        dataU.put(i, u.toByte())
        dataV.put(i, v.toByte())
    }
}

/** Sets one pixel of an I420 buffer (the chroma sample is shared by a 2x2 block). */
internal fun JavaI420Buffer.setPixel(x: Int, yPos: Int, y: Int, u: Int, v: Int) {
    dataY.put(yPos * strideY + x, y.toByte())
    val chromaIndex = (yPos / 2) * strideU + x / 2
    dataU.put(chromaIndex, u.toByte())
    dataV.put(chromaIndex, v.toByte())
}
