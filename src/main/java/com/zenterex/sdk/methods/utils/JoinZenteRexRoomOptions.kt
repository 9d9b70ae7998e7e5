package com.zenterex.sdk.methods.utils

/** Room-join payload sent to the rooms endpoint. */
data class JoinZenteRexRoomOptions(
    val action: String = "join",
    val meetingID: String,
    val userName: String,
)
