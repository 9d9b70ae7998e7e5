/*
 * Parameter contract exposing only a nullable socket manager.
 */
package com.zenterex.sdk.model

import com.zenterex.sdk.socket.SocketManager

interface ConnectLocalIpsParameters {
    val socket: SocketManager?
}
