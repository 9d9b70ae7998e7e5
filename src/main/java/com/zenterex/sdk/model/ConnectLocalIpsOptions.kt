/*
 * Pairs an optional socket manager with the parameters for connecting local IPs.
 */
package com.zenterex.sdk.model

import com.zenterex.sdk.socket.SocketManager

data class ConnectLocalIpsOptions(val socket: SocketManager?, val parameters: ConnectLocalIpsParameters)
