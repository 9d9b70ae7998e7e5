/*
 * Turns room socket events into updates on a shared ZenterexParameters object. handlers() maps
 * each event name to a method. registerRoomSocketEvents installs those handlers on the socket,
 * with any overrides replacing entries of the same name. Payloads are loosely typed maps: the
 * helpers coerce lists of maps, and most handlers return early when a required field is missing.
 * Handlers that change participants, screen sharing or the whiteboard finish by calling reorder or
 * relayout so the streams are rearranged afterwards.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.EngineOnScreenChangesParameters
import com.zenterex.sdk.EngineReorderStreamsParameters
import com.zenterex.sdk.consumers.DisconnectSendTransportAudioOptions
import com.zenterex.sdk.consumers.DisconnectSendTransportVideoOptions
import com.zenterex.sdk.consumers.OnScreenChangesOptions
import com.zenterex.sdk.consumers.ReorderStreamsOptions
import com.zenterex.sdk.consumers.StopShareScreenOptions
import com.zenterex.sdk.consumers.disconnectSendTransportAudio
import com.zenterex.sdk.consumers.disconnectSendTransportVideo
import com.zenterex.sdk.consumers.onScreenChanges
import com.zenterex.sdk.consumers.stopShareScreen
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.BreakoutParticipant
import com.zenterex.sdk.model.CoHostResponsibility
import com.zenterex.sdk.model.Message
import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.Poll
import com.zenterex.sdk.model.Request
import com.zenterex.sdk.model.WaitingRoomParticipant
import com.zenterex.sdk.model.WhiteboardShape
import com.zenterex.sdk.model.WhiteboardUser
import com.zenterex.sdk.socket.SocketEventHandler
import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.util.Logger
import com.zenterex.sdk.util.toBooleanLoose

class RoomSocketEvents(private val parameters: ZenterexParameters) {
    /**
     * Does nothing when showAlert is null. The default duration is 3000.
     */
    private fun alert(message: String, type: String, duration: Int = 3000) {
        parameters.showAlert?.invoke(message, type, duration)
    }

    /**
     * Converts a list payload to a list of maps with string keys. A value that is not a list gives
     * an empty list, and entries that are not maps are dropped. Keys are turned into strings with
     * toString, and when two keys give the same string the later entry wins.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Any?.maps(): List<Map<String, Any?>> =
        (this as? List<*>)?.mapNotNull { entry ->
            (entry as? Map<*, *>)?.entries?.associate { (key, value) -> key.toString() to value }
        } ?: emptyList()

    /**
     * Not wrapped in runCatching, so a failure here propagates to the socket wrapper. onChange
     * still runs there.
     */
    suspend fun relayout() {
        onScreenChanges(OnScreenChangesOptions(changed = true, parameters = EngineOnScreenChangesParameters(parameters)))
    }

    /**
     * Failures are logged and swallowed, so an event handler that calls this still completes.
     */
    suspend fun reorder(screenChanged: Boolean) {
        runCatching {
            parameters.reorderStreams(
                ReorderStreamsOptions(add = false, screenChanged = screenChanged, parameters = EngineReorderStreamsParameters(parameters)),
            )
        }.onFailure { Logger.w("RoomSocketEvents", "reorder: ${it.message}") }
    }

    /**
     * Banned and suspended members are dropped. The request list is replaced only when the payload
     * carries a requests list; otherwise the previous list stays. Participants, requests, co-host
     * and settings are all applied before the final relayout, so the layout sees every change.
     */
    suspend fun onAllMembers(data: Map<String, Any?>) {
        val members = data["members"].maps().map { Participant.fromMap(it) }.filter { !it.isBanned && !it.isSuspended }
        parameters.updateParticipants(members)
        (data["requests"] as? List<*>)?.let { parameters.requestList = it.maps().map { map -> Request.fromMap(map) } }
        onUpdatedCoHost(data)
        (data["settings"] as? List<*>)?.let { applySettings(it) }
        relayout()
    }

    /**
     * The settings are positional: index 0 is audio, 1 video, 2 screenshare and 3 chat. A shorter
     * list leaves the missing settings unchanged.
     */
    private fun applySettings(settings: List<*>) {
        settings.getOrNull(0)?.toString()?.let { parameters.audioSetting = it }
        settings.getOrNull(1)?.toString()?.let { parameters.videoSetting = it }
        settings.getOrNull(2)?.toString()?.let { parameters.screenshareSetting = it }
        settings.getOrNull(3)?.toString()?.let { parameters.chatSetting = it }
    }

    /**
     * An event without a name is ignored, with no alert.
     */
    fun onPersonJoined(data: Map<String, Any?>) {
        val name = data["name"]?.toString() ?: return
        alert("$name joined the event.", "success", 2000)
    }

    /**
     * Entries are deduplicated by name. A name already waiting is removed and added again at the
     * end with the new id, and the counter is recomputed from the list.
     */
    fun onUserWaiting(data: Map<String, Any?>) {
        val name = data["name"]?.toString() ?: return
        val entry = WaitingRoomParticipant(name = name, id = data["id"]?.toString().orEmpty())
        parameters.waitingRoomList = parameters.waitingRoomList.filterNot { it.name == name } + entry
        parameters.waitingRoomCounter = parameters.waitingRoomList.size
        alert("$name joined the waiting room.", "info", 2000)
    }

    fun onAllWaitingRoomMembers(data: Map<String, Any?>) {
        // Reads waitingParticipants and falls back to waitingParticipantss. If neither is present
        // the list is empty, which clears the waiting room and sets the counter to 0.
        val list = (data["waitingParticipants"] ?: data["waitingParticipantss"]).maps().map { WaitingRoomParticipant.fromMap(it) }
        parameters.waitingRoomList = list
        parameters.waitingRoomCounter = list.size
    }

    /**
     * Removes every participant with that name, then reorders the streams with screenChanged true.
     */
    suspend fun onBan(data: Map<String, Any?>) {
        val name = data["name"]?.toString() ?: return
        parameters.updateParticipants(parameters.participants.filterNot { it.name == name })
        reorder(screenChanged = true)
    }

    /**
     * Keeps the current coHost when the payload has none. Responsibilities are read from either
     * key and replaced only when one of them is present. Their flags are coerced through
     * toBooleanLoose.
     */
    fun onUpdatedCoHost(data: Map<String, Any?>) {
        parameters.coHost = data["coHost"]?.toString() ?: parameters.coHost
        (data["coHostResponsibility"] ?: data["coHostResponsibilities"])?.let { rows ->
            parameters.coHostResponsibility = rows.maps().map {
                CoHostResponsibility(
                    name = it["name"]?.toString().orEmpty(),
                    value = it["value"].toBooleanLoose(),
                    dedicated = it["dedicated"].toBooleanLoose(),
                )
            }
        }
    }

    /**
     * A request with the same id and icon is removed before the new one is appended. totalReqWait
     * is then set to the list size.
     */
    fun onParticipantRequested(data: Map<String, Any?>) {
        val raw = data["userRequest"] as? Map<*, *> ?: return
        val request = Request.fromMap(raw.entries.associate { (k, v) -> k.toString() to v })
        parameters.requestList = parameters.requestList.filterNot { it.id == request.id && it.icon == request.icon } + request
        parameters.totalReqWait = parameters.requestList.size
    }

    /**
     * Runs three steps in order: it stores the screen id, marks screen sharing as started, and
     * then sets the defer flag. The flag is true when no consumer transport consumes that producer
     * yet. For example, with no transport for producer "p1", the flag becomes true.
     */
    fun onScreenProducerId(data: Map<String, Any?>) {
        val producerId = data["producerId"]?.toString() ?: return
        ScreenProducerIdUpdateScreenId(parameters)(producerId)
        ScreenProducerIdUpdateShareScreenStarted(parameters)(true)
        val consumed = parameters.consumerTransports.any { it.producerId == producerId }
        ScreenProducerIdUpdateDeferScreenReceived(parameters)(!consumed)
    }

    fun onUpdateMediaSettings(data: Map<String, Any?>) {
        (data["settings"] as? List<*>)?.let { applySettings(it) }
    }

    /**
     * Only audio is handled, and a missing kind counts as audio. Pausing sets muted to true and
     * audioOn to false, and removes the name from activeSounds. Resuming does not add the name
     * back.
     */
    suspend fun onProducerMediaPaused(data: Map<String, Any?>, paused: Boolean) {
        val name = data["name"]?.toString() ?: return
        val kind = data["kind"]?.toString() ?: "audio"
        if (kind != "audio") return
        parameters.updateParticipants(parameters.participants.map { if (it.name == name) it.copy(muted = paused, audioOn = !paused) else it })
        if (paused) parameters.updateActiveSounds(parameters.activeSounds - name)
        reorder(screenChanged = false)
    }

    /**
     * Screen sharing is cleared when the kind names a screen or when the producer id matches
     * screenId. A missing kind counts as video.
     */
    suspend fun onProducerMediaClosed(data: Map<String, Any?>) {
        val producerId = data["producerId"]?.toString() ?: return
        val kind = data["kind"]?.toString() ?: "video"
        val name = data["name"]?.toString()
        if (kind == "screenshare" || kind == "screen" || producerId == parameters.screenId) {
            parameters.updateShareScreenStarted(false)
            parameters.updateScreenId("")
            parameters.updateShared(false)
        }
        // For each participant the checks run in order: a videoID match, then a screenID match,
        // then a name match that applies only when the kind is video.
        parameters.updateParticipants(
            parameters.participants.map {
                when {
                    it.videoID == producerId -> it.copy(videoID = "", videoOn = false)
                    it.screenID == producerId -> it.copy(screenID = "", screenOn = false)
                    name != null && it.name == name && kind == "video" -> it.copy(videoID = "", videoOn = false)
                    else -> it
                }
            },
        )
        reorder(screenChanged = true)
    }

    /**
     * Example: 125000 ms gives 2 minutes and 5 seconds, shown as "2:05". A time that is not a
     * number is ignored.
     */
    fun onMeetingTimeRemaining(data: Map<String, Any?>) {
        val ms = (data["timeRemaining"] as? Number)?.toLong() ?: return
        val minutes = ms / 60000
        val seconds = (ms % 60000) / 1000
        alert("The event ends in $minutes:${seconds.toString().padStart(2, '0')} minutes.", "danger")
    }

    /**
     * The message may be nested under "message" or be the payload itself. A message whose text and
     * sender are both blank is dropped.
     */
    fun onReceiveMessage(data: Map<String, Any?>) {
        val raw = (data["message"] as? Map<*, *>) ?: data
        val message = Message.fromMap(raw.entries.associate { (k, v) -> k.toString() to v })
        if (message.message.isBlank() && message.sender.isBlank()) return
        // A private message is kept only when this user sent it, is one of its receivers, or is
        // host (islevel "2").
        if (!message.group && message.sender != parameters.member && parameters.member !in message.receivers &&
            parameters.islevel != "2"
        ) return
        parameters.messages = parameters.messages + message
        // The badge is set only for messages from someone else while the messages modal is closed.
        if (message.sender != parameters.member && !parameters.isMessagesModalVisible) {
            parameters.showMessagesBadge = true
        }
    }

    /**
     * A full polls list, when present, replaces the stored polls first. A single poll then
     * replaces the stored poll with the same id, or is appended when no poll has that id.
     */
    fun onPollUpdated(data: Map<String, Any?>) {
        (data["polls"] as? List<*>)?.let { parameters.polls = it.maps().map { map -> Poll.fromMap(map) } }
        val pollMap = data["poll"] as? Map<*, *>
        val poll = pollMap?.let { Poll.fromMap(it.entries.associate { (k, v) -> k.toString() to v }) }
        if (poll != null) {
            parameters.poll = poll
            if (parameters.polls.none { it.id == poll.id }) parameters.polls = parameters.polls + poll
            else parameters.polls = parameters.polls.map { if (it.id == poll.id) poll else it }
        }
        // A started poll opens the poll modal and shows an alert only for users who are not host.
        // An ended poll alerts everyone.
        when (data["status"]?.toString()) {
            "started" -> if (parameters.islevel != "2") {
                parameters.isPollModalVisible = true
                alert("New poll started", "info")
            }
            "ended" -> alert("Poll ended", "info")
        }
    }

    /**
     * The response's request is removed from the list before the type is checked, so an unknown
     * type is still removed before the handler returns.
     */
    fun onHostRequestResponse(data: Map<String, Any?>) {
        val response = (data["requestResponse"] as? Map<*, *>) ?: return
        val type = response["type"]?.toString() ?: return
        val action = response["action"]?.toString() ?: return
        val accepted = action == "accepted"
        val now = System.currentTimeMillis()
        parameters.requestList = parameters.requestList.filterNot { it.id == response["id"]?.toString() && it.icon == type }
        val (label, button) = when (type) {
            "fa-microphone" -> "Unmute" to "mic"
            "fa-video" -> "Video" to "video"
            "fa-desktop" -> "Screenshare" to "screen"
            "fa-comments" -> "Chat" to "chat"
            else -> return
        }
        // The else branch here covers only "fa-comments", because every other unknown type has
        // already returned above.
        when (type) {
            "fa-microphone" -> parameters.audioRequestState = action
            "fa-video" -> parameters.videoRequestState = action
            "fa-desktop" -> parameters.screenRequestState = action
            else -> parameters.chatRequestState = action
        }
        // An accepted request only alerts and returns. Only a rejection records the current time
        // as that type's request time.
        if (accepted) return alert("$label request was accepted; click the $button button again to begin.", "success")
        alert("$label request was not accepted", "danger")
        when (type) {
            "fa-microphone" -> parameters.audioRequestTime = now
            "fa-video" -> parameters.videoRequestTime = now
            "fa-desktop" -> parameters.screenRequestTime = now
            else -> parameters.chatRequestTime = now
        }
    }

    /**
     * Any state other than recording, paused or stopped is ignored. On recording, the record
     * buttons are shown only to the host.
     */
    fun onRecordingNotice(data: Map<String, Any?>) {
        when (data["state"]?.toString()) {
            "recording" -> {
                parameters.updateRecordStarted(true)
                parameters.updateRecordPaused(false)
                parameters.recordResumed = false
                parameters.recordStopped = false
                parameters.showRecordButtons = parameters.islevel == "2"
            }
            "paused" -> parameters.updateRecordPaused(true)
            "stopped" -> onStoppedRecording(data)
        }
    }

    /**
     * Resets the recording flags and sets the progress time to "00:00:00". An alert is shown only
     * when the reason is not blank.
     */
    fun onStoppedRecording(data: Map<String, Any?>) {
        parameters.updateRecordStarted(false)
        parameters.updateRecordPaused(false)
        parameters.recordStopped = true
        parameters.showRecordButtons = false
        parameters.recordingProgressTime = "00:00:00"
        data["reason"]?.toString()?.takeIf { it.isNotBlank() }?.let { alert("The recording has stopped - $it", "danger") }
    }

    fun onTimeLeftRecording(data: Map<String, Any?>) {
        val seconds = (data["timeLeft"] as? Number)?.toInt() ?: return
        alert("The recording will stop in less than $seconds seconds.", "danger")
    }

    /**
     * Each room in the payload is itself a list of participant maps. A room that is not a list
     * becomes an empty room.
     */
    fun onBreakoutRoomUpdated(data: Map<String, Any?>) {
        (data["breakoutRooms"] as? List<*>)?.let { rooms ->
            parameters.breakoutRooms = rooms.map { room ->
                room.maps().map { BreakoutParticipant.fromMap(it) }
            }
        }
        when (data["status"]?.toString()) {
            "started" -> { parameters.breakOutRoomStarted = true; parameters.breakOutRoomEnded = false }
            "ended" -> { parameters.breakOutRoomStarted = false; parameters.breakOutRoomEnded = true }
        }
    }

    /**
     * The streams are reordered after every update, even when neither the users nor the status
     * changed.
     */
    suspend fun onWhiteboardUpdated(data: Map<String, Any?>) {
        (data["whiteboardUsers"] as? List<*>)?.let { users ->
            parameters.whiteboardUsers = users.maps().map { WhiteboardUser.fromMap(it) }
        }
        when (data["status"]?.toString()) {
            "started" -> { parameters.updateWhiteboardStarted(true); parameters.updateWhiteboardEnded(false) }
            "ended" -> { parameters.updateWhiteboardStarted(false); parameters.updateWhiteboardEnded(true) }
        }
        reorder(screenChanged = true)
    }

    /**
     * Draw, shape and text actions append a shape. Clear empties the list. Undo drops the last
     * shape and leaves an empty list empty. Any other action keeps the shapes as they are.
     */
    fun onWhiteboardAction(data: Map<String, Any?>) {
        val action = data["action"]?.toString() ?: return
        val payload = (data["payload"] as? Map<*, *>)?.entries?.associate { (k, v) -> k.toString() to v } ?: emptyMap()
        parameters.shapes = when (action) {
            "draw", "shape", "text" -> parameters.shapes + WhiteboardShape.fromMap(payload)
            "clear" -> emptyList()
            "undo" -> parameters.shapes.dropLast(1)
            else -> parameters.shapes
        }
    }

    fun onPermissionUpdated(data: Map<String, Any?>) {
        // Reads islevel, then newLevel. If neither is present the event is ignored.
        val level = data["islevel"]?.toString() ?: data["newLevel"]?.toString() ?: return
        parameters.updateIslevel(level)
        alert("Your permission level is now $level.", "info")
    }

    /**
     * The type selects which media to stop, and "all" covers audio, video and screen share. Each
     * is stopped only if it is currently on. The alert is shown even when nothing was on, and
     * "all" or any unknown type is called "media".
     */
    suspend fun onControlMediaHost(data: Map<String, Any?>) {
        val type = data["type"]?.toString() ?: return
        val all = type == "all"
        if ((all || type == "audio") && parameters.audioAlreadyOn) {
            disconnectSendTransportAudio(DisconnectSendTransportAudioOptions(parameters))
        }
        if ((all || type == "video") && parameters.videoAlreadyOn) {
            disconnectSendTransportVideo(DisconnectSendTransportVideoOptions(parameters))
            // Errors from stopping the local video are ignored, so the stream is cleared to null
            // in every case.
            parameters.localStreamVideo?.let { runCatching { it.stop() } }
            parameters.updateLocalStreamVideo(null)
        }
        if ((all || type == "screenshare") && (parameters.shared || parameters.screenAlreadyOn)) {
            stopShareScreen(StopShareScreenOptions(parameters))
        }
        val what = when (type) {
            "audio" -> "microphone"
            "video" -> "camera"
            "screenshare" -> "screen share"
            else -> "media"
        }
        alert("The host turned off your $what.", "danger")
    }

    /**
     * Each call builds a new map of lambdas bound to this instance. allMembersRest shares the
     * allMembers handler, and meetingEnded ignores its payload and only sets validated to false.
     */
    fun handlers(): Map<String, SocketEventHandler> = mapOf(
        "allMembers" to { onAllMembers(it) },
        "allMembersRest" to { onAllMembers(it) },
        "personJoined" to { onPersonJoined(it) },
        "userWaiting" to { onUserWaiting(it) },
        "allWaitingRoomMembers" to { onAllWaitingRoomMembers(it) },
        "ban" to { onBan(it) },
        "updatedCoHost" to { onUpdatedCoHost(it) },
        "participantRequested" to { onParticipantRequested(it) },
        "screenProducerId" to { onScreenProducerId(it) },
        "updateMediaSettings" to { onUpdateMediaSettings(it) },
        "producer-media-paused" to { onProducerMediaPaused(it, paused = true) },
        "producer-media-resumed" to { onProducerMediaPaused(it, paused = false) },
        "producer-media-closed" to { onProducerMediaClosed(it) },
        "meetingTimeRemaining" to { onMeetingTimeRemaining(it) },
        "meetingEnded" to { _ -> parameters.updateValidated(false) },
        "receiveMessage" to { onReceiveMessage(it) },
        "pollUpdated" to { onPollUpdated(it) },
        "hostRequestResponse" to { onHostRequestResponse(it) },
        "RecordingNotice" to { onRecordingNotice(it) },
        "stoppedRecording" to { onStoppedRecording(it) },
        "timeLeftRecording" to { onTimeLeftRecording(it) },
        "breakoutRoomUpdated" to { onBreakoutRoomUpdated(it) },
        "whiteboardUpdated" to { onWhiteboardUpdated(it) },
        "whiteboardAction" to { onWhiteboardAction(it) },
        "permissionUpdated" to { onPermissionUpdated(it) },
        "controlMediaHost" to { onControlMediaHost(it) },
    )
}

fun registerRoomSocketEvents(
    socket: SocketManager,
    parameters: ZenterexParameters,
    overrides: Map<String, SocketEventHandler> = emptyMap(),
    onChange: () -> Unit = {},
) {
    // Because the map's plus operator keeps the right-hand value, an override replaces the
    // built-in handler of the same name.
    val handlers = RoomSocketEvents(parameters).handlers() + overrides
    for ((event, handler) in handlers) {
        // Any listener already on the event is removed first, so calling register again does not
        // stack handlers.
        socket.off(event)
        socket.on(event) { data ->
            try {
                handler(data)
            } finally {
                // Runs in a finally block, so onChange fires even when the handler throws. The
                // exception still propagates after onChange.
                onChange()
            }
        }
    }
}

/**
 * Removes the listeners for the built-in event names plus any names given in extra. Override names
 * that are not built-in must be passed in extra to be removed.
 */
fun clearRoomSocketEvents(socket: SocketManager, parameters: ZenterexParameters, extra: Collection<String> = emptyList()) {
    (RoomSocketEvents(parameters).handlers().keys + extra).forEach { socket.off(it) }
}
