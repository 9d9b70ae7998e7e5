package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zenterex.sdk.background.VirtualBackgroundProcessor
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.socket.ResponseJoinRoom
import com.zenterex.sdk.socket.SocketManager

class ConnectivityState(parameters: ZenterexParameters, notifier: () -> Unit) : MirrorState(parameters, notifier) {
    var socket by mirror(ZenterexParameters::socket)
    var localSocket by mirror(ZenterexParameters::localSocket)
    /**
     * Set only through updateRoomResponse, which also notifies.
     */
    var roomResponse: ResponseJoinRoom? by mutableStateOf(null)
        private set

    var virtualBackgroundProcessor: VirtualBackgroundProcessor? by mutableStateOf(null)

    /**
     * Sets the mirror and calls the parameters' own updater, then notifies.
     */
    fun updateSocket(value: SocketManager?) { socket = value; parameters.updateSocket(value); notifier() }
    fun updateLocalSocket(value: SocketManager?) { localSocket = value; parameters.updateLocalSocket(value); notifier() }
    fun updateRoomResponse(value: ResponseJoinRoom) { roomResponse = value; notifier() }
}
