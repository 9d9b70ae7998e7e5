/*
 * Toggles screen sharing: with shared set it stops the share, otherwise it requests one unless
 * another share, an unfinished whiteboard or an unfinished breakout session blocks it.
 */
package com.zenterex.sdk.consumers

suspend fun checkScreenShare(options: CheckScreenShareOptions): Result<Unit> = runCatching {
    val parameters = options.parameters.updatedAllParams
    val refusal = when {
        // Checked first, so stopping is never refused.
        parameters.shared -> null
        parameters.shareScreenStarted -> "Someone else is sharing the screen."
        parameters.whiteboardStarted && !parameters.whiteboardEnded ->
            "Screen sharing is not allowed while the whiteboard is active."
        parameters.breakOutRoomStarted && !parameters.breakOutRoomEnded ->
            "Screen sharing is not allowed during breakout rooms."
        else -> null
    }
    when {
        parameters.shared -> parameters.stopShareScreen(StopShareScreenOptions(parameters = parameters))
        // With a null showAlert a refusal is silent and nothing else happens.
        refusal != null -> parameters.showAlert?.invoke(refusal, "danger", 3000)
        else -> parameters.requestScreenShare(RequestScreenShareOptions(parameters = parameters))
    }
}
