/*
 * Wraps processConsumerTransports as a suspend function value.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ProcessConsumerTransportsOptions
import com.zenterex.sdk.consumers.processConsumerTransports

internal class ProcessConsumerTransportsLambda : suspend (ProcessConsumerTransportsOptions) -> Result<Unit> {
    /**
     * The Result comes back unchanged, so the caller must check it for failure.
     */
    override suspend fun invoke(options: ProcessConsumerTransportsOptions): Result<Unit> =
        processConsumerTransports(options)
}
