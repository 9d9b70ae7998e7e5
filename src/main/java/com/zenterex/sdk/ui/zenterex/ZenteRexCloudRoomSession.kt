package com.zenterex.sdk.ui.zenterex

/**
 * A room the host app already created or joined in the cloud (the answer of its create/join call):
 * with it, the generic UI connects straight to the room instead of showing the pre-join pages.
 */
data class ZenteRexCloudRoomSession(
    val roomName: String = "",
    val member: String = "",
    val islevel: String = "1",
    val adminPasscode: String = "",
    val apiUserName: String = "",
    val secret: String = "",
    val link: String = "",
)
