// Stand-in for org.mediasoup.droid.Transport (libmediasoup-android): base of send and receive
// transports. No ICE/DTLS here: the first produce/consume "connects" by handing the local DTLS
// parameters to the listener's onConnect (the app signals them to the server), then the state
// goes connecting -> connected. Closing ends every producer/consumer made on it.
package org.mediasoup.droid

import java.security.SecureRandom
import org.json.JSONArray
import org.json.JSONObject
import org.webrtc.PeerConnectionFactory

abstract class Transport internal constructor(
    private val listener: Listener,
    val id: String,
    iceParameters: String,
    iceCandidates: String,
    remoteDtlsParameters: String,
    internal val capabilities: JSONObject,
    internal val peerConnectionFactory: PeerConnectionFactory,
) {
    interface Listener {
        fun onConnect(transport: Transport, dtlsParameters: String)

        fun onConnectionStateChange(transport: Transport, connectionState: String)
    }

    private val remoteDtls: JSONObject
    private var connected = false
    private var nextMid = 0

    @Volatile
    var connectionState: String = "new"
        private set

    @Volatile
    var isClosed: Boolean = false
        private set

    init {
        try {
            JSONObject(iceParameters)
            JSONArray(iceCandidates)
            remoteDtls = JSONObject(remoteDtlsParameters)
        } catch (e: Exception) {
            throw MediasoupException("Invalid transport parameters: ${e.message}")
        }
    }

    /** Runs the connect handshake once, before the first media is sent or received. */
    @Synchronized
    internal fun ensureConnected() {
        if (isClosed) throw MediasoupException("Transport closed")
        if (connected) return
        // The local side takes the role opposite the remote one ("auto" remote: client).
        val localRole = if (remoteDtls.optString("role") == "client") "server" else "client"
        // This fingerprint is random bytes tied to no certificate, while the library sends the
        // fingerprint of its DTLS certificate.
        val fingerprint = ByteArray(32).also { SecureRandom().nextBytes(it) }
            .joinToString(":") { "%02X".format(it) }
        val dtls = JSONObject()
            .put("role", localRole)
            .put("fingerprints", JSONArray().put(JSONObject().put("algorithm", "sha-256").put("value", fingerprint)))
        listener.onConnect(this, dtls.toString())
        connected = true
        setState("connecting")
        setState("connected")
    }

    @Synchronized
    internal fun nextMid(): String = (nextMid++).toString()

    private fun setState(state: String) {
        connectionState = state
        listener.onConnectionStateChange(this, state)
    }

    fun close() {
        if (isClosed) return
        isClosed = true
        connectionState = "closed"
        onClosed()
    }

    /** Lets subclasses end what they made when the transport closes. */
    protected abstract fun onClosed()
}
