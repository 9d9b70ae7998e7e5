package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.MediaStream
import com.zenterex.sdk.webrtc.WebRtcProducer
import com.zenterex.sdk.webrtc.WebRtcSendTransport

/**
 * State read and written when the local camera track is produced on the send transport.
 */
interface ConnectSendTransportVideoParameters {
    val producerTransport: WebRtcSendTransport?
    val videoProducer: WebRtcProducer?
    val localStreamVideo: MediaStream?
    /** The background-processed camera stream, used instead of the camera while keepBackground. */
    val virtualStream: MediaStream?
    val keepBackground: Boolean
    val updateVideoProducer: (WebRtcProducer?) -> Unit
}
