package com.zenterex.sdk

import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.methods.utils.CheckLimitsAndMakeRequestParameters
import com.zenterex.sdk.socket.SocketManager

/**
 * Builds engine adapters so callers can use ZenterexParameters where narrower parameter interfaces
 * are expected.
 */
object EngineParameterAdapters {
    /**
     * The socket connector is passed through unchanged with its four string arguments.
     */
    fun checkLimitsAndMakeRequestParameters(
        parameters: ZenterexParameters,
        connectSocket: suspend (String, String, String, String) -> SocketManager,
    ): CheckLimitsAndMakeRequestParameters = EngineCheckLimitsAndMakeRequestParameters(parameters, connectSocket)
}
