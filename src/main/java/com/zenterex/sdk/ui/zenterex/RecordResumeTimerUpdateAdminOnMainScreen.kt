/*
 * Wraps StreamsState.updateAdminOnMainScreen as a Boolean function, passing each value straight
 * through.
 */
package com.zenterex.sdk.ui.zenterex

internal class RecordResumeTimerUpdateAdminOnMainScreen(
    private val streamsState: StreamsState,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = streamsState.updateAdminOnMainScreen(value)
}
