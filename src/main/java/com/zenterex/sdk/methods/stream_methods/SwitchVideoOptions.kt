/*
 * The target camera ID for switchVideo and the state it reads and updates.
 */
package com.zenterex.sdk.methods.stream_methods

data class SwitchVideoOptions(
    val videoPreference: String,
    val switchVideoParameters: SwitchVideoParameters,
)
