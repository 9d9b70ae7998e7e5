/*
 * Turns the main and alternate stream lists into UI cards and writes the cards and grid sizes into
 * the parameters. A stream with media becomes a VideoCard, and one without becomes an AudioCard.
 * Each card's toggle buttons launch participant media control in a background scope, keyed to the
 * participant matched by name.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.Stream
import com.zenterex.sdk.ui.ZenteRexUIComponent
import com.zenterex.sdk.ui.components.VideoCard
import com.zenterex.sdk.ui.components.VideoCardOptions
import com.zenterex.sdk.ui.components.display.AudioCard
import com.zenterex.sdk.ui.components.display.AudioCardOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * SupervisorJob keeps one failed toggle from cancelling the others. launch lets the click handler
 * return at once.
 */
private val toggleScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

suspend fun addVideosGrid(options: AddVideosGridOptions) {
    val parameters = options.parameters
    val mainCards = options.mainGridStreams.map { cardFor(it, parameters) }
    // removeAltGrid empties the alternate grid even when alternate streams are given.
    val altCards = if (options.removeAltGrid) emptyList() else options.altGridStreams.map { cardFor(it, parameters) }

    parameters.updateOtherGridStreams(listOf(mainCards, altCards))
    parameters.updateGridRows(options.numRows)
    parameters.updateGridCols(options.numCols)
    // The alternate grid is one row of lastRowCols when it has cards, otherwise 0 by 0. For
    // example, 3 alternate cards with lastRowCols 3 give a 1 by 3 grid.
    parameters.updateAltGridRows(if (altCards.isEmpty()) 0 else 1)
    parameters.updateAltGridCols(if (altCards.isEmpty()) 0 else options.lastRowCols)
    // Each add flag is true only when its card list is non-empty.
    parameters.updateAddGrid(mainCards.isNotEmpty())
    parameters.updateAddAltGrid(altCards.isNotEmpty())
}

private fun cardFor(stream: Stream, parameters: AddVideosGridParameters): ZenteRexUIComponent {
    val name = stream.name ?: ""
    // The first participant whose name matches wins. A stream with no match gets a new Participant
    // carrying only that name.
    val participant = parameters.participants.firstOrNull { it.name == name } ?: Participant(name = name)
    val control: suspend (Participant, String) -> Result<Unit> = { p, type -> controlParticipantMedia(parameters, p.id.orEmpty(), p.name, type) }
    // A stream without media gets an audio-only card, and its toggles go through the same control
    // function.
    val media = stream.stream ?: return AudioCard(
        AudioCardOptions(
            participant = participant,
            onToggleAudio = { toggleScope.launch { AudioCardAudioToggle(control, participant).toggle() } },
            onToggleVideo = { toggleScope.launch { AudioCardVideoToggle(control, participant).toggle() } },
        ),
    )
    val input = VideoCardRenderInput(
        stream = stream,
        participant = participant,
        displayName = name,
        eventType = parameters.eventType,
        forceFullDisplay = parameters.forceFullDisplay,
        showControls = parameters.eventType != EventType.CHAT,
        showInfo = true,
        doMirror = name == parameters.member,
        parameters = parameters,
    )
    return VideoCard(
        VideoCardOptions(
            participant = input.participant,
            stream = media,
            eventType = input.eventType,
            showControls = input.showControls,
            showInfo = input.showInfo,
            onToggleAudio = { toggleScope.launch { VideoCardAudioToggle(control, participant).toggle() } },
            onToggleVideo = { toggleScope.launch { VideoCardVideoToggle(control, participant).toggle() } },
        ),
    )
}
