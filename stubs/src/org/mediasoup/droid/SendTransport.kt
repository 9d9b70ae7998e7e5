// Stand-in for org.mediasoup.droid.SendTransport (libmediasoup-android): produces local tracks.
// Each produce builds the RTP parameters from the loaded capabilities and the given encodings
// (JSON) and asks the listener's onProduce for the server-side producer id.
package org.mediasoup.droid

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random
import org.json.JSONArray
import org.json.JSONObject
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnectionFactory

class SendTransport internal constructor(
    private val listener: Listener,
    id: String,
    iceParameters: String,
    iceCandidates: String,
    dtlsParameters: String,
    capabilities: JSONObject,
    peerConnectionFactory: PeerConnectionFactory,
) : Transport(listener, id, iceParameters, iceCandidates, dtlsParameters, capabilities, peerConnectionFactory) {
    interface Listener : Transport.Listener {
        /** Returns the id the server gave the producer. */
        fun onProduce(transport: Transport, kind: String, rtpParameters: String, appData: String): String
    }

    private val producers = CopyOnWriteArrayList<Producer>()
    private val cname = UUID.randomUUID().toString().take(8)

    /**
     * codecOptions is ignored in this stub, while libmediasoupclient applies options such as Opus
     * stereo or DTX to the sent codec parameters.
     */
    fun produce(
        listener: Producer.Listener,
        track: MediaStreamTrack,
        encodings: String?,
        codecOptions: String?,
        codec: String?,
        appData: String?,
    ): Producer {
        if (isClosed) throw MediasoupException("Transport closed")
        if (track.state() == MediaStreamTrack.State.ENDED) throw MediasoupException("Track ended")
        val kind = track.kind
        val codecs = capabilities.getJSONArray("codecs")
        val wanted = codec?.let { JSONObject(it).optString("mimeType").lowercase() }
        val chosen = (0 until codecs.length()).map { codecs.getJSONObject(it) }.firstOrNull { c ->
            c.optString("kind") == kind && !c.optString("mimeType").lowercase().endsWith("/rtx") &&
                (wanted == null || c.optString("mimeType").lowercase() == wanted)
        } ?: throw MediasoupException("Cannot produce $kind")
        val payloadType = chosen.optInt("preferredPayloadType", 100)
        val rtpCodecs = JSONArray().put(
            JSONObject()
                .put("mimeType", chosen.getString("mimeType"))
                .put("payloadType", payloadType)
                .put("clockRate", chosen.getInt("clockRate"))
                .apply { if (chosen.has("channels")) put("channels", chosen.getInt("channels")) }
                .put("parameters", chosen.optJSONObject("parameters") ?: JSONObject())
                .put("rtcpFeedback", chosen.optJSONArray("rtcpFeedback") ?: JSONArray()),
        )
        // The retransmission codec that points at the chosen one rides along.
        (0 until codecs.length()).map { codecs.getJSONObject(it) }.firstOrNull { c ->
            c.optString("mimeType").lowercase().endsWith("/rtx") &&
                c.optJSONObject("parameters")?.optInt("apt") == payloadType
        }?.let { rtx ->
            rtpCodecs.put(
                JSONObject()
                    .put("mimeType", rtx.getString("mimeType"))
                    .put("payloadType", rtx.optInt("preferredPayloadType"))
                    .put("clockRate", rtx.getInt("clockRate"))
                    .put("parameters", JSONObject().put("apt", payloadType))
                    .put("rtcpFeedback", JSONArray()),
            )
        }
        val extensions = capabilities.optJSONArray("headerExtensions") ?: JSONArray()
        val rtpExtensions = JSONArray()
        for (i in 0 until extensions.length()) {
            val extension = extensions.getJSONObject(i)
            if (extension.optString("kind", kind) != kind) continue
            rtpExtensions.put(
                JSONObject()
                    .put("uri", extension.getString("uri"))
                    .put("id", extension.getInt("preferredId"))
                    .put("encrypt", extension.optBoolean("preferredEncrypt", false))
                    .put("parameters", JSONObject()),
            )
        }
        val givenEncodings = encodings?.let { JSONArray(it) } ?: JSONArray()
        val rtpEncodings = JSONArray()
        if (givenEncodings.length() == 0) givenEncodings.put(JSONObject())
        for (i in 0 until givenEncodings.length()) {
            // Each encoding gets a random SSRC and no rtx SSRC here, while libmediasoupclient
            // takes the SSRCs, retransmission ones included, from the local SDP that WebRTC
            // generates.
            rtpEncodings.put(JSONObject(givenEncodings.getJSONObject(i).toString()).put("ssrc", Random.nextLong(1, 0xFFFFFFFFL)))
        }
        val rtpParameters = JSONObject()
            .put("mid", nextMid())
            .put("codecs", rtpCodecs)
            .put("headerExtensions", rtpExtensions)
            .put("encodings", rtpEncodings)
            .put("rtcp", JSONObject().put("cname", cname).put("reducedSize", true))

        ensureConnected()
        val producerId = this.listener.onProduce(this, kind, rtpParameters.toString(), appData ?: "{}")
        // The local id is a random UUID here rather than the mid placed in rtpParameters, which
        // libmediasoupclient uses as the producer's local id.
        val producer = Producer(listener, producerId, UUID.randomUUID().toString(), track, rtpParameters.toString(), appData ?: "{}")
        producers.add(producer)
        return producer
    }

    override fun onClosed() {
        producers.forEach { it.transportClosed() }
        producers.clear()
    }
}
