// Stand-in for com.google.mlkit.vision.common.InputImage (ML Kit): an image given to a detector,
// here always a Bitmap with its rotation.
package com.google.mlkit.vision.common

import android.graphics.Bitmap

class InputImage private constructor(
    val bitmapInternal: Bitmap,
    val rotationDegrees: Int,
) {
    val width: Int get() = bitmapInternal.width
    val height: Int get() = bitmapInternal.height

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int): InputImage {
            require(rotationDegrees % 90 == 0) { "Rotation must be a multiple of 90" }
            return InputImage(bitmap, rotationDegrees)
        }
    }
}
