/*
 * Input for dispStreams: the page's streams and its index.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Stream

data class DispStreamsOptions(
    val lStreams: List<Stream>,
    val ind: Int,
    val parameters: DispStreamsParameters,
)
