/*
 * Calls switchVideoAlt with parameters built from the current state, then calls relayoutOwnVideo
 * once that returns.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.stream_methods.switchVideoAlt
import com.zenterex.sdk.methods.stream_methods.SwitchVideoAltOptions

internal suspend fun ZenterexGenericState.switchVideoAltSettings() {
    val currentParameters = createSwitchVideoAltParameters()
    switchVideoAlt(SwitchVideoAltOptions(switchVideoAltParameters = currentParameters))
    relayoutOwnVideo()
}
