/*
 * A chat message with its sender, receivers and a group flag, converted to and from plain maps.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class Message(
    val sender: String,
    val receivers: List<String> = emptyList(),
    val message: String,
    val timestamp: String = "",
    val group: Boolean = true,
) {
    fun toMap(): Map<String, Any?> = mapOf(
        "sender" to sender,
        "receivers" to receivers,
        "message" to message,
        "timestamp" to timestamp,
        "group" to group,
    )

    companion object {
        // Missing text fields become empty strings. receivers keeps only non-null entries, as
        // strings, so a list holding 7 and null yields ["7"]. group must be a real Boolean;
        // otherwise it stays true.
        fun fromMap(map: Map<String, Any?>): Message =
            Message(
                sender = map["sender"]?.toString() ?: "",
                receivers = (map["receivers"] as? List<*>)?.mapNotNull { it?.toString() } ?: emptyList(),
                message = map["message"]?.toString() ?: "",
                timestamp = map["timestamp"]?.toString() ?: "",
                group = map["group"] as? Boolean ?: true,
            )
    }
}
