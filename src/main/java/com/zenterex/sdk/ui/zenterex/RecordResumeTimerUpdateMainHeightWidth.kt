/*
 * Wraps DisplayState.updateMainHeightWidth as a Double function, passing each value through
 * unchanged.
 */
package com.zenterex.sdk.ui.zenterex

internal class RecordResumeTimerUpdateMainHeightWidth(
    private val displayState: DisplayState,
) : (Double) -> Unit {
    override fun invoke(value: Double) = displayState.updateMainHeightWidth(value)
}
