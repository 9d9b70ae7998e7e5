/*
 * Room state consumerResume reads to name and classify a resumed stream. It also holds the
 * callbacks used to write back the stream lists and screen-share state, and to run reorderStreams
 * with reorderStreamsParameters.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.Stream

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
    val reorderStreamsParameters: ReorderStreamsParameters
}
