/*
 * Runs two engines against one local test server in room r22: a host with islevel 2 and a member.
 * The test follows the member through joining, publishing video, having it turned off by the host,
 * leaving and rejoining. pollUntil waits for state that arrives asynchronously through the server.
 */
package com.zenterex.sdk.headless

import com.zenterex.sdk.ZenteRexEngine
import com.zenterex.sdk.consumers.StreamSuccessVideoOptions
import com.zenterex.sdk.consumers.streamSuccessVideo
import com.zenterex.sdk.model.ConnectionState
import com.zenterex.sdk.testing.StandInServer
import com.zenterex.sdk.testing.pollUntil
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
            val mem = ZenteRexEngine()
            // Joining before the host fails with that message and leaves the member engine FAILED.
            assertEquals("The host has not joined the room yet.", mem.connect(server.url, "r22", "membt3", "demo", "token").exceptionOrNull()?.message)
            assertEquals(ConnectionState.FAILED, mem.connectionState())
            host.connect(server.url, "r22", "hostt3", "demo", "token", islevel = "2").getOrThrow()
            mem.connect(server.url, "r22", "membt3", "demo", "token").getOrThrow()
            val h = host.headless()
            val b = mem.headless()
            // Both names must appear in the host's snapshot before anything else is checked.
            pollUntil { h.snapshot().participants.map { it.name }.toSet() == setOf("hostt3", "membt3") }
            assertTrue(h.snapshot().readiness.readyToPublishOrConsume)
            // Video is allowed for the member at level 0. An unknown media type fails, and so does
            // moderateParticipant with an empty first argument.
            assertEquals(0, b.checkPermission("video").getOrThrow())
            assertTrue(b.checkPermission("bogus").isFailure)
            assertTrue(b.moderateParticipant("", "hostt3", "audio").isFailure)

            val p = mem.currentParams
            // Prepares local video, reports it through streamSuccessVideo, then waits until the
            // host sees media for membt3.
            suspend fun publish() {
                b.prepareLocalMedia("video").getOrThrow()
                streamSuccessVideo(StreamSuccessVideoOptions(p.localStreamVideo!!, p)).getOrThrow()
                pollUntil { h.participantMedia(participantName = "membt3") != null }
            }
            publish()
            assertTrue(h.snapshot().participants.single { it.name == "membt3" }.videoOn)

            // The host turns the member's video off; the member's videoAlreadyOn goes false, and
            // then the host loses the member's media.
            h.moderateParticipant("", "membt3", "video").getOrThrow()
            pollUntil { !p.videoAlreadyOn }
            pollUntil { h.participantMedia(participantName = "membt3") == null }

            b.disconnect().getOrThrow()
            // After disconnect the member reports CLOSED, and the host drops it from participants.
            assertEquals(ConnectionState.CLOSED, b.snapshot().readiness.connectionState)
            pollUntil { h.snapshot().participants.none { it.name == "membt3" } }
            // The same engine joins again and publishes anew.
            mem.connect(server.url, "r22", "membt3", "demo", "token").getOrThrow()
            publish()
            h.disconnect().getOrThrow()
        }
    }
}
