/*
 * Builds a local media stream whose only track is video drawn by a whiteboard capturer rather than
 * a camera. The capturer reads shapes and the background choice through the provider lambdas and
 * renders on a SurfaceTextureHelper thread bound to the device's EGL context. It feeds frames into
 * a screencast video source. The capturer must be initialized before startCapture, and the track
 * is created only once capture has started.
 */
package com.zenterex.sdk.webrtc

import android.util.Log
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoSource

internal suspend fun CoroutineScope.createWhiteboardStream(
    width: Int,
    height: Int,
    frameRate: Int,
    device: AndroidWebRtcDevice,
    useImageBackgroundProvider: () -> Boolean,
    shapesProvider: () -> List<*>,
): AndroidWebRtcDevice.AndroidMediaStream {
    Log.d("ZenteRex-WebRTC", "Creating whiteboard capture stream: ${width}x$height@${frameRate}fps")

    // The unchecked cast only retypes the list for the capturer; its elements are not checked.
    @Suppress("UNCHECKED_CAST")
    val typedShapesProvider: () -> List<Any> = { (shapesProvider() as? List<Any>) ?: emptyList() }

    val streamId = "whiteboard-${UUID.randomUUID()}"
    val nativeStream = device.peerFactory.createLocalMediaStream(streamId)

    // Create custom whiteboard video capturer
    val capturer = WhiteboardVideoCapturer.create(
        appContext = device.appContext,
        shapesProvider = typedShapesProvider,
        useImageBackgroundProvider = useImageBackgroundProvider,
    )

    // A null helper is turned into an IllegalStateException by error().
    val surfaceTextureHelper = SurfaceTextureHelper.create(
        "ZenteRex-WhiteboardCapture",
        device.eglBase.eglBaseContext,
    ) ?: error("Failed to create SurfaceTextureHelper for whiteboard capture")

    val videoSource = device.peerFactory.createVideoSource(/*isScreencast=*/true)
    capturer.initialize(surfaceTextureHelper, device.appContext, videoSource.capturerObserver)

    // If starting fails, the capturer, helper and source are disposed in that order and the error
    // is rethrown wrapped. The caller then gets no half-built stream, and getOrThrow is never
    // reached with a failure.
    runCatching {
        capturer.startCapture(width, height, frameRate)
        Log.d("ZenteRex-WebRTC", "Whiteboard capture started successfully")
    }.onFailure { error ->
        Log.e("ZenteRex-WebRTC", "Failed to start whiteboard capture", error)
        capturer.dispose()
        surfaceTextureHelper.dispose()
        videoSource.dispose()
        throw IllegalStateException("Failed to start whiteboard capture: ${error.message}", error)
    }.getOrThrow()

    val videoTrackId = "whiteboard-video-$streamId"
    val videoTrack = device.peerFactory.createVideoTrack(videoTrackId, videoSource)
    videoTrack.setEnabled(true)
    nativeStream.addTrack(videoTrack)

    Log.d("ZenteRex-WebRTC", "Whiteboard capture stream created: $streamId")

    // The returned stream holds the track, source, capturer and helper; both audio fields stay
    // null.
    return device.AndroidMediaStream(
        mediaStream = nativeStream,
        audioTrack = null,
        audioSource = null,
        videoTrack = videoTrack,
        videoSource = videoSource,
        videoCapturer = capturer,
        surfaceTextureHelper = surfaceTextureHelper,
    )
}
