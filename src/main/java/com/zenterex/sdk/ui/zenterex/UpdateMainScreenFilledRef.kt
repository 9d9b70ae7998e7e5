/*
 * Returns updateMainScreenFilled bound to the given StreamsState as a Boolean callback.
 */
package com.zenterex.sdk.ui.zenterex

internal fun updateMainScreenFilledRef(state: StreamsState): (Boolean) -> Unit =
    state::updateMainScreenFilled
