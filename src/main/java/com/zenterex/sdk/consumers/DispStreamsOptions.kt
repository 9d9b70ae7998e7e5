package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Stream

/**
 * Options for [dispStreams].
 *
 * @property lStreams The page's cards, in order.
 * @property ind The page index.
 */
data class DispStreamsOptions(
    val lStreams: List<Stream>,
    val ind: Int,
    val parameters: DispStreamsParameters,
)
