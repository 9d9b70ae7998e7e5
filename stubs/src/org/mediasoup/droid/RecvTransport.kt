// Stand-in for org.mediasoup.droid.RecvTransport (libmediasoup-android): consumes remote
// producers. No media arrives here: each consumer gets a live remote track (a video track on a
// source with no capturer, or a playout audio track).
package org.mediasoup.droid

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.webrtc.PeerConnectionFactory

class RecvTransport internal constructor(
    listener: Listener,
    id: String,
    iceParameters: String,
    iceCandidates: String,
    dtlsParameters: String,
    capabilities: JSONObject,
    peerConnectionFactory: PeerConnectionFactory,
) : Transport(listener, id, iceParameters, iceCandidates, dtlsParameters, capabilities, peerConnectionFactory) {
    interface Listener : Transport.Listener

    private val consumers = CopyOnWriteArrayList<Consumer>()

    fun consume(
        listener: Consumer.Listener,
        id: String,
        producerId: String,
        kind: String,
        rtpParameters: String,
        appData: String?,
    ): Consumer {
        if (isClosed) throw MediasoupException("Transport closed")
        if (kind != "audio" && kind != "video") throw MediasoupException("Invalid kind $kind")
        val parameters = try {
            JSONObject(rtpParameters)
        } catch (e: Exception) {
            throw MediasoupException("Invalid rtpParameters: ${e.message}")
        }
        val offered = parameters.optJSONArray("codecs")
        val loaded = capabilities.getJSONArray("codecs")
        val receivable = offered != null && (0 until offered.length()).any { i ->
            val mime = offered.getJSONObject(i).optString("mimeType").lowercase()
            (0 until loaded.length()).any { j -> loaded.getJSONObject(j).optString("mimeType").lowercase() == mime }
        }
        if (!receivable) throw MediasoupException("Cannot consume: no supported codec in rtpParameters")

        ensureConnected()
        val trackId = "remote-$kind-$id"
        val track = if (kind == "video") {
            peerConnectionFactory.createVideoTrack(trackId, peerConnectionFactory.createVideoSource(false))
        } else {
            peerConnectionFactory.createRemoteAudioTrack(trackId)
        }
        // The local id is a random UUID in this stub, while libmediasoupclient uses the mid of the
        // transceiver it adds for the consumer.
        val consumer = Consumer(listener, id, UUID.randomUUID().toString(), producerId, track, rtpParameters, appData ?: "{}")
        consumers.add(consumer)
        return consumer
    }

    override fun onClosed() {
        consumers.forEach { it.transportClosed() }
        consumers.clear()
    }
}
