/*
 * Tests the socket manager against a StandInServer: a server event must reach its handler as a map
 * with nested objects also as maps, and acknowledgements must come back as maps, whether answered
 * or timed out. Each callback completes a CompletableDeferred that the test awaits under a 5 s
 * timeout.
 */
package com.zenterex.sdk.socket

import com.zenterex.sdk.testing.StandInServer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SocketManagerTest {
    // A server event reaches its handler as a map (nested objects as maps); an unanswered ack times out, an answered one returns a map.
    @Test
    fun eventsAsMapsAndAckTimeout() = StandInServer().use { server ->
        runBlocking {
            val sock = createSocketManager()
            val got = CompletableDeferred<Map<String, Any?>>()
            // The handler is registered before connect, so the event the server sends on
            // connecting cannot arrive unheard.
            sock.on("connection-success") { got.complete(it) }
            sock.connect(server.url).getOrThrow()
            val data = withTimeout(5000) { got.await() }
            assertEquals(sock.id, data["socketId"])
            assertTrue((data["recordingParams"] as Map<*, *>)["mainSpecs"] is Map<*, *>)
            val acks = List(2) { CompletableDeferred<Any?>() }
            // Nothing answers this event, so after 300 ms the callback gets the error map checked
            // below.
            sock.emitWithAck("noSuchEvent", mapOf("a" to 1), 300) { acks[0].complete(it) }
            // An empty room name gets an answer with success false.
            sock.emitWithAck("joinRoom", mapOf("roomName" to "", "member" to "x")) { acks[1].complete(it) }
            assertEquals(mapOf("error" to "Acknowledgment timeout for event 'noSuchEvent'"), withTimeout(5000) { acks[0].await() })
            assertEquals(false, (withTimeout(5000) { acks[1].await() } as Map<*, *>)["success"])
            sock.disconnect()
        }
    }
}
