/*
 * Holds only the state, because the target mode is derived from the current one.
 */
package com.zenterex.sdk.methods.stream_methods

data class SwitchVideoAltOptions(
    val switchVideoAltParameters: SwitchVideoAltParameters,
)
