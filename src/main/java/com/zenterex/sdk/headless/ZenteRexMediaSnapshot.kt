/*
 * Local audio, video and screen on-flags, plus a snapshot of every video stream and every audio
 * stream.
 */
package com.zenterex.sdk.headless

data class ZenteRexMediaSnapshot(
    val audioAlreadyOn: Boolean,
    val videoAlreadyOn: Boolean,
    val screenAlreadyOn: Boolean,
    val allVideoStreams: List<ZenteRexStreamSnapshot>,
    val allAudioStreams: List<ZenteRexStreamSnapshot>,
)
