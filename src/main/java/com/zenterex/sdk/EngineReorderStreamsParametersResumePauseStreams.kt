/*
 * Returns consumers.resumePauseStreams' Result as it is, so callers must check it for failure.
 */
package com.zenterex.sdk

import com.zenterex.sdk.consumers.ResumePauseStreamsOptions

internal val resumePauseStreams: suspend (ResumePauseStreamsOptions) -> Result<Unit> = { options ->
    com.zenterex.sdk.consumers.resumePauseStreams(options)
}
