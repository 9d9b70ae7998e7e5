/*
 * Connects the video send transport and rethrows any failure held in the returned Result instead
 * of returning it.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ConnectSendTransportVideoOptions
import com.zenterex.sdk.consumers.connectSendTransportVideo

internal suspend fun connectSendTransportVideoAction(options: ConnectSendTransportVideoOptions) {
    connectSendTransportVideo(options).getOrThrow()
}
