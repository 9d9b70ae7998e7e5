/*
 * Decides what fills the main screen and builds its card. In order, it chooses nothing when
 * hasMainScreen says there is no main area, then the shared screen, then the whiteboard while it
 * runs, then a person: the host, else the named participant, else the loudest. personCard and
 * videoCard turn a person or screen into a VideoCard, or into an AudioCard for a person without
 * video. The result is written back through the setters, and errors are only logged.
 */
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
                // For a local share the sharer is the local member. For a remote share it is the
                // participant whose screenID matches a non-empty screenId.
                val sharer = if (parameters.shared) {
                    parameters.participants.firstOrNull { it.name == parameters.member }
                } else {
                    parameters.participants.firstOrNull {
                        !parameters.screenId.isNullOrEmpty() && it.screenID == parameters.screenId
                    }
                }
                // A remote screen comes from the first remote screen stream with media, else from
                // the video stream whose producer is screenId.
                val screen = if (parameters.shared) {
                    parameters.localStreamScreen
                } else {
                    parameters.remoteScreenStream.firstOrNull { it?.stream != null }?.stream
                        ?: parameters.allVideoStreams.firstOrNull { it?.producerId == parameters.screenId }?.stream
                }
                // With no known sharer, a remote share leaves person empty and the card uses a
                // placeholder participant with that name.
                person = sharer?.name ?: if (parameters.shared) parameters.member else ""
                card = screen?.let { videoCard(sharer ?: Participant(name = person), it, parameters) }
            }
            parameters.whiteboardStarted && !parameters.whiteboardEnded -> {
                // The whiteboard gets no card; boardOnMain alone marks the main screen filled.
                person = host?.name ?: options.name
                boardOnMain = true
            }
            else -> {
                // The loudest name has the highest averageLoudness and is used only when there is
                // no host and no participant named options.name.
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
        // True only when a host exists and is the chosen person.
        parameters.updateAdminOnMainScreen(host != null && person.isNotEmpty() && person == host.name)
        parameters.updateMainScreenFilled(card != null || boardOnMain)
        // Full display is forced only for a share that produced a card.
        parameters.updateScreenForceFullDisplay(share && card != null)
        parameters.updateMainGridStream(listOfNotNull(card))
        parameters.updateUpdateMainWindow(false)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e("PrepopulateUserMedia", "ZenteRex - prepopulateUserMedia failed: ${e.message}")
    }
}

private fun personCard(participant: Participant, parameters: PrepopulateUserMediaParameters): ZenteRexUIComponent {
    // The local member shows nothing while video is off. Otherwise it shows the virtual stream
    // when keepBackground is set and that stream is a MediaStream, else the camera stream. Others
    // use the stream whose producer is their videoID.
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
