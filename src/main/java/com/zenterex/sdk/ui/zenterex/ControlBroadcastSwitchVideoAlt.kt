/*
 * Wraps the parameters the state creates for switching the alternate video in options and suspends
 * on switchVideoAlt.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.stream_methods.SwitchVideoAltOptions
import com.zenterex.sdk.methods.stream_methods.switchVideoAlt

suspend fun controlBroadcastSwitchVideoAlt(state: ZenterexGenericState) {
    val options = SwitchVideoAltOptions(state.createSwitchVideoAltParameters())
    switchVideoAlt(options)
}
