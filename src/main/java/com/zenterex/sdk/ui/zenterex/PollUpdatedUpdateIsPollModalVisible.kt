/*
 * Exposes ModalState.updateIsPollModalVisible as a Boolean callback, passing each value through
 * unchanged.
 */
package com.zenterex.sdk.ui.zenterex

internal class PollUpdatedUpdateIsPollModalVisible(
    private val receiver: ModalState
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        receiver.updateIsPollModalVisible(value)
    }
}
