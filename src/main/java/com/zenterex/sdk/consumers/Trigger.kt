/*
 * Sends the current recording layout to the server. It takes the main person from the first screen
 * state and gets the main and other split from autoAdjust. It also builds a grid for the remaining
 * names, then emits updateScreenRecording. Unless the server reports failure, it stamps the update
 * times and bumps the readjust counter.
 */
package com.zenterex.sdk.consumers

suspend fun trigger(options: TriggerOptions): Result<Unit> = runCatching {
    val parameters = options.parameters.getUpdatedAllParams()
    // A connected local socket is preferred. Otherwise the main socket is used without checking
    // that it is connected.
    val socket = parameters.localSocket?.takeIf { it.isConnected }
        ?: parameters.socket
        ?: error("No socket to send the recording layout on")

    // A non-ScreenState first entry or an empty list falls back to a default state with no main
    // person.
    val screenState = parameters.screenStates.firstOrNull() as? ScreenState ?: ScreenState()
    val mainScreenPerson = screenState.mainScreenPerson ?: ""
    // Empty names, the main person and duplicates are removed. [a, b, a, ""] with main b gives
    // [a].
    val others = options.refActiveNames.filter { it.isNotEmpty() && it != mainScreenPerson }.distinct()
    val whiteboardActive = parameters.whiteboardStarted && !parameters.whiteboardEnded

    // split[0] is used as the main percent and split[1] as the other percent.
    val split = parameters.autoAdjust(
        AutoAdjustOptions(
            n = others.size,
            eventType = parameters.eventType,
            shareScreenStarted = parameters.shareScreenStarted,
            shared = parameters.shared,
        ),
    ).getOrThrow()
    val grid = calculateRowsAndColumns(CalculateRowsAndColumnsOptions(others.size)).getOrThrow()

    val payload = mapOf(
        "roomName" to parameters.roomName,
        "eventType" to parameters.eventType.name.lowercase(),
        "screenStates" to parameters.screenStates.filterIsInstance<ScreenState>().map { it.toMap() },
        "mainScreenPerson" to mainScreenPerson,
        "mainScreenFilled" to screenState.mainScreenFilled,
        "adminOnMainScreen" to screenState.adminOnMainScreen,
        "activeNames" to others,
        "mainPercent" to split[0],
        "otherPercent" to split[1],
        "rows" to grid[0],
        "cols" to grid[1],
        "shared" to (parameters.shared || parameters.shareScreenStarted),
        "whiteboardActive" to whiteboardActive,
        "participantsCount" to parameters.participants.size,
    )
    val answer = socket.emitWithAckAndWait("updateScreenRecording", payload) as? Map<*, *>
    // Only an explicit success=false fails; a non-map or missing answer counts as success.
    if (answer != null && answer["success"] == false) {
        val reason = answer["reason"]?.toString() ?: "The recording layout was not updated"
        parameters.showAlert?.invoke(reason, "danger", 3000)
        error(reason)
    }

    // Seconds since the epoch, stored in both timestamps.
    val now = (System.currentTimeMillis() / 1000).toInt()
    parameters.updateUpdateDateState(now)
    parameters.updateLastUpdate(now)
    // A null counter starts from 0, so the first call stores 1.
    parameters.updateNForReadjust((parameters.nForReadjust ?: 0) + 1)
}
