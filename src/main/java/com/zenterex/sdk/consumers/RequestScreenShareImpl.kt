/*
 * Asks the server for screen-share permission unless in local UI mode. It then picks a capture
 * size from the host or regular target resolution and notifies the caller. If the parameters
 * support it, it starts sharing. Failures, other than cancellation, become alerts instead of
 * exceptions.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.util.Logger
import kotlinx.coroutines.CancellationException

suspend fun requestScreenShareImpl(
    socket: SocketManager?,
    showAlert: ((String, String, Int) -> Unit)?,
    localUIMode: Boolean,
    targetResolution: String,
    targetResolutionHost: String,
    onApproved: (Any?, Int, Int) -> Unit,
    parameters: Any?,
) {
    try {
        var asHost = false
        // In local UI mode no server is asked and the regular resolution is used.
        if (!localUIMode) {
            val sock = socket ?: run {
                showAlert?.invoke("Not connected to the room.", "danger", 3000)
                return
            }
            val answer = requestAck(sock, "requestScreenShare", emptyMap())
            // Only an explicit true allows sharing; a missing key denies it.
            if (answer["allowScreenShare"] != true) {
                showAlert?.invoke("You are not allowed to share the screen.", "danger", 3000)
                return
            }
            asHost = answer["isHost"] == true
        }
        // For example, a host with targetResolutionHost "FHD" gets 1920x1080.
        val (width, height) = screenSizeFor(if (asHost) targetResolutionHost else targetResolution)
        onApproved(parameters, width, height)
        // onApproved has already run with the same size before capture starts.
        if (parameters is StartShareScreenParameters) {
            startShareScreen(StartShareScreenOptions(parameters, width, height))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e("RequestScreenShare", "Error requesting screen share: ${e.message}")
        showAlert?.invoke("Could not request screen share: ${e.message}", "danger", 3000)
    }
}

/**
 * Matching ignores case, and any unknown value gives 1280x720.
 */
private fun screenSizeFor(resolution: String): Pair<Int, Int> = when (resolution.lowercase()) {
    "sd" -> 640 to 360
    "fhd" -> 1920 to 1080
    "qhd" -> 2560 to 1440
    else -> 1280 to 720
}
