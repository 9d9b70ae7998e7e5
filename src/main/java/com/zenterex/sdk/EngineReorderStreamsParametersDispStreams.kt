/*
 * Exposes consumers.dispStreams as a suspend function value, passing options straight through.
 */
package com.zenterex.sdk

import com.zenterex.sdk.consumers.DispStreamsOptions

internal val dispStreams: suspend (DispStreamsOptions) -> Unit = { options ->
    com.zenterex.sdk.consumers.dispStreams(options)
}
