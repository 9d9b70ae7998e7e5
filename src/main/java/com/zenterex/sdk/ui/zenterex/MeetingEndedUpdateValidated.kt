/*
 * Exposes ZenterexGenericState.updateValidated as a Boolean callback, passing each value through
 * unchanged.
 */
package com.zenterex.sdk.ui.zenterex

internal class MeetingEndedUpdateValidated(
    private val receiver: ZenterexGenericState
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        receiver.updateValidated(value)
    }
}
