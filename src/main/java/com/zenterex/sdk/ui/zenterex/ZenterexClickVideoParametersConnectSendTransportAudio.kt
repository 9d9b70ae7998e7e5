/*
 * Connects the audio send transport and calls getOrThrow on the returned Result, so a failure is
 * rethrown to the caller.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ConnectSendTransportAudioOptions
import com.zenterex.sdk.consumers.connectSendTransportAudio

internal suspend fun connectSendTransportAudioAction(options: ConnectSendTransportAudioOptions) {
    connectSendTransportAudio(options).getOrThrow()
}
