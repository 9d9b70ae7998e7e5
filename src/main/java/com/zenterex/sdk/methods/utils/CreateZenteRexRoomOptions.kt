package com.zenterex.sdk.methods.utils

/**
 * Room-creation payload sent to the rooms endpoint: duration in minutes, capacity in
 * participants, eventType one of "conference", "webinar", "chat", "broadcast"; scheduledDate is
 * epoch milliseconds for a scheduled room.
 */
data class CreateZenteRexRoomOptions(
    val action: String = "create",
    val duration: Int,
    val capacity: Int,
    val userName: String,
    val eventType: String,
    val scheduledDate: Long? = null,
    val secureCode: String? = null,
)
