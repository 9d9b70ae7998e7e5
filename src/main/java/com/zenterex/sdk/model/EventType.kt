/*
 * Lists the serializable event kinds, and with no SerialName set each constant serializes under
 * its exact uppercase name.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

@Serializable
enum class EventType {
    CONFERENCE,
    WEBINAR,
    CHAT,
    BROADCAST,
    NONE
}
