package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.DispStreamsOptions
import com.zenterex.sdk.consumers.dispStreams

/**
 * Exposes dispStreams as a suspend function value with an unchanged result.
 * Suspending wrapper: must be called from a coroutine, like dispStreams itself.
 */
internal class DispStreamsLambda : suspend (DispStreamsOptions) -> Unit {
    override suspend fun invoke(options: DispStreamsOptions) = dispStreams(options)
}
