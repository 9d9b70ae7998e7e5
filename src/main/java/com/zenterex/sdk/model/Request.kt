/*
 * A pending request with an id, an optional name and username, and an icon, converted to and from
 * plain maps.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class Request(
    val id: String,
    val name: String? = null,
    val icon: String = "",
    val username: String? = null,
) {
    fun toMap(): Map<String, Any?> = mapOf(
        "id" to id,
        "name" to name,
        "icon" to icon,
        "username" to username,
    )

    companion object {
        // id and icon fall back to empty strings, while name and username stay null when absent.
        fun fromMap(map: Map<String, Any?>): Request =
            Request(
                id = map["id"]?.toString() ?: "",
                name = map["name"]?.toString(),
                icon = map["icon"]?.toString() ?: "",
                username = map["username"]?.toString(),
            )
    }
}
