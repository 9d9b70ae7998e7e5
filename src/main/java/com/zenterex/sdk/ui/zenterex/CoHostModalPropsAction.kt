/*
 * Bridges the UI's co-host settings options to the methods-layer modifyCoHostSettings call.
 * Responsibility rows are converted in both directions. Outgoing rows pass through
 * state.toModelList. Rows returned through the update callback pass through state.toUiList before
 * reaching the UI updater. All other fields are copied across unchanged.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.co_host_methods.modifyCoHostSettings
import com.zenterex.sdk.ui.components.cohost.ModifyCoHostSettingsOptions
import kotlinx.coroutines.CoroutineScope

internal class CoHostModalPropsAction(
    private val uiOptions: ModifyCoHostSettingsOptions,
    private val state: ZenterexGenericState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until modifyCoHostSettings returns; the scope argument is not passed on.
        modifyCoHostSettings(
            com.zenterex.sdk.methods.co_host_methods.ModifyCoHostSettingsOptions(
                roomName = uiOptions.roomName,
                showAlert = uiOptions.showAlert,
                selectedParticipant = uiOptions.selectedParticipant,
                coHost = uiOptions.coHost,
                coHostResponsibility = state.toModelList(uiOptions.coHostResponsibility),
                updateIsCoHostModalVisible = uiOptions.updateIsCoHostModalVisible,
                updateCoHostResponsibility = { rows -> uiOptions.updateCoHostResponsibility(state.toUiList(rows)) },
                updateCoHost = uiOptions.updateCoHost,
                socket = uiOptions.socket,
            ),
        )
    }
}
