/*
 * Unit checks for request and utility helpers: input validation, the per-user connect limit,
 * join-answer parsing, modal toggles, the meeting progress timer, the mini audio player, domain
 * fetching and default sound playback. Most tests build a ZenterexParameters store and wire it
 * into a helper through adapters or small objects that delegate to it. They then assert on the
 * store afterwards.
 */
package com.zenterex.sdk.methods

import com.zenterex.sdk.EngineParameterAdapters
import com.zenterex.sdk.EngineReorderStreamsParameters
import com.zenterex.sdk.consumers.*
import com.zenterex.sdk.methods.display_settings_methods.LaunchDisplaySettingsOptions
import com.zenterex.sdk.methods.display_settings_methods.launchDisplaySettings
import com.zenterex.sdk.methods.requests_methods.LaunchRequestsOptions
import com.zenterex.sdk.methods.requests_methods.launchRequests
import com.zenterex.sdk.methods.utils.*
import com.zenterex.sdk.methods.utils.meeting_timer.*
import com.zenterex.sdk.methods.utils.mini_audio_player.*
import com.zenterex.sdk.methods.whiteboard_methods.LaunchConfigureWhiteboardOptions
import com.zenterex.sdk.methods.whiteboard_methods.launchConfigureWhiteboard
import com.zenterex.sdk.model.AltDomains
import com.zenterex.sdk.model.ConnectIpsParameters
import com.zenterex.sdk.model.GetDomainsOptions
import com.zenterex.sdk.model.SoundPlayerOptions
import com.zenterex.sdk.socket.ResponseLocalJoinRoom
import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.socket.createSocketManager
import com.zenterex.sdk.testing.StandInServer
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {
    // Input checks, the per-user limit of five connects a minute, the join answer and the modal toggles.
    @Test
    fun requestRulesAndJoinAnswer() = runBlocking {
        // Letters and digits pass, and a space fails.
        assertTrue(validateAlphanumeric(ValidateAlphanumericOptions("Ab12")))
        assertFalse(validateAlphanumeric(ValidateAlphanumericOptions("a b")))
        val store = ZenterexParameters()
        // The socket factory ignores its four arguments and always returns createSocketManager().
        val params = EngineParameterAdapters.checkLimitsAndMakeRequestParameters(store) { _, _, _, _ -> createSocketManager() }
        fun req(api: String = "demo") = CheckLimitsAndMakeRequestOptions(api, "tok", "http://localhost:1", "limituser", params)
        // An empty API username fails with that message and does not count toward the limit, since
        // five calls still succeed after it.
        assertEquals("Please provide an API username.", checkLimitsAndMakeRequest(req("")).exceptionOrNull()?.message)
        repeat(5) { assertTrue(checkLimitsAndMakeRequest(req()).isSuccess) }
        // A successful request stores its socket in the store.
        assertTrue(store.socket != null)
        // The sixth call within the minute is refused.
        assertTrue(checkLimitsAndMakeRequest(req()).exceptionOrNull()!!.message!!.startsWith("Too many requests"))
        // 61 seconds ahead, the user's window has passed and allow is true again.
        assertTrue(CheckLimitsRateLimiter.allow("limituser", System.currentTimeMillis() + 61_000))

        val caps = mapOf("codecs" to listOf(mapOf("kind" to "audio", "mimeType" to "audio/opus", "clockRate" to 48000, "channels" to 2)))
        // A join answer with capabilities and isHost succeeds, carrying the host flag and the
        // room's itemPageLimit of 4.
        val ok = createResponseJoinRoom(CreateResponseJoinRoomOptions(ResponseLocalJoinRoom.fromMap(
            mapOf("rtpCapabilities" to caps, "isHost" to true, "eventRoomParams" to mapOf("itemPageLimit" to 4, "type" to "webinar")))))
        assertEquals(true, ok.success)
        assertEquals(true, ok.isHost)
        assertEquals(4, ok.meetingRoomParams?.itemPageLimit)
        // Without capabilities and with isBanned, success is false and banned is true.
        val banned = createResponseJoinRoom(CreateResponseJoinRoomOptions(ResponseLocalJoinRoom.fromMap(mapOf("rtpCapabilities" to null, "isBanned" to true))))
        assertEquals(false, banned.success)
        assertEquals(true, banned.banned)

        val shown = mutableListOf<Boolean>()
        // Each launcher calls its callback with the negation of the given flag: false gives true
        // and true gives false.
        launchDisplaySettings(LaunchDisplaySettingsOptions({ shown += it }, false))
        launchRequests(LaunchRequestsOptions({ shown += it }, true))
        launchConfigureWhiteboard(LaunchConfigureWhiteboardOptions({ shown += it }, false))
        assertEquals(listOf(true, false, true), shown)
    }

    // Progress timer text and stop; audio levels to speaking state and waveform.
    @Test
    fun meetingTimerAndMiniAudioPlayer() = runBlocking {
        val texts = mutableListOf<String>()
        val timer = object : StartMeetingProgressTimerParameters {
            override var validated = true
            override val roomName = "r"
            override val updateMeetingProgressTime: (String) -> Unit = { texts += it }
            override val updatedAllParams get() = this
        }
        // The start time is 3725 s ago, i.e. 1 h 2 min 5 s, so the first text is 01:02:05, or
        // 01:02:06 if a second passes first.
        val job = startMeetingProgressTimer(StartMeetingProgressTimerOptions(System.currentTimeMillis() / 1000 - 3725, timer))
        assertTrue(texts.first() in setOf("01:02:05", "01:02:06"))
        // Clearing validated makes the timer's job end; withTimeout fails the test if it is still
        // running after 3 s.
        timer.validated = false
        withTimeout(3000) { job.join() }

        val s = ZenterexParameters()
        // Room and update members come from the store by delegation. The rest fix a media display
        // with autoWave on and bob among the shown names.
        val p = object : MiniAudioPlayerParameters, ReUpdateInterParameters by s {
            override val breakOutRoomStarted = false
            override val breakOutRoomEnded = false
            override val limitedBreakRoom = emptyList<com.zenterex.sdk.model.BreakoutParticipant>()
            override val autoWave = true
            override val meetingDisplayType = "media"
            override val dispActiveNames = listOf("bob")
            override val paginatedStreams = emptyList<List<com.zenterex.sdk.model.Stream>>()
            override val currentUserPage = 0
            override val audioDecibels get() = s.audioDecibels
            override val reUpdateInter: suspend (com.zenterex.sdk.consumers.ReUpdateInterOptions) -> Unit = { com.zenterex.sdk.consumers.reUpdateInter(it) }
            override val updateParticipantAudioDecibels: (UpdateParticipantAudioDecibelsOptions) -> Unit = { com.zenterex.sdk.consumers.updateParticipantAudioDecibels(it) }
            override val updateAudioDecibels = s.updateAudioDecibels
            override val updateActiveSounds = s.updateActiveSounds
            override val updatedAllParams get() = this
        }
        val player = MiniAudioPlayer("bob", p)
        // A level of 0.6 marks bob as speaking and shows the wave. The store gets bob in
        // activeSounds and an averageLoudness of 204.0.
        assertTrue(player.onAudioLevel(0.6).showWaveModal)
        assertEquals(listOf("bob"), s.activeSounds)
        assertEquals(204.0, s.audioDecibels.single { it.name == "bob" }.averageLoudness, 0.01)
        // The waveform holds nine samples, starting from zeros, with the newest level last.
        assertEquals(List(8) { 0f } + 0.6f, player.waveform())
        // A level of 0.05 removes bob from activeSounds.
        player.onAudioLevel(0.05)
        assertEquals(emptyList<String>(), s.activeSounds)
        player.setMuted(true)
        // While muted, every sample reads 0.
        assertEquals(List(9) { 0f }, player.waveform())
    }

    // Domains: alternates and new ones get connected through the store's connectIps (a second server), "none" and known ones not; a sound failure is only logged.
    @Test
    fun fetchDomainsAndDefaultSound() = runBlocking {
        val store = ZenterexParameters().apply { roomName = "r24"; member = "alice" }
        val known = mutableListOf("a")
        StandInServer().use { second ->
            val p = object : ConnectIpsParameters, ReorderStreamsParameters by EngineReorderStreamsParameters(store) {
                // roomRecvIps is the local known list, which updateRoomRecvIps replaces.
                // ReorderStreamsParameters come from the store's engine adapter.
                override val consumeSockets = mutableListOf<Map<String, Any?>>()
                override val roomRecvIps = known
                override val updateRoomRecvIps: (List<String>) -> Unit = { known.clear(); known += it }
                override val updateConsumeSockets: (List<Map<String, Any?>>) -> Unit = {}
                override val reorderStreams = store.reorderStreams
                override val connectIps = store.connectIps
            }
            // a is already known and none is skipped; b maps through AltDomains to the second
            // server's url.
            fetchDomains(GetDomainsOptions(listOf("a", "none", "b"), AltDomains(mapOf("b" to second.url)), "demo", null, "tok", p))
            // The known list gains the url, while the store's roomRecvIPs holds only the newly
            // connected one.
            assertEquals(listOf("a", second.url), known)
            assertEquals(listOf(second.url), store.roomRecvIPs)
            // The store keeps one consume-socket map, keyed by the url to a SocketManager.
            assertTrue(store.consumeSocketsState.single()[second.url] is SocketManager)
        }

        // Playback of a sound that cannot be fetched logs under the ZenterexParameters tag instead
        // of throwing.
        playDefaultSound(SoundPlayerOptions("https://127.0.0.1:1/none.mp3"))
        assertTrue(ShadowLog.getLogsForTag("ZenterexParameters").any { it.msg.startsWith("Sound playback failed") })
    }
}
