/*
 * Calls trigger when restart is set or the screen states differ from the previous ones, then
 * copies the current states into the previous list in place.
 */
package com.zenterex.sdk.consumers

suspend fun compareScreenStates(options: CompareScreenStatesOptions): Result<Unit> = runCatching {
    val parameters = options.parameters.updatedAllParams
    val current = parameters.screenStates.filterIsInstance<ScreenState>()
    val previous = parameters.prevScreenStates.toList()

    // For optimized video-only recording only the main producer id and the filled flag are
    // compared, so changes to other ScreenState fields do not trigger; otherwise whole states are
    // compared with equals.
    val videoOnly = parameters.recordingDisplayType == "video" && parameters.recordingVideoOptimized
    val key: (ScreenState) -> Any =
        if (videoOnly) { state -> state.mainScreenProducerId to state.mainScreenFilled } else { state -> state }
    // Compares pairwise by position after a size check.
    val changed = current.size != previous.size || current.zip(previous).any { (a, b) -> key(a) != key(b) }

    if (options.restart || changed) {
        parameters.trigger(TriggerOptions(refActiveNames = parameters.activeNames, parameters = parameters))
    }
    @Suppress("UNCHECKED_CAST")
    (parameters.prevScreenStates as? MutableList<ScreenState>)?.let { prev ->
        try {
            prev.clear()
            prev.addAll(current)
        } catch (_: UnsupportedOperationException) {
            // A read-only list: the next comparison sees the old states again.
        }
    }
}
