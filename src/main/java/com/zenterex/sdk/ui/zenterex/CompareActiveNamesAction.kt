/*
 * Calls compareActiveNames on the adapter's parameters, passing the caller's options with their
 * parameters field replaced by the adapter's createCompareActiveNamesParameters result.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.CompareActiveNamesOptions

internal class CompareActiveNamesAction(
    private val adapter: UpdateRecordingParametersAdapter,
) {
    suspend operator fun invoke(options: CompareActiveNamesOptions) {
        adapter.parameters.compareActiveNames(
            options.copy(parameters = adapter.createCompareActiveNamesParameters()),
        )
    }
}
