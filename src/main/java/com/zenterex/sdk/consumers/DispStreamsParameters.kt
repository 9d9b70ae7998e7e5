package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.Stream

/**
 * Parameters for [dispStreams]: shows one page of cards, sized by [getEstimate], built by
 * [addVideosGrid], with only that page's remote videos running ([resumePauseStreams]), then
 * resizes the main screen for them ([readjust]).
 */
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

    /** All cards, page by page. */
    val paginatedStreams: List<List<Stream>>

    /** Names on screen now (main screen first, then the shown page). */
    val updateActiveNames: (List<String>) -> Unit
    val resumePauseStreams: suspend (ResumePauseStreamsOptions) -> Result<Unit>

    override val updatedAllParams: DispStreamsParameters
}
