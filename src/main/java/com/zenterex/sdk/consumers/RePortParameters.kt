package com.zenterex.sdk.consumers

/**
 * Parameters for [rePort]: the recording flags and the two comparisons that send the recording's
 * layout when it changed.
 */
interface RePortParameters {
    val recordStarted: Boolean
    val recordStopped: Boolean
    val recordPaused: Boolean
    val recordResumed: Boolean
    val compareActiveNames: suspend (CompareActiveNamesOptions) -> Unit
    val compareScreenStates: suspend (CompareScreenStatesOptions) -> Unit
    fun createCompareActiveNamesParameters(): CompareActiveNamesParameters
    fun createCompareScreenStatesParameters(): CompareScreenStatesParameters
}
