/*
 * Exposes ModalState.updateIsConfirmHereModalVisible as a Boolean callback, passing each value
 * through unchanged.
 */
package com.zenterex.sdk.ui.zenterex

internal class MeetingStillThereUpdateIsConfirmHereModalVisible(
    private val receiver: ModalState
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        receiver.updateIsConfirmHereModalVisible(value)
    }
}
