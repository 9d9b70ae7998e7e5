/*
 * Delegates stream reordering to the state's parameters, suspending until it returns.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ReorderStreamsOptions

internal suspend fun ZenterexGenericState.runReorderStreams(options: ReorderStreamsOptions) {
    parameters.reorderStreams(options)
}
