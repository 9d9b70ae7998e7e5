package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.socket_receive_methods.ReceiveAllPipedTransportsOptions
import com.zenterex.sdk.model.ConnectLocalIpsOptions
import com.zenterex.sdk.socket.SocketEventHandler
import com.zenterex.sdk.socket.SocketManager
import kotlinx.coroutines.delay

// The room events as the meeting UI handles them: the store-side handling (RoomSocketEvents)
// plus what the screen must do (leave on ban or end, prompts, alerts).

/** Events whose handling here goes beyond the store. */
private fun ZenterexGenericState.uiEventHandlers(): Map<String, SocketEventHandler> = mapOf(
    "ban" to { data -> handleBanEvent(data) },
    "meetingEnded" to { data -> handleMeetingEndedEvent(data) },
    "disconnectUserSelf" to { data -> handleMeetingEndedEvent(data + ("reason" to "disconnected")) },
    "producer-media-closed" to { data -> handleProducerMediaClosedEvent(data) },
    "producer-media-paused" to { data -> handleProducerMediaPausedEvent(data) },
    "producer-media-resumed" to { data -> handleProducerMediaResumedEvent(data) },
    "screenProducerId" to { data -> handleScreenProducerIdEvent(data) },
    "updateMediaSettings" to { data -> handleUpdateMediaSettingsEvent(data) },
    "updatedCoHost" to { data -> handleUpdatedCoHostEvent(data) },
    "meetingStillThere" to { _ -> modals.updateIsConfirmHereModalVisible(true) },
    "permissionConfigUpdated" to { data ->
        val config = (data["config"] as? Map<*, *>)?.let { toStringAnyMap(it) } ?: emptyMap()
        _permissionConfig.value = com.zenterex.sdk.model.PermissionConfig(config)
    },
    "panelistsUpdated" to { data ->
        val list = (data["panelists"] as? List<*>)?.mapNotNull { entry ->
            (entry as? Map<*, *>)?.let { com.zenterex.sdk.model.Participant.fromMap(toStringAnyMap(it)) }
        } ?: emptyList()
        _panelists.value = list
    },
    "panelistFocusChanged" to { data ->
        val enabled = toBooleanLoose(data["focusEnabled"])
        _panelistsFocused.value = enabled
        _muteOthersMic.value = enabled && toBooleanLoose(data["muteOthersMic"])
        _muteOthersCamera.value = enabled && toBooleanLoose(data["muteOthersCamera"])
    },
)

/** Attaches the room events to [socket] once; a new socket replaces the old registration. */
fun ZenterexGenericState.ensureSocketListeners(socket: SocketManager) {
    if (registeredSocket === socket) return
    clearSocketListeners(registeredSocket)
    registerRoomSocketEvents(socket, parameters, uiEventHandlers()) { notifyParametersChanged() }
    socket.disconnectHandler = { _ -> handleDisconnectEvent() }
    socket.reconnectHandler = { _ -> showAlert("Reconnected to the server.", "success", 2000) }
    registeredSocket = socket
}

/** Detaches them again (null: nothing to do). */
fun ZenterexGenericState.clearSocketListeners(socket: SocketManager?) {
    if (socket == null) return
    clearRoomSocketEvents(socket, parameters, uiEventHandlers().keys)
    socket.disconnectHandler = null
    socket.reconnectHandler = null
}

/**
 * Consumes the producers already in the room and listens for new ones on [socket]
 * (connectLocalIps); the store is the consuming parameters.
 */
internal suspend fun ZenterexGenericState.requestExistingProducers(socket: SocketManager) {
    val owner = ZenterexAllMembersParameters(parameters, this)
    ConnectLocalIpsLambda(this, owner, parameters)(ConnectLocalIpsOptions(socket, parameters))
    parameters.receiveAllPipedTransports(
        ReceiveAllPipedTransportsOptions(
            nsock = socket,
            community = shouldUseLocalJoin(effectiveLocalLink()),
            parameters = parameters,
        ),
    )
    notifyParametersChanged()
}

/** ban: this member is removed from the room; anyone else leaves the member list. */
suspend fun ZenterexGenericState.handleBanEvent(payload: Map<String, Any?>) {
    val name = payload["name"]?.toString() ?: return
    if (name == room.member) {
        showAlert("You have been removed from the event.", "danger")
        closeAndReset()
    } else {
        RoomSocketEvents(parameters).onBan(payload)
        notifyParametersChanged()
    }
}

/** meetingEnded (or disconnectUserSelf): the session ends and the welcome page returns. */
suspend fun ZenterexGenericState.handleMeetingEndedEvent(payload: Map<String, Any?>) {
    val message = if (payload["reason"] == "disconnected") {
        "You have been disconnected from the event."
    } else {
        "The event has ended. You will be redirected to the home page."
    }
    showAlert(message, "danger", 2000)
    delay(2000)
    closeAndReset()
}

/** The socket dropped: the member is told; socket.io tries to reconnect by itself. */
suspend fun ZenterexGenericState.handleDisconnectEvent() {
    if (!validated) return
    showAlert("You have been disconnected from the session.", "danger")
    notifyParametersChanged()
}

suspend fun ZenterexGenericState.handleProducerMediaClosedEvent(payload: Map<String, Any?>) {
    RoomSocketEvents(parameters).onProducerMediaClosed(payload)
    media.refresh()
    notifyParametersChanged()
}

suspend fun ZenterexGenericState.handleProducerMediaPausedEvent(payload: Map<String, Any?>) {
    RoomSocketEvents(parameters).onProducerMediaPaused(payload, paused = true)
    notifyParametersChanged()
}

suspend fun ZenterexGenericState.handleProducerMediaResumedEvent(payload: Map<String, Any?>) {
    RoomSocketEvents(parameters).onProducerMediaPaused(payload, paused = false)
    notifyParametersChanged()
}

/** screenProducerId: a share started; the screen goes to the main view once consumed. */
suspend fun ZenterexGenericState.handleScreenProducerIdEvent(payload: Map<String, Any?>) {
    RoomSocketEvents(parameters).onScreenProducerId(payload)
    media.syncShareScreenStarted(parameters.shareScreenStarted)
    notifyParametersChanged()
}

/** updateMediaSettings: the mirrors follow, so the control strip shows what is allowed. */
suspend fun ZenterexGenericState.handleUpdateMediaSettingsEvent(payload: Map<String, Any?>) {
    val settings = payload["settings"] as? List<*> ?: return
    settings.getOrNull(0)?.toString()?.let { media.updateAudioSetting(it) }
    settings.getOrNull(1)?.toString()?.let { media.updateVideoSetting(it) }
    settings.getOrNull(2)?.toString()?.let { media.updateScreenshareSetting(it) }
    settings.getOrNull(3)?.toString()?.let { media.updateChatSetting(it) }
}

/** updatedCoHost: the store and the room mirror take the new co-host. */
suspend fun ZenterexGenericState.handleUpdatedCoHostEvent(payload: Map<String, Any?>) {
    RoomSocketEvents(parameters).onUpdatedCoHost(payload)
    room.updateCoHost(parameters.coHost)
    if (parameters.coHost == room.member && room.islevel != "2") {
        showAlert("You are now the co-host.", "success", 2000)
    }
}
