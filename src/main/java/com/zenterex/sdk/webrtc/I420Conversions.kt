/*
 * Converts between Android bitmaps and WebRTC I420 buffers with integer formulas scaled by 256 and
 * shifted right by 8. toI420Buffer reads packed ARGB pixels and writes a full-resolution Y plane
 * and quarter-resolution U and V planes. toBitmap reverses this, clamps each channel and rotates
 * the result by the frame's rotation. Alpha is dropped in one direction and set to opaque in the
 * other.
 */
package com.zenterex.sdk.webrtc

import android.graphics.Bitmap
import android.graphics.Matrix
import org.webrtc.JavaI420Buffer
import org.webrtc.VideoFrame

internal fun Bitmap.toI420Buffer(): JavaI420Buffer {
    val w = width
    val h = height
    // getPixels fills one packed ARGB int per pixel, row by row, with a row stride of w.
    val pixels = IntArray(w * h)
    getPixels(pixels, 0, w, 0, 0, w, h)
    val buffer = JavaI420Buffer.allocate(w, h)
    val dataY = buffer.dataY
    val dataU = buffer.dataU
    val dataV = buffer.dataV
    for (y in 0 until h) {
        for (x in 0 until w) {
            val p = pixels[y * w + x]
            val r = (p shr 16) and 0xFF
            val g = (p shr 8) and 0xFF
            val b = p and 0xFF
            // Example: white (255,255,255) gives (220*255+128)>>8 = 219, plus 16 = 235.
            dataY.put(y * buffer.strideY + x, (((66 * r + 129 * g + 25 * b + 128) shr 8) + 16).toByte())
            // One chroma sample per 2x2 block, taken from its top-left pixel.
            if (y % 2 == 0 && x % 2 == 0) {
                // The chroma planes are half size in each dimension, so the block at (y/2, x/2) is
                // indexed here.
                val chroma = (y / 2) * buffer.strideU + x / 2
                // For any gray pixel (r=g=b) the colour terms cancel to 0, so (0+128)>>8 = 0 and
                // both U and V become 128.
                dataU.put(chroma, (((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128).toByte())
                dataV.put(chroma, (((112 * r - 94 * g - 18 * b + 128) shr 8) + 128).toByte())
            }
        }
    }
    return buffer
}

internal fun VideoFrame.toBitmap(): Bitmap {
    // The I420 view must be released after use, so the finally block releases it even if the
    // conversion or bitmap creation throws.
    val i420 = buffer.toI420()
    try {
        val w = i420.width
        val h = i420.height
        val pixels = IntArray(w * h)
        for (y in 0 until h) {
            for (x in 0 until w) {
                // Masking with 0xFF reads each signed byte as 0..255 before the 16 and 128 offsets
                // are removed.
                val c = (i420.dataY.get(y * i420.strideY + x).toInt() and 0xFF) - 16
                val d = (i420.dataU.get((y / 2) * i420.strideU + x / 2).toInt() and 0xFF) - 128
                val e = (i420.dataV.get((y / 2) * i420.strideV + x / 2).toInt() and 0xFF) - 128
                // Example: Y=235 with U=V=128 gives c=219, d=e=0, and (298*219+128)>>8 = 255 for
                // all three channels, which is white.
                val r = ((298 * c + 409 * e + 128) shr 8).coerceIn(0, 255)
                val g = ((298 * c - 100 * d - 208 * e + 128) shr 8).coerceIn(0, 255)
                val b = ((298 * c + 516 * d + 128) shr 8).coerceIn(0, 255)
                // Alpha is always set to 0xFF, so the bitmap is fully opaque.
                pixels[y * w + x] = (0xFF shl 24) or (r shl 16) or (g shl 8) or b
            }
        }
        val bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
        // Rotations that are multiples of 360, including 0, return the bitmap without a second
        // copy.
        if (rotation % 360 == 0) return bitmap
        val upright = Bitmap.createBitmap(bitmap, 0, 0, w, h, Matrix().apply { postRotate(rotation.toFloat()) }, true)
        // The source is recycled only when createBitmap returned a new instance; otherwise the
        // returned bitmap itself would be recycled.
        if (upright !== bitmap) bitmap.recycle()
        return upright
    } finally {
        i420.release()
    }
}
