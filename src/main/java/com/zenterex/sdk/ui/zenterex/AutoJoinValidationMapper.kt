/*
 * Packs the validation flag, socket and join response unchanged into one Triple, the shape
 * AutoJoinTripleHandler.handle takes.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.socket.ResponseJoinRoom
import com.zenterex.sdk.socket.SocketManager

class AutoJoinValidationMapper {
    suspend operator fun invoke(
        isValidated: Boolean,
        socket: SocketManager?,
        response: ResponseJoinRoom,
    ): Triple<Boolean, SocketManager?, ResponseJoinRoom> = Triple(isValidated, socket, response)
}
