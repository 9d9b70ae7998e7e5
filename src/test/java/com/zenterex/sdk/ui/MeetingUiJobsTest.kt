package com.zenterex.sdk.ui

import androidx.compose.ui.test.ExperimentalTestApi
import com.zenterex.sdk.ZenteRexEngine
import com.zenterex.sdk.model.Credentials
import com.zenterex.sdk.testing.*
import com.zenterex.sdk.ui.zenterex.ZenterexGenericOptions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalTestApi::class)
class MeetingUiJobsTest {
    // Job 1: a blank API user is refused on the welcome page; with one, Connect opens the meeting screen.
    @Test fun joinFromTheWelcomePage() = taggedMeeting(1) {
        // A blank API username is refused before anything is sent.
        join(0, "r1", "alice", "2", api = "")
        waitSeen(0, "Please provide an API username.")
        assertTrue(seen(0, "Connect"))
        join(0, "r1", "alice", "2")
        waitSeen(0, "Leave"); waitSeen(0, "r1"); waitSeen(0, "alice")
    }

    // Refused joins stay on the welcome page with the server's reason: no host yet, wrong host passcode, name taken.
    @Test fun refusedJoinsShowTheReason() = taggedMeeting {
        // bob tries before any host has joined.
        join(1, "r1b", "bob"); waitSeen(1, "The host has not joined the room yet.")
        // The host sets passcode "secret" for the room.
        join(0, "r1b", "alice", "2", pass = "secret"); waitSeen(0, "Leave")
        // Joining at level 2 needs the host passcode, and this one is wrong.
        join(1, "r1b", "carol", "2", pass = "wrong"); waitSeen(1, "Invalid host passcode.")
        // alice is already in the room, so the name is refused.
        join(1, "r1b", "alice"); waitSeen(1, "That name is already in use in this room.")
        assertTrue(seen(1, "Connect"))
    }

    // Job 2: no-UI create options create and join at once; the pre-join page checks its form, then joins that room by its event ID.
    @Test fun preJoinCreateAndJoin() = taggedMeeting(2, { url -> listOf(
        ZenterexGenericOptions(localLink = url, credentials = Credentials("demo", "key"), returnUI = false,
            noUIPreJoinOptionsCreate = mapOf("userName" to "alice", "duration" to 10, "capacity" to 5, "eventType" to "conference")),
        ZenterexGenericOptions(localLink = url, credentials = Credentials("demo", "key"))) }) { st ->
        waitSeen(0, "Leave")
        // The room created by client 0 serves as the event ID for client 1.
        val room = st[0]!!.room.roomName
        click(1, "Join Room"); waitSeen(1, "Please enter your name (at least 2 characters).")
        typeIn(1, "Display Name", "bob"); click(1, "Join Room"); waitSeen(1, "Please enter the event ID.")
        typeIn(1, "Event ID", room); click(1, "Join Room")
        waitSeen(1, "Leave"); waitSeen(1, room); display(0, "all"); display(1, "all"); waitSeen(0, "bob"); waitSeen(1, "alice")
    }

    // Job 3: a card per participant (display "all"), relaid out as members join; past the page limit (4) pages appear and switch.
    @Test fun meetingScreenLayout() = taggedMeeting(1) {
        join(0, "r3", "alice", "2"); waitSeen(0, "Leave"); display(0, "all")
        val names = listOf("ben", "cat", "dan", "eve")
        // Each engine joins headless. Waiting for ben shows that the grid has laid out the first
        // member.
        names.forEach { n -> runBlocking { ZenteRexEngine().connect(t1Url, "r3", n, "demo", "token").getOrThrow() }; if (n == "ben") waitSeen(0, "ben") }
        // Five people exceed the page limit of 4, so a second page exists.
        waitSeen(0, "5"); waitSeen(0, "2")
        val shown = { (names + "alice").filter { seen(0, it) }.toSet() }
        val before = shown()
        // The first page shows between one and four of the five names.
        assertTrue(before.size in 1..4)
        click(0, "2")
        // Page 2 must show a different set of names.
        waitUntil(timeoutMillis = 15_000) { shown().let { it.isNotEmpty() && it != before } }
    }

    // Job 18: display type "video" keeps only video cards; "media" adds those unmuted, hiding alice (no camera) while muted; "all" brings everyone back.
    @Test fun displaySettingsRelayTheGrid() = taggedMeeting {
        aliceAndBob("r18")
        click(1, "Video"); waitSeen(0, "Video card bob")
        // alice has no camera, so display type "video" hides her card.
        display(0, "video"); waitSeen(0, "alice", shown = false)
        assertTrue(seen(0, "Video card bob"))
        // Under "media", alice's card returns once she unmutes.
        display(0, "media"); click(0, "Mic"); waitSeen(0, "alice")
        click(0, "Mic"); waitSeen(0, "alice", shown = false)
        display(0, "all"); waitSeen(0, "alice")
    }

    // Job 21: the host leaves without ending (the member stays), rejoins and ends the event for all.
    @Test fun leaveOrEndTheMeeting() = taggedMeeting {
        aliceAndBob("r21")
        // "Leave room" leaves without ending the event, so bob stays in.
        click(0, "Leave"); waitSeen(0, "This will end the event for all. Confirm exit."); click(0, "Leave room")
        waitSeen(0, "Connect"); waitSeen(1, "alice", shown = false)
        assertTrue(seen(1, "Leave"))
        join(0, "r21", "alice", "2"); waitSeen(1, "alice")
        // "End Event" closes the meeting for everyone, sending both screens back to Connect.
        click(0, "Leave"); click(0, "End Event")
        waitSeen(0, "Connect"); waitSeen(1, "Connect")
    }
}
