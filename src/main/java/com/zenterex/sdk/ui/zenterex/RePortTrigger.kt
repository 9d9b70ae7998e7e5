/*
 * Forwards a trigger request to adapter.parameters.trigger, with the options' parameters replaced
 * by adapter.createTriggerParameters().
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.TriggerOptions

internal class RePortTrigger(
    private val adapter: StartRecordingParametersAdapter,
) : suspend (TriggerOptions) -> Unit {
    override suspend fun invoke(options: TriggerOptions) {
        // The caller's own parameters are overwritten, never merged.
        val merged = options.copy(parameters = adapter.createTriggerParameters())
        adapter.parameters.trigger.invoke(merged)
    }
}
