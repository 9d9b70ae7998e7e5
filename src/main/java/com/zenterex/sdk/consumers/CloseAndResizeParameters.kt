package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Stream

/**
 * Parameters for [closeAndResize]: the stream lists a closed producer is removed from, the share
 * flags a closed screen share clears, and the calls that lay the screen out again.
 */
interface CloseAndResizeParameters : PrepopulateUserMediaParameters {
    val hostLabel: String
    val allAudioStreams: List<Stream>
    val updateAllAudioStreams: (List<Stream>) -> Unit
    val updateAllVideoStreams: (List<Stream>) -> Unit
    val updateOldAllStreams: (List<Stream>) -> Unit
    val updateShared: (Boolean) -> Unit
    val updateShareScreenStarted: (Boolean) -> Unit
    val updateShareEnded: (Boolean) -> Unit
    val prepopulateUserMedia: suspend (PrepopulateUserMediaOptions) -> Unit
    val reorderStreams: suspend (ReorderStreamsOptions) -> Unit

    /** The stream-order view handed to [reorderStreams]. */
    val reorderStreamsParameters: ReorderStreamsParameters
}
