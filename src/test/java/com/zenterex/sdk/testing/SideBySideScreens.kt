/*
 * Compose test helpers that run several meeting UIs side by side and drive them by their visible
 * texts: typing into labelled fields, clicking, ticking checkboxes found by position, and polling
 * while the UI clock moves on. Peer is a plain socket.io client that records every incoming event,
 * and seen polls the UI until a Peer has received a matching one. Every wait throws AssertionError
 * with the screen's texts, so a failure shows what was on screen.
 */
@file:OptIn(ExperimentalTestApi::class)

package com.zenterex.sdk.testing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.*
import com.zenterex.sdk.ui.zenterex.ZenterexGeneric
import com.zenterex.sdk.ui.zenterex.ZenterexGenericOptions
import io.socket.client.Ack
import io.socket.client.IO
import org.json.JSONObject
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/** [n] meeting UIs side by side on one scene, all on the stand-in at [url]. */
fun ComposeUiTest.screens(url: String, n: Int = 2, ui: @Composable (ZenterexGenericOptions) -> Unit = { ZenterexGeneric(it) }) =
    setContent { Row(Modifier.fillMaxSize()) { repeat(n) { Box(Modifier.weight(1f)) { ui(ZenterexGenericOptions(localLink = url)) } } } }

/**
 * With sub false only exact matches count; with sub true, "Leave" also matches "Leave room".
 */
fun ComposeUiTest.count(text: String, sub: Boolean = false) = onAllNodesWithText(text, substring = sub).fetchSemanticsNodes().size
/** Polls [cond], moving the UI clock on as real time passes; on timeout shows the screen's texts. */
fun ComposeUiTest.waitFor(ms: Long = 15_000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + ms
    // A linked set keeps first-seen order and drops repeats, so a message that flashed by appears
    // once in the failure text.
    val shown = linkedSetOf<String>()
    while (!cond()) {
        shown += texts().split("|")
        if (System.currentTimeMillis() > end) throw AssertionError("timed out; screen: ${texts()}; shown meanwhile: $shown")
        // Each pass moves the virtual UI clock 100 ms but sleeps only 20 ms of real time, so
        // timers in the UI run ahead of the wall clock while background socket work still gets
        // real time.
        mainClock.advanceTimeBy(100); Thread.sleep(20)
    }
}
/**
 * A node can hold several texts; all are flattened and joined with "|", which waitFor splits
 * again.
 */
fun ComposeUiTest.texts() = onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text] }.joinToString("|")
fun ComposeUiTest.waitText(text: String, sub: Boolean = true) = waitFor { count(text, sub) > 0 }
fun ComposeUiTest.waitGone(text: String, sub: Boolean = true) = waitFor { count(text, sub) == 0 }
fun ComposeUiTest.click(text: String, i: Int = 0, sub: Boolean = false) {
    // A negative i picks the last match, otherwise the i-th. performScrollTo fails on a node with
    // no scrollable ancestor, so that failure is ignored.
    onAllNodesWithText(text, substring = sub).run { if (i < 0) onLast() else get(i) }.apply { runCatching { performScrollTo() } }.performClick(); waitForIdle()
}
/** The checkbox on the line of the text [label], nearest to it. */
fun ComposeUiTest.box(label: String): SemanticsNodeInteraction {
    val t = onAllNodesWithText(label).onLast().apply { runCatching { performScrollTo() } }.fetchSemanticsNode().boundsInRoot
    // Candidates are toggleable nodes whose vertical centre is within 12 px of the label's; the
    // horizontally nearest wins. With the label at y 200, a box at y 205 qualifies and one at y
    // 215 does not. minBy throws if none qualifies.
    val b = onAllNodes(isToggleable()).fetchSemanticsNodes().filter { abs(it.boundsInRoot.center.y - t.center.y) < 12 }.minBy { abs(it.boundsInRoot.center.x - t.center.x) }
    // Matching on the semantics id pins this exact node even if other checkboxes share its text.
    return onNode(SemanticsMatcher("node ${b.id}") { it.id == b.id })
}
fun ComposeUiTest.tick(label: String) { box(label).performClick(); waitForIdle() }
fun ComposeUiTest.type(label: String, text: String) = onAllNodesWithText(label)[0].run { performTextClearance(); performTextInput(text) }

/** Fills the first welcome page on screen and connects; waits for the meeting screen unless [wait] is false. */
fun ComposeUiTest.join(room: String, member: String, level: String = "1", passcode: String = "", wait: Boolean = true) {
    // Counting Leave buttons first lets the wait notice a new one: on the second screen's join,
    // before is 1 and the wait ends at 2.
    val before = count("Leave")
    type("Room Name", room); type("Member", member); type("Level", level); type("API Username", "demo")
    if (passcode.isNotEmpty()) type("Admin Passcode", passcode)
    click("Connect")
    if (wait) waitFor { count("Leave") > before }
}

/** A plain socket.io client in the room: records every event it receives. */
class Peer(url: String) : AutoCloseable {
    /**
     * forceNew gives each Peer its own connection instead of sharing one with other clients to the
     * same url.
     */
    val socket = IO.socket(url, IO.Options.builder().setForceNew(true).setTransports(arrayOf("websocket")).build())
    /**
     * Socket callbacks add from their own threads while the test reads, hence a copy-on-write
     * list.
     */
    val events = CopyOnWriteArrayList<Pair<String, JSONObject>>()
    init {
        // An event with no JSONObject as its first argument is stored with an empty object.
        socket.onAnyIncoming { a -> events += a[0].toString() to (a.getOrNull(1) as? JSONObject ?: JSONObject()) }
        val up = CompletableFuture<Unit>()
        socket.on("connect") { up.complete(Unit) }; socket.connect()
        // Blocks the constructor up to 30 s; without a connect event, get throws TimeoutException.
        up.get(30, TimeUnit.SECONDS)
    }
    /**
     * The future completes only when the server calls the ack; ask bounds that wait at 10 s, while
     * joinAs leaves it to the caller.
     */
    fun send(event: String, vararg data: Pair<String, Any?>): CompletableFuture<JSONObject> = CompletableFuture<JSONObject>().also { f ->
        socket.emit(event, arrayOf(JSONObject(mapOf(*data))), Ack { a -> f.complete(a.getOrNull(0) as? JSONObject ?: JSONObject()) })
    }
    fun ask(event: String, vararg data: Pair<String, Any?>): JSONObject = send(event, *data).get(10, TimeUnit.SECONDS)
    fun joinAs(room: String, member: String, level: String = "1", sec: String = "") =
        send("joinRoom", "roomName" to room, "member" to member, "islevel" to level, "sec" to sec, "apiUserName" to "demo")
    fun last(event: String, test: (JSONObject) -> Boolean = { true }) = events.lastOrNull { it.first == event && test(it.second) }?.second
    override fun close() { socket.close() }
}

/** Waits (pumping the UI) until [peer] has received [event] matching [test]. */
fun ComposeUiTest.seen(peer: Peer, event: String, test: (JSONObject) -> Boolean = { true }): JSONObject {
    // The rethrown error adds the latest event of that name, ignoring test, so the mismatch can be
    // seen.
    try { waitFor { peer.last(event, test) != null } } catch (e: AssertionError) { throw AssertionError("no $event like that; last: ${peer.last(event)}; ${e.message}") }
    return peer.last(event, test)!!
}
