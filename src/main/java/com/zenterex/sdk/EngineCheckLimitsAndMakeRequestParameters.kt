/*
 * Exposes a ZenterexParameters store through the CheckLimitsAndMakeRequestParameters interface.
 * Every getter reads the store again on each access, so values follow later store updates. The
 * socket factory is the one passed to the constructor, not one taken from the store.
 */
package com.zenterex.sdk

import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.methods.utils.CheckLimitsAndMakeRequestParameters
import com.zenterex.sdk.socket.SocketManager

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

    /**
     * Returns this same live view, so asking for refreshed parameters gives current store values
     * without building a new object.
     */
    override val updatedAllParams: CheckLimitsAndMakeRequestParameters get() = this
}
