package com.zenterex.sdk.consumers

import com.zenterex.sdk.socket.SocketManager

/**
 * Options for resuming/pausing streams.
 */
data class ResumePauseStreamsOptions(
    val parameters: ResumePauseStreamsParameters,
    val socket: SocketManager? = null
)
