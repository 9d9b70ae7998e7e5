/*
 * Extends the prepopulate parameters with the stream lists, share-flag setters and the prepopulate
 * and reorder callbacks that closeAndResize drives; reorderStreamsParameters is passed to
 * reorderStreams as given.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Stream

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

    val reorderStreamsParameters: ReorderStreamsParameters
}
