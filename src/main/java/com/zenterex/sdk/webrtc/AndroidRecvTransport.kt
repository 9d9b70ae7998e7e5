/*
 * Wraps a mediasoup RecvTransport as a WebRtcRecvTransport. consume runs the native call on
 * Dispatchers.IO, sending parameters and appData as JSON. For a video consumer it registers an
 * EarlyVideoProbeSink in device.earlyVideoProbes, keyed by the consumer id, and attaches it to the
 * track. AndroidConsumer.close later removes that probe by the same id.
 */
package com.zenterex.sdk.webrtc

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.mediasoup.droid.RecvTransport
import org.webrtc.VideoTrack

class AndroidRecvTransport internal constructor(
    private val device: AndroidWebRtcDevice,
    private val transport: RecvTransport,
) : WebRtcRecvTransport {
    override val id: String get() = transport.id
    override val direction: TransportType get() = TransportType.RECEIVE
    override val connectionState: TransportConnectionState get() = transportConnectionStateOf(transport.connectionState)
    override val closed: Boolean get() = transport.isClosed

    override suspend fun consume(
        id: String,
        producerId: String,
        kind: MediaKind,
        rtpParameters: RtpParameters,
        appData: Map<String, Any?>,
    ): WebRtcConsumer {
        val consumer = withContext(Dispatchers.IO) {
            // The kind is sent by its wire name, and the RTP parameters and appData are serialised
            // to JSON.
            transport.consume(
                ConsumeConsumerListener(),
                id,
                producerId,
                kind.wireName,
                rtpParameters.toMap().toJson(),
                appData.toJson(),
            )
        }
        (consumer.track as? VideoTrack)?.let { videoTrack ->
            val probe = EarlyVideoProbeSink(System.currentTimeMillis(), videoTrack, device, consumer.id)
            // The probe is stored under the consumer id before it is attached, so
            // AndroidConsumer.close can find it and detach it.
            device.earlyVideoProbes[consumer.id] = probe
            videoTrack.addSink(probe)
        }
        return AndroidConsumer(device, consumer)
    }

    override fun close() = transport.close()
}
