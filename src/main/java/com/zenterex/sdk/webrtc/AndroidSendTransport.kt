/*
 * Wraps a mediasoup SendTransport as a WebRtcSendTransport. produce unwraps the track, runs the
 * native produce on Dispatchers.IO with a ProduceProducerListener, and wraps the result in an
 * AndroidProducer. It then pauses the producer if asked and registers it in device.activeProducers
 * so device close can close it.
 */
package com.zenterex.sdk.webrtc

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.mediasoup.droid.SendTransport

class AndroidSendTransport internal constructor(
    private val device: AndroidWebRtcDevice,
    private val transport: SendTransport,
) : WebRtcSendTransport {
    override val id: String get() = transport.id
    override val direction: TransportType get() = TransportType.SEND
    override val connectionState: TransportConnectionState get() = transportConnectionStateOf(transport.connectionState)
    override val closed: Boolean get() = transport.isClosed

    override suspend fun produce(
        track: MediaStreamTrack,
        parameters: List<RtpEncodingParameters>,
        paused: Boolean?,
        codecOptions: Map<String, Any?>?,
        codec: RtpCodecCapability?,
        appData: Map<String, Any?>,
    ): WebRtcProducer {
        // A track that is not an Android WebRTC track throws here, before any native call is made.
        val nativeTrack = track.nativeTrack()
        val producer = withContext(Dispatchers.IO) {
            transport.produce(
                ProduceProducerListener(device),
                nativeTrack,
                parameters.takeIf { it.isNotEmpty() }?.map { it.toMap() }?.toJsonArray(),
                codecOptions?.toJson(),
                codec?.toMap()?.toJson(),
                appData.toJson(),
            )
        }
        val wrapped = AndroidProducer(device, producer, track)
        // Only an explicit true pauses the producer, and the pause is applied after it is created;
        // null or false leaves it running.
        if (paused == true) wrapped.pause()
        device.activeProducers.add(wrapped)
        return wrapped
    }

    override fun close() = transport.close()
}
