/*
 * Flattened view of one participant: identity, level and roles, media ids and on-flags, moderation
 * flags, board use, and an optional breakout room number.
 */
package com.zenterex.sdk.headless

data class ZenteRexParticipantSnapshot(
    val id: String?,
    val name: String,
    val level: String,
    val isHost: Boolean,
    val isAdmin: Boolean,
    val audioID: String,
    val videoID: String,
    val screenID: String,
    val audioOn: Boolean,
    val videoOn: Boolean,
    val screenOn: Boolean,
    val muted: Boolean,
    val isBanned: Boolean,
    val isSuspended: Boolean,
    val useBoard: Boolean,
    val breakRoom: Int?,
)
