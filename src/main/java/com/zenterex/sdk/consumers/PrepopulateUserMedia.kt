package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.ui.ZenteRexUIComponent
import com.zenterex.sdk.ui.components.VideoCard
import com.zenterex.sdk.ui.components.VideoCardOptions
import com.zenterex.sdk.ui.components.display.AudioCard
import com.zenterex.sdk.ui.components.display.AudioCardOptions
import com.zenterex.sdk.util.Logger
import com.zenterex.sdk.webrtc.MediaStream
import kotlinx.coroutines.CancellationException

/**
 * Fills the main screen and records who is on it.
 *
 * Without a main screen (a chat room, a conference nobody shares in) it is emptied. Otherwise,
 * in this order: a screen share (the local one when this user shares, else the remote screen
 * stream), shown whole; an active whiteboard, which the whiteboard view draws (no card); else
 * the host (islevel "2"), else the participant named [PrepopulateUserMediaOptions.name], else the
 * loudest speaker. A person is shown with their video (the local camera, or its virtual
 * background, for the user themself) when it is on, else with an audio card. The main-window
 * request is cleared afterwards. Failures are logged.
 */
suspend fun prepopulateUserMedia(options: PrepopulateUserMediaOptions) {
    try {
        val parameters = options.parameters
        val share = parameters.shareScreenStarted || parameters.shared
        val host = parameters.participants.firstOrNull { it.islevel == "2" }

        var person = ""
        var card: ZenteRexUIComponent? = null
        var boardOnMain = false
        when {
            !hasMainScreen(parameters.eventType, share) -> Unit
            share -> {
                val sharer = if (parameters.shared) {
                    parameters.participants.firstOrNull { it.name == parameters.member }
                } else {
                    parameters.participants.firstOrNull {
                        !parameters.screenId.isNullOrEmpty() && it.screenID == parameters.screenId
                    }
                }
                val screen = if (parameters.shared) {
                    parameters.localStreamScreen
                } else {
                    parameters.remoteScreenStream.firstOrNull { it?.stream != null }?.stream
                        ?: parameters.allVideoStreams.firstOrNull { it?.producerId == parameters.screenId }?.stream
                }
                person = sharer?.name ?: if (parameters.shared) parameters.member else ""
                card = screen?.let { videoCard(sharer ?: Participant(name = person), it, parameters) }
            }
            parameters.whiteboardStarted && !parameters.whiteboardEnded -> {
                person = host?.name ?: options.name
                boardOnMain = true
            }
            else -> {
                val loudest = parameters.audioDecibels.maxByOrNull { it.averageLoudness }?.name
                val chosen = host
                    ?: parameters.participants.firstOrNull { it.name == options.name }
                    ?: parameters.participants.firstOrNull { it.name == loudest }
                if (chosen != null) {
                    person = chosen.name
                    card = personCard(chosen, parameters)
                }
            }
        }

        parameters.updateMainScreenPerson(person)
        parameters.updateAdminOnMainScreen(host != null && person.isNotEmpty() && person == host.name)
        parameters.updateMainScreenFilled(card != null || boardOnMain)
        parameters.updateScreenForceFullDisplay(share && card != null)
        parameters.updateMainGridStream(listOfNotNull(card))
        parameters.updateUpdateMainWindow(false)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e("PrepopulateUserMedia", "ZenteRex - prepopulateUserMedia failed: ${e.message}")
    }
}

/** A person's main-screen card: their video when it is on, else an audio card. */
private fun personCard(participant: Participant, parameters: PrepopulateUserMediaParameters): ZenteRexUIComponent {
    val video: MediaStream? = if (participant.name == parameters.member) {
        val virtual = parameters.virtualStream as? MediaStream
        if (parameters.videoAlreadyOn) (if (parameters.keepBackground && virtual != null) virtual else parameters.localStreamVideo) else null
    } else {
        parameters.allVideoStreams.firstOrNull {
            it != null && participant.videoID.isNotEmpty() && it.producerId == participant.videoID
        }?.stream
    }
    return if (video != null) videoCard(participant, video, parameters) else AudioCard(AudioCardOptions(participant = participant))
}

private fun videoCard(participant: Participant, stream: MediaStream, parameters: PrepopulateUserMediaParameters) =
    VideoCard(
        VideoCardOptions(
            participant = participant,
            stream = stream,
            eventType = parameters.eventType,
            showControls = false,
        ),
    )
