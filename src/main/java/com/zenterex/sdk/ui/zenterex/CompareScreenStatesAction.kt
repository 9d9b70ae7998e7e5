/*
 * Calls compareScreenStates on the adapter's parameters, passing the caller's options with their
 * parameters field replaced by the adapter's createCompareScreenStatesParameters result.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.CompareScreenStatesOptions

internal class CompareScreenStatesAction(
    private val adapter: UpdateRecordingParametersAdapter,
) {
    suspend operator fun invoke(options: CompareScreenStatesOptions) {
        adapter.parameters.compareScreenStates(
            options.copy(parameters = adapter.createCompareScreenStatesParameters()),
        )
    }
}
