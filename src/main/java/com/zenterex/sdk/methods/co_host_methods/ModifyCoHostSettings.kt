/*
 * Sends the chosen co-host and co-host responsibilities for the room to the server over the
 * socket. Only after a successful acknowledgement does it push the same values into local state
 * through the option callbacks and close the co-host modal. Every failure shows a danger alert, if
 * an alert callback exists, and returns false without touching local state.
 */
package com.zenterex.sdk.methods.co_host_methods

import com.zenterex.sdk.methods.utils.ackReason
import com.zenterex.sdk.methods.utils.ackSucceeded
import com.zenterex.sdk.methods.utils.emitAndAwaitAck

internal const val NO_CO_HOST = "No coHost"

suspend fun modifyCoHostSettings(options: ModifyCoHostSettingsOptions): Boolean {
    val showAlert = options.showAlert
    // A blank selection or the NO_CO_HOST marker keeps the current co-host instead.
    val newCoHost = options.selectedParticipant
        .takeIf { it.isNotBlank() && it != NO_CO_HOST }
        ?: options.coHost
    val socket = options.socket
    if (socket == null) {
        showAlert?.invoke("Not connected to the server.", "danger", 3000)
        return false
    }
    val ack = socket.emitAndAwaitAck(
        "updateCoHost",
        mapOf(
            "roomName" to options.roomName,
            "coHost" to newCoHost,
            "coHostResponsibility" to options.coHostResponsibility.map {
                mapOf("name" to it.name, "value" to it.value, "dedicated" to it.dedicated)
            },
        ),
    )
    if (!ack.ackSucceeded()) {
        showAlert?.invoke(ack.ackReason() ?: "Co-host settings could not be updated.", "danger", 3000)
        return false
    }
    options.updateCoHost(newCoHost)
    options.updateCoHostResponsibility(options.coHostResponsibility)
    options.updateIsCoHostModalVisible(false)
    showAlert?.invoke("Co-host settings updated.", "success", 2000)
    return true
}
