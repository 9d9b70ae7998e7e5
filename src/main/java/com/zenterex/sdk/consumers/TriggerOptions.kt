/*
 * Names to lay out for trigger, empty by default, plus its parameters.
 */
package com.zenterex.sdk.consumers

data class TriggerOptions(
    val refActiveNames: List<String> = emptyList(),
    val parameters: TriggerParameters,
)
