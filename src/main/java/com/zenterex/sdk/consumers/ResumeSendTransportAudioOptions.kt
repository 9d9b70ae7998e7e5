package com.zenterex.sdk.consumers

/**
 * Options for resuming send transport audio.
 */
data class ResumeSendTransportAudioOptions(
    val parameters: ResumeSendTransportAudioParameters
)
