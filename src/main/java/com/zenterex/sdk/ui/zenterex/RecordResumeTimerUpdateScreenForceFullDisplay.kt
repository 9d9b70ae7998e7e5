/*
 * Wraps DisplayState.updateScreenForceFullDisplay as a Boolean function, passing each value
 * through without any change.
 */
package com.zenterex.sdk.ui.zenterex

internal class RecordResumeTimerUpdateScreenForceFullDisplay(
    private val displayState: DisplayState,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = displayState.updateScreenForceFullDisplay(value)
}
