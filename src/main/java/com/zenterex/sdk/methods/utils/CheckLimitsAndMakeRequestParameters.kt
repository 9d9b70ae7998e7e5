/*
 * Declares the inputs a request needs: credentials, link, user name and a validate flag, plus two
 * optional socket managers, each paired with a callback that replaces it.
 */
package com.zenterex.sdk.methods.utils

import com.zenterex.sdk.socket.SocketManager

interface CheckLimitsAndMakeRequestParameters {
    val apiUserName: String
    val apiToken: String
    val link: String
    val userName: String
    val validate: Boolean
    val socket: SocketManager?
    val localSocket: SocketManager?
    val updateSocket: (SocketManager?) -> Unit
    val updateLocalSocket: (SocketManager?) -> Unit
    /**
     * Suspends while connecting and may yield null, so callers must handle a missing socket.
     */
    val connectSocket:
        suspend (
            apiUserName: String,
            apiToken: String,
            link: String,
            userName: String,
        ) -> SocketManager?
    val updatedAllParams: CheckLimitsAndMakeRequestParameters
}
