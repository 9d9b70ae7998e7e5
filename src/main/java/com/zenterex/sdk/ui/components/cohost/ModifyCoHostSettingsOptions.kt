package com.zenterex.sdk.ui.components.cohost

import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.socket.SocketManager

/**
 * What the co-host modal submits: the room, the participant picked as co-host (or "No coHost"),
 * the current co-host, the responsibility rows, and the updaters and socket the change goes
 * through.
 */
data class ModifyCoHostSettingsOptions(
    val roomName: String,
    val showAlert: ShowAlert?,
    val selectedParticipant: String,
    val coHost: String,
    val coHostResponsibility: List<CoHostResponsibility>,
    val updateIsCoHostModalVisible: (Boolean) -> Unit,
    val updateCoHostResponsibility: (List<CoHostResponsibility>) -> Unit,
    val updateCoHost: (String) -> Unit,
    val socket: SocketManager?,
)
