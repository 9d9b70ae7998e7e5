/*
 * Merges what getEstimate, resumePauseStreams, addVideosGrid and readjust need, declaring their
 * shared members once so one object serves them all. It adds the paginated streams and the
 * active-names setter.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.Stream

interface DispStreamsParameters :
    GetEstimateParameters,
    ResumePauseStreamsParameters,
    AddVideosGridParameters,
    ReadjustParameters {
    override val shareScreenStarted: Boolean
    override val shared: Boolean
    override val eventType: EventType
    override val participants: List<Participant>
    override val islevel: String
    override val screenId: String

    val paginatedStreams: List<List<Stream>>

    val updateActiveNames: (List<String>) -> Unit
    val resumePauseStreams: suspend (ResumePauseStreamsOptions) -> Result<Unit>

    /**
     * Narrowed so updatedAllParams yields the full merged type.
     */
    override val updatedAllParams: DispStreamsParameters
}
