/*
 * Drives the meeting UI against a local server and checks the texts shown when the server pushes
 * events. The events are host actions sent over a second connection, the inactivity prompt, and
 * the server going away and coming back. Each step waits on visible text rather than on internal
 * state, so the expected messages are the assertions.
 */
@file:OptIn(ExperimentalTestApi::class)

package com.zenterex.sdk.ui

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runComposeUiTest
import com.zenterex.sdk.testing.*
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Job 20: what the server tells a member in the meeting UI. */
@RunWith(RobolectricTestRunner::class)
class ServerEventsJobsTest {
    @Test // the host (a plain client) changes settings, co-host and level, shares a screen, bans, then ends the meeting
    fun hostEventsReachTheMember() = StandInServer().use { server ->
        Peer(server.url).use { boss ->
            boss.joinAs("r1", "boss", "2").get()
            // boss joins r1 with level "2" before the UI starts, so every event below comes from a
            // member already in the room.
            runComposeUiTest {
                screens(server.url, 1); join("r1", "alice")
                boss.ask("updateMediaSettings", "settings" to listOf("disallow", "allow", "allow", "allow"))
                // The fixed 300 ms pause lets the pushed settings reach the client before the Mic
                // click; waitForIdle only settles Compose, not the socket.
                Thread.sleep(300); waitForIdle()
                click("Mic"); waitText("You are not allowed to use the microphone.")
                boss.ask("updateCoHost", "roomName" to "r1", "coHost" to "alice", "coHostResponsibility" to listOf<Any>())
                waitText("You are now the co-host.")
                boss.ask("bulkUpdateParticipantPermissions", "roomName" to "r1", "updates" to listOf(mapOf("participantName" to "alice", "newLevel" to "0")))
                waitText("Your permission level is now 0.")
                boss.ask("createWebRtcTransport", "consumer" to false, "islevel" to "2")
                boss.ask("transport-produce", "kind" to "video", "rtpParameters" to JSONObject(), "appData" to mapOf("mediaTag" to "screen"), "islevel" to "2")
                // Blocks until boss's connection has recorded a screenProducerId, so the Screen
                // click below happens after the share exists on the server.
                waitFor { boss.last("screenProducerId") != null }
                click("Screen"); waitText("You are not allowed to share the screen.")
                boss.ask("disconnectUser", "member" to "alice", "roomName" to "r1", "ban" to true)
                waitText("You have been removed from the event."); waitText("Connect", sub = false)
                // wait = false because this join is expected to be refused; the test looks for the
                // refusal text instead of the meeting screen.
                join("r1", "alice", wait = false); waitText("banned")
                // A different name still gets in, and the end-meeting event then has a member in
                // the room to reach.
                join("r1", "alex")
                boss.ask("disconnectUser", "member" to "boss", "roomName" to "r1", "endMeeting" to true)
                waitText("The event has ended."); waitText("Connect", sub = false)
            }
        }
    }

    @Test // alone in the room: the still-there prompt; answered it goes, unanswered the member leaves
    fun stillTherePrompt() = StandInServer(mapOf("STILL_THERE_AFTER_MS" to "1500")).use { server ->
        runComposeUiTest {
            // The server was started with STILL_THERE_AFTER_MS of 1500, so the prompt appears
            // about 1.5 s after alice joins alone.
            screens(server.url, 1); join("r1", "alice", "2")
            waitText("Are you still there?"); click("Yes, I'm here"); waitGone("Are you still there?")
            // The prompt comes back after the first answer; advancing the Compose clock by 121 000
            // ms without answering must drop alice to the Connect screen.
            waitText("Are you still there?"); mainClock.advanceTimeBy(121_000)
            waitText("Connect", sub = false)
        }
    }

    @Test // the server goes away and comes back on the same port
    fun disconnectAndReconnect() {
        // Not opened with use, because it is closed by hand halfway through the test.
        val server = StandInServer()
        runComposeUiTest {
            screens(server.url, 1); join("r1", "alice", "2")
            server.close(); waitText("You have been disconnected from the session.")
            // Starts the server script again with node on the same port; the client must show the
            // reconnect message without the test calling join again.
            val again = ProcessBuilder("node", "stubs/server/server.js", "${server.port}").directory(File(".")).start()
            // destroy in finally ends the node process even when the wait times out.
            try { waitText("Reconnected to the server.", ) } finally { again.destroy() }
        }
    }
}
