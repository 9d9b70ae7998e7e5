// Stand-in for com.google.mlkit.vision.segmentation.SegmentationMask (ML Kit): per-pixel
// foreground confidence (0..1 floats, row-major) of a segmented image.
package com.google.mlkit.vision.segmentation

import java.nio.ByteBuffer

class SegmentationMask(
    val buffer: ByteBuffer,
    val width: Int,
    val height: Int,
) {
    override fun toString(): String = "SegmentationMask(${width}x$height)"
}
