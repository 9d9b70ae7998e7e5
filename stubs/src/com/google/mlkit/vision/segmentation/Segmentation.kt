// Stand-in for com.google.mlkit.vision.segmentation.Segmentation (ML Kit): makes a selfie
// segmenter. There is no model here; the mask is computed from the picture itself: the colour of
// the frame's outer ring is taken as the backdrop, and each pixel's confidence of being the person
// rises with its colour distance from that backdrop (0 below 30, 1 above 90, smooth between).
package com.google.mlkit.vision.segmentation

import android.graphics.Bitmap
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.sqrt

object Segmentation {
    @JvmStatic
    fun getClient(options: SelfieSegmenterOptions): Segmenter = SelfieSegmenter(options)
}

private class SelfieSegmenter(private val options: SelfieSegmenterOptions) : Segmenter {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "SelfieSegmenter").apply { isDaemon = true }
    }

    /**
     * detectorMode is never read, so every frame is segmented alone, unlike ML Kit, whose stream
     * mode smooths with earlier frames.
     */
    override fun process(image: InputImage): Task<SegmentationMask> {
        val source = TaskCompletionSource<SegmentationMask>()
        executor.execute {
            try {
                source.setResult(segment(image.bitmapInternal))
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    private fun segment(bitmap: Bitmap): SegmentationMask {
        check(!bitmap.isRecycled) { "Bitmap is recycled" }
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)

        // Backdrop colour: mean of the outer ring (4% of the smaller side, at least 1 px).
        val ring = maxOf(1, minOf(w, h) / 25)
        var sumR = 0L
        var sumG = 0L
        var sumB = 0L
        var count = 0L
        for (y in 0 until h) {
            for (x in 0 until w) {
                if (x < ring || y < ring || x >= w - ring || y >= h - ring) {
                    val p = pixels[y * w + x]
                    sumR += (p shr 16) and 0xFF
                    sumG += (p shr 8) and 0xFF
                    sumB += p and 0xFF
                    count++
                }
            }
        }
        val bgR = sumR.toDouble() / count
        val bgG = sumG.toDouble() / count
        val bgB = sumB.toDouble() / count

        val maskW = if (options.rawSizeMask) MODEL_SIZE else w
        val maskH = if (options.rawSizeMask) MODEL_SIZE else h
        val buffer = ByteBuffer.allocateDirect(maskW * maskH * 4).order(ByteOrder.nativeOrder())
        for (my in 0 until maskH) {
            val y = my * h / maskH
            for (mx in 0 until maskW) {
                val p = pixels[y * w + mx * w / maskW]
                val dr = ((p shr 16) and 0xFF) - bgR
                val dg = ((p shr 8) and 0xFF) - bgG
                val db = (p and 0xFF) - bgB
                val distance = sqrt(dr * dr + dg * dg + db * db)
                val t = ((distance - LOW) / (HIGH - LOW)).coerceIn(0.0, 1.0)
                buffer.putFloat((t * t * (3 - 2 * t)).toFloat())
            }
        }
        buffer.rewind()
        return SegmentationMask(buffer, maskW, maskH)
    }

    override fun close() {
        executor.shutdown()
    }

    private companion object {
        const val MODEL_SIZE = 256
        const val LOW = 30.0
        const val HIGH = 90.0
    }
}
