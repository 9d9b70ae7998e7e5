// Stand-in for com.google.mlkit.vision.segmentation.Segmenter (ML Kit): runs segmentation on an
// image and completes a Task with its mask.
package com.google.mlkit.vision.segmentation

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage

interface Segmenter {
    fun process(image: InputImage): Task<SegmentationMask>

    fun close()
}
