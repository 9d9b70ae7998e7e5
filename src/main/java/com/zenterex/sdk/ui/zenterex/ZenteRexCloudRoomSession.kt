/*
 * Join details for a cloud room; attemptAutoJoin connects with them whenever roomName is not
 * blank.
 */
package com.zenterex.sdk.ui.zenterex

data class ZenteRexCloudRoomSession(
    val roomName: String = "",
    val member: String = "",
    val islevel: String = "1",
    val adminPasscode: String = "",
    val apiUserName: String = "",
    val secret: String = "",
    val link: String = "",
)
