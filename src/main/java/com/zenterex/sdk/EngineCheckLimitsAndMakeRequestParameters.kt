package com.zenterex.sdk

import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.methods.utils.CheckLimitsAndMakeRequestParameters
import com.zenterex.sdk.socket.SocketManager

/**
 * Exposes engine state to checkLimitsAndMakeRequest. Credentials and sockets are read from the
 * store on every access; the socket updaters write the store, and [connectSocket] is the
 * engine's own socket connector.
 */
class EngineCheckLimitsAndMakeRequestParameters(
    private val parameters: ZenterexParameters,
    override val connectSocket: suspend (String, String, String, String) -> SocketManager,
) : CheckLimitsAndMakeRequestParameters {
    override val apiUserName: String get() = parameters.apiUserName
    override val apiToken: String get() = parameters.apiToken
    override val link: String get() = parameters.link
    override val userName: String get() = parameters.userName
    override val validate: Boolean get() = parameters.validate
    override val socket: SocketManager? get() = parameters.socket
    override val localSocket: SocketManager? get() = parameters.localSocket
    override val updateSocket: (SocketManager?) -> Unit get() = parameters.updateSocket
    override val updateLocalSocket: (SocketManager?) -> Unit get() = parameters.updateLocalSocket

    /** Every getter is live, so this view is always up to date. */
    override val updatedAllParams: CheckLimitsAndMakeRequestParameters get() = this
}
