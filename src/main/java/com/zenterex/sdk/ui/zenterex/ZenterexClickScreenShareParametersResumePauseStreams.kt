/*
 * Exposes resumePauseStreams as a suspending function object and returns its Result unchanged, so
 * callers still see any failure it reports.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ResumePauseStreamsOptions
import com.zenterex.sdk.consumers.resumePauseStreams

internal class ZenterexClickScreenShareParametersResumePauseStreams :
    suspend (ResumePauseStreamsOptions) -> Result<Unit> {
    override suspend fun invoke(options: ResumePauseStreamsOptions): Result<Unit> {
        return resumePauseStreams(options)
    }
}
