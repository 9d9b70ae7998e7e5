package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zenterex.sdk.background.VirtualBackgroundProcessor
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.socket.ResponseJoinRoom
import com.zenterex.sdk.socket.SocketManager

/**
 * The sockets of the session (primary and local), the last join response and the virtual
 * background processor. Sockets are written through to [parameters], where the media functions
 * read them.
 */
class ConnectivityState(
    private val parameters: ZenterexParameters,
    private val notifier: () -> Unit,
) {
    var socket: SocketManager? by mutableStateOf(parameters.socket)
        private set
    var localSocket: SocketManager? by mutableStateOf(parameters.localSocket)
        private set
    var roomResponse: ResponseJoinRoom? by mutableStateOf(null)
        private set

    /** Set by the host app (it needs an Android context); null means backgrounds are not offered. */
    var virtualBackgroundProcessor: VirtualBackgroundProcessor? by mutableStateOf(null)

    fun updateSocket(value: SocketManager?) {
        socket = value
        parameters.updateSocket(value)
        notifier()
    }

    fun updateLocalSocket(value: SocketManager?) {
        localSocket = value
        parameters.updateLocalSocket(value)
        notifier()
    }

    fun updateRoomResponse(value: ResponseJoinRoom) {
        roomResponse = value
        notifier()
    }

    fun refresh() {
        socket = parameters.socket
        localSocket = parameters.localSocket
    }
}
