/*
 * Captured screen stream, and parameters that default to null, which makes streamSuccessScreen
 * fail.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.MediaStream

data class StreamSuccessScreenOptions(
    val stream: MediaStream,
    val parameters: StreamSuccessScreenParameters? = null,
)
