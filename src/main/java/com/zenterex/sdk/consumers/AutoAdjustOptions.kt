/*
 * Input to autoAdjust, which ORs the two share flags; both default to false.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType

data class AutoAdjustOptions(
    val n: Int,
    val eventType: EventType,
    val shareScreenStarted: Boolean = false,
    val shared: Boolean = false,
)
