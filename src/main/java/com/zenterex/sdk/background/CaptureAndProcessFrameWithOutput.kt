/*
 * Processes one captured bitmap like the callback-only path, but also pushes the composite into a
 * VirtualVideoSource before notifying the frame callback on the main thread. The steps run in a
 * fixed order: build the ML Kit image, await segmentation, composite, timestamp, push to the
 * source, then call back. An exception at any step is logged with its stack trace and skips the
 * steps after it. The input bitmap is recycled in every case.
 */
package com.zenterex.sdk.background

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.zenterex.sdk.model.VirtualBackground
import com.zenterex.sdk.util.Logger
import com.zenterex.sdk.webrtc.VirtualVideoSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

internal class CaptureAndProcessFrameWithOutput(
    private val processor: AndroidVirtualBackgroundProcessor,
    private val bitmap: Bitmap,
    private val background: VirtualBackground,
    private val source: VirtualVideoSource
) {
    suspend fun captureAndProcessWithOutput() {
        try {
            Logger.d(
                "AndroidVirtualBackgr",
                "AndroidVBProcessor: captureAndProcessFrameWithOutput - in withContext, starting ML Kit processing"
            )
            Logger.d(
                "AndroidVirtualBackgr",
                "AndroidVBProcessor: captureAndProcessFrameWithOutput - creating InputImage from bitmap (${bitmap.width}x${bitmap.height})"
            )
            // Rotation is passed as 0, so the bitmap is segmented exactly as captured, with no
            // reorientation.
            val image = InputImage.fromBitmap(bitmap, 0)

            Logger.d(
                "AndroidVirtualBackgr",
                "AndroidVBProcessor: captureAndProcessFrameWithOutput - InputImage created, calling segmenter.process"
            )
            // await suspends until the ML Kit task completes and rethrows a task failure, which
            // lands in the catch below.
            val mask = processor.segmenter.process(image).await()

            Logger.d(
                "AndroidVirtualBackgr",
                "AndroidVBProcessor: captureAndProcessFrameWithOutput - segmenter returned mask: $mask"
            )
            Logger.d(
                "AndroidVirtualBackgr",
                "AndroidVBProcessor: captureAndProcessFrameWithOutput - calling compositeWithBackground"
            )
            val output = processor.compositeWithBackground(bitmap, mask, background)

            Logger.d(
                "AndroidVirtualBackgr",
                "AndroidVBProcessor: captureAndProcessFrameWithOutput - composite complete, processedBitmap: ${output.width}x${output.height}"
            )
            // The source gets a monotonic nanosecond clock, while the callback below gets
            // wall-clock milliseconds, so the two timestamps cannot be compared with each other.
            val timestampNs = System.nanoTime()
            Logger.d(
                "AndroidVirtualBackgr",
                "AndroidVBProcessor: captureAndProcessFrameWithOutput - calling source.onFrame, timestamp=$timestampNs"
            )
            // Delivery to the source comes before the callback, so if onFrame throws, the callback
            // is never invoked for this frame.
            source.onFrame(output, timestampNs, 0)
            Logger.d(
                "AndroidVirtualBackgr",
                "AndroidVBProcessor: captureAndProcessFrameWithOutput - source.onFrame completed"
            )

            withContext(Dispatchers.Main) {
                processor.frameCallback?.invoke(
                    ProcessedFrame(
                        width = output.width,
                        height = output.height,
                        timestampMs = System.currentTimeMillis(),
                        bitmap = output
                    )
                )
            }
        } catch (e: Exception) {
            Logger.d(
                "AndroidVirtualBackgr",
                "AndroidVBProcessor: Error processing frame (output): ${e.message}"
            )
            e.printStackTrace()
        } finally {
            // Recycling happens only after onFrame and the callback have both returned.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }
}
