/*
 * Holds a whiteboard participant's name and board flag, and converts it to and from a map that
 * uses the same two keys.
 */
package com.zenterex.sdk.model

import com.zenterex.sdk.util.toLooseBoolean
import kotlinx.serialization.Serializable

@Serializable
data class WhiteboardUser(
    val name: String,
    val useBoard: Boolean = false,
) {
    fun toMap(): Map<String, Any?> = mapOf(
        "name" to name,
        "useBoard" to useBoard,
    )

    companion object {
        // A missing or non-String name becomes an empty string instead of failing.
        fun fromMap(map: Map<String, Any?>): WhiteboardUser =
            WhiteboardUser(
                name = map["name"] as? String ?: "",
                useBoard = map["useBoard"].toLooseBoolean(),
            )
    }
}
