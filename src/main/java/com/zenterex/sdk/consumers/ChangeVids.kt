/*
 * Rebuilds the paginated participant grid. Video cards come from newLimitedStreams, with one card
 * for each visible owner, and the member's own stream may be inserted. Participants without a card
 * become audio-only cards. mixStreams merges the two lists, except in broadcasts, which get no
 * cards. The cards are split into pages, and the pagination state and one ScreenState are
 * published through the update callbacks. The current page then goes to dispStreams.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.Stream
import com.zenterex.sdk.webrtc.MediaStream

suspend fun changeVids(options: ChangeVidsOptions): Result<Unit> = runCatching {
    // Null parameters throw inside runCatching, so the caller gets a failed Result rather than an
    // exception.
    val parameters = options.parameters ?: error("changeVids needs its parameters")
    val share = parameters.shareScreenStarted || parameters.shared

    parameters.prepopulateUserMedia(
        PrepopulateUserMediaOptions(name = parameters.hostLabel, parameters = parameters),
    )
    val mainPerson = parameters.mainScreenPerson
    // True only when not sharing, the name is the non-empty main-screen person and hasMainScreen
    // allows a main area for the event type; such a person gets neither a video nor an audio card.
    val onMain: (String) -> Boolean = { name ->
        !share && name.isNotEmpty() && name == mainPerson && hasMainScreen(parameters.eventType, share)
    }

    val participants = parameters.participants.filter { !it.isBanned && !it.isSuspended }
    val names = participants.map { it.name }.toSet()
    val videoCards = mutableListOf<Stream>()
    val seen = mutableSetOf<String>()
    for (stream in parameters.newLimitedStreams) {
        if (parameters.screenId.isNotEmpty() && stream.producerId == parameters.screenId) continue
        val owner = if (stream.producerId in SELF_STREAM_IDS) parameters.member else ownerName(stream, participants)
        // Skips the screen stream and any stream whose owner is unknown, banned, suspended,
        // already given a card or on the main screen, so the first stream seen for each person
        // wins.
        if (owner.isEmpty() || owner !in names || owner in seen || onMain(owner)) continue
        seen += owner
        videoCards += stream.copy(name = owner)
    }

    if (parameters.member !in seen && parameters.member in names && !onMain(parameters.member)) {
        val virtual = parameters.virtualStream as? MediaStream
        val local = if (parameters.keepBackground && virtual != null) virtual else parameters.localStreamVideo
        if (parameters.videoAlreadyOn && local != null) {
            // Own camera right after the host's card (or first when the host has none shown).
            val hostName = participants.firstOrNull { it.islevel == "2" }?.name
            // Example: cards [host, bob] become [host, member, bob], while [bob, host] becomes
            // [member, bob, host].
            val at = if (videoCards.firstOrNull()?.name == hostName && hostName != null) 1 else 0
            videoCards.add(at, Stream(id = "youyou", producerId = "youyou", stream = local, name = parameters.member))
            seen += parameters.member
        }
    }

    // meetingDisplayType "video" yields no audio cards, "media" keeps only unmuted participants,
    // and any other value keeps every participant without a card.
    val audioCards = participants
        .filter { it.name !in seen && !onMain(it.name) && parameters.meetingDisplayType != "video" }
        .filter { parameters.meetingDisplayType != "media" || !it.muted }
        .map { Stream(producerId = "", name = it.name, muted = it.muted) }
    val cards = if (parameters.eventType == EventType.BROADCAST) {
        emptyList()
    } else {
        parameters.mixStreams(
            MixStreamsOptions(
                alVideoStreams = videoCards,
                nonAlVideoStreams = audioCards,
                refParticipants = participants,
                activeSounds = parameters.activeSounds,
            ),
        ).filterNotNull()
    }

    // Clamped to 1 because chunked rejects a size of zero or less.
    val limit = (if (share) parameters.screenPageLimit else parameters.itemPageLimit).coerceAtLeast(1)
    val pages = cards.chunked(limit)
    parameters.updatePaginatedStreams(pages)
    parameters.updateNumberPages(pages.size.coerceAtLeast(1))
    parameters.updateDoPaginate(pages.size > 1)
    // Keeps the stored page in range after the page count shrinks: page 4 with 3 pages becomes 2,
    // and with no pages it becomes 0. The setter is called only on change.
    val page = parameters.currentUserPage.coerceIn(0, (pages.size - 1).coerceAtLeast(0))
    if (page != parameters.currentUserPage) {
        parameters.updateCurrentUserPage(page)
    }

    val mainProducerId = when {
        share -> parameters.screenId
        else -> participants.firstOrNull { it.name == mainPerson }?.videoID ?: ""
    }
    parameters.updateScreenStates(
        listOf(
            ScreenState(
                mainScreenPerson = mainPerson,
                mainScreenProducerId = mainProducerId,
                mainScreenFilled = parameters.mainScreenFilled,
                adminOnMainScreen = parameters.adminOnMainScreen,
            ),
        ),
    )

    parameters.dispStreams(DispStreamsOptions(lStreams = pages.getOrElse(page) { emptyList() }, ind = page, parameters = parameters))
}
