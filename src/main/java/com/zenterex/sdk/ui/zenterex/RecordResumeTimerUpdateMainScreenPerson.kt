/*
 * Wraps StreamsState.updateMainScreenPerson as a String function, passing each value straight
 * through.
 */
package com.zenterex.sdk.ui.zenterex

internal class RecordResumeTimerUpdateMainScreenPerson(
    private val streamsState: StreamsState,
) : (String) -> Unit {
    override fun invoke(value: String) = streamsState.updateMainScreenPerson(value)
}
