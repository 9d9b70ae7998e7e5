/*
 * Calls trigger with the current active names when restart is set or the list differs, order
 * included, from prevActiveNames, then stores the list as the new previous one.
 */
package com.zenterex.sdk.consumers

suspend fun compareActiveNames(options: CompareActiveNamesOptions): Result<Unit> = runCatching {
    val parameters = options.parameters.updatedAllParams
    val current = parameters.activeNames.toList()
    if (options.restart || current != parameters.prevActiveNames) {
        parameters.trigger(TriggerOptions(refActiveNames = current, parameters = parameters))
        parameters.updatePrevActiveNames(current)
    }
}
