/*
 * Implements the local microphone, camera and screen-share toggles, audio output switching and
 * per-speaker pausing of received audio. When a toggle is turned on, it first goes through mayUse,
 * which lets hosts through. For others, mayUse asks checkPermission for a level and then proceeds,
 * sends a request to the host, or shows a refusal. Whether a toggle succeeds or fails, its finally
 * block copies the resulting on/off flags from parameters into the media sub-state and notifies
 * observers. The options callbacks fire after that.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.EngineReorderStreamsParameters
import com.zenterex.sdk.consumers.CheckPermissionOptions
import com.zenterex.sdk.consumers.DisconnectSendTransportAudioOptions
import com.zenterex.sdk.consumers.DisconnectSendTransportVideoOptions
import com.zenterex.sdk.consumers.ReorderStreamsOptions
import com.zenterex.sdk.consumers.ResumeSendTransportAudioOptions
import com.zenterex.sdk.consumers.StopShareScreenOptions
import com.zenterex.sdk.consumers.StreamSuccessAudioOptions
import com.zenterex.sdk.consumers.StreamSuccessVideoOptions
import com.zenterex.sdk.consumers.checkPermission
import com.zenterex.sdk.consumers.requestScreenShareImpl
import com.zenterex.sdk.consumers.stopShareScreen
import com.zenterex.sdk.consumers.streamSuccessAudio
import com.zenterex.sdk.consumers.streamSuccessVideo
import kotlinx.coroutines.launch

/**
 * Returns true when the level is 0, or when it is 1 and the matching request state is "accepted".
 * At level 1 without acceptance it sends a request to the host and returns false, and any other
 * level is refused with an alert. For example, level 1 with audioRequestState "pending" sends
 * nothing and only shows the pending alert.
 */
private suspend fun ZenterexGenericState.mayUse(kind: String, icon: String, what: String): Boolean {
    if (room.isHost) return true
    val p = parameters
    val level = checkPermission(
        CheckPermissionOptions(
            permissionType = kind,
            audioSetting = p.audioSetting,
            videoSetting = p.videoSetting,
            screenshareSetting = p.screenshareSetting,
            chatSetting = p.chatSetting,
        ),
    )
    // The icon selects which request state is checked, and an unknown icon never counts as
    // accepted.
    val accepted = when (icon) {
        "fa-microphone" -> p.audioRequestState == "accepted"
        "fa-video" -> p.videoRequestState == "accepted"
        "fa-desktop" -> p.screenRequestState == "accepted"
        else -> false
    }
    return when {
        level == 0 || (level == 1 && accepted) -> true
        level == 1 -> {
            sendParticipantRequest(icon, what)
            false
        }
        else -> {
            showAlert("You are not allowed to use the $what.", "danger")
            false
        }
    }
}

private suspend fun ZenterexGenericState.sendParticipantRequest(icon: String, what: String) {
    // Without a socket the request is dropped silently.
    val socket = connectivity.socket ?: return
    val p = parameters
    val pending = when (icon) {
        "fa-microphone" -> p.audioRequestState
        "fa-video" -> p.videoRequestState
        "fa-desktop" -> p.screenRequestState
        else -> "none"
    }
    // Only one pending request per media kind is allowed at a time.
    if (pending == "pending") {
        showAlert("A request is pending. Please wait for the host to respond.", "info")
        return
    }
    // This is the stored request time for the kind. A new request within 240000 ms of it is
    // refused; for example, a time stored 100 s ago gives 100000 < 240000, so the request is
    // refused.
    val rejectedAt = when (icon) { "fa-microphone" -> p.audioRequestTime; "fa-video" -> p.videoRequestTime; "fa-desktop" -> p.screenRequestTime; else -> null }
    if (rejectedAt != null && System.currentTimeMillis() - rejectedAt < 240_000) return showAlert("You cannot send another request at this time.", "danger")
    // An absent socket id becomes an empty string, and the member name fills both name and
    // username.
    val request = com.zenterex.sdk.model.Request(id = socket.id.orEmpty(), name = room.member, icon = icon, username = room.member)
    socket.emit("participantRequest", mapOf("userRequest" to request.toMap(), "roomName" to room.roomName))
    // The state is set to "pending" only after the emit, which makes later calls hit the pending
    // guard; an unknown icon leaves every state unchanged.
    when (icon) {
        "fa-microphone" -> requests.updateAudioRequestState("pending")
        "fa-video" -> requests.updateVideoRequestState("pending")
        "fa-desktop" -> requests.updateScreenRequestState("pending")
    }
    showAlert("Your request to use the $what was sent to the host.", "success")
}

/**
 * There are three paths: turning off disconnects the audio send transport, turning on resumes the
 * existing producer when both it and the local audio stream exist, and otherwise a new audio-only
 * stream is captured.
 */
suspend fun ZenterexGenericState.performToggleAudio() {
    val p = parameters
    try {
        if (p.audioAlreadyOn) {
            disconnectSendTransportAudioStep(DisconnectSendTransportAudioOptions(p))
        } else {
            // Returning here still runs the finally block below, but it skips onToggleAudio. The
            // same applies to the missing-device return.
            if (!mayUse("audioSetting", "fa-microphone", "microphone")) return
            if (p.audioProducer != null && p.localStreamAudio != null) {
                resumeSendTransportAudioStep(ResumeSendTransportAudioOptions(p))
            } else {
                val device = p.device ?: return showAlert("Media device is not ready.", "danger")
                val stream = device.getUserMedia(mapOf("audio" to true, "video" to false))
                // getOrThrow turns a failed Result into an exception, and the catch block shows
                // its message as an alert.
                streamSuccessAudio(StreamSuccessAudioOptions(stream, p)).getOrThrow()
            }
        }
    } catch (error: Throwable) {
        showAlert(error.message ?: "Unable to change the microphone.", "danger")
    } finally {
        // The media sub-state is read back from parameters rather than assumed, so the UI matches
        // the real state even after a partial failure.
        media.syncAudioAlreadyOn(p.audioAlreadyOn)
        notifyParametersChanged()
    }
    options.onToggleAudio?.invoke()
}

suspend fun ZenterexGenericState.performToggleVideo() {
    val p = parameters
    try {
        if (p.videoAlreadyOn) {
            disconnectSendTransportVideoAction(DisconnectSendTransportVideoOptions(p))
            // Stop errors from the old camera stream are ignored so the stream reference is still
            // cleared.
            p.localStreamVideo?.let { runCatching { it.stop() } }
            p.updateLocalStreamVideo(null)
        } else {
            if (!mayUse("videoSetting", "fa-video", "camera")) return
            val device = p.device ?: return showAlert("Media device is not ready.", "danger")
            val vidCons = p.vidCons
            // frameRate comes from vidCons when it is set and falls back to the parameters'
            // frameRate. facingMode "user" asks for the front camera.
            val stream = device.getUserMedia(
                mapOf(
                    "audio" to false,
                    "video" to mapOf(
                        "width" to vidCons.width,
                        "height" to vidCons.height,
                        "frameRate" to (vidCons.frameRate ?: p.frameRate),
                        "facingMode" to "user",
                    ),
                ),
            )
            streamSuccessVideo(StreamSuccessVideoOptions(stream, p)).getOrThrow()
            // updateAllowed(true) is reached only after streamSuccessVideo succeeds.
            p.updateAllowed(true)
        }
    } catch (error: Throwable) {
        showAlert(error.message ?: "Unable to change the camera.", "danger")
    } finally {
        media.syncVideoAlreadyOn(p.videoAlreadyOn)
        // relayoutOwnVideo also calls notifyParametersChanged, so this path needs no separate
        // notify.
        relayoutOwnVideo()
    }
    options.onToggleVideo?.invoke()
}

/**
 * The function is not suspending: it sets the loading flag at once, and the work runs in a
 * coroutine on scope. Unlike the audio and video toggles, onToggleScreenShare fires even when
 * mayUse refuses.
 */
fun ZenterexGenericState.toggleScreenShare() {
    val p = parameters
    val click = ZenterexClickScreenShareParameters(p, this)
    media.isScreenShareLoading = true
    scope.launch {
        try {
            // Either flag counts as already sharing, and that leads to a stop.
            if (p.shared || p.screenAlreadyOn) {
                stopShareScreen(StopShareScreenOptions(p)).getOrThrow()
            } else if (mayUse("screenshareSetting", "fa-desktop", "screen share")) {
                requestScreenShareImpl(
                    click.socket,
                    click.showAlert,
                    p.localUIMode,
                    p.targetResolution,
                    p.targetResolutionHost,
                    { _, _, _ -> },
                    click.startParameters,
                )
            }
        } catch (error: Throwable) {
            showAlert(error.message ?: "Unable to change the screen share.", "danger")
        } finally {
            // Whatever the outcome, the loading flag is cleared and the shared, started and on
            // flags are copied from parameters.
            media.isScreenShareLoading = false
            media.syncShared(p.shared)
            media.syncShareScreenStarted(p.shareScreenStarted)
            media.syncScreenAlreadyOn(p.screenAlreadyOn)
            notifyParametersChanged()
        }
        options.onToggleScreenShare?.invoke()
    }
}

suspend fun ZenterexGenericState.switchAudioOutput(preference: String) {
    val device = parameters.device ?: return showAlert("Media device is not ready.", "danger")
    // The preference is stored only when the device accepts it, but observers are notified either
    // way.
    if (device.setAudioOutputDevice(preference)) {
        parameters.userDefaultAudioOutputDevice = preference
        showAlert("Audio output changed.", "success", 2000)
    } else {
        showAlert("Unable to switch the audio output.", "danger")
    }
    notifyParametersChanged()
}

suspend fun ZenterexGenericState.pauseOriginalProducer(speakerName: String, language: String) {
    // The speaker is found by name, then the consumer transport whose producerId equals the
    // speaker's audioID. Any missing link returns without doing anything.
    val speaker = parameters.participants.firstOrNull { it.name == speakerName } ?: return
    val info = parameters.consumerTransports.firstOrNull { it.producerId == speaker.audioID } ?: return
    val consumer = info.consumer ?: return
    // The transport's own socket is preferred, and the connection socket is the fallback.
    val socket = info.socket_ ?: connectivity.socket ?: return
    // A blank language or "none" resumes the original audio, and any other language pauses it.
    val pause = language.isNotBlank() && language != "none"
    // The local consumer changes first, and then the server is told and awaited with the matching
    // event name.
    if (pause) consumer.pause() else consumer.resume()
    socket.emitWithAckAndWait(if (pause) "consumer-pause" else "consumer-resume", mapOf("serverConsumerId" to consumer.id))
}

/** Own camera card follows the new local stream (on/off, camera switch). */
internal suspend fun ZenterexGenericState.relayoutOwnVideo() {
    // A failure in reorderStreams is swallowed, so notifyParametersChanged still runs.
    runCatching { parameters.reorderStreams(ReorderStreamsOptions(screenChanged = true, parameters = EngineReorderStreamsParameters(parameters))) }
    notifyParametersChanged()
}
