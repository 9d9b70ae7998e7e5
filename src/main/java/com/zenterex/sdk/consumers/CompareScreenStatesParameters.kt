package com.zenterex.sdk.consumers

/**
 * Parameters interface for the compareScreenStates function.
 *
 * @property recordingDisplayType Recording display type.
 * @property recordingVideoOptimized Whether video optimization is enabled for recording.
 * @property screenStates Current screen states.
 * @property prevScreenStates Previous screen states for comparison.
 * @property activeNames Active participant names.
 * @property trigger Function to trigger recording state changes.
 */
interface CompareScreenStatesParameters : TriggerParameters {
    /**
     * Recording display type.
     */
    val recordingDisplayType: String

    /**
     * Whether video optimization is enabled for recording.
     */
    val recordingVideoOptimized: Boolean

    /**
     * Current screen states for comparison.
     */
    override val screenStates: List<Any>

    /**
     * Previous screen states for detecting changes.
     */
    val prevScreenStates: List<ScreenState>

    /**
     * Active participant names.
     */
    val activeNames: List<String>

    /**
     * Function to trigger recording state changes.
     */
    val trigger: suspend (TriggerOptions) -> Unit

    /**
     * Parameters with the latest state.
     */
    val updatedAllParams: CompareScreenStatesParameters
}
