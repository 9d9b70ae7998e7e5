/*
 * Callable wrapper for createSendTransport; invoke drops a successful Result's value but throws
 * the stored exception on failure.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.CreateSendTransportOptions
import com.zenterex.sdk.consumers.createSendTransport

internal class CreateSendTransportLambda {
    suspend operator fun invoke(options: CreateSendTransportOptions) {
        createSendTransport(options).getOrThrow()
    }
}
