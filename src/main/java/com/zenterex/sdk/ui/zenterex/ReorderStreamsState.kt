/*
 * Suspending wrapper over the consumers-layer call that unwraps its result with getOrThrow, so a
 * failure reaches the caller as a thrown exception instead of a returned value.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ReorderStreamsOptions
import com.zenterex.sdk.consumers.reorderStreams

suspend fun runReorderStreams(options: ReorderStreamsOptions) = reorderStreams(options).getOrThrow()
