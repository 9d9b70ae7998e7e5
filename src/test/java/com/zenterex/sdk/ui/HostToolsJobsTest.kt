/*
 * Drives the host's menus in one meeting UI while plain Peer clients, joined as members, confirm
 * through the events they receive that each action reaches the room. hostWith starts a server and
 * the peers, opens one screen where alice joins at level "2", then joins each peer and runs the
 * test body. Later steps often depend on earlier ones, such as the camera being on before
 * recording starts.
 */
@file:OptIn(ExperimentalTestApi::class)

package com.zenterex.sdk.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.*
import com.zenterex.sdk.testing.*
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 14-17: whiteboard, breakout rooms, co-host, panelists and permissions, from the host's UI. */
@RunWith(RobolectricTestRunner::class)
class HostToolsJobsTest {
    /** alice hosts "r1" in the UI; the plain clients [names] join as members. */
    private fun hostWith(vararg names: String, test: ComposeUiTest.(List<Peer>) -> Unit) = StandInServer().use { server ->
        val peers = names.map { Peer(server.url) }
        // Peers are closed in finally even when the test fails; the server is closed by use.
        try {
            runComposeUiTest {
                screens(server.url, 1); join("r1", "alice", "2")
                // get blocks until the server acknowledges each join; the reply itself is not
                // checked.
                peers.forEachIndexed { i, p -> p.joinAs("r1", names[i]).get() }
                test(peers)
            }
        } finally { peers.forEach { it.close() } }
    }
    /**
     * getJSONArray throws when the key is missing; an empty array or a non-object first item gives
     * null.
     */
    private fun JSONObject.first(key: String) = getJSONArray(key).optJSONObject(0)

    @Test // job 14: bob may draw; a rectangle and a clear reach him; recording streams the canvas; stop ends it
    fun whiteboard() = hostWith("bob") { (bob) ->
        click("Menu"); click("Configure Whiteboard"); tick("Allow bob to draw"); click("Start Whiteboard")
        // The started update must already list bob, the only member allowed to draw.
        seen(bob, "whiteboardUpdated") { it.optString("status") == "started" && it.first("whiteboardUsers")?.optString("name") == "bob" }
        click("Rectangle")
        val b = onNodeWithText("Freehand").fetchSemanticsNode().boundsInRoot
        // A drag 90 px wide and 60 px tall, starting 30 px below the Freehand button's lower left
        // corner.
        onRoot().performTouchInput { swipe(Offset(b.left, b.bottom + 30), Offset(b.left + 90, b.bottom + 90)) }
        seen(bob, "whiteboardAction") { it.optJSONObject("payload")?.optJSONObject("shape")?.optString("type") == "rectangle" }
        click("Clear"); seen(bob, "whiteboardAction") { it.optString("action") == "clear" }
        // The label "Video Off" shows the camera is on before recording starts.
        click("Close"); click("Video"); waitText("Video Off"); click("Record"); click("Confirm Settings"); click("Start Recording")
        seen(bob, "screenProducerId")
        click("Menu"); click("Configure Whiteboard"); click("Stop Whiteboard")
        seen(bob, "whiteboardUpdated") { it.optString("status") == "ended" }
    }

    @Test // job 15: two rooms filled in turn, started and stopped
    fun breakoutRooms() = hostWith("bob", "carol") { (bob) ->
        click("Menu"); click("Breakout Rooms"); click("Assign Participants")
        waitText("Room 1: bob"); waitText("Room 2: carol")
        click("Start Breakout")
        // breakoutRooms is an array of rooms, each an array of members; index 1 is the second
        // room, whose first member must be carol.
        seen(bob, "breakoutRoomUpdated") { it.optString("status") == "started" && it.getJSONArray("breakoutRooms").getJSONArray(1).getJSONObject(0).optString("name") == "carol" }
        waitText("Breakout rooms are running"); click("Stop Breakout")
        seen(bob, "breakoutRoomUpdated") { it.optString("status") == "ended" }
        waitText("Breakout rooms are not running")
    }

    @Test // job 16: a co-host with the chat duty may chat where members may not
    fun coHost() = StandInServer().use { server ->
        Peer(server.url).use { boss ->
            boss.joinAs("r1", "boss", "2").get()
            // With the fourth setting "disallow", bob's first message below is refused.
            boss.ask("updateMediaSettings", "settings" to listOf("allow", "allow", "allow", "disallow"))
            runComposeUiTest {
                screens(server.url); join("r1", "alice", "2"); join("r1", "bob")
                // Index 1 picks bob's Chat button, on the second screen; index 0 is alice's.
                click("Chat", 1); type("Message", "hi"); click("Send"); waitText("not allowed to send messages"); click("Close")
                click("Menu", 0); click("Co-Host")
                // Only bob's row in the co-host list is selectable with that text, which tells it
                // apart from other "bob" texts.
                onNode(hasText("bob") and isSelectable()).performClick(); tick("Manage chat"); click("Save")
                waitText("You are now the co-host.")
                click("Chat", 1); type("Message", "hi all"); click("Send")
                seen(boss, "receiveMessage") { it.getJSONObject("message").optString("sender") == "bob" }
                click("Close"); click("Menu", 0); click("Co-Host"); waitText("Current co-host: bob")
                // Reopening the dialog shows the saved duty still ticked.
                box("Manage chat").assertIsOn()
            }
        }
    }

    @Test // job 17: add, focus, remove and clear panelists; permission config; all members to level 0
    fun panelists() = hostWith("bob") { (bob) ->
        val panel = { seen(bob, "panelistsUpdated"); bob.last("panelistsUpdated")!!.getJSONArray("panelists").length() }
        click("Participants"); click("Add Panelist")
        waitText("Remove Panelist"); waitFor { panel() == 1 }
        tick("Mute others' mic"); click("Focus Panelists")
        // Only the mic box was ticked, so the camera flag must stay false.
        seen(bob, "panelistFocusChanged") { it.optBoolean("focusEnabled") && it.optBoolean("muteOthersMic") && !it.optBoolean("muteOthersCamera") }
        waitText("Unfocus Panelists")
        click("Remove Panelist"); waitFor { panel() == 0 }
        click("Add Panelist"); waitFor { panel() == 1 }
        click("Clear Panelists"); waitFor { panel() == 0 }; waitText("Add Panelist")
        tick("Allow chat"); click("Apply Permissions")
        // Ticking "Allow chat" turns it off, so chat arrives as false in the config.
        seen(bob, "permissionConfigUpdated") { it.getJSONObject("config").opt("chat") == false }
        click("Set All to Level 0")
        seen(bob, "permissionUpdated") { it.optString("islevel") == "0" }
    }
}
