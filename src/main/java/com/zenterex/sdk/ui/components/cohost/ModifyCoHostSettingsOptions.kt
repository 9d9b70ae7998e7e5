/*
 * Bundles what a co-host settings view needs: the room name, the selected participant, the current
 * co-host and responsibilities, setters for modal visibility, responsibilities and co-host, and a
 * nullable alert and socket.
 */
package com.zenterex.sdk.ui.components.cohost

import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.socket.SocketManager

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
