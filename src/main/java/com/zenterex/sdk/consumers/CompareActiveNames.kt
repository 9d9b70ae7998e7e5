package com.zenterex.sdk.consumers

/**
 * Sends the recording's layout when the names on screen changed (a name came, went or moved)
 * since it was last sent, or always with [CompareActiveNamesOptions.restart]; then remembers the
 * names sent.
 */
suspend fun compareActiveNames(options: CompareActiveNamesOptions): Result<Unit> = runCatching {
    val parameters = options.parameters.updatedAllParams
    val current = parameters.activeNames.toList()
    if (options.restart || current != parameters.prevActiveNames) {
        parameters.trigger(TriggerOptions(refActiveNames = current, parameters = parameters))
        parameters.updatePrevActiveNames(current)
    }
}
