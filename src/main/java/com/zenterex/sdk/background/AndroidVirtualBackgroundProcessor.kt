/*
 * Replaces what is behind a person in an Android camera video track. A capture loop polls the
 * latest frame from a sink on the input track, converts it to a bitmap and passes it to a
 * per-frame processor built with this instance. compositeWithBackground blends a frame over a
 * blurred copy, a loaded image or the frame itself, using a segmentation mask.
 * startProcessingWithDevice also builds an output stream whose virtual source takes the processed
 * frames, while startProcessing only runs the loop. A successful start calls stopProcessing first,
 * so only one loop and one output stream run at a time.
 */
package com.zenterex.sdk.background

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import com.google.mlkit.vision.segmentation.Segmentation
import com.google.mlkit.vision.segmentation.SegmentationMask
import com.google.mlkit.vision.segmentation.Segmenter
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions
import com.zenterex.sdk.model.BackgroundType
import com.zenterex.sdk.model.VirtualBackground
import com.zenterex.sdk.util.Logger
import com.zenterex.sdk.webrtc.AndroidWebRtcDevice
import com.zenterex.sdk.webrtc.MediaStream
import com.zenterex.sdk.webrtc.VirtualVideoSource
import com.zenterex.sdk.webrtc.WebRtcDevice
import com.zenterex.sdk.webrtc.toBitmap
import java.nio.ByteOrder
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.webrtc.VideoTrack

class AndroidVirtualBackgroundProcessor(context: Context) : VirtualBackgroundProcessor {
    /**
     * Stream mode is meant for consecutive video frames rather than unrelated still images. The
     * client is internal so that the per-frame processors can use it.
     */
    internal val segmenter: Segmenter = Segmentation.getClient(
        SelfieSegmenterOptions.Builder()
            .setDetectorMode(SelfieSegmenterOptions.STREAM_MODE)
            .build(),
    )

    /**
     * Volatile because it is set from the caller's thread and read from capture work on another
     * thread.
     */
    @Volatile
    internal var frameCallback: ((ProcessedFrame) -> Unit)? = null

    internal val mainHandler: Handler = Handler(context.mainLooper)

    /**
     * SupervisorJob keeps one failed capture job from cancelling the scope, so later starts can
     * still launch. The Default dispatcher keeps the pixel loops off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var captureJob: Job? = null
    private var outputStream: MediaStream? = null

    @Volatile
    private var backgroundImage: Bitmap? = null

    /**
     * Copy of backgroundImage scaled to the last frame size, reused across frames of that size.
     */
    @Volatile
    private var scaledBackground: Bitmap? = null

    override fun setFrameCallback(callback: ((ProcessedFrame) -> Unit)?) {
        frameCallback = callback
    }

    override suspend fun startProcessingWithDevice(
        inputStream: MediaStream,
        background: VirtualBackground,
        device: WebRtcDevice,
        socketId: String?,
    ): MediaStream? {
        // These early returns happen before stopProcessing, so a failed start leaves any running
        // processing untouched.
        val androidDevice = device as? AndroidWebRtcDevice ?: run {
            Logger.d(TAG, "AndroidVBProcessor: device is not an Android WebRTC device")
            return null
        }
        val videoTrack = inputStream.videoTracks.firstOrNull()?.asPlatformNativeTrack() as? VideoTrack ?: run {
            Logger.d(TAG, "AndroidVBProcessor: input stream has no video track")
            return null
        }
        stopProcessing()
        prepareBackground(background)

        val source = VirtualVideoSource(androidDevice.peerFactory)
        val streamId = "virtual-background-${UUID.randomUUID()}"
        val nativeStream = androidDevice.peerFactory.createLocalMediaStream(streamId)
        val outputTrack = androidDevice.peerFactory.createVideoTrack("video-$streamId", source.videoSource)
        nativeStream.addTrack(outputTrack)
        val output = androidDevice.AndroidMediaStream(
            mediaStream = nativeStream,
            audioTrack = null,
            audioSource = null,
            videoTrack = outputTrack,
            videoSource = source.videoSource,
            videoCapturer = null,
            surfaceTextureHelper = null,
        )
        // Kept so that stopProcessing can stop this stream; the caller receives the same object.
        outputStream = output
        Logger.d(TAG, "AndroidVBProcessor: processing ${videoTrack.id} into $streamId (socket $socketId)")
        captureJob = launchCapture(videoTrack) { bitmap ->
            CaptureAndProcessFrameWithOutput(this, bitmap, background, source).captureAndProcessWithOutput()
        }
        return output
    }

    override suspend fun startProcessing(inputStream: MediaStream, background: VirtualBackground): Boolean {
        val videoTrack = inputStream.videoTracks.firstOrNull()?.asPlatformNativeTrack() as? VideoTrack ?: return false
        stopProcessing()
        prepareBackground(background)
        captureJob = launchCapture(videoTrack) { bitmap ->
            CaptureAndProcessFrame(this, bitmap, background).captureAndProcess()
        }
        return true
    }

    override fun stopProcessing() {
        // Cancelling the job also triggers the sink removal registered in launchCapture.
        captureJob?.cancel()
        captureJob = null
        outputStream?.stop()
        outputStream = null
        // Clearing both bitmaps makes the next start load and scale its own background.
        scaledBackground = null
        backgroundImage = null
    }

    private suspend fun prepareBackground(background: VirtualBackground) {
        // Only an IMAGE background with a URL is loaded, on the IO dispatcher. A load failure is
        // logged and leaves null, which makes backgroundPixels fall back to a blur.
        backgroundImage = if (background.type == BackgroundType.IMAGE && background.imageUrl != null) {
            withContext(Dispatchers.IO) {
                runCatching { BackgroundBitmapLoader(background).load() }
                    .onFailure { Logger.w(TAG, "AndroidVBProcessor: background image failed: ${it.message}") }
                    .getOrNull()
            }
        } else {
            null
        }
    }

    private fun launchCapture(videoTrack: VideoTrack, process: suspend (Bitmap) -> Unit): Job {
        val sink = FrameCaptureSink()
        videoTrack.addSink(sink)
        val job = scope.launch {
            // Long.MIN_VALUE lets the first frame through. After that, a frame with an unchanged
            // timestamp is skipped, so no frame is processed twice when the camera is slower than
            // the poll.
            var lastTimestamp = Long.MIN_VALUE
            while (isActive) {
                val frame = sink.lastFrame
                if (frame != null && frame.timestampNs != lastTimestamp) {
                    lastTimestamp = frame.timestampNs
                    // retain and release keep the frame's buffer valid during conversion.
                    // Processing then runs on the finished bitmap.
                    frame.retain()
                    val bitmap = try {
                        frame.toBitmap()
                    } finally {
                        frame.release()
                    }
                    process(bitmap)
                }
                // delay is in milliseconds, so 66 gives about 15 polls per second. Frames that
                // arrive between polls are dropped, and only the latest one is seen.
                delay(FRAME_INTERVAL_MS)
            }
        }
        // The sink is removed when the job completes for any reason, including cancellation or
        // failure.
        job.invokeOnCompletion(MainHandlerSinkRemover(this, videoTrack, sink))
        return job
    }

    internal fun compositeWithBackground(bitmap: Bitmap, mask: SegmentationMask, background: VirtualBackground): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        // The mask may have a lower resolution than the bitmap. Each pixel maps to a mask cell by
        // integer scaling; with w = 640 and mask.width = 256, x = 320 gives mx = 128.
        val frame = IntArray(w * h)
        bitmap.getPixels(frame, 0, w, 0, 0, w, h)
        // NONE uses the frame as its own background, so the blend returns the camera frame.
        val back = if (background.type == BackgroundType.NONE) frame else backgroundPixels(frame, w, h)
        // duplicate gives this read its own position. Confidences are 4-byte floats, read at cell
        // index times 4 in native byte order.
        val confidences = mask.buffer.duplicate().order(ByteOrder.nativeOrder())
        val out = IntArray(w * h)
        for (y in 0 until h) {
            val my = y * mask.height / h
            for (x in 0 until w) {
                val mx = x * mask.width / w
                // a is the clamped person confidence. a = 1 keeps the camera pixel, a = 0 takes
                // the background, and 0.5 averages them; a red of 200 over a red of 100 gives 150.
                val a = confidences.getFloat((my * mask.width + mx) * 4).coerceIn(0f, 1f)
                val f = frame[y * w + x]
                val b = back[y * w + x]
                val r = (((f shr 16) and 0xFF) * a + ((b shr 16) and 0xFF) * (1 - a)).toInt()
                val g = (((f shr 8) and 0xFF) * a + ((b shr 8) and 0xFF) * (1 - a)).toInt()
                val bl = ((f and 0xFF) * a + (b and 0xFF) * (1 - a)).toInt()
                // Alpha is forced to fully opaque whatever the inputs held.
                out[y * w + x] = (0xFF shl 24) or (r shl 16) or (g shl 8) or bl
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888)
    }

    private fun backgroundPixels(frame: IntArray, w: Int, h: Int): IntArray {
        // Without a loaded image, the frame is blurred with radius max(2, longer side / 40); a 640
        // by 480 frame gives 16.
        val image = backgroundImage ?: return boxBlur(frame, w, h, maxOf(2, maxOf(w, h) / 40))
        // The cached scaled bitmap is reused while the frame size is unchanged. A new size
        // rescales the image and replaces the cache.
        val scaled = scaledBackground?.takeIf { it.width == w && it.height == h }
            ?: Bitmap.createScaledBitmap(image, w, h, true).also { scaledBackground = it }
        return IntArray(w * h).also { scaled.getPixels(it, 0, w, 0, 0, w, h) }
    }

    /**
     * Separable box blur: a horizontal pass, then a vertical pass over its output, each keeping a
     * running sum per line.
     */
    private fun boxBlur(pixels: IntArray, w: Int, h: Int, radius: Int): IntArray {
        fun pass(src: IntArray, length: Int, lines: Int, index: (line: Int, pos: Int) -> Int): IntArray {
            val dst = IntArray(src.size)
            for (line in 0 until lines) {
                var r = 0
                var g = 0
                var b = 0
                var n = 0
                fun add(pos: Int, sign: Int) {
                    val p = src[index(line, pos)]
                    r += sign * ((p shr 16) and 0xFF)
                    g += sign * ((p shr 8) and 0xFF)
                    b += sign * (p and 0xFF)
                    n += sign
                }
                // The window for pos covers pos - radius to pos + radius, clipped at the ends. It
                // is primed with the first radius pixels, and each step adds the entering pixel
                // and removes the leaving one. n counts only pixels inside the window, so edges
                // average fewer pixels; with radius 2 and length 5, pos 0 averages 3 pixels, pos 2
                // averages 5 and pos 4 averages 3. pos itself is always in the window, so n is
                // never 0.
                for (k in 0 until minOf(length, radius)) add(k, 1)
                for (pos in 0 until length) {
                    if (pos + radius < length) add(pos + radius, 1)
                    if (pos - radius - 1 >= 0) add(pos - radius - 1, -1)
                    dst[index(line, pos)] = (0xFF shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
                }
            }
            return dst
        }
        val horizontal = pass(pixels, w, h) { line, pos -> line * w + pos }
        // The second pass swaps roles: line walks columns and pos walks rows.
        return pass(horizontal, h, w) { line, pos -> pos * w + line }
    }

    private companion object {
        const val TAG = "AndroidVirtualBackgr"
        const val FRAME_INTERVAL_MS = 66L
    }
}
