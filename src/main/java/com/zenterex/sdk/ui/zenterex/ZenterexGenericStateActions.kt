/*
 * User-facing actions on the session state: leaving or ending the room, tearing the session down,
 * auto-joining from the options, recording and poll calls, and host controls for panelists,
 * permissions and participant levels. Most actions launch on the state's scope and report failures
 * through showAlert. Actions that need the server first check for a socket, and show an alert when
 * there is none.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.EnginePrepopulateUserMediaParameters
import com.zenterex.sdk.consumers.PrepopulateUserMediaOptions
import com.zenterex.sdk.methods.polls_methods.HandleVotePollOptions
import com.zenterex.sdk.methods.polls_methods.handleVotePoll
import com.zenterex.sdk.methods.recording_methods.StopRecordingOptions
import com.zenterex.sdk.methods.recording_methods.UpdateRecordingOptions
import com.zenterex.sdk.methods.recording_methods.stopRecording
import com.zenterex.sdk.methods.recording_methods.updateRecording
import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.util.Logger
import kotlinx.coroutines.launch

fun ZenterexGenericState.acknowledgePresence() = closeConfirmHere()

/**
 * Leaves without ending the meeting when the presence prompt times out.
 */
fun ZenterexGenericState.handlePresenceTimeout() {
    closeConfirmHere()
    leaveRoom(endMeeting = false)
}

/**
 * Ends the meeting only when the member is the host; anyone else just leaves.
 */
fun ZenterexGenericState.confirmExitFromPrompt() {
    closeConfirmExit()
    leaveRoom(endMeeting = room.isHost)
}

fun ZenterexGenericState.leaveHostWithoutEndingFromPrompt() {
    closeConfirmExit()
    leaveRoom(endMeeting = false)
}

/**
 * Sends disconnectUser to the server, then resets local state. exitInProgress drops calls made
 * while an exit is running; it is cleared in finally, so a later exit can still run if the reset
 * throws. The socket is captured before launching. The emit is skipped when the socket is missing
 * or not connected, and the ack wait is 3000 ms. An exception from the emit is logged, and the
 * reset still happens.
 */
internal fun ZenterexGenericState.leaveRoom(endMeeting: Boolean) {
    if (exitInProgress) return
    exitInProgress = true
    val socket = connectivity.socket
    val payload = mapOf("member" to room.member, "roomName" to room.roomName, "ban" to false, "endMeeting" to endMeeting)
    scope.launch {
        try {
            if (socket != null && socket.isConnected) {
                try {
                    socket.emitWithAckAndWait("disconnectUser", payload, 3000)
                } catch (error: Exception) {
                    Logger.w("ZenterexGenericState", "disconnectUser: ${error.message}")
                }
            }
            closeAndResetAction(this@leaveRoom)
        } finally {
            exitInProgress = false
        }
    }
}

/**
 * Tears down the session in this order. Socket listeners are removed before the sockets
 * disconnect. Pending auto-join and prefetch jobs are cancelled, and local media is released. Both
 * sockets are disconnected, ignoring errors, and then cleared. Streams, recording flags and
 * panelist flows are emptied, and modals and the loader are closed. updateValidated(false) runs
 * last: it refreshes the mirrors and switches the UI back to pre-join.
 */
suspend fun ZenterexGenericState.closeAndReset() {
    clearSocketListeners(registeredSocket)
    registeredSocket = null
    autoJoinJob?.cancel()
    autoJoinJob = null
    prefetchJob?.cancel()
    prefetchJob = null
    val p = parameters
    p.releaseMedia(listOf(p.localStreamVideo, p.localStreamScreen, p.virtualStream))
    connectivity.socket?.let { runCatching { it.disconnect() } }
    connectivity.localSocket?.let { runCatching { it.disconnect() } }
    connectivity.updateSocket(null)
    connectivity.updateLocalSocket(null)
    p.updateOtherGridStreams(emptyList())
    p.updateAudioOnlyStreams(emptyList())
    p.updateMainGridStream(emptyList())
    p.updateRecordStarted(false)
    p.updateRecordPaused(false)
    localJoinPerformed = false
    _panelists.value = emptyList()
    _panelistsFocused.value = false
    _muteOthersMic.value = false
    _muteOthersCamera.value = false
    closeAllModals()
    hideLoader()
    updateValidated(false)
}

/**
 * Returns at once when already validated or already tried. A cloud session with a room name comes
 * first, then the no-UI join map, then the no-UI create options. When none is set, the attempted
 * flag is cleared so a later call can try again.
 */
suspend fun ZenterexGenericState.attemptAutoJoin() {
    if (validated || autoJoinAttempted) return
    autoJoinAttempted = true
    val join = options.noUIPreJoinOptionsJoin
    val create = options.noUIPreJoinOptionsCreate
    val session = options.cloudRoomSession
    when {
        session != null && session.roomName.isNotBlank() -> {
            if (session.link.isNotBlank()) room.updateLink(session.link)
            // A non-blank session link has already replaced the room link, and a blank session
            // apiUserName falls back to resolveApiUserName.
            connectAndValidate(
                session.roomName,
                session.member,
                session.adminPasscode,
                session.islevel,
                session.apiUserName.ifBlank { resolveApiUserName() },
                session.secret,
            )
        }
        join != null -> {
            // Each lookup takes the first key whose value is not null, so a key present with a
            // blank value still wins over later keys. For example, a map holding only roomName
            // "r1" and name "ann" joins room r1 as ann. A blank room or member stops with an
            // alert.
            val roomName = (join["meetingID"] ?: join["roomName"] ?: join["eventID"])?.toString().orEmpty()
            val member = (join["userName"] ?: join["member"] ?: join["name"])?.toString().orEmpty()
            if (roomName.isBlank() || member.isBlank()) {
                showAlert("Please provide a room name and a member name to join.", "danger")
                return
            }
            handleJoinRoomNoUI(roomName, member)
        }
        create != null -> handleCreateRoomNoUI(create)
        else -> autoJoinAttempted = false
    }
}

/**
 * Sets the member name when it differs and refreshes the media mirror before prepopulating user
 * media. A prepopulate failure is logged, not thrown. It then reorders streams for a screen change
 * and notifies, so every mirror shows the result.
 */
suspend fun ZenterexGenericState.initializeMediaStateAfterValidation(member: String) {
    if (member.isNotBlank() && parameters.member != member) room.updateMember(member)
    media.refresh()
    runCatching { parameters.prepopulateUserMedia(PrepopulateUserMediaOptions(parameters.member, EnginePrepopulateUserMediaParameters(parameters))) }
        .onFailure { Logger.w("ZenterexGenericState", "prepopulate: ${it.message}") }
    RoomSocketEvents(parameters).reorder(screenChanged = true)
    notifyParametersChanged()
}

/**
 * Errors become a danger alert, and the recording mirror is refreshed whether the call failed or
 * not; handleUpdateRecording below works the same way.
 */
suspend fun ZenterexGenericState.handleStopRecording() {
    try {
        stopRecording(StopRecordingOptions(createStopRecordingParameters()))
    } catch (error: Throwable) {
        showAlert(error.message ?: "Unable to stop recording.", "danger")
    }
    refreshRecording()
}

suspend fun ZenterexGenericState.handleUpdateRecording() {
    try {
        updateRecording(UpdateRecordingOptions(createUpdateRecordingParameters()))
    } catch (error: Throwable) {
        showAlert(error.message ?: "Unable to update recording.", "danger")
    }
    refreshRecording()
}

/**
 * Returns the main socket, or null after showing a danger alert, so callers can stop with ?:
 * return.
 */
private fun ZenterexGenericState.socketOrAlert() =
    connectivity.socket ?: null.also { showAlert("Socket connection is not established.", "danger") }

fun ZenterexGenericState.addPanelist(participant: Participant) {
    val socket = socketOrAlert() ?: return
    // Falls back to the name when the participant has no id.
    addPanelistRequest(socket, participant.id ?: participant.name, participant, room.roomName)
}

fun ZenterexGenericState.removePanelist(participant: Participant) {
    val socket = socketOrAlert() ?: return
    removePanelistLaunch(socket, participant.id ?: participant.name, participant, room.roomName)
}

fun ZenterexGenericState.focusPanelists(enabled: Boolean, muteMic: Boolean, muteCamera: Boolean) {
    val socket = socketOrAlert() ?: return
    scope.applyPanelistFocusRoutine(socket, room.roomName, enabled, muteMic, muteCamera, this)
}

fun ZenterexGenericState.clearPanelists() {
    val socket = socketOrAlert() ?: return
    val action = ClearAllPanelistsAction(socket, room.roomName, this)
    scope.launch { action(this) }
}

fun ZenterexGenericState.updatePermissionConfig(config: Map<String, Any?>) {
    val socket = socketOrAlert() ?: return
    scope.applyPermissionConfigRoutine(socket, config, room.roomName, this)
}

/**
 * Skips participants at islevel "2" and sends the rest in batches of five. Each batch's routine
 * gets a callback that sends the batches after it, so 12 eligible participants go out as 5, 5 and
 * 2. An empty eligible list only shows an info alert.
 */
fun ZenterexGenericState.bulkUpdateParticipantLevel(participants: List<Participant>, newLevel: String) {
    val socket = socketOrAlert() ?: return
    val eligible = participants.filter { it.islevel != "2" }
    if (eligible.isEmpty()) return showAlert("No participants to update.", "info")
    fun sendFrom(remaining: List<Participant>) {
        if (remaining.isEmpty()) return
        val batch = remaining.take(5)
        scope.bulkUpdateParticipantLevelRoutine(batch, socket, room.roomName, newLevel, this, remaining) {
            sendFrom(remaining.drop(batch.size))
        }
    }
    sendFrom(eligible)
}

/**
 * Runs a panelist removal action on the state's scope.
 */
internal suspend fun handleRemovePanelistResponse(
    success: Boolean,
    host: ZenterexGenericState,
    targetParticipant: Participant,
    reason: String?,
    participantId: String,
) {
    PanelistRemovalAction(success, host, targetParticipant, reason, participantId)(host.scope)
}

internal suspend fun applyPanelistFocusResult(
    success: Boolean,
    state: ZenterexGenericState,
    reason: String?,
    enabled: Boolean,
    muteMic: Boolean,
    muteCamera: Boolean,
) {
    state.showPanelistFocusResult(success, reason, enabled, muteMic, muteCamera)
}

/**
 * Callable vote handler. It launches handleVotePoll with the current socket, member and room, and
 * turns any thrown error into a danger alert.
 */
internal class PollVote(private val state: ZenterexGenericState) : (String, Int) -> Unit {
    override fun invoke(pollId: String, optionIndex: Int) {
        state.scope.launch {
            try {
                handleVotePoll(
                    HandleVotePollOptions(
                        pollId = pollId,
                        optionIndex = optionIndex,
                        socket = state.connectivity.socket,
                        showAlert = { message, type, duration -> state.showAlert(message, type, duration) },
                        member = state.room.member,
                        roomName = state.room.roomName,
                        setPollModalVisible = SetPollModalVisibleCallback(state),
                    ),
                )
            } catch (error: Throwable) {
                state.showAlert(error.message ?: "Unable to vote.", "danger")
            }
        }
    }
}

/**
 * Ends a poll on the state's scope, using the current room name.
 */
internal class PollEnd(private val state: ZenterexGenericState) : (String) -> Unit {
    override fun invoke(pollId: String) {
        state.scope.launch { endPollAction(pollId, state, state.room.roomName) }
    }
}
