@file:OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)

package com.zenterex.sdk.testing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.*
import com.zenterex.sdk.ui.zenterex.ConferenceRoomContent
import com.zenterex.sdk.ui.zenterex.ZenterexGeneric
import com.zenterex.sdk.ui.zenterex.ZenterexGenericOptions
import com.zenterex.sdk.ui.zenterex.ZenterexGenericState

/**
 * Holds the URL of the latest taggedMeeting server, for engines created inside the body.
 */
var t1Url = ""

/** n meeting UIs side by side (tags c0, c1, ...) against one server stand-in; states are those in a meeting. */
fun taggedMeeting(n: Int = 2, options: (String) -> List<ZenterexGenericOptions> = { url -> List(n) { ZenterexGenericOptions(localLink = url) } },
              body: ComposeUiTest.(Array<ZenterexGenericState?>) -> Unit) = StandInServer().use { server ->
    t1Url = server.url
    runComposeUiTest {
        val states = arrayOfNulls<ZenterexGenericState>(n)
        val all = options(server.url)
        setContent {
            Row(Modifier.fillMaxSize()) {
                all.forEachIndexed { i, o ->
                    Box(Modifier.weight(1f).testTag("c$i")) {
                        // remember keeps each copied option set stable across recompositions.
                        // states[i] stays null until that client's meeting content renders.
                        ZenterexGeneric(remember { o.copy(customComponent = { states[i] = it; ConferenceRoomContent(it) }) })
                    }
                }
            }
        }
        body(states)
    }
}

/**
 * Matches nodes inside client c's Box.
 */
fun inC(c: Int) = hasAnyAncestor(hasTestTag("c$c"))

fun ComposeUiTest.seen(c: Int, text: String, substring: Boolean = false) =
    onAllNodes((hasText(text, substring) or hasContentDescription(text, substring)) and inC(c)).fetchSemanticsNodes().isNotEmpty()

/** Waits for cond; on timeout fails with what client c shows. */
fun ComposeUiTest.waitOn(c: Int, what: String, cond: () -> Boolean) = try {
    // waitUntil advances the UI clock itself while polling.
    waitUntil(timeoutMillis = 15_000, condition = cond)
} catch (e: ComposeTimeoutException) {
    throw AssertionError("c$c: $what; screen: ${texts(c)}", e)
}

fun ComposeUiTest.waitSeen(c: Int, text: String, shown: Boolean = true, substring: Boolean = false) =
    waitOn(c, "'$text' ${if (shown) "not shown" else "still shown"}") { seen(c, text, substring) == shown }

/**
 * Texts and descriptions come out in tree order, which is the order waitMuted relies on.
 */
fun ComposeUiTest.texts(c: Int) = onAllNodes(inC(c)).fetchSemanticsNodes().flatMap { n ->
    n.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() }.map { it.text } +
        n.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription) { emptyList() }
}

fun ComposeUiTest.click(c: Int, text: String, last: Boolean = false) {
    waitSeen(c, text)
    // Waiting first keeps the click from failing on a button that is not shown yet. Requiring a
    // click action skips plain labels with the same text.
    onAllNodes(hasText(text) and hasClickAction() and inC(c)).run { if (last) onLast() else onFirst() }.performClick()
}

fun ComposeUiTest.typeIn(c: Int, label: String, value: String) = onNode(hasSetTextAction() and hasText(label) and inC(c)).performTextReplacement(value)

/** Waits until client c shows name's card with (or without) the "Muted" mark. */
fun ComposeUiTest.waitMuted(c: Int, name: String, muted: Boolean) = waitOn(c, "$name muted != $muted") {
    // The name must be followed directly by "Muted", or by "Host" and then "Muted". For example,
    // [alice, Host, Muted] counts as muted.
    texts(c).let { t -> t.indices.any { t[it] == name && (t.getOrNull(it + 1) == "Muted" || t.getOrNull(it + 1) == "Host" && t.getOrNull(it + 2) == "Muted") } } == muted
}

/** Fills client c's welcome page and presses Connect. */
fun ComposeUiTest.join(c: Int, room: String, member: String, level: String = "1", api: String = "demo", pass: String = "") {
    // All five fields are written, so an empty passcode clears that field.
    mapOf("Room Name" to room, "Member" to member, "Level" to level, "API Username" to api, "Admin Passcode" to pass).forEach { typeIn(c, it.key, it.value) }
    click(c, "Connect")
}

/** Client c chooses the display type in Display Settings and saves. */
fun ComposeUiTest.display(c: Int, type: String) = listOf("Menu", "Display Settings", type, "Save").forEach { click(c, it) }

/** Joins host alice (c0) and bob (c1) to room r and waits until each sees the other. */
fun ComposeUiTest.aliceAndBob(r: String) {
    // Level "2" is the host. Each join waits for Leave, since a member is refused while no host is
    // in the room.
    join(0, r, "alice", "2"); waitSeen(0, "Leave")
    join(1, r, "bob"); waitSeen(1, "Leave")
    waitSeen(0, "bob"); waitSeen(1, "alice")
}
