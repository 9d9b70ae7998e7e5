/*
 * Checks the layout helpers against synthetic rooms held in ZenterexParameters. It covers grid
 * size by item count, main screen and pagination with and without a screen share, page contents,
 * estimates, stream order and permission levels. Each test builds state with room, runs a helper
 * that writes its results back into the same store, then asserts on the fields it set.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.EngineGetEstimateParameters
import com.zenterex.sdk.EngineOnScreenChangesParameters
import com.zenterex.sdk.EngineReorderStreamsParameters
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.Stream
import com.zenterex.sdk.webrtc.MediaStream
import com.zenterex.sdk.webrtc.MediaStreamTrack
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutRulesTest {
    /**
     * An always-active MediaStream with no tracks, whose id equals the producer id it is paired
     * with.
     */
    private class FakeStream(override val id: String) : MediaStream {
        override val active = true
        override val tracks = emptyList<MediaStreamTrack>()
        override val audioTracks = tracks
        override val videoTracks = tracks
        override fun addTrack(track: MediaStreamTrack) {}
        override fun removeTrack(track: MediaStreamTrack) {}
        override fun stop() {}
    }

    private fun vid(id: String, name: String) = Stream(producerId = id, stream = FakeStream(id), name = name)

    // Room of n: "host" (video, shares s0 when share), "me", then u2.. (even ones with video).
    private fun room(n: Int, share: Boolean) = ZenterexParameters().apply {
        participants = (0 until n).map { i ->
            when (i) {
                0 -> Participant(id = "p0", name = "host", islevel = "2", videoID = "v0", audioID = "a0", screenID = if (share) "s0" else "")
                1 -> Participant(id = "p1", name = "me", audioID = "a1")
                else -> Participant(id = "p$i", name = "u$i", videoID = if (i % 2 == 0) "v$i" else "", audioID = "a$i")
            }
        }
        // With two or more people the local user is me, who has no video; alone, it is host. The
        // local user's own video is left out of allVideoStreams.
        member = if (n >= 2) "me" else "host"
        allVideoStreams = participants.filter { it.videoID.isNotEmpty() && it.name != member }.map { vid(it.videoID, it.name) } +
            (if (share) listOf(vid("s0", "host")) else emptyList())
        // A share adds the host's s0 both to allVideoStreams and as the remote screen stream.
        if (share) { screenId = "s0"; shareScreenStarted = true; remoteScreenStream = listOf(vid("s0", "host")) }
    }

    // Pages, grid and main screen for rooms of 1, 2, 5 and 12, with and without a screen share.
    @Test
    fun roomLayouts() = runBlocking {
        // Grid size for 0, 1, 2, 5 and 12 items, e.g. 12 items give [3, 4].
        assertEquals(listOf(listOf(0, 0), listOf(1, 1), listOf(1, 2), listOf(2, 3), listOf(3, 4)),
            listOf(0, 1, 2, 5, 12).map { calculateRowsAndColumns(CalculateRowsAndColumnsOptions(it)).getOrThrow() })
        val got = mutableListOf<String>()
        for (share in listOf(false, true)) for (n in listOf(1, 2, 5, 12)) {
            val s = room(n, share)
            onScreenChanges(OnScreenChangesOptions(changed = true, parameters = EngineOnScreenChangesParameters(s)))
            // Each case is recorded as mainScreenPerson/mainHeightWidth, then the pages split by |
            // with names split by commas, then gridRows x gridCols.
            got += "${s.mainScreenPerson}/${s.mainHeightWidth} ${s.paginatedStreams.joinToString("|") { p -> p.joinToString(",") { it.name!! } }} ${s.gridRows}x${s.gridCols}"
        }
        // Twelve people fill three pages of four: video owners first, then me and the audio-only
        // odd users.
        val twelve = "host,u2,u4,u6|u8,u10,me,u3|u5,u7,u9,u11"
        // Without a share there is no main person and the main size is 0.0. With one, host is main
        // at 84.0 for one or two people and at 75.0 for five or twelve, and the grid becomes a
        // single row.
        assertEquals(listOf("/0.0 host 1x1", "/0.0 host,me 2x1", "/0.0 host,u2,u4,me|u3 2x2", "/0.0 $twelve 2x2",
            "host/84.0 host 1x1", "host/84.0 host,me 1x2", "host/75.0 host,u2,u4,me|u3 1x4", "host/75.0 $twelve 1x4"), got)
        val s = room(12, false)
        onScreenChanges(OnScreenChangesOptions(changed = true, parameters = EngineOnScreenChangesParameters(s)))
        // Page 2 is the third page, whose four people have no video, so its cards are audio cards.
        generatePageContent(GeneratePageContentOptions(2, s)).getOrThrow()
        assertEquals(2, s.currentUserPage)
        assertEquals(listOf("u5", "u7", "u9", "u11").map { "audio_card_$it" }, s.otherGridStreams[0].map { it.id })
        // The estimate for 5 is [4, 2, 2]; once the event type is CHAT, the estimate for 3 is [3,
        // 1, 3].
        assertEquals(listOf(4, 2, 2), getEstimate(GetEstimateOptions(5, EngineGetEstimateParameters(s))).getOrThrow())
        s.eventType = com.zenterex.sdk.model.EventType.CHAT
        assertEquals(listOf(3, 1, 3), getEstimate(GetEstimateOptions(3, EngineGetEstimateParameters(s))).getOrThrow())
    }

    // Screen share first, then the host's video, then speakers in speaking order, then the rest.
    @Test
    fun streamOrder() = runBlocking {
        val s = room(6, true).apply { activeSounds = listOf("u4") }
        // The input order is shuffled, so the expected order comes from reorderStreams alone.
        s.allVideoStreams = listOf(vid("v2", "u2"), vid("v4", "u4"), vid("s0", "host"), vid("v0", "host"))
        reorderStreams(ReorderStreamsOptions(screenChanged = true, parameters = EngineReorderStreamsParameters(s))).getOrThrow()
        // u4 is speaking, so v4 moves ahead of v2, behind the share and the host's video.
        assertEquals(listOf("s0", "v0", "v4", "v2"), s.newLimitedStreams.map { it.producerId })
        // The host appears once on the page although it owns both s0 and v0, and the audio-only
        // people follow the video owners.
        assertEquals(listOf(listOf("host", "u4", "u2", "me"), listOf("u3", "u5")), s.paginatedStreams.map { p -> p.map { it.name } })
    }

    // 0 allow, 1 approval, 2 disallow, per media type; unknown types are refused.
    @Test
    fun permissionLevels() = runBlocking {
        // After the type come the settings for audio, video, screenshare and chat; chat's
        // capitalized Approval still maps to 1.
        val o = CheckPermissionOptions("audio", "allow", "approval", "disallow", "Approval")
        assertEquals(listOf(0, 1, 2, 1), listOf("audio", "video", "screenshare", "chat").map { checkPermission(o.copy(permissionType = it)) })
        // An unknown type throws instead of returning a level.
        assertTrue(runCatching { checkPermission(o.copy(permissionType = "x")) }.isFailure)
    }
}
