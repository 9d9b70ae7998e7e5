/*
 * Checks two parts of the WebRTC layer. The first test loads a device from a fixed two-codec
 * router description and makes a send transport whose connect and produce callbacks are counted
 * and recorded. The second runs the virtual-background processor on a camera frame over a
 * generated image. Both tests run their suspending calls in runBlocking, and the second also swaps
 * Dispatchers.Main for its duration.
 */
package com.zenterex.sdk.webrtc

import android.graphics.Color
import com.zenterex.sdk.background.AndroidVirtualBackgroundProcessor
import com.zenterex.sdk.background.ProcessedFrame
import com.zenterex.sdk.methods.utils.producer.AParams
import com.zenterex.sdk.methods.utils.producer.VParams
import com.zenterex.sdk.model.*
import com.zenterex.sdk.producer_client.CreateDeviceClientOptions
import com.zenterex.sdk.producer_client.createDeviceClient
import com.zenterex.sdk.testing.pollUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class MediaPathTest {
    /**
     * The router offers only opus (48000 Hz, 2 channels) and VP8, so any other non-rtx codec the
     * device reported would fail the first assertion.
     */
    private val routerCaps = RtpCapabilities.fromMap(mapOf("codecs" to listOf(
        mapOf("kind" to "audio", "mimeType" to "audio/opus", "clockRate" to 48000, "channels" to 2, "preferredPayloadType" to 100),
        mapOf("kind" to "video", "mimeType" to "video/VP8", "clockRate" to 90000, "preferredPayloadType" to 101))))

    /**
     * The !! makes a null device fail the test at once.
     */
    private suspend fun device() = createDeviceClient(CreateDeviceClientOptions(routerCaps))!!

    /**
     * Video only by default; the first test also asks for audio so it can produce both kinds.
     */
    private suspend fun camera(d: WebRtcDevice, audio: Boolean = false) =
        d.getUserMedia(mapOf("audio" to audio, "video" to mapOf("width" to 160, "height" to 120, "frameRate" to 15)))

    // The device keeps the router's codecs it supports; the send transport connects once and produces with the presets' encodings.
    @Test
    fun deviceLoadsAndSendTransportProduces() = runBlocking {
        val d = device()
        // rtx entries are filtered out before comparing, so the check holds whether or not the
        // device keeps retransmission codecs.
        assertEquals(setOf("audio/opus", "video/VP8"), d.currentRtpCapabilities()!!.codecs.map { it.mimeType }.filter { "rtx" !in it }.toSet())
        assertTrue(d.canProduce(MediaKind.VIDEO))
        val av1 = mapOf("kind" to "video", "mimeType" to "video/AV1", "clockRate" to 90000)
        // A router offering only AV1 shares no codec with the device, so load must return a failed
        // Result rather than succeed.
        assertTrue(WebRtcFactory.createDevice().load(RtpCapabilities.fromMap(mapOf("codecs" to listOf(av1)))).isFailure)
        var connects = 0
        val sent = mutableListOf<RtpParameters>()
        val t = d.createSendTransport(WebRtcTransportOptions.fromMap(mapOf("id" to "t1", "iceParameters" to mapOf("usernameFragment" to "u", "password" to "p"),
            "iceCandidates" to emptyList<Any>(), "dtlsParameters" to mapOf("role" to "auto", "fingerprints" to listOf(mapOf("algorithm" to "sha-256", "value" to "AA"))))),
            { connects++ }, { _, rtp, _ -> sent += rtp; "prod${sent.size}" })
        val stream = camera(d, audio = true)
        val video = t.produce(stream.videoTracks.first(), VParams.getVideoParams().encodings)
        t.produce(stream.audioTracks.first(), AParams.getAudioParams().encodings)
        assertEquals("prod1", video.id)
        // Two produce calls but a single connect: the transport connects on its first produce
        // only.
        assertEquals(1, connects)
        // The video presets give three encodings, checked by rid.
        assertEquals(listOf("r0", "r1", "r2"), sent[0].encodings.map { it.rid })
        // The order follows the produce calls, video then audio, each checked by the first codec
        // of its parameters.
        assertEquals(listOf("video/VP8", "audio/opus"), sent.map { it.codecs.first().mimeType })
        video.pause()
        assertTrue(video.paused)
        video.close()
        assertTrue(video.closed)
        stream.stop()
    }

    // A camera frame comes out with the person kept and the backdrop replaced by the image.
    @Test
    fun backgroundProcessorCompositesAFrame() = runBlocking {
        // Main-dispatched work runs immediately on an unconfined test dispatcher; resetMain in
        // finally restores Main even when an assertion fails.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        try {
            val png = File.createTempFile("bgimage", ".png").apply { deleteOnExit() }
            // A 32x32 image filled with pure red (0xFF0000) becomes the backdrop the processor
            // must paint in.
            ImageIO.write(BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB).apply { for (x in 0 until 32) for (y in 0 until 32) setRGB(x, y, 0xFF0000) }, "png", png)
            val cam = camera(device())
            val proc = AndroidVirtualBackgroundProcessor(RuntimeEnvironment.getApplication())
            var frame: ProcessedFrame? = null
            proc.setFrameCallback { frame = it }
            assertTrue(proc.startProcessing(cam, VirtualBackground(BackgroundType.IMAGE, png.toURI().toString())))
            // Waits up to 10 000 ms for the first frame passed to the callback.
            pollUntil(10_000) { frame != null }
            val f = frame!!
            // Pixel (2, 2) must come out near red from the backdrop; the pixel at mid-width, three
            // rows from the bottom, must stay the person, low in red and clearly blue.
            val corner = f.bitmap.getPixel(2, 2)
            val body = f.bitmap.getPixel(f.width / 2, f.height - 3)
            assertTrue(Color.red(corner) > 200 && Color.green(corner) < 60)
            assertTrue(Color.red(body) < 60 && Color.blue(body) > 90)
            proc.stopProcessing()
            cam.stop()
        } finally {
            Dispatchers.resetMain()
        }
    }
}
