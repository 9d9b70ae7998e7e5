/*
 * Wraps mixStreams as a suspend function value that returns only Stream items.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.MixStreamsOptions
import com.zenterex.sdk.consumers.mixStreams
import com.zenterex.sdk.model.Stream

internal class MixStreamsLambda : suspend (MixStreamsOptions) -> List<Stream> {
    /**
     * On failure the result is an empty list.
     */
    override suspend fun invoke(options: MixStreamsOptions): List<Stream> =
        mixStreams(options).getOrElse { emptyList() }.filterIsInstance<Stream>()
}
