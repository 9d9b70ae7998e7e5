package com.zenterex.sdk.background

import android.graphics.Bitmap

/**
 * Plain carrier of one output frame: the composited bitmap and its wall-clock time in ms.
 */
data class ProcessedFrame(
    val width: Int,
    val height: Int,
    val timestampMs: Long,
    val bitmap: Bitmap
)
