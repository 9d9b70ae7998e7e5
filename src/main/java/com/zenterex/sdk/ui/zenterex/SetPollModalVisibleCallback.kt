/*
 * Function object forwarding a visibility flag to the state's poll-modal setter; CreatePollAction
 * hands it to poll creation.
 */
package com.zenterex.sdk.ui.zenterex

internal class SetPollModalVisibleCallback(private val state: ZenterexGenericState) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.setPollModalVisible(value)
    }
}
