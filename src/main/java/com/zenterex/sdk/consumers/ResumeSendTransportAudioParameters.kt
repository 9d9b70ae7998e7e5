/*
 * The audio producer to resume, the sockets to notify, and the callback that records audio as on.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.webrtc.WebRtcProducer

interface ResumeSendTransportAudioParameters {
    val audioProducer: WebRtcProducer?
    val socket: SocketManager?
    val localSocket: SocketManager?
    val updateAudioAlreadyOn: (Boolean) -> Unit
}
