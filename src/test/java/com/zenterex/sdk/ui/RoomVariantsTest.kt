/*
 * Each test renders one room-type composable against a fresh server and reads the generated room
 * name off the screen. It then joins that room from a second connection and checks that the join
 * acknowledgement carries the expected type. Finally it sends a group message that must show up in
 * the host's UI. The shared steps live in variant, which both tests call with their type string
 * and composable.
 */
@file:OptIn(ExperimentalTestApi::class)

package com.zenterex.sdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.runComposeUiTest
import com.zenterex.sdk.testing.*
import com.zenterex.sdk.ui.zenterex.ZenterexBroadcast
import com.zenterex.sdk.ui.zenterex.ZenterexChat
import com.zenterex.sdk.ui.zenterex.ZenterexGenericOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 25: ZenterexBroadcast and ZenterexChat create rooms of their type; a member's message reaches the host. */
@RunWith(RobolectricTestRunner::class)
class RoomVariantsTest {
    /**
     * Matches a node whose text is exactly r followed by eight lowercase hex digits, such as
     * r1a2b3c4d; button labels such as "Leave" never match.
     */
    private val roomName = SemanticsMatcher("room name") { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { Regex("r[0-9a-f]{8}").matches(it.text) } }

    private fun variant(type: String, ui: @Composable (ZenterexGenericOptions) -> Unit) = StandInServer().use { server ->
        runComposeUiTest {
            setContent { ui(ZenterexGenericOptions(localLink = server.url, returnUI = false, noUIPreJoinOptionsCreate = mapOf("userName" to "host", "duration" to 5, "capacity" to 4))) }
            waitText("Leave")
            val room = onNode(roomName).fetchSemanticsNode().config[SemanticsProperties.Text].first().text
            Peer(server.url).use { guest ->
                val ack = guest.joinAs(room, "guest").get()
                assertEquals(type, ack.getJSONObject("eventRoomParams").getString("type"))
                guest.ask("sendMessage", "roomName" to room, "messageObject" to mapOf("sender" to "guest", "message" to "hey", "group" to true))
                waitText("new", sub = false)
            }
        }
    }

    @Test fun broadcast() = variant("broadcast") { ZenterexBroadcast(it) }

    @Test fun chat() = variant("chat") { ZenterexChat(it) }
}
