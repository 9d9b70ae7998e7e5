/*
 * Takes one captured bitmap, segments it with the processor's segmenter, composites it over the
 * chosen background and hands the composite to the processor's frame callback on the main thread.
 * This class owns the input bitmap and recycles it when the call ends, whether processing
 * succeeded or failed.
 */
package com.zenterex.sdk.background

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.zenterex.sdk.model.VirtualBackground
import com.zenterex.sdk.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

internal class CaptureAndProcessFrame(
    private val processor: AndroidVirtualBackgroundProcessor,
    private val bitmap: Bitmap,
    private val background: VirtualBackground
) {
    suspend fun captureAndProcess() {
        try {
            val image = InputImage.fromBitmap(bitmap, 0)
            val mask = processor.segmenter.process(image).await()
            val output = processor.compositeWithBackground(bitmap, mask, background)
            // The callback is switched to the main dispatcher; when it is null, the composite is
            // simply not delivered.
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
                "AndroidVBProcessor: Error processing frame: ${e.message}"
            )
        } finally {
            // The isRecycled check avoids recycling a bitmap that is already recycled.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }
}
