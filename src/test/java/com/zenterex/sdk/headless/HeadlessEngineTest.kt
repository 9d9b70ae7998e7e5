package com.zenterex.sdk.headless

import com.zenterex.sdk.ZenteRexEngine
import com.zenterex.sdk.consumers.StreamSuccessVideoOptions
import com.zenterex.sdk.consumers.streamSuccessVideo
import com.zenterex.sdk.model.ConnectionState
import com.zenterex.sdk.testing.StandInServer
import com.zenterex.sdk.testing.t3Until
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeadlessEngineTest {
    // Host and member engines: snapshot, permission, member's video reaches the host, host turns it off, member leaves.
    @Test
    fun hostSeesAndModeratesAMember() = StandInServer().use { server ->
        runBlocking {
            val host = ZenteRexEngine()
            val bob = ZenteRexEngine()
            assertEquals("The host has not joined the room yet.", bob.connect(server.url, "r22", "bob", "demo", "token").exceptionOrNull()?.message)
            assertEquals(ConnectionState.FAILED, bob.connectionState())
            host.connect(server.url, "r22", "alice", "demo", "token", islevel = "2").getOrThrow()
            bob.connect(server.url, "r22", "bob", "demo", "token").getOrThrow()
            val h = host.headless()
            val b = bob.headless()
            t3Until { h.snapshot().participants.map { it.name }.toSet() == setOf("alice", "bob") }
            assertTrue(h.snapshot().readiness.readyToPublishOrConsume)
            assertEquals(0, b.checkPermission("video").getOrThrow())
            assertTrue(b.checkPermission("bogus").isFailure)
            assertTrue(b.moderateParticipant("", "alice", "audio").isFailure)

            b.prepareLocalMedia("video").getOrThrow()
            val p = bob.currentParams
            streamSuccessVideo(StreamSuccessVideoOptions(p.localStreamVideo!!, p)).getOrThrow()
            assertTrue(p.videoAlreadyOn)
            t3Until { h.participantMedia(participantName = "bob") != null }
            assertTrue(h.snapshot().participants.single { it.name == "bob" }.videoOn)

            h.moderateParticipant("", "bob", "video").getOrThrow()
            t3Until { !p.videoAlreadyOn }
            t3Until { h.participantMedia(participantName = "bob") == null }

            b.disconnect().getOrThrow()
            assertEquals(ConnectionState.CLOSED, b.snapshot().readiness.connectionState)
            t3Until { h.snapshot().participants.none { it.name == "bob" } }
            h.disconnect().getOrThrow()
        }
    }
}
