/*
 * Joins the audio, video and screen send-parameter sets under one interface. producerTransport is
 * declared by both the audio and the screen sets with the same type, so an implementation has a
 * single property for it. On top of those sets it carries video encoding options, the local
 * screen, canvas and audio streams, and the whiteboard and share flags. It also holds islevel, the
 * device and RTP capability data, and one connect callback for each media kind.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.methods.utils.producer.ProducerOptionsType
import com.zenterex.sdk.webrtc.MediaStream
import com.zenterex.sdk.webrtc.RtpCapabilities
import com.zenterex.sdk.webrtc.WebRtcDevice
import com.zenterex.sdk.webrtc.ortc.ExtendedRtpCapabilities

interface ConnectSendTransportParameters :
    ConnectSendTransportAudioParameters,
    ConnectSendTransportVideoParameters,
    ConnectSendTransportScreenParameters {
    val videoParams: ProducerOptionsType?
    val localStreamScreen: MediaStream?
    val canvasStream: MediaStream?
    val localStreamAudio: MediaStream?
    val whiteboardStarted: Boolean
    val whiteboardEnded: Boolean
    val shared: Boolean
    val islevel: String
    val device: WebRtcDevice?
    val extendedRtpCapabilities: ExtendedRtpCapabilities?
    val routerRtpCapabilities: RtpCapabilities?
    val connectSendTransportAudio: suspend (ConnectSendTransportAudioOptions) -> Unit
    val connectSendTransportVideo: suspend (ConnectSendTransportVideoOptions) -> Unit
    val connectSendTransportScreen: suspend (ConnectSendTransportScreenOptions) -> Unit
}
