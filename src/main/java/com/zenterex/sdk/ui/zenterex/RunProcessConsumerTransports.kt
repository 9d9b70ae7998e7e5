/*
 * Forwards the options to processConsumerTransports and returns its Result unchanged, so callers
 * must handle failure themselves.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ProcessConsumerTransportsOptions
import com.zenterex.sdk.consumers.processConsumerTransports

internal suspend fun runProcessConsumerTransports(options: ProcessConsumerTransportsOptions): Result<Unit> =
    processConsumerTransports(options)
