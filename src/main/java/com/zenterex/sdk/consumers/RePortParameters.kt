/*
 * Recording flags, the two comparison callbacks, and factories that build fresh parameters for
 * each comparison call that rePort makes.
 */
package com.zenterex.sdk.consumers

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
