package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.CreateSendTransportOptions
import com.zenterex.sdk.consumers.createSendTransport

/**
 * Creates a send transport, rethrowing any failure.
 */
suspend fun createSendTransportStep(options: CreateSendTransportOptions) {
    // A failed Result is rethrown here, so later steps never run after a failed creation.
    createSendTransport(options).getOrThrow()
}
