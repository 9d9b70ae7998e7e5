/*
 * Input for prepopulateUserMedia; name is the fallback person to show.
 */
package com.zenterex.sdk.consumers

data class PrepopulateUserMediaOptions(
    val name: String,
    val parameters: PrepopulateUserMediaParameters,
)
