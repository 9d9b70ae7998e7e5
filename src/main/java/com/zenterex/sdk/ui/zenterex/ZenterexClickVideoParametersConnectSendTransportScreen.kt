/*
 * Connects the screen-share send transport; getOrThrow turns a failed Result into an exception
 * thrown from this suspend call.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ConnectSendTransportScreenOptions
import com.zenterex.sdk.consumers.connectSendTransportScreen

internal suspend fun connectSendTransportScreenAction(options: ConnectSendTransportScreenOptions) {
    connectSendTransportScreen(options).getOrThrow()
}
