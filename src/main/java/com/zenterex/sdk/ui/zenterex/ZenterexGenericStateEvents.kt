/*
 * Routes room socket events to UI state through a map from event names to handlers. The map is
 * registered on one socket at a time, swapped out when a different socket instance arrives, and
 * removed by the same names on teardown. Most handlers first let RoomSocketEvents update the
 * shared parameters. They then copy the derived values into the room, media or modal sub-states
 * and call notifyParametersChanged so observers refresh. A ban of the local member, an ended
 * meeting and a self-disconnect all end in closeAndReset.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.socket_receive_methods.ReceiveAllPipedTransportsOptions
import com.zenterex.sdk.model.ConnectLocalIpsOptions
import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.PermissionConfig
import com.zenterex.sdk.socket.SocketEventHandler
import com.zenterex.sdk.socket.SocketManager
import kotlinx.coroutines.delay

/**
 * The map is rebuilt on every call, and clearSocketListeners uses only its keys. An entry added
 * here is therefore both registered and later removed under the same name.
 */
private fun ZenterexGenericState.uiEventHandlers(): Map<String, SocketEventHandler> = mapOf(
    "ban" to { handleBanEvent(it) },
    "meetingEnded" to { handleMeetingEndedEvent(it) },
    "disconnectUserSelf" to { handleMeetingEndedEvent(it + ("reason" to "disconnected")) },
    "producer-media-closed" to { handleProducerMediaClosedEvent(it) },
    "producer-media-paused" to { handleProducerMediaPausedEvent(it) },
    "producer-media-resumed" to { handleProducerMediaResumedEvent(it) },
    "screenProducerId" to { handleScreenProducerIdEvent(it) },
    "updateMediaSettings" to { handleUpdateMediaSettingsEvent(it) },
    "updatedCoHost" to { handleUpdatedCoHostEvent(it) },
    "meetingStillThere" to { _ -> modals.updateIsConfirmHereModalVisible(true) },
    "permissionConfigUpdated" to { data ->
        val config = (data["config"] as? Map<*, *>)?.let { toStringAnyMap(it) } ?: emptyMap()
        _permissionConfig.value = PermissionConfig(config)
    },
    "panelistsUpdated" to { data ->
        val list = (data["panelists"] as? List<*>)?.mapNotNull { entry ->
            (entry as? Map<*, *>)?.let { Participant.fromMap(toStringAnyMap(it)) }
        } ?: emptyList()
        _panelists.value = list
    },
    "panelistFocusChanged" to { data ->
        val enabled = toBooleanLoose(data["focusEnabled"])
        _panelistsFocused.value = enabled
        // Both mute flags are ANDed with focusEnabled, so a payload whose focus is disabled always
        // clears them, whatever muteOthersMic or muteOthersCamera say.
        _muteOthersMic.value = enabled && toBooleanLoose(data["muteOthersMic"])
        _muteOthersCamera.value = enabled && toBooleanLoose(data["muteOthersCamera"])
    },
)

fun ZenterexGenericState.ensureSocketListeners(socket: SocketManager) {
    // This is an identity check, so calling again with the same socket instance does nothing and
    // no handler is registered twice.
    if (registeredSocket === socket) return
    // Handlers on the previously registered socket are removed before the new socket gets them; on
    // the first call registeredSocket is null and clearing returns at once.
    clearSocketListeners(registeredSocket)
    registerRoomSocketEvents(socket, parameters, uiEventHandlers()) { notifyParametersChanged() }
    socket.disconnectHandler = { _ -> handleDisconnectEvent() }
    socket.reconnectHandler = { _ -> showAlert("Reconnected to the server.", "success", 2000) }
    // The socket is recorded only after registration, so the next call can compare against it and
    // clear it.
    registeredSocket = socket
}

fun ZenterexGenericState.clearSocketListeners(socket: SocketManager?) {
    if (socket == null) return
    // Removal uses the same key set that registration used, along with the disconnect and
    // reconnect handlers below.
    clearRoomSocketEvents(socket, parameters, uiEventHandlers().keys)
    socket.disconnectHandler = null
    socket.reconnectHandler = null
}

internal suspend fun ZenterexGenericState.requestExistingProducers(socket: SocketManager) {
    val owner = ZenterexAllMembersParameters(parameters, this)
    // The local-IP connection step runs before the piped transports are received, and parameters
    // are notified only after both have finished.
    ConnectLocalIpsLambda(this, owner, parameters)(ConnectLocalIpsOptions(socket, parameters))
    parameters.receiveAllPipedTransports(ReceiveAllPipedTransportsOptions(socket, shouldUseLocalJoin(effectiveLocalLink()), parameters))
    notifyParametersChanged()
}

suspend fun ZenterexGenericState.handleBanEvent(payload: Map<String, Any?>) {
    // A payload without a name is ignored.
    val name = payload["name"]?.toString() ?: return
    // If the banned name is the local member, the session closes. Any other name only updates the
    // participant data through RoomSocketEvents.
    if (name == room.member) {
        showAlert("You have been removed from the event.", "danger")
        closeAndReset()
    } else {
        RoomSocketEvents(parameters).onBan(payload)
        notifyParametersChanged()
    }
}

suspend fun ZenterexGenericState.handleMeetingEndedEvent(payload: Map<String, Any?>) {
    val message = if (payload["reason"] == "disconnected") "You have been disconnected from the event."
    else "The event has ended. You will be redirected to the home page."
    showAlert(message, "danger", 2000)
    // The wait matches the 2000 ms alert, so the message is on screen for its full time before
    // closeAndReset tears the state down.
    delay(2000)
    closeAndReset()
}

suspend fun ZenterexGenericState.handleDisconnectEvent() {
    // Until the state is validated, a disconnect produces no alert and no notification.
    if (!validated) return
    showAlert("You have been disconnected from the session.", "danger")
    notifyParametersChanged()
}

suspend fun ZenterexGenericState.handleProducerMediaClosedEvent(payload: Map<String, Any?>) {
    RoomSocketEvents(parameters).onProducerMediaClosed(payload)
    // The media sub-state is refreshed after RoomSocketEvents has removed the closed producer from
    // parameters.
    media.refresh()
    notifyParametersChanged()
}

suspend fun ZenterexGenericState.handleProducerMediaPausedEvent(payload: Map<String, Any?>) {
    // Pause and resume share one RoomSocketEvents method, and only the paused flag differs between
    // them.
    RoomSocketEvents(parameters).onProducerMediaPaused(payload, paused = true)
    notifyParametersChanged()
}

suspend fun ZenterexGenericState.handleProducerMediaResumedEvent(payload: Map<String, Any?>) {
    RoomSocketEvents(parameters).onProducerMediaPaused(payload, paused = false)
    notifyParametersChanged()
}

suspend fun ZenterexGenericState.handleScreenProducerIdEvent(payload: Map<String, Any?>) {
    RoomSocketEvents(parameters).onScreenProducerId(payload)
    // RoomSocketEvents writes shareScreenStarted into parameters, and the media sub-state copies
    // that value afterwards, so the order matters.
    media.syncShareScreenStarted(parameters.shareScreenStarted)
    notifyParametersChanged()
}

suspend fun ZenterexGenericState.handleUpdateMediaSettingsEvent(payload: Map<String, Any?>) {
    // Settings are positional: index 0 is audio, 1 video, 2 screenshare and 3 chat. A shorter list
    // updates only the positions present, a null element is skipped, and a non-list payload
    // changes nothing.
    val settings = payload["settings"] as? List<*> ?: return
    settings.getOrNull(0)?.toString()?.let { media.updateAudioSetting(it) }
    settings.getOrNull(1)?.toString()?.let { media.updateVideoSetting(it) }
    settings.getOrNull(2)?.toString()?.let { media.updateScreenshareSetting(it) }
    settings.getOrNull(3)?.toString()?.let { media.updateChatSetting(it) }
}

suspend fun ZenterexGenericState.handleUpdatedCoHostEvent(payload: Map<String, Any?>) {
    RoomSocketEvents(parameters).onUpdatedCoHost(payload)
    room.updateCoHost(parameters.coHost)
    // The alert shows only when the new co-host is the local member and the member's islevel is
    // not "2".
    if (parameters.coHost == room.member && room.islevel != "2") {
        showAlert("You are now the co-host.", "success", 2000)
    }
}
