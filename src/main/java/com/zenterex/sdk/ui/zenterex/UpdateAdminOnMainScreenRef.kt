/*
 * Returns updateAdminOnMainScreen bound to the given StreamsState as a Boolean callback.
 */
package com.zenterex.sdk.ui.zenterex

internal fun updateAdminOnMainScreenRef(state: StreamsState): (Boolean) -> Unit =
    state::updateAdminOnMainScreen
