package com.zenterex.sdk.consumers

import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.webrtc.WebRtcProducer

/**
 * State read and written when the paused microphone producer is resumed.
 */
interface ResumeSendTransportAudioParameters {
    val audioProducer: WebRtcProducer?
    val socket: SocketManager?
    val localSocket: SocketManager?
    val updateAudioAlreadyOn: (Boolean) -> Unit
}
