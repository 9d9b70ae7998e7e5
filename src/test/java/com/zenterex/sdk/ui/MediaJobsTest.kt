package com.zenterex.sdk.ui

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.*
import com.zenterex.sdk.ZenteRexEngine
import com.zenterex.sdk.consumers.*
import com.zenterex.sdk.testing.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalTestApi::class)
class MediaJobsTest {
    // Job 4: the host's Mic button unmutes and mutes her card (display "all") on the member's screen and her own.
    @Test fun microphoneOnOff() = taggedMeeting {
        // Display "all" shows cards for members without video. alice starts muted.
        aliceAndBob("r4"); display(0, "all"); display(1, "all"); waitMuted(1, "alice", true)
        click(0, "Mic"); waitMuted(1, "alice", false); waitMuted(0, "alice", false)
        click(0, "Mic"); waitMuted(1, "alice", true); waitMuted(0, "alice", true)
    }

    // The host's Mute and Video Off on a member's card turn his microphone and camera off on his own side.
    @Test fun hostTurnsMediaOffFromTheCard() = taggedMeeting { st ->
        aliceAndBob("r16")
        // bob turns his media on first, so the host has something to turn off.
        click(1, "Mic"); click(1, "Video"); waitSeen(0, "Video card bob"); waitMuted(0, "bob", false)
        // Scoped to bob's card on alice's screen, so her own Mute and Video Off buttons are not
        // hit.
        val onBobsCard = { label: String -> onNode(hasText(label) and hasAnyAncestor(hasContentDescription("Video card bob")) and inC(0)).performClick() }
        // The result is read from bob's state rather than from his screen.
        onBobsCard("Mute"); waitUntil(timeoutMillis = 15_000) { !st[1]!!.parameters.audioAlreadyOn }
        onBobsCard("Video Off"); waitSeen(1, "Video card bob", shown = false)
    }

    // Job 5: the camera button shows and removes the host's video card on both screens; a failed connect reaches the alert.
    @Test fun cameraOnOff() = taggedMeeting { st ->
        aliceAndBob("r5")
        click(0, "Video"); waitSeen(1, "Video card alice"); waitSeen(0, "Video card alice")
        click(0, "Video"); waitSeen(1, "Video card alice", shown = false); waitSeen(0, "Video card alice", shown = false)
        // Replaces the transport connect so the next camera start fails, and its message must
        // reach the alert.
        st[0]!!.parameters.connectSendTransportVideo = { throw IllegalStateException("The send transport is gone") }
        click(0, "Video"); waitSeen(0, "The send transport is gone")
    }

    // Job 6: without capture permission the share is refused; with it the member receives the screen (and may not share too), and Stop ends it.
    @Test fun screenShareStartStop() = taggedMeeting { st ->
        aliceAndBob("r6")
        // With no permission handler set, the capture is denied.
        click(0, "Screen"); waitSeen(0, "Screen capture permission was denied.")
        // A stubbed OK result lets the capture proceed.
        st[0]!!.screenCapturePermission = { mapOf("resultCode" to Activity.RESULT_OK, "data" to Intent()) }
        click(0, "Screen")
        // The member's parameters show that he received the share and its screen id.
        waitUntil(timeoutMillis = 15_000) { st[1]!!.parameters.shareScreenStarted && st[1]!!.parameters.screenId.isNotEmpty() }
        click(1, "Screen"); waitSeen(1, "You are not allowed to share the screen.")
        click(0, "Screen")
        waitUntil(timeoutMillis = 15_000) { !st[1]!!.parameters.shareScreenStarted }
    }

    // Job 7: media settings switch the camera and its facing (own card shows the new stream), the microphone and the audio output.
    @Test fun switchDevices() = taggedMeeting { st ->
        aliceAndBob("r7")
        val p = st[0]!!.parameters
        click(0, "Mic"); click(0, "Video"); waitSeen(1, "Video card alice")
        // The stream id must change, and the own card must show "Video <new id>".
        val switched = { before: String -> p.localStreamVideo!!.id.let { it != before && seen(0, "Video $it") } }
        var before = p.localStreamVideo!!.id
        click(0, "Menu"); click(0, "Media Settings"); click(0, "Back camera")
        waitUntil(timeoutMillis = 15_000) { switched(before) }
        // Reset after each switch, so the next check compares against the current stream.
        before = p.localStreamVideo!!.id
        click(0, "Switch Camera")
        waitUntil(timeoutMillis = 15_000) { p.currentFacingMode == "environment" && switched(before) }
        val mic = p.localStreamAudio!!.id
        // The first "Default" belongs to the microphone picker; the last one belongs to audio
        // output.
        click(0, "Default"); waitUntil(timeoutMillis = 15_000) { p.localStreamAudio!!.id != mic }
        click(0, "Default", last = true); waitSeen(0, "Audio output changed.")
        waitSeen(1, "Video card alice"); waitMuted(1, "alice", false)
    }

    // Job 8: a headless member's video appears on the host's screen; pausing and resuming its mic marks the card; closing the video removes it.
    @Test fun remoteMediaReachesTheOthers() = taggedMeeting(1) {
        join(0, "r8", "alice", "2"); waitSeen(0, "Leave")
        // A second participant without UI. t1Url comes from taggedMeeting.
        val finn = ZenteRexEngine()
        val p = finn.currentParams
        runBlocking {
            finn.connect(t1Url, "r8", "finn", "demo", "token").getOrThrow()
            // Both tracks are prepared before either is streamed.
            finn.headless().prepareLocalMedia("video").getOrThrow(); finn.headless().prepareLocalMedia("audio").getOrThrow()
            streamSuccessVideo(StreamSuccessVideoOptions(p.localStreamVideo!!, p)).getOrThrow()
            streamSuccessAudio(StreamSuccessAudioOptions(p.localStreamAudio!!, p)).getOrThrow()
        }
        waitSeen(0, "Video card finn"); waitMuted(0, "finn", false)
        // Pausing the audio send transport must mark finn's card as Muted.
        runBlocking { disconnectSendTransportAudio(DisconnectSendTransportAudioOptions(p)).getOrThrow() }
        waitMuted(0, "finn", true)
        runBlocking { resumeSendTransportAudio(ResumeSendTransportAudioOptions(p)).getOrThrow() }
        waitMuted(0, "finn", false)
        runBlocking { disconnectSendTransportVideo(DisconnectSendTransportVideoOptions(p)).getOrThrow() }
        // The video card goes, but finn stays listed by name.
        waitSeen(0, "Video card finn", shown = false); waitSeen(0, "finn")
    }

    // Job 19: applying a blur background replaces the published video the member receives; None restores the camera.
    @Test fun virtualBackgroundApplyRemove() = taggedMeeting { st ->
        aliceAndBob("r19")
        click(0, "Video"); waitSeen(0, "Video card alice")
        click(0, "Menu"); click(0, "Virtual Background"); click(0, "Blur"); click(0, "Apply")
        // Substring match, since the stream id after the prefix varies.
        waitSeen(0, "Video virtual-background-", substring = true)
        assertNotEquals(null, st[0]!!.parameters.selectedBackground)
        click(0, "Menu"); click(0, "Virtual Background"); click(0, "None"); click(0, "Apply")
        waitSeen(0, "Video virtual-background-", shown = false, substring = true); waitSeen(1, "Video card alice")
    }
}
