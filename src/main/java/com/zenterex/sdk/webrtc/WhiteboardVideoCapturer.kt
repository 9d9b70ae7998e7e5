/*
 * Renders a whiteboard into WebRTC video frames. initialize stores the texture helper and
 * observer, startCapture schedules deliverFrame on the helper's executor at the requested rate,
 * and stopCapture or dispose ends it. Each frame draws a white page, ruled when the provider asks
 * for it, then every WhiteboardShape the shapes provider returns. It then converts the bitmap to
 * an I420 buffer and hands it to the observer. Images for image shapes are fetched once per source
 * and cached, and failures are remembered as a sentinel. The frame size lives in fields that
 * startCapture sets and each frame reads.
 */
package com.zenterex.sdk.webrtc

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.zenterex.sdk.model.WhiteboardShape
import com.zenterex.sdk.util.Logger
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import org.webrtc.CapturerObserver
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoCapturer
import org.webrtc.VideoFrame

/**
 * Both providers are called again for every frame, so changes show up in the next frame without
 * notifying the capturer.
 */
class WhiteboardVideoCapturer private constructor(
    private val shapesProvider: () -> List<Any>,
    private val useImageBackgroundProvider: () -> Boolean,
) : VideoCapturer {
    private var helper: SurfaceTextureHelper? = null
    private var observer: CapturerObserver? = null
    /**
     * Handle of the repeating frame job. It is non-null exactly while capturing, and
     * changeCaptureFormat uses it to decide whether to restart.
     */
    private var task: ScheduledFuture<*>? = null
    private var width = 0
    private var height = 0

    /**
     * Cache keyed by image source. Values are decoded Bitmaps, or NO_IMAGE for sources that
     * failed, so a bad source is not fetched again.
     */
    private val images = ConcurrentHashMap<String, Any>()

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
        // Both checks throw before any state changes, so initialize must run first.
        val executor = helper?.executor ?: throw IllegalStateException("Whiteboard capturer is not initialized")
        val target = observer ?: throw IllegalStateException("Whiteboard capturer has no observer")
        require(width > 0 && height > 0 && framerate > 0) { "Bad capture format ${width}x$height@$framerate" }
        // Cancelling the old job lets a repeated start, e.g. from changeCaptureFormat, replace the
        // schedule instead of running two; false lets a frame already in progress finish.
        task?.cancel(false)
        this.width = width
        this.height = height
        target.onCapturerStarted(true)
        // The period is in microseconds: 30 fps gives 1_000_000 / 30 = 33333 µs, and the first
        // frame runs at once, right after the observer hears onCapturerStarted.
        task = executor.scheduleAtFixedRate(
            {
                // An exception escaping a fixed-rate task would suppress all later runs, so each
                // failure is only logged and the next frame still comes.
                runCatching { deliverFrame(target) }
                    .onFailure { Logger.w("WhiteboardCapturer", "Whiteboard frame failed: ${it.message}") }
            },
            0L,
            1_000_000L / framerate,
            TimeUnit.MICROSECONDS,
        )
    }

    private fun deliverFrame(target: CapturerObserver) {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawBackground(canvas)
        shapesProvider().forEach { shape -> (shape as? WhiteboardShape)?.let { drawShape(canvas, it) } }
        // The frame has rotation 0 and a monotonic nanosecond timestamp. The bitmap is recycled
        // once the buffer exists, and release after onFrameCaptured drops this method's hold on
        // the reference-counted frame.
        val frame = VideoFrame(bitmap.toI420Buffer(), 0, System.nanoTime())
        bitmap.recycle()
        target.onFrameCaptured(frame)
        frame.release()
    }

    private fun drawBackground(canvas: Canvas) {
        canvas.drawColor(Color.WHITE)
        // When the provider returns false the page stays plain white.
        if (!useImageBackgroundProvider()) return
        // Ruled paper: light blue lines every 24 px with a red margin line.
        val rule = Paint().apply { color = Color.rgb(200, 220, 240); strokeWidth = 1f }
        // Lines start at 24, not 0: for a height of 100 they fall at 24, 48, 72 and 96.
        var y = 24f
        while (y < height) {
            canvas.drawLine(0f, y, width.toFloat(), y, rule)
            y += 24f
        }
        val margin = Paint().apply { color = Color.rgb(240, 180, 180); strokeWidth = 2f }
        canvas.drawLine(48f, 0f, 48f, height.toFloat(), margin)
    }

    private fun drawShape(canvas: Canvas, shape: WhiteboardShape) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // An unparsable color falls back to black instead of failing the frame.
            color = runCatching { Color.parseColor(shape.color) }.getOrDefault(Color.BLACK)
            strokeWidth = shape.thickness
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            // Dash lengths scale with thickness. At 2 px, dashed is 8 on and 6 off, and dotted is
            // 2 on and 4 off. Other line types stay solid.
            when (shape.lineType) {
                "dashed" -> pathEffect = DashPathEffect(floatArrayOf(shape.thickness * 4, shape.thickness * 3), 0f)
                "dotted" -> pathEffect = DashPathEffect(floatArrayOf(shape.thickness, shape.thickness * 2), 0f)
            }
        }
        // The box is normalized so shapes dragged up or left still get a positive size, e.g.
        // (50,10)-(10,40) becomes left 10, top 10, right 50, bottom 40.
        val box = RectF(
            minOf(shape.x1, shape.x2),
            minOf(shape.y1, shape.y2),
            maxOf(shape.x1, shape.x2),
            maxOf(shape.y1, shape.y2),
        )
        when (shape.type) {
            "freehand" -> {
                val points = shape.points
                // A freehand shape with no points draws nothing, and the path continues with
                // straight segments through each further point.
                if (points.isEmpty()) return
                val path = Path().apply {
                    moveTo(points.first().x, points.first().y)
                    points.drop(1).forEach { lineTo(it.x, it.y) }
                }
                canvas.drawPath(path, paint)
            }
            "line" -> canvas.drawLine(shape.x1, shape.y1, shape.x2, shape.y2, paint)
            "rectangle" -> canvas.drawRect(box, paint)
            "circle" -> canvas.drawOval(box, paint)
            "triangle" -> {
                val path = Path().apply {
                    // The apex sits at the top center and the base runs along the bottom edge of
                    // the box.
                    moveTo(box.centerX(), box.top)
                    lineTo(box.right, box.bottom)
                    lineTo(box.left, box.bottom)
                    close()
                }
                canvas.drawPath(path, paint)
            }
            "text" -> {
                val text = shape.text ?: return
                // Text is filled and undashed, and x1,y1 is the baseline start, not the top-left
                // corner.
                paint.style = Paint.Style.FILL
                paint.pathEffect = null
                paint.textSize = shape.fontSize
                canvas.drawText(text, shape.x1, shape.y1, paint)
            }
            "image" -> {
                // An image that cannot be loaded is drawn as the outline of its box instead.
                val image = shape.src?.let(::image)
                if (image != null) canvas.drawBitmap(image, null, box, null) else canvas.drawRect(box, paint)
            }
        }
    }

    private fun image(src: String): Bitmap? {
        // The fetch and decode run inside the frame on the capture thread. A null decode or any
        // exception is cached as NO_IMAGE, so the cast below yields null for it.
        val cached = images.getOrPut(src) {
            runCatching { URL(src).openStream().use(BitmapFactory::decodeStream) }.getOrNull() ?: NO_IMAGE
        }
        return cached as? Bitmap
    }

    @Synchronized
    override fun stopCapture() {
        // Returns at once when not capturing, so the observer hears onCapturerStopped once per
        // start.
        val running = task ?: return
        running.cancel(false)
        task = null
        observer?.onCapturerStopped()
    }

    override fun changeCaptureFormat(width: Int, height: Int, framerate: Int) {
        // Only a running capture is restarted with the new format. Otherwise the call is ignored,
        // and the next startCapture sets the size.
        if (task != null) startCapture(width, height, framerate)
    }

    override fun dispose() {
        stopCapture()
        // Only real bitmaps are recycled and the sentinel is skipped; after this, startCapture
        // throws until initialize runs again.
        images.values.forEach { (it as? Bitmap)?.recycle() }
        images.clear()
        observer = null
        helper = null
    }

    override fun isScreencast(): Boolean = true

    companion object {
        private val NO_IMAGE = Any()

        fun create(
            appContext: Context,
            shapesProvider: () -> List<Any>,
            useImageBackgroundProvider: () -> Boolean,
        ): WhiteboardVideoCapturer = WhiteboardVideoCapturer(shapesProvider, useImageBackgroundProvider)
    }
}
