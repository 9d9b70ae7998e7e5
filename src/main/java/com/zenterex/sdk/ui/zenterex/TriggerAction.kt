/*
 * Calls trigger on the adapter's parameters, passing the caller's options with their parameters
 * field replaced by createTriggerParameters.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.TriggerOptions

internal class TriggerAction(
    private val adapter: UpdateRecordingParametersAdapter,
) {
    suspend operator fun invoke(options: TriggerOptions) {
        adapter.parameters.trigger(
            options.copy(parameters = adapter.createTriggerParameters()),
        )
    }
}
