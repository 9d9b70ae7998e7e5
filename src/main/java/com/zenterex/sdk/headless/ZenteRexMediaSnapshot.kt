package com.zenterex.sdk.headless

/**
 * Local media flags and the room's streams.
 */
data class ZenteRexMediaSnapshot(
    val audioAlreadyOn: Boolean,
    val videoAlreadyOn: Boolean,
    val screenAlreadyOn: Boolean,
    val allVideoStreams: List<ZenteRexStreamSnapshot>,
    val allAudioStreams: List<ZenteRexStreamSnapshot>,
)
