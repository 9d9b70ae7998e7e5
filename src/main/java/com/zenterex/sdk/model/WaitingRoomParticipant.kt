/*
 * A waiting-room entrant with a name and id; fromMap turns each missing field into an empty
 * string.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class WaitingRoomParticipant(
    val name: String,
    val id: String = "",
) {
    companion object {
        fun fromMap(map: Map<String, Any?>): WaitingRoomParticipant =
            WaitingRoomParticipant(
                name = map["name"]?.toString() ?: "",
                id = map["id"]?.toString() ?: "",
            )
    }
}
