package com.zenterex.sdk.consumers

/**
 * Options for [trigger].
 *
 * @property refActiveNames Names shown in the recording, in display order.
 * @property parameters State the layout is computed from.
 */
data class TriggerOptions(
    val refActiveNames: List<String> = emptyList(),
    val parameters: TriggerParameters,
)
