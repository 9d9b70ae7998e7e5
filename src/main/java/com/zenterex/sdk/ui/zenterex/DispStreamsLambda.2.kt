package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.DispStreamsOptions
import com.zenterex.sdk.consumers.dispStreams

/**
 * Suspending wrapper: must be called from a coroutine, like dispStreams itself.
 */
internal class DispStreamsLambda {
    suspend operator fun invoke(options: DispStreamsOptions) {
        dispStreams(options)
    }
}
