/*
 * Wraps the state's current switch-video-alt parameters in options and calls switchVideoAlt; any
 * exception propagates to the caller.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.stream_methods.SwitchVideoAltOptions
import com.zenterex.sdk.methods.stream_methods.switchVideoAlt

suspend fun controlChatSwitchVideoAlt(state: ZenterexGenericState) {
    val options = SwitchVideoAltOptions(state.createSwitchVideoAltParameters())
    switchVideoAlt(options)
}
