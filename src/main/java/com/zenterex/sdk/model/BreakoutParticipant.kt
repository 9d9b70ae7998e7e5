/*
 * Breakout member with an optional room number, mapped to and from plain maps. fromMap gives an
 * empty name when it is absent, and a null room unless the value is numeric; 2.7 truncates to 2.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class BreakoutParticipant(
    val name: String,
    val breakRoom: Int? = null,
) {
    fun toMap(): Map<String, Any?> = mapOf("name" to name, "breakRoom" to breakRoom)

    companion object {
        fun fromMap(map: Map<String, Any?>): BreakoutParticipant =
            BreakoutParticipant(
                name = map["name"]?.toString() ?: "",
                breakRoom = (map["breakRoom"] as? Number)?.toInt(),
            )
    }
}
