package com.zenterex.sdk.consumers

/**
 * Re-sends the recording's layout after the screen changed, while a recording runs (started or
 * resumed, neither paused nor stopped). With [RePortOptions.restart] the layout is sent as it is;
 * otherwise only what changed is sent: the main screen, then the names on screen.
 */
suspend fun rePort(options: RePortOptions): Result<Unit> = runCatching {
    val parameters = options.parameters
    val recording = (parameters.recordStarted || parameters.recordResumed) &&
        !parameters.recordPaused && !parameters.recordStopped
    if (recording) {
        if (options.restart) {
            parameters.compareActiveNames(
                CompareActiveNamesOptions(restart = true, parameters = parameters.createCompareActiveNamesParameters()),
            )
        } else {
            parameters.compareScreenStates(
                CompareScreenStatesOptions(restart = false, parameters = parameters.createCompareScreenStatesParameters()),
            )
            parameters.compareActiveNames(
                CompareActiveNamesOptions(restart = false, parameters = parameters.createCompareActiveNamesParameters()),
            )
        }
    }
}
