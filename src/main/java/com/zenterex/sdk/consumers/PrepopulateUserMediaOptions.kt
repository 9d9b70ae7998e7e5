package com.zenterex.sdk.consumers

/**
 * Options for [prepopulateUserMedia].
 *
 * @property name The host's name (the person who takes the main screen when nobody shares).
 */
data class PrepopulateUserMediaOptions(
    val name: String,
    val parameters: PrepopulateUserMediaParameters,
)
