package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ReorderStreamsOptions
import com.zenterex.sdk.consumers.reorderStreams

/**
 * Forwards the options unchanged to reorderStreams and drops its result.
 */
internal suspend fun runReorderStreams(options: ReorderStreamsOptions) {
    reorderStreams(options)
}
