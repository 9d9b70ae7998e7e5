/*
 * Runs mixStreams and always hands back a plain list of streams.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.MixStreamsOptions
import com.zenterex.sdk.consumers.mixStreams
import com.zenterex.sdk.model.Stream

internal suspend fun mixStreamsOrEmpty(options: MixStreamsOptions): List<Stream> {
    // A failed result becomes an empty list, and any non-Stream elements are dropped.
    return mixStreams(options)
        .getOrElse { emptyList() }
        .filterIsInstance<Stream>()
}
