package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.Stream

/**
 * The stream lists a consumed remote producer is added to, and the reorder step that relays the
 * grid afterwards.
 */
interface ConsumerResumeParameters {
    val participants: List<Participant>
    val allVideoStreams: List<Stream>
    val allAudioStreams: List<Stream>
    val remoteScreenStream: List<Stream>
    val screenId: String
    val updateAllVideoStreams: (List<Stream>) -> Unit
    val updateAllAudioStreams: (List<Stream>) -> Unit
    val updateRemoteScreenStream: (List<Stream>) -> Unit
    val updateScreenId: (String) -> Unit
    val updateShareScreenStarted: (Boolean) -> Unit
    val reorderStreams: suspend (ReorderStreamsOptions) -> Unit
    /** The parameters handed to [reorderStreams]. */
    val reorderStreamsParameters: ReorderStreamsParameters
}
