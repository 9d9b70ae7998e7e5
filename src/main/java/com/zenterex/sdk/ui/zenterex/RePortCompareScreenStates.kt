/*
 * Forwards a compare-screen-states request to the handler held in adapter.parameters, after
 * swapping in parameters that the adapter builds.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.CompareScreenStatesOptions

internal class RePortCompareScreenStates(
    private val adapter: StartRecordingParametersAdapter,
) : suspend (CompareScreenStatesOptions) -> Unit {
    override suspend fun invoke(options: CompareScreenStatesOptions) {
        // Whatever parameters the caller supplied are discarded; the other option fields are kept.
        val merged = options.copy(parameters = adapter.createCompareScreenStatesParameters())
        adapter.parameters.compareScreenStates.invoke(merged)
    }
}
