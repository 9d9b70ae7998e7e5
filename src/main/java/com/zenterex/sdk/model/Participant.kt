/*
 * A meeting participant's identity, role and media state, converted to and from plain maps. toMap
 * writes every field under its own property name, and fromMap reads those same keys back. Every
 * field has a default, so fromMap can build a participant from a partial map.
 */
package com.zenterex.sdk.model

import com.zenterex.sdk.util.toLooseBoolean
import kotlinx.serialization.Serializable

/**
 * id is the only nullable string, so a participant without one can be found by getParticipantMedia
 * only by name. An empty audioID or videoID means there is no producer of that kind, and
 * getParticipantMedia then returns null.
 */
@Serializable
data class Participant(
    val id: String? = null,
    val name: String = "",
    val islevel: String = "1",
    val isHost: Boolean = false,
    val isAdmin: Boolean = false,
    val audioID: String = "",
    val videoID: String = "",
    val screenID: String = "",
    val audioOn: Boolean = false,
    val videoOn: Boolean = false,
    val screenOn: Boolean = false,
    val muted: Boolean = false,
    val isBanned: Boolean = false,
    val isSuspended: Boolean = false,
    val useBoard: Boolean = false,
    val breakRoom: Int? = null,
) {
    /**
     * A null id or breakRoom is kept as a null entry rather than being left out of the map.
     */
    fun toMap(): Map<String, Any?> = mapOf(
        "id" to id,
        "name" to name,
        "islevel" to islevel,
        "isHost" to isHost,
        "isAdmin" to isAdmin,
        "audioID" to audioID,
        "videoID" to videoID,
        "screenID" to screenID,
        "audioOn" to audioOn,
        "videoOn" to videoOn,
        "screenOn" to screenOn,
        "muted" to muted,
        "isBanned" to isBanned,
        "isSuspended" to isSuspended,
        "useBoard" to useBoard,
        "breakRoom" to breakRoom,
    )

    /**
     * Flags go through toLooseBoolean rather than the strict Boolean cast used by Message and
     * MeetingRoomParams. id stays null when absent, while the other strings fall back to empty or
     * "1". breakRoom accepts any Number and truncates it toward zero.
     */
    companion object {
        // The inverse of toMap; a key that is missing or of another type falls back to the default.
        fun fromMap(map: Map<String, Any?>): Participant =
            Participant(
                id = map["id"]?.toString(),
                name = map["name"]?.toString() ?: "",
                islevel = map["islevel"]?.toString() ?: "1",
                isHost = map["isHost"].toLooseBoolean(),
                isAdmin = map["isAdmin"].toLooseBoolean(),
                audioID = map["audioID"]?.toString() ?: "",
                videoID = map["videoID"]?.toString() ?: "",
                screenID = map["screenID"]?.toString() ?: "",
                audioOn = map["audioOn"].toLooseBoolean(),
                videoOn = map["videoOn"].toLooseBoolean(),
                screenOn = map["screenOn"].toLooseBoolean(),
                muted = map["muted"].toLooseBoolean(),
                isBanned = map["isBanned"].toLooseBoolean(),
                isSuspended = map["isSuspended"].toLooseBoolean(),
                useBoard = map["useBoard"].toLooseBoolean(),
                breakRoom = (map["breakRoom"] as? Number)?.toInt(),
            )
    }
}
