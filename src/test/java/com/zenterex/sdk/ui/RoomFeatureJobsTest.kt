@file:OptIn(ExperimentalTestApi::class)

package com.zenterex.sdk.ui

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runComposeUiTest
import com.zenterex.sdk.testing.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 9-13: chat, polls, requests, waiting room, recording, through the meeting UI. */
@RunWith(RobolectricTestRunner::class)
class RoomFeatureJobsTest {
    /**
     * Alice joins r1 with level "2" before bob, so screen index 0 is hers and 1 is his. `use`
     * closes the server even when the test throws.
     */
    private fun twoInRoom(test: androidx.compose.ui.test.ComposeUiTest.(StandInServer) -> Unit) = StandInServer().use { server ->
        runComposeUiTest { screens(server.url); join("r1", "alice", "2"); join("r1", "bob"); test(server) }
    }

    @Test // job 9: alice sends, bob's Chat button shows the unread badge until he opens the chat
    fun chat() = twoInRoom {
        click("Chat", 0); type("Message", "hello bob"); click("Send"); click("Close")
        // Bob has not opened the chat yet, so his button shows the whole text "new"; it must be
        // gone once he opens it.
        waitText("new", sub = false)
        click("Chat", 1)
        waitText("hello bob"); waitText("alice", sub = false)
        assertEquals(0, count("new"))
    }

    @Test // job 10: host creates a poll, it opens on bob's screen, he votes, both see the count, host ends it and voting stops
    fun polls() = twoInRoom {
        click("Menu", 0); click("Polls", 0)
        type("Question", "Lunch?"); type("Options (comma separated)", "pizza, soup"); click("Create Poll")
        waitText("Lunch?"); click("Vote pizza")
        // One vote out of one is shown as "pizza: 1 (100%)" on the host's reopened poll panel.
        click("Menu", 0); click("Polls", 0); waitText("pizza: 1 (100%)")
        click("End Poll"); click("Menu", 1); click("Polls", -1)
        // Once the poll has ended, no "Vote pizza" button may remain.
        waitText("Ended", sub = false); assertEquals(0, count("Vote pizza"))
    }

    @Test // job 11: bob asks for mic and camera under "approval"; the host accepts one, rejects the other
    fun requests() = StandInServer().use { server ->
        Peer(server.url).use { boss ->
            boss.joinAs("r1", "boss", "2").get()
            // Every media setting is "approval" before the UI joins, so bob's mic and video
            // presses become requests to the host.
            boss.ask("updateMediaSettings", "settings" to listOf("approval", "approval", "approval", "approval"))
            runComposeUiTest {
                screens(server.url); join("r1", "alice", "2"); join("r1", "bob")
                click("Mic", 1); waitText("request to use the microphone was sent")
                click("Video", 1); waitText("request to use the camera was sent")
                // A second mic press while the first request waits is refused, not sent again.
                click("Mic", 1); waitText("A request is pending")
                // There are two rows, the mic request and the camera request.
                click("Menu", 0); waitText("Requests (2)")
                // "zz" matches no requester, and "bo" matches bob, so both his rows come back.
                click("Requests (2)"); type("Search requests", "zz"); waitText("No pending requests")
                type("Search requests", "bo"); waitFor { count("Accept") == 2 }
                // Accepting removes that row, so index 0 of "Reject" is then the video request.
                click("Accept", 0); waitText("Unmute request was accepted")
                click("Reject", 0); waitText("Video request was not accepted")
                waitText("Requests (0)")
                // The accepted mic now produces straight away, which boss sees as "new-producer".
                click("Mic", 1); seen(boss, "new-producer")
                // After a rejection, a new video request is refused for now.
                click("Video", 1); waitText("You cannot send another request at this time")
            }
        }
    }

    @Test // job 12: with waitingRoom on, the host filters the list, admits bob and denies carol
    fun waitingRoom() = StandInServer().use { server ->
        Peer(server.url).use { carol ->
            val room = carol.ask("createRoom", "userName" to "alice", "duration" to 10, "capacity" to 5, "eventType" to "conference", "secureCode" to "s3cret", "waitingRoom" to true).getString("roomName")
            runComposeUiTest {
                screens(server.url); join(room, "alice", "2", "s3cret"); join(room, "bob", wait = false)
                val carolJoin = carol.joinAs(room, "carol")
                click("Menu", 0); waitText("Waiting Room (2)"); click("Waiting Room (2)")
                type("Search waiting room", "car"); waitFor { count("Admit") == 1 }
                click("Deny"); waitFor { carolJoin.isDone }
                assertEquals(false, carolJoin.get().optBoolean("success"))
                type("Search waiting room", ""); click("Admit")
                waitFor { count("Leave") == 2 }
            }
        }
    }

    @Test // job 13: an audio recording needs the mic; confirm, start, pause, resume, stop; the REC timer runs and the room hears each state
    fun recording() = StandInServer().use { server ->
        Peer(server.url).use { bob ->
            runComposeUiTest {
                screens(server.url, 1); join("r1", "alice", "2"); bob.joinAs("r1", "bob").get()
                click("Record"); click("audio"); click("Confirm Settings"); click("Start Recording"); waitText("You must turn on your audio")
                click("Close"); click("Video"); waitText("Video Off")
                click("Record"); click("video"); click("Confirm Settings"); click("Start Recording")
                seen(bob, "RecordingNotice") { it.optString("state") == "recording" }
                waitText("REC 00:00:02")
                val rec = { b: String -> if (count(b) == 0) click("Record"); click(b) }
                rec("Pause Recording"); seen(bob, "RecordingNotice") { it.optString("state") == "paused" }
                rec("Resume Recording"); waitFor { bob.events.count { it.first == "RecordingNotice" } == 3 }
                rec("Stop Recording"); seen(bob, "RecordingNotice") { it.optString("state") == "stopped" }
                waitGone("REC ")
            }
        }
    }
}
