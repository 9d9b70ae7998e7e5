/*
 * Meeting id, user name and an action that defaults to joining.
 */
package com.zenterex.sdk.methods.utils

data class JoinZenteRexRoomOptions(
    val action: String = "join",
    val meetingID: String,
    val userName: String,
)
