/*
 * Reruns the recording layout comparisons only while a recording is active. Any thrown error is
 * caught and returned as a failed Result.
 */
package com.zenterex.sdk.consumers

suspend fun rePort(options: RePortOptions): Result<Unit> = runCatching {
    val parameters = options.parameters
    // Recording counts as active when it is started or resumed and is neither paused nor stopped.
    // For example, started=true with paused=true gives false, so nothing runs.
    val recording = (parameters.recordStarted || parameters.recordResumed) &&
        !parameters.recordPaused && !parameters.recordStopped
    if (recording) {
        // A restart only compares active names, with restart=true. Otherwise screen states are
        // compared first and active names second, both with restart=false.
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
