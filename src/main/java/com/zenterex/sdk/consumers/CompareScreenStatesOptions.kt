package com.zenterex.sdk.consumers

/**
 * Options for comparing current and previous screen states.
 *
 * @property restart Whether to restart the comparison.
 * @property parameters Complete state snapshot for screen comparison.
 */
data class CompareScreenStatesOptions(
    val restart: Boolean = false,
    val parameters: CompareScreenStatesParameters,
)
