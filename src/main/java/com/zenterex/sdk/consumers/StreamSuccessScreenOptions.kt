package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.MediaStream

/**
 * The captured screen stream. parameters may be left null by [startShareScreen] when its
 * parameters are not themselves [StreamSuccessScreenParameters]; the implementer of
 * StartShareScreenParameters.streamSuccessScreen then fills it in.
 */
data class StreamSuccessScreenOptions(
    val stream: MediaStream,
    val parameters: StreamSuccessScreenParameters? = null,
)
