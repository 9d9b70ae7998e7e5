/*
 * Creates the send transport and rethrows the exception held by a failed Result; on success
 * nothing is returned.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.CreateSendTransportOptions
import com.zenterex.sdk.consumers.createSendTransport

internal suspend fun createSendTransportAction(options: CreateSendTransportOptions) {
    createSendTransport(options).getOrThrow()
}
