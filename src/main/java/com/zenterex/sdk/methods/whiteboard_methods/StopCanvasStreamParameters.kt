/*
 * Gives a canvas-stream stop the current stream, remote and local screen producers with their
 * sockets, and setters that replace the stream or either producer.
 */
package com.zenterex.sdk.methods.whiteboard_methods

import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.webrtc.MediaStream
import com.zenterex.sdk.webrtc.WebRtcProducer

/**
 * Parameters needed for stopping canvas stream.
 */
interface StopCanvasStreamParameters {
    val canvasStream: MediaStream?
    val updateCanvasStream: (MediaStream?) -> Unit
    val screenProducer: WebRtcProducer?
    val socket: SocketManager?
    val localScreenProducer: WebRtcProducer?
    val localSocket: SocketManager?
    fun updateScreenProducer(producer: WebRtcProducer?)
    /**
     * The local producer has its own setter, so it is replaced independently of screenProducer.
     */
    fun updateLocalScreenProducer(producer: WebRtcProducer?)
}
