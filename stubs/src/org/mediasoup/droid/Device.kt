// Stand-in for org.mediasoup.droid.Device (libmediasoup-android, the SFU client): loads the
// router's RTP capabilities (JSON) and makes send/receive transports. The engine's own codecs and
// header extensions are listed here; loading keeps what both the router and the engine support.
package org.mediasoup.droid

import org.json.JSONArray
import org.json.JSONObject
import org.webrtc.PeerConnectionFactory

class Device {
    private var loadedCapabilities: JSONObject? = null

    val isLoaded: Boolean get() = loadedCapabilities != null

    /** The loaded RTP capabilities as JSON; throws before [load]. */
    val rtpCapabilities: String
        get() = (loadedCapabilities ?: throw MediasoupException("Device not loaded")).toString()

    /**
     * options is ignored in this stub; in mediasoup it carries peer connection options used while
     * loading.
     */
    fun load(routerRtpCapabilities: String, options: String? = null) {
        if (isLoaded) throw MediasoupException("Device already loaded")
        val router = try {
            JSONObject(routerRtpCapabilities)
        } catch (e: Exception) {
            throw MediasoupException("Invalid routerRtpCapabilities: ${e.message}")
        }
        val routerCodecs = router.optJSONArray("codecs") ?: throw MediasoupException("Missing codecs")
        val codecs = JSONArray()
        for (i in 0 until routerCodecs.length()) {
            val codec = routerCodecs.getJSONObject(i)
            val mime = codec.optString("mimeType").lowercase()
            // Matches on mime type, clock rate and channels only, so codec parameters such as H264
            // profile or packetization mode are not compared as mediasoup does.
            val supported = ENGINE_CODECS.any { (engineMime, clockRate, channels) ->
                engineMime == mime && clockRate == codec.optInt("clockRate") &&
                    (channels == null || channels == codec.optInt("channels", channels))
            }
            if (supported) codecs.put(codec)
        }
        if (codecs.length() == 0) throw MediasoupException("No codec in common with the router")
        val headerExtensions = JSONArray()
        val routerExtensions = router.optJSONArray("headerExtensions") ?: JSONArray()
        for (i in 0 until routerExtensions.length()) {
            val extension = routerExtensions.getJSONObject(i)
            if (extension.optString("uri") in ENGINE_HEADER_EXTENSIONS) headerExtensions.put(extension)
        }
        loadedCapabilities = JSONObject().put("codecs", codecs).put("headerExtensions", headerExtensions)
    }

    /**
     * Any kind other than the two media kinds just gives false here; mediasoup throws for an
     * invalid kind.
     */
    fun canProduce(kind: String): Boolean {
        val codecs = (loadedCapabilities ?: throw MediasoupException("Device not loaded")).getJSONArray("codecs")
        return (0 until codecs.length()).any { i ->
            val codec = codecs.getJSONObject(i)
            codec.optString("kind") == kind && !codec.optString("mimeType").lowercase().endsWith("/rtx")
        }
    }

    fun createSendTransport(
        listener: SendTransport.Listener,
        id: String,
        iceParameters: String,
        iceCandidates: String,
        dtlsParameters: String,
        peerConnectionFactory: PeerConnectionFactory,
    ): SendTransport {
        val caps = loadedCapabilities ?: throw MediasoupException("Device not loaded")
        return SendTransport(listener, id, iceParameters, iceCandidates, dtlsParameters, caps, peerConnectionFactory)
    }

    fun createRecvTransport(
        listener: RecvTransport.Listener,
        id: String,
        iceParameters: String,
        iceCandidates: String,
        dtlsParameters: String,
        peerConnectionFactory: PeerConnectionFactory,
    ): RecvTransport {
        val caps = loadedCapabilities ?: throw MediasoupException("Device not loaded")
        return RecvTransport(listener, id, iceParameters, iceCandidates, dtlsParameters, caps, peerConnectionFactory)
    }

    fun dispose() {
        loadedCapabilities = null
    }

    private companion object {
        /** (mimeType, clockRate, channels) the engine can encode and decode. */
        val ENGINE_CODECS = listOf(
            Triple("audio/opus", 48000, 2),
            Triple("video/vp8", 90000, null),
            Triple("video/vp9", 90000, null),
            Triple("video/h264", 90000, null),
            Triple("video/rtx", 90000, null),
        )

        val ENGINE_HEADER_EXTENSIONS = setOf(
            "urn:ietf:params:rtp-hdrext:sdes:mid",
            "urn:ietf:params:rtp-hdrext:sdes:rtp-stream-id",
            "urn:ietf:params:rtp-hdrext:sdes:repaired-rtp-stream-id",
            "http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time",
            "http://www.ietf.org/id/draft-holmer-rmcat-transport-wide-cc-extensions-01",
            "urn:ietf:params:rtp-hdrext:ssrc-audio-level",
            "urn:3gpp:video-orientation",
            "urn:ietf:params:rtp-hdrext:toffset",
            "http://www.webrtc.org/experiments/rtp-hdrext/abs-capture-time",
            "http://www.webrtc.org/experiments/rtp-hdrext/playout-delay",
        )
    }
}
