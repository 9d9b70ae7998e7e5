/*
 * Forwards a compare-active-names request to the handler held in adapter.parameters, after
 * swapping in parameters that the adapter builds.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.CompareActiveNamesOptions

internal class RePortCompareActiveNames(
    private val adapter: StartRecordingParametersAdapter,
) : suspend (CompareActiveNamesOptions) -> Unit {
    override suspend fun invoke(options: CompareActiveNamesOptions) {
        // Only parameters is replaced; the caller's other option fields pass through unchanged.
        val merged = options.copy(parameters = adapter.createCompareActiveNamesParameters())
        adapter.parameters.compareActiveNames.invoke(merged)
    }
}
