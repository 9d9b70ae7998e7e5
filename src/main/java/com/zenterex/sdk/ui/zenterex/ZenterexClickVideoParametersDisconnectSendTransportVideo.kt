/*
 * Disconnects the video send transport and rethrows the exception held by a failed Result, so the
 * error reaches the caller.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.DisconnectSendTransportVideoOptions
import com.zenterex.sdk.consumers.disconnectSendTransportVideo

internal suspend fun disconnectSendTransportVideoAction(options: DisconnectSendTransportVideoOptions) {
    disconnectSendTransportVideo(options).getOrThrow()
}
